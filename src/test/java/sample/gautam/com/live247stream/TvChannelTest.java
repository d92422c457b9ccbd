/*
 * Checks that the tv icon's Intent carries an App whose TV URL TvChannel plays. The activity is
 * built from the tapped Intent, and after onCreate the VideoView must hold that URI in the START
 * state.
 */
package sample.gautam.com.live247stream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class TvChannelTest {

    @Test
    public void playsTheTvUrlThatTheHomeScreenHandsOver() throws Exception {
        Intent opened = Start.tap(Start.launchHome().get(), "tv");
        TvChannel tv = Robolectric.buildActivity(TvChannel.class, opened).setup().get();
        assertEquals("http://stream.live247stream.example/tv/playlist.m3u8", shadowOf(tv.videoView).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(tv.videoView).getCurrentVideoState());
    }
}
