/*
 * Checks AdTracker's static reporting against a StandInServer. Each track call returns false until
 * trackInit succeeds against the URL in the system property adtracker.report.url. It returns false
 * again once the server is gone. With debug on, the init report is also logged under the tag
 * MiAdTracker. A null context or an empty channel must make trackInit throw.
 */
package com.mi.adtracker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdTrackerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tracksOnlyAfterASuccessfulInit() throws Exception {
        // Nothing has been initialised yet, so tracking is expected to be refused.
        assertFalse(AdTracker.trackShowAd());
        HttpServer server = StandInServer.start(0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            System.setProperty("adtracker.report.url", base + "/elsewhere");
            // The server is not expected to accept the path /elsewhere, so init fails and still
            // leaves tracking off.
            assertFalse(AdTracker.trackInit(context, "store"));
            System.setProperty("adtracker.report.url", base + "/report");
            // Debug must be on before init for the report to be logged; the check looks for
            // "t":"ini" in the first log entry.
            AdTracker.setDebug(true);
            assertTrue(AdTracker.trackInit(context, "store"));
            assertTrue(ShadowLog.getLogsForTag("MiAdTracker").get(0).msg.contains("\"t\":\"ini\""));
            assertTrue(AdTracker.trackRequestAd());
            assertTrue(AdTracker.trackFetchedAd());
            assertTrue(AdTracker.trackShowAd());
        } finally {
            server.stop(0);
        }
        // With the server stopped, init fails. The request report after it is also false, so a
        // failed init cancels the earlier success.
        assertFalse(AdTracker.trackInit(context, "store"));
        assertFalse(AdTracker.trackRequestAd());
    }

    @Test
    public void initRejectsNullContextAndEmptyChannel() {
        // Each row holds a context and a channel. Any exception type counts as a rejection.
        for (Object[] args : new Object[][]{{null, "store"}, {context, ""}}) {
            try {
                AdTracker.trackInit((Context) args[0], (String) args[1]);
                fail();
            } catch (Exception expected) {
                // rejected before anything is reported
            }
        }
    }
}
