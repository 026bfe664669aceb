/*
 * Sends one already encoded payload as the body of an HTTP POST and reports whether the server
 * answered 2xx. The call blocks until the response code arrives, so callers keep it off the main
 * thread.
 */
package com.mi.adtracker.net;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Reporter {

    /**
     * POSTs the encoded payload to the report URL, read from system property adtracker.report.url.
     * True when the server takes it (2xx); false on any other answer or failure.
     */
    public static boolean report(String code) {
        try {
            // The system property, when set, replaces the built-in address.
            URL url = new URL(System.getProperty("adtracker.report.url", "https://report.example/track"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                // The payload is sent as its UTF-8 bytes.
                out.write(code.getBytes("UTF-8"));
                out.close();
                // Integer division: 200 and 299 both give 2 and count as taken, 302 gives 3 and
                // does not.
                return connection.getResponseCode() / 100 == 2;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any failure, including a null payload, is printed and becomes false; the caller
            // never sees an exception.
            e.printStackTrace();
            return false;
        }
    }
}
