/*
 * Tests the home screen under Robolectric through Start's helpers. Each test calls launchHome,
 * which points Utils.GET_APP at the local settings server and runs the looper until the fetch
 * succeeds. The test then taps views by id name and checks the Intent the tap started, or that
 * nothing started. Utils' static fields and Start.server are shared by every test in the run, so
 * any test that changes one must put it back.
 */
package sample.gautam.com.live247stream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTheSiteName() throws Exception {
        // The field shows the site name exactly as the settings give it, without the scheme the
        // website icon adds.
        assertEquals("www.live247stream.example", Start.launchHome().get().website.getText().toString());
    }

    @Test
    public void socialAndAdminIconsOpenTheirOwnLinks() throws Exception {
        MainActivity home = Start.launchHome().get();
        // Each row pairs a view id name with the exact data string its tap must open, so these
        // links get no scheme added or changed.
        String[][] links = {
                {"you", "https://www.youtube.com/c/live247stream"},
                {"fb", "https://www.facebook.com/live247stream"},
                {"snap", "https://www.snapchat.com/add/live247stream"},
                {"insta", "https://www.instagram.com/live247stream"},
                {"adminbottom", "http://admin.live247stream.example"}};
        for (String[] link : links) {
            Intent opened = Start.tap(home, link[0]);
            assertEquals(link[0], Intent.ACTION_VIEW, opened.getAction());
            assertEquals(link[0], link[1], opened.getDataString());
            // A link tap must not leave the loading dialog showing.
            assertFalse(Utils.isshow(home));
        }
    }

    @Test
    public void websiteAddsHttpOrWwwOnlyWhereMissing() throws Exception {
        MainActivity home = Start.launchHome().get();
        Intent opened = Start.tap(home, "website");
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.live247stream.example", opened.getDataString());
        // Editing home.app between taps shows that the website URL is built from the app's value
        // at tap time.
        home.app.setAppwebsite_name("http://www.live247stream.example");
        assertEquals("http://www.live247stream.example", Start.tap(home, "website").getDataString());
        home.app.setAppwebsite_name("https://live247stream");
        assertEquals("https://www.live247stream", Start.tap(home, "website").getDataString());
    }

    @Test
    public void tvIconStartsTvChannelWithTheSettings() throws Exception {
        Intent opened = Start.tap(Start.launchHome().get(), "tv");
        assertEquals(TvChannel.class.getName(), opened.getComponent().getClassName());
        // The "app" extra is the fetched App as Gson JSON, and the "bundal" bundle repeats the
        // same string next to a "show" entry.
        App app = new Gson().fromJson(opened.getStringExtra("app"), App.class);
        assertEquals("http://stream.live247stream.example/tv/playlist.m3u8", app.getTv_url());
        assertEquals("America/New_York", opened.getStringExtra("tzone"));
        Bundle bundle = opened.getBundleExtra("bundal");
        assertEquals(opened.getStringExtra("app"), bundle.getString("app"));
        assertTrue(bundle.containsKey("show"));
    }

    @Test
    public void radioIconStartsRadioWithTheLinks() throws Exception {
        Intent opened = Start.tap(Start.launchHome().get(), "radio");
        assertEquals(Radio.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://stream.live247stream.example/radio.mp3", opened.getStringExtra("radiourl"));
        assertEquals("https://www.facebook.com/live247stream", opened.getStringExtra("facebook"));
        assertEquals("https://www.snapchat.com/add/live247stream", opened.getStringExtra("snap"));
        assertEquals("https://www.youtube.com/c/live247stream", opened.getStringExtra("youtube"));
        assertEquals("www.live247stream.example", opened.getStringExtra("website"));
    }

    @Test
    public void tapWithoutNetworkShowsUnavailableAndOpensNothing() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Utils.isInternetAvailable is false, so waitForFetch stops at
        // once and no fetch runs.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity home = Start.launchHome().get();
        assertFalse(home.connection);
        // While connection is false, a tap starts nothing and shows the unavailable toast instead.
        assertNull(Start.tap(home, "fb"));
        assertEquals("Internet Connection unavailable", ShadowToast.getTextOfLatestToast());
        assertFalse(Utils.isshow(home));
    }

    @Test
    public void resumingForcesANewFetchBeforeTapsWork() throws Exception {
        ActivityController<MainActivity> controller = Start.launchHome();
        MainActivity home = controller.get();
        // Pausing and resuming sets connection back to false, so taps do nothing until
        // waitForFetch sees a new fetch succeed.
        controller.pause().resume();
        assertFalse(home.connection);
        assertNull(Start.tap(home, "fb"));
        Start.waitForFetch(home);
        assertEquals("https://www.facebook.com/live247stream", Start.tap(home, "fb").getDataString());
    }

    @Test
    public void backOnceWarnsAndTwiceExits() throws Exception {
        MainActivity home = Start.launchHome().get();
        // The first press only warns; the second finishes the activity.
        home.onBackPressed();
        assertEquals("Again back press to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void answerWithoutAppDetailsLeavesTapsUnconnected() throws Exception {
        String appId = Utils.APP_ID;
        // The server answers an unknown app_id with no app_details, which the home screen treats
        // like a failed connection.
        Utils.APP_ID = "an app the server does not know";
        try {
            MainActivity home = Start.launchHome().get();
            // Runs the looper so the answer is handled before connection is checked.
            shadowOf(getMainLooper()).idle();
            assertFalse(home.connection);
            assertNull(Start.tap(home, "fb"));
            assertEquals("Internet Connection unavailable", ShadowToast.getTextOfLatestToast());
        } finally {
            // APP_ID is static and shared by every test, so it is restored even when an assertion
            // fails.
            Utils.APP_ID = appId;
        }
    }
}
