/*
 * Keeps the application context given to init and opens a private preferences file by name on each
 * get; get before init throws NullPointerException because the context is still null.
 */
package com.belvivia.arch.preference;

import android.content.Context;

public class PreferenceFactory {

    private static Context context;

    /**
     * Called once by the app's start, with the application context.
     */
    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public static Preference get(String name) {
        // A fresh wrapper every call; the same name always reaches the same file.
        return new Preference(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

}
