package sample.gautam.com.live247stream;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.VideoView;

import com.google.gson.Gson;

/**
 * TV screen. It reads the App that MainActivity sends as Gson JSON and plays its TV stream.
 */
public class TvChannel extends AppCompatActivity {
    VideoView videoView;
    App app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_channel);
        app = new Gson().fromJson(getIntent().getStringExtra("app"), App.class);
        Log.d("tvurl", app.getTv_url());

        videoView = findViewById(R.id.video);
        videoView.setVideoURI(Uri.parse(app.getTv_url()));
        videoView.start();
    }
}
