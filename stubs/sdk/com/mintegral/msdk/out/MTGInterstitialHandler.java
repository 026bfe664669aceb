/*
 * Stand-in for the Mintegral ad SDK (no reachable registry serves it): empty; the interstitial
 * adapter checks only that this class is there.
 */
package com.mintegral.msdk.out;

public class MTGInterstitialHandler {
}
