/*
 * Stand-in for the Lmjoy ad SDK (no reachable registry serves it). Init fails an empty app key; an
 * interstitial loads for a positive block id and shows as a placeholder dialog.
 */
package com.lm.sdk;

import android.app.Activity;

import com.lm.listener.LmListener;

import java.util.HashMap;
import java.util.Map;

import standin.Placeholder;

public class LmAdSdk {

    private static final Map<Integer, LmListener> LOADED = new HashMap<>();

    public static void adSdkInit(Activity activity, final LmListener listener, final String appKey, String channel) {
        Placeholder.fill(appKey, () -> listener.onAdInitSucessed(appKey), () -> listener.onAdInitFailed("empty app key"));
    }

    public static void adIntervalInit(Activity activity, final int blockId, final LmListener listener) {
        Placeholder.post(() -> {
            if (blockId <= 0) {
                listener.onAdNoAd("no ad for block " + blockId);
                return;
            }
            LOADED.put(blockId, listener);
            listener.onAdInitSucessed(String.valueOf(blockId));
        });
    }

    /** Shows the ad loaded for the block, once; nothing when none is loaded. */
    public static void adIntervalShow(Activity activity, int blockId) {
        final LmListener listener = LOADED.remove(blockId);
        if (listener == null) {
            return;
        }
        final String id = String.valueOf(blockId);
        Placeholder.dialog(activity, "Interstitial ad " + id, () -> listener.onAdClick(id), () -> listener.onAdClosed(id));
        listener.onAdPresent(id);
    }
}
