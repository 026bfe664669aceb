package com.mi.adtracker.util;

public class Config {

    /**
     * When true, each payload is logged before it is reported.
     */
    public static boolean debug = false;
}
