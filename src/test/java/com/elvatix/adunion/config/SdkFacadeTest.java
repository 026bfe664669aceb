/*
 * Checks SdkFacade.initConfig and SdkFacade.getPlatformData against local HTTP servers under
 * Robolectric. One StandInServer on a free port is shared by the whole class. Before each test,
 * setUp points the system property adunion.config.host at that server. The init helper turns the
 * asynchronous InitListener callbacks into a single string by polling while it drains the main
 * looper. The cases cover a known app id, an unknown one, a server that answers with plain text,
 * and a host where nothing listens.
 */
package com.elvatix.adunion.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvatix.adunion.core.AppContext;
import com.elvatix.adunion.listener.InitListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SdkFacadeTest {

    /**
     * Shared by all tests. It is started once in startServer and stopped once in stopServer.
     */
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; useHost reads the chosen port back through
        // getAddress.
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        // This runs before every test because Robolectric gives each test a new application.
        AppContext.init(RuntimeEnvironment.getApplication());
        // The host is reset on every run because failuresReachTheListener moves it to other
        // servers.
        useHost(server);
    }

    private static void useHost(HttpServer server) {
        System.setProperty("adunion.config.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Inits against the host in use: "ok", or "failed: " and the message. */
    private static String init(String appId) throws InterruptedException {
        // A one-element array lets the anonymous listener store its result in a final local.
        final String[] result = new String[1];
        SdkFacade.initConfig(appId, new InitListener() {
            @Override
            public void onSucceed() {
                result[0] = "ok";
            }

            @Override
            public void onFailed(String message) {
                result[0] = "failed: " + message;
            }
        });
        // The loop polls up to 1000 times, 10 ms apart, for about 10 s in all. Each round idles
        // the main looper so callbacks posted there can run. If nothing arrives, the method
        // returns null and the caller's assertEquals fails.
        for (int i = 0; result[0] == null && i < 1000; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void knownAppGivesItsPlatformData() throws Exception {
        assertEquals("ok", init("demo"));
        AdConfig banner = SdkFacade.getPlatformData("demo", "banner");
        assertEquals("1101152570", banner.appId);
        assertEquals("8060419998100211", banner.positionId);
        // The test expects only a banner entry for demo, so the feed placement gives null.
        assertNull(SdkFacade.getPlatformData("demo", "feed"));
    }

    @Test
    public void failuresReachTheListener() throws Exception {
        // An unknown app id fails with the server's message naming that id, and it leaves no
        // platform data behind.
        assertEquals("failed: unknown app_id nobody", init("nobody"));
        assertNull(SdkFacade.getPlatformData("nobody", "banner"));

        // This server answers every path with 200 and the body hello. That is not a config, so
        // init is expected to fail with the generic message.
        HttpServer text = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        text.createContext("/", exchange -> {
            // The length 5 matches the five bytes of hello.
            exchange.sendResponseHeaders(200, 5);
            exchange.getResponseBody().write("hello".getBytes());
            exchange.close();
        });
        text.start();
        useHost(text);
        try {
            assertEquals("failed: SDK init failed", init("demo"));
        } finally {
            // The server stops in finally so its port is closed even if the assertion fails. The
            // host property still names that port, which the last check depends on.
            text.stop(0);
        }
        // Nothing listens there now.
        assertTrue(init("demo").startsWith("failed: GET "));
    }
}
