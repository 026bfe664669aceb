/*
 * Static holder of the application context; storing getApplicationContext keeps no Activity alive,
 * and getPackageName before init throws NullPointerException.
 */
package com.elvatix.adunion.core;

import android.content.Context;

/**
 * The SDK's caller hands it the context once, before the first call.
 */
public class AppContext {

    private static Context context;

    public static void init(Context context) {
        AppContext.context = context.getApplicationContext();
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}
