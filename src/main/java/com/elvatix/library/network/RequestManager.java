/*
 * Minimal HTTP GET client. stringGet starts a new thread per call, opens an HttpURLConnection and,
 * on a 2xx status, reads the whole body as UTF-8. Every outcome, body or error, reaches the
 * callback on the main thread through ThreadUtils, and errors are wrapped in VolleyError with a
 * message naming the url. There is no pooling, no timeout setting and no cancellation; each call
 * owns its thread and connection.
 */
package com.elvatix.library.network;

import com.elvatix.library.network.volley.VolleyError;
import com.elvatix.library.util.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestManager {

    /**
     * Eager singleton; the class has no fields, so every caller shares one stateless instance.
     */
    private static final RequestManager INSTANCE = new RequestManager();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * GETs the url off the main thread. A 2xx body goes to onResponse; any other status or an I/O
     * failure goes to onError. Both run on the main thread.
     */
    public void stringGet(final String url, final RequestCallback<String> callback) {
        // A raw thread per request, so a burst of calls starts that many threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        // getResponseCode sends the request; a connect failure throws IOException
                        // and lands in the outer catch.
                        int status = connection.getResponseCode();
                        // Integer division keeps the hundreds digit: 204/100 is 2 and passes,
                        // while 301/100 is 3 and 404/100 is 4, which both fail.
                        if (status / 100 != 2) {
                            deliverError(callback, "HTTP " + status + " from " + url);
                            // The return still runs the finally, so the connection is
                            // disconnected.
                            return;
                        }
                        // Read fully on the worker thread; the final local lets the main-thread
                        // Runnable capture it.
                        final String body = read(connection.getInputStream());
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(body);
                            }
                        });
                    } finally {
                        // Runs on every path, including the error return and a failed read.
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    // MalformedURLException is an IOException, so a bad url also ends here.
                    deliverError(callback, "GET " + url + " failed: " + e);
                }
            }
        }).start();
    }

    private static void deliverError(final RequestCallback<String> callback, final String message) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The message becomes the exception message, readable through getMessage.
                callback.onError(new VolleyError(message));
            }
        });
    }

    /**
     * Reads to end of stream in 4096-byte chunks and decodes once at the end, so a multibyte
     * character split across two chunks still decodes whole.
     */
    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // UTF-8 is assumed whatever charset the response declares.
            return out.toString("UTF-8");
        } finally {
            // Closes the stream even when a read throws.
            in.close();
        }
    }
}
