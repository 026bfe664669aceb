/*
 * Checked exception carrying only a message; RequestManager builds one for each failed GET.
 */
package com.elvatix.library.network.volley;

public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }
}
