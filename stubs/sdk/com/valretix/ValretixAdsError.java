/*
 * Stand-in for the Valretix ad SDK core (no reachable registry serves it):  the kinds of error.
 */
package com.valretix;

public enum ValretixAdsError {
    INVALID_ARGUMENT,
    THIRD_PARTY_ERROR
}
