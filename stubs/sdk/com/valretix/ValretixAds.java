/*
 * Stand-in for the Valretix ad SDK core (no reachable registry serves it):  how a shown ad ended.
 */
package com.valretix;

public class ValretixAds {

    public enum FinishState {
        CLOSED
    }
}
