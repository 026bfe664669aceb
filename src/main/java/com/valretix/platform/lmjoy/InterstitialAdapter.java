/*
 * Abstract contract for one platform's interstitial: preload with the platform keys and a
 * listener, query getStatusCode by block id, then show by that same block id.
 */
package com.valretix.platform.lmjoy;

import android.app.Activity;

import com.valretix.listener.InterstitialListener;

/**
 * An interstitial of one third-party platform, driven by the Valretix SDK: preload, then show.
 */
public abstract class InterstitialAdapter {

    /**
     * 0 idle, 1 loading, 2 ready, 3 closed, 4 failed.
     */
    public abstract int getStatusCode(String blockId);

    /**
     * blockId is the key under which the loaded ad is later found by getStatusCode and show.
     */
    public abstract void preload(Activity activity, String appKey, String thirdPartyBlockId, String platKey,
                                 String blockId, InterstitialListener listener);

    /**
     * Takes the blockId used in preload to find what was loaded.
     */
    public abstract void show(Activity activity, String blockId, String platKey);
}
