/*
 * Stand-in for the GDT ad SDK (no reachable registry serves it): the banner sizes.
 */
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
