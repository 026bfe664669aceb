/*
 * Robolectric tests driving each ad adapter through load, show, click and close with one recording
 * listener, then once more with an empty position id to see the failure path. Callbacks are posted
 * to the main looper, so each step idles it before asserting, and the recorded names form the
 * expected sequence. Splash timing is advanced with idleFor, which moves the looper clock forward.
 */
package com.elvatix.adunion;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvatix.adunion.banner.impl.BannerPlatformImpl;
import com.elvatix.adunion.config.AdConfig;
import com.elvatix.adunion.entity.NativeAdEntity;
import com.elvatix.adunion.interstitial.api.InterstitialPlatform;
import com.elvatix.adunion.interstitial.impl.InterstitialGdtAdapter;
import com.elvatix.adunion.interstitial.impl.InterstitialMintegralAdapter;
import com.elvatix.adunion.interstitial.impl.InterstitialValretixAdapter;
import com.elvatix.adunion.listener.BannerListener;
import com.elvatix.adunion.listener.InterstitialListener;
import com.elvatix.adunion.listener.SplashListener;
import com.elvatix.adunion.listener.VideoAdListener;
import com.elvatix.adunion.nativead.valretix.ValretixNativeAdProvider;
import com.elvatix.adunion.splash.api.SplashApi;
import com.elvatix.adunion.splash.impl.GdtSplashProvider;
import com.elvatix.adunion.splash.impl.ValretixSplashProvider;
import com.elvatix.adunion.video.api.VideoAdApi;
import com.elvatix.adunion.video.impl.MintegralVideoProvider;
import com.elvatix.adunion.video.impl.ValretixVideoProvider;
import com.valretix.ValretixNativeAd;
import com.valretix.adutil.parser.NativeAdBeanPro;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {

    /**
     * The config every adapter here is expected to load.
     */
    private static final AdConfig AD = new AdConfig("1101152570", "8060419998100211");
    /**
     * Same app id with an empty position id, which every adapter here answers with a failure.
     */
    private static final AdConfig NO_ID = new AdConfig("1101152570", "");

    /**
     * Both are rebuilt by setUp before each test, so no test sees another's events.
     */
    private Activity activity;
    private Events events;

    @Before
    public void setUp() {
        // setup takes the activity to resumed so adapters can show dialogs over it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        events = new Events();
    }

    /** Records each callback of every listener type by name. */
    private static class Events implements BannerListener, InterstitialListener, SplashListener, VideoAdListener {
        /**
         * All listener types share the names loaded, failed, shown, clicked and closed, so one
         * expected list fits every kind of ad.
         */
        final List<String> list = new ArrayList<>();
        /**
         * Kept so the banner test can reach and click the ad inside the loaded view.
         */
        View banner;

        public void onBannerLoaded(View bannerView) {
            banner = bannerView;
            list.add("loaded");
        }

        public void onBannerFailed(String message) {
            list.add("failed");
        }

        public void onBannerClicked() {
            list.add("clicked");
        }

        public void onBannerClosed() {
            list.add("closed");
        }

        public void onInterstitialLoaded() {
            list.add("loaded");
        }

        public void onInterstitialLoadFailed(String message) {
            list.add("failed");
        }

        public void onInterstitialClicked() {
            list.add("clicked");
        }

        public void onInterstitialClosed() {
            list.add("closed");
        }

        public void onSplashExposure() {
            list.add("shown");
        }

        public void onSplashLoadFailed(String message) {
            list.add("failed");
        }

        public void onSplashClicked() {
            list.add("clicked");
        }

        public void onSplashDismissed() {
            list.add("closed");
        }

        public void onVideoAdLoaded() {
            list.add("loaded");
        }

        public void onVideoAdFailed(String message) {
            list.add("failed");
        }

        public void onVideoAdShow() {
            list.add("shown");
        }

        public void onVideoAdClicked() {
            list.add("clicked");
        }

        public void onVideoAdClosed() {
            list.add("closed");
        }
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock; delayed posts
        // need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the ad in the dialog shown last, then closes the dialog. */
    private static void clickAndClose() {
        // Takes the newest dialog, so only one ad may be open when this runs.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Dismissed rather than cancelled, then idled so a queued close callback is recorded
        // before the asserts.
        dialog.dismiss();
        idle();
    }

    /**
     * Loads, lets callbacks run, shows, lets them run again, and returns the shared list for
     * asserting.
     */
    private List<String> interstitial(InterstitialPlatform adapter, AdConfig config) {
        adapter.loadInterstitial(activity, config, events);
        idle();
        adapter.show();
        idle();
        return events.list;
    }

    @Test
    public void banner() {
        // The loaded view is a container whose first child is the clickable ad.
        new BannerPlatformImpl().loadBanner(activity, AD, events);
        idle();
        View ad = ((ViewGroup) events.banner).getChildAt(0);
        ad.performClick();
        // For this banner a long click closes it, giving loaded, clicked, closed.
        ad.performLongClick();
        assertEquals(asList("loaded", "clicked", "closed"), events.list);

        Events failing = new Events();
        // A separate recorder, so the failure is judged on its own.
        new BannerPlatformImpl().loadBanner(activity, NO_ID, failing);
        idle();
        assertEquals(asList("failed"), failing.list);
    }

    @Test
    public void gdtInterstitial() {
        // Show requests the ad; loaded is reported only as it arrives.
        interstitial(new InterstitialGdtAdapter(), AD);
        // Clicks inside the interstitial dialog and closes it, completing the sequence.
        clickAndClose();
        assertEquals(asList("loaded", "clicked", "closed"), events.list);
        // Cleared so the failing run is judged alone.
        events.list.clear();
        // A failed load gives one failure; the show adds no second callback.
        assertEquals(asList("failed"), interstitial(new InterstitialGdtAdapter(), NO_ID));
    }

    @Test
    public void mintegralInterstitial() {
        // Same load, show, click and close path as the previous adapter.
        interstitial(new InterstitialMintegralAdapter(), AD);
        clickAndClose();
        assertEquals(asList("loaded", "clicked", "closed"), events.list);
        // Cleared so only the failing run's events remain.
        events.list.clear();
        // Nothing loaded: the load fails and so does the show.
        assertEquals(asList("failed", "failed"), interstitial(new InterstitialMintegralAdapter(), NO_ID));
    }

    @Test
    public void valretixInterstitial() {
        // Same load, show, click and close path with this adapter.
        interstitial(new InterstitialValretixAdapter(), AD);
        clickAndClose();
        assertEquals(asList("loaded", "clicked", "closed"), events.list);
        events.list.clear();
        // A single failure here too, from the load alone.
        assertEquals(asList("failed"), interstitial(new InterstitialValretixAdapter(), NO_ID));
    }

    /**
     * Hands the provider a fresh container and returns it, so the test can reach the ad view the
     * provider added.
     */
    private ViewGroup splash(SplashApi provider, AdConfig config) {
        FrameLayout container = new FrameLayout(activity);
        provider.loadSplash(activity, container, config, events);
        idle();
        return container;
    }

    @Test
    public void gdtSplash() {
        // Clicks the ad, then three seconds of looper time let the timed dismissal fire.
        splash(new GdtSplashProvider(), AD).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(asList("shown", "clicked", "closed"), events.list);
        events.list.clear();
        // With no position id nothing is shown; only the failure is recorded.
        splash(new GdtSplashProvider(), NO_ID);
        assertEquals(asList("failed"), events.list);
    }

    @Test
    public void valretixSplashFollowsLifecycle() {
        ValretixSplashProvider provider = new ValretixSplashProvider();
        ViewGroup container = splash(provider, AD);
        container.getChildAt(0).performClick();
        // Paused right after the click; ten seconds then pass with no close, so the countdown
        // holds while paused.
        provider.onPause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(asList("shown", "clicked"), events.list);
        // Resuming restarts the countdown; three more seconds close it and the splash view leaves
        // the container.
        provider.onResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(asList("shown", "clicked", "closed"), events.list);
        assertEquals(0, container.getChildCount());
        events.list.clear();
        splash(new ValretixSplashProvider(), NO_ID);
        assertEquals(asList("failed"), events.list);
    }

    @Test
    public void valretixNative() throws Exception {
        ValretixNativeAdProvider provider = new ValretixNativeAdProvider();
        // Preload finishes at once here: the entity is read with no idle.
        provider.preload(activity, AD);
        NativeAdEntity entity = provider.getNativeAdEntity(AD);
        // A second native-ad instance fetches the bean for the same position id to compare
        // against.
        NativeAdBeanPro bean = new ValretixNativeAd(activity).getNativeAdBeanPro(AD.positionId);
        // Every public bean field must have a same-named entity field with an equal value;
        // getField throws when one is missing.
        for (Field field : NativeAdBeanPro.class.getFields()) {
            assertEquals(field.getName(), field.get(bean), NativeAdEntity.class.getField(field.getName()).get(entity));
        }

        View view = new View(activity);
        // Exposure is proven by the first log line under that tag, which names the ad id.
        provider.onAdExposure(view, entity);
        assertEquals("exposure " + bean.adId, ShadowLog.getLogsForTag("ValretixNativeAd").get(0).msg);
        // A click starts an activity whose data is the ad's click url.
        provider.onAdClick(view, entity);
        assertEquals(bean.clickUrl, shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        // Close hides the view it was given.
        provider.onAdClose(view, entity);
        assertEquals(View.GONE, view.getVisibility());
        // No entity exists for a position that was never preloaded.
        assertNull(provider.getNativeAdEntity(NO_ID));
    }

    /**
     * Preloads, idles and shows without idling; clickAndClose does the final idle.
     */
    private List<String> video(VideoAdApi provider, AdConfig config) {
        provider.preloadVideoAd(activity, config, events);
        idle();
        provider.show(activity, config);
        return events.list;
    }

    @Test
    public void mintegralVideo() {
        video(new MintegralVideoProvider(), AD);
        clickAndClose();
        // A video adds shown between loaded and the click.
        assertEquals(asList("loaded", "shown", "clicked", "closed"), events.list);
        events.list.clear();
        // One failure: the load fails and nothing else fires.
        assertEquals(asList("failed"), video(new MintegralVideoProvider(), NO_ID));
    }

    @Test
    public void valretixVideo() {
        video(new ValretixVideoProvider(), AD);
        clickAndClose();
        assertEquals(asList("loaded", "shown", "clicked", "closed"), events.list);
        events.list.clear();
        // This provider reports loaded even for an empty position id and fails only at show.
        assertEquals(asList("loaded", "failed"), video(new ValretixVideoProvider(), NO_ID));
    }
}
