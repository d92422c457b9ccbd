/*
 * Tests Utils' network check, loading dialog and periodic check against a bare Activity. Tests
 * switch between online and offline by clearing the shadow ConnectivityManager's active network.
 */
package sample.gautam.com.live247stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * A plain Activity is enough, since the methods under test only need an Activity as their
     * context.
     */
    Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void internetIsAvailableOnlyWithAnActiveNetwork() {
        assertTrue(Utils.isInternetAvailable(activity));
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Utils.isInternetAvailable(activity));
    }

    @Test
    public void loadingDialogShowsUntilDismissed() {
        Utils.showLoadingDialog(activity);
        assertTrue(Utils.isshow(activity));
        Utils.dismissLoadingDialog();
        assertFalse(Utils.isshow(activity));
    }

    @Test
    public void checkReportsTheCurrentStateAndKeepsOneTimer() throws InterruptedException {
        // check returns the state at the time of each call: true while a network is active, false
        // after it is cleared.
        assertTrue(Utils.check(activity));
        int timers = timerThreads();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Utils.check(activity));
        // A repeated offline call must not add timers. After 200 ms, the count of java.util.Timer
        // threads, named "Timer-" by default, must equal the count after the first call.
        assertFalse(Utils.check(activity));
        Thread.sleep(200);
        assertEquals(timers, timerThreads());
    }

    static int timerThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            count += thread.getName().startsWith("Timer-") ? 1 : 0;
        }
        return count;
    }
}
