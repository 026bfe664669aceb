/*
 * Drives LmjoyInterstitial through Robolectric against the LmAdSdk classes on the test classpath.
 * Events turns each InterstitialListener callback into a string so a test can compare the whole
 * sequence. LmAdSdk posts its callbacks, and they run only when idle() drains the main looper, so
 * the assertions follow idle(). One test goes through preload, show, click and close while a
 * second placement preloads during the shared SDK init. The other test passes bad block ids and an
 * empty app key.
 */
package com.valretix.platform.lmjoy;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.valretix.ValretixAdsError;
import com.valretix.listener.InterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the adapter as the Valretix SDK does: preload, wait for the cache, show.
 */
@RunWith(RobolectricTestRunner.class)
public class LmjoyInterstitialTest {

    /**
     * setup() takes the activity through create, start and resume, so a dialog can be shown on it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static class Events implements InterstitialListener {
        final List<String> list = new ArrayList<>();

        public void onCacheReady(String blockId) {
            list.add("ready " + blockId);
        }

        public void onAdFailed(String blockId, ValretixAdsError error, String message) {
            // The text is the error's enum name and then the message, for example INVALID_ARGUMENT
            // Parameter appKey is empty.
            list.add(error + " " + message);
        }

        public void onAdShow(String blockId, String platformName) {
            list.add("show " + platformName);
        }

        public void onAdClick(String blockId) {
            list.add("click");
        }

        public void onAdClose(String blockId) {
            list.add("close");
        }
    }

    /**
     * Robolectric's main looper is paused, so posted work runs only when this is called.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void preloadShowClickClose() {
        Events events = new Events();
        InterstitialAdapter adapter = new LmjoyInterstitial();
        // The block id is passed as the string 42 and must parse to a positive number; block-7 is
        // the id events are reported under.
        adapter.preload(activity, "app-key", "42", "lmjoy", "block-7", events);
        // A second placement's preload, while the shared SDK init is in progress, loads once it ends.
        Events other = new Events();
        // This second preload starts while the first one's SDK init is still pending. It is
        // expected to report ready only for its own block-8.
        new LmjoyInterstitial().preload(activity, "app-key", "43", "lmjoy", "block-8", other);
        idle();
        // The test expects status 2 once the cache is ready and 3 after the ad has closed.
        assertEquals(2, adapter.getStatusCode("block-7"));
        assertEquals(asList("ready block-8"), other.list);
        adapter.show(activity, "block-7", "lmjoy");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The dismiss gives the close event, and idle() lets any posted callbacks run before the
        // check.
        dialog.dismiss();
        idle();
        assertEquals(asList("ready block-7", "show Lmjoy", "click", "close"), events.list);
        assertEquals(3, adapter.getStatusCode("block-7"));
    }

    @Test
    public void preloadRejectsBadArguments() {
        Events events = new Events();
        // In the first two rows the block id is abc (not a number) or 0 (not positive); in the
        // last the app key is empty. Each row is expected to fail with one message and no ready
        // event.
        for (String[] args : new String[][]{{"app-key", "abc"}, {"app-key", "0"}, {"", "42"}}) {
            new LmjoyInterstitial().preload(activity, args[0], args[1], "lmjoy", "block-7", events);
        }
        idle();
        assertEquals(asList("INVALID_ARGUMENT Parameter blockId is invalid", "INVALID_ARGUMENT Parameter blockId is invalid",
                "INVALID_ARGUMENT Parameter appKey is empty"), events.list);
    }
}
