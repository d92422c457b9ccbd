/*
 * Tests Radio as reached from the home screen. open taps the radio icon on a launched home,
 * registers the stream with ShadowMediaPlayer, and builds Radio from the tapped Intent. It then
 * idles the looper so preparation completes and the prepared callback starts playback. The tests
 * cover the data source, playback, release on destroy, the play control's toggle and art, and the
 * link icons.
 */
package sample.gautam.com.live247stream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {
    /**
     * Must match the radiourl the settings server sends for this app, because open registers this
     * URL and not the Intent's.
     */
    static final String STREAM = "http://stream.live247stream.example/radio.mp3";

    ActivityController<Radio> open() throws Exception {
        Intent opened = Start.tap(Start.launchHome().get(), "radio");
        // Registered before buildActivity, because Radio's onCreate sets the data source.
        Start.acceptStream(STREAM);
        ActivityController<Radio> radio = Robolectric.buildActivity(Radio.class, opened).setup();
        shadowOf(getMainLooper()).idle();
        return radio;
    }

    int shownArt(Radio radio) {
        // Reports the drawable resource the image was last set from, so the art can be compared
        // with R.drawable ids.
        return shadowOf(radio.img_play.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsTheRadioUrlUntilDestroyed() throws Exception {
        ActivityController<Radio> controller = open();
        Radio radio = controller.get();
        assertEquals(DataSource.toDataSource(STREAM), shadowOf(radio.mediaPlayer).getDataSource());
        assertTrue(radio.mediaPlayer.isPlaying());
        // Running through pause, stop and destroy reaches onDestroy, whose release leaves the
        // player in END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(radio.mediaPlayer).getState());
    }

    @Test
    public void controlPausesAndResumesWithItsArt() throws Exception {
        Radio radio = open().get();
        // Pause art is expected before any tap, although the prepared callback sets no image.
        assertEquals(R.drawable.pause, shownArt(radio));
        radio.img_play.performClick();
        assertFalse(radio.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, shownArt(radio));
        radio.img_play.performClick();
        assertTrue(radio.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, shownArt(radio));
    }

    @Test
    public void iconsOpenTheHandedLinks() throws Exception {
        Radio radio = open().get();
        String[][] links = {
                {"fb", "https://www.facebook.com/live247stream"},
                {"snap", "https://www.snapchat.com/add/live247stream"},
                {"you", "https://www.youtube.com/c/live247stream"},
                {"website", "http://www.live247stream.example"}};
        for (String[] link : links) {
            Intent opened = Start.tap(radio, link[0]);
            assertEquals(link[0], Intent.ACTION_VIEW, opened.getAction());
            assertEquals(link[0], link[1], opened.getDataString());
        }
    }
}
