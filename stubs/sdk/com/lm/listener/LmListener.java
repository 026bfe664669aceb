/*
 * Stand-in for the Lmjoy ad SDK (no reachable registry serves it): its listener.
 */
package com.lm.listener;

public interface LmListener {

    void onAdInitSucessed(String msg);

    void onAdInitFailed(String msg);

    void onAdPresent(String msg);

    void onAdNoAd(String msg);

    void onAdFailed(String msg);

    void onAdClosed(String msg);

    void onAdClick(String msg);
}
