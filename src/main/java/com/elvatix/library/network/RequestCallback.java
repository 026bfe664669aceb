/*
 * Result sink for RequestManager: onResponse gets the decoded body, onError a VolleyError holding
 * the failure text.
 */
package com.elvatix.library.network;

import com.elvatix.library.network.volley.VolleyError;

/**
 * Gets the result of a request on the main thread.
 */
public interface RequestCallback<T> {

    void onResponse(T response);

    void onError(VolleyError error);
}
