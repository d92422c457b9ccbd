package sample.gautam.com.live247stream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import settings.SettingsServer;

/**
 * The start: runs the app under Robolectric as a device would, against the stand-in settings
 * server in stubs/. It prints the website text the home screen shows and, for each icon named in
 * -Dtaps (view ids such as fb,website,tv), what the tap opened. It is no test: the plain test run
 * does not pick it up. Its static methods are the device's part, and the tests use them too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static SettingsServer server;

    /** Starts the app's process and its home screen, and waits for the settings fetch. */
    public static ActivityController<MainActivity> launchHome() throws IOException, InterruptedException {
        if (server == null) {
            server = new SettingsServer("stubs/apps.json");
        }
        Utils.GET_APP = server.getAppUrl();
        // A device creates the manifest's content providers when the app's process starts.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        waitForFetch(home.get());
        return home;
    }

    /** Runs the main looper until a settings fetch has succeeded, for ten seconds at most. */
    public static void waitForFetch(MainActivity activity) throws InterruptedException {
        for (int i = 0; i < 200 && !activity.connection && Utils.isInternetAvailable(activity); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Taps the view with the given id name and returns what that started, or null. */
    public static Intent tap(Activity activity, String idName) {
        activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName())).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Registers a stream with Robolectric's MediaPlayer, as a device's media stack accepts it. */
    public static void acceptStream(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60 * 60 * 1000, 0));
    }

    @Test
    public void start() throws Exception {
        MainActivity home = launchHome().get();
        System.out.println("website text: " + home.website.getText());
        for (String name : System.getProperty("taps", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            Intent opened = tap(home, name);
            if (opened == null) {
                System.out.println(name + ": opened nothing");
            } else if (opened.getComponent() == null) {
                System.out.println(name + ": " + opened.getAction() + " " + opened.getDataString());
            } else {
                String screen = opened.getComponent().getClassName();
                System.out.println(name + ": " + screen + " " + extras(opened.getExtras()));
                if (screen.equals(TvChannel.class.getName())) {
                    TvChannel tv = Robolectric.buildActivity(TvChannel.class, opened).setup().get();
                    System.out.println("  TvChannel plays " + shadowOf(tv.videoView).getVideoURIString());
                } else if (screen.equals(Radio.class.getName())) {
                    String stream = opened.getStringExtra("radiourl");
                    acceptStream(stream);
                    Radio radio = Robolectric.buildActivity(Radio.class, opened).setup().get();
                    shadowOf(getMainLooper()).idle();
                    boolean given = shadowOf(radio.mediaPlayer).getDataSource().equals(DataSource.toDataSource(stream));
                    System.out.println("  Radio plays " + (given ? stream : "another stream")
                            + (radio.mediaPlayer.isPlaying() ? " (playing)" : " (not playing)"));
                }
            }
        }
    }

    static String extras(Bundle bundle) {
        StringBuilder text = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            text.append(text.length() > 1 ? ", " : "").append(key).append('=')
                    .append(value instanceof Bundle ? extras((Bundle) value) : value);
        }
        return text.append('}').toString();
    }
}
