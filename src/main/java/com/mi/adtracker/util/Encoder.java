/*
 * Turns raw bytes into the text the reporter sends, with no newline characters anywhere in the
 * output.
 */
package com.mi.adtracker.util;

import android.util.Base64;

public class Encoder {

    /**
     * The report protocol's encoding: Base64 on one line.
     */
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
