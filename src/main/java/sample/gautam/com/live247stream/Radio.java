/*
 * Streams the audio URL given in the launching Intent's "radiourl" extra and opens the station's
 * social and website links from its other extras. onCreate wires all five image views to the one
 * onClick, which dispatches on view id, and creates a MediaPlayer that starts itself once
 * asynchronous preparation finishes. The play control toggles pause and start on that same player.
 * onDestroy releases it, so onCreate, onClick and onDestroy share the one player for the screen's
 * lifetime.
 */
package sample.gautam.com.live247stream;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Radio screen. It streams the radio URL that MainActivity hands over and opens the station's
 * links.
 */
public class Radio extends AppCompatActivity implements View.OnClickListener {
    ImageView img_play, img_facebook, img_snapchat, img_youtub, img_website;
    /**
     * Created and prepared in onCreate and released in onDestroy; it must not be touched after
     * release.
     */
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);

        img_play = findViewById(R.id.play);
        img_facebook = findViewById(R.id.fb);
        img_snapchat = findViewById(R.id.snap);
        img_youtub = findViewById(R.id.you);
        img_website = findViewById(R.id.website);

        img_play.setOnClickListener(this);
        img_facebook.setOnClickListener(this);
        img_snapchat.setOnClickListener(this);
        img_youtub.setOnClickListener(this);
        img_website.setOnClickListener(this);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Playback begins as soon as preparation completes, with no tap, because this callback
        // calls start.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            // If setDataSource throws IOException, the trace is only printed and prepareAsync is
            // skipped, so the player is never prepared and the callback never runs.
            mediaPlayer.setDataSource(getIntent().getStringExtra("radiourl"));
            // Returns at once; the stream is opened in the background and onPrepared runs later.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play:
                // The control shows the art of what a tap does next.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    img_play.setImageResource(R.drawable.play);
                } else {
                    mediaPlayer.start();
                    img_play.setImageResource(R.drawable.pause);
                }
                break;
            case R.id.fb:
                openLink(getIntent().getStringExtra("facebook"));
                break;
            case R.id.snap:
                openLink(getIntent().getStringExtra("snap"));
                break;
            case R.id.you:
                openLink(getIntent().getStringExtra("youtube"));
                break;
            case R.id.website:
                String url = getIntent().getStringExtra("website");
                if (!URLUtil.isValidUrl(url)) {
                    url = "http://" + url;
                }
                openLink(url);
                break;
        }
    }

    /**
     * Sends the URL to whatever app handles ACTION_VIEW for it; Uri.parse does not check the
     * string. If no app handles it, startActivity throws ActivityNotFoundException.
     */
    void openLink(String url) {
        Log.d("radiolink", url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player is in the END state, which RadioTest checks.
        mediaPlayer.release();
    }
}
