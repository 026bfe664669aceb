/*
 * Checks PlatformApiCache.getOrCreate through BannerCache, which passes its key both as the cache
 * key and as the name of the class to create. The first call builds a BannerPlatformImpl by name,
 * a second call with the same key returns that same object, and a class that is not a
 * BannerPlatform ends in a ClassCastException.
 */
package com.elvatix.adunion.platform;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elvatix.adunion.banner.api.BannerPlatform;
import com.elvatix.adunion.banner.impl.BannerPlatformImpl;
import com.elvatix.adunion.config.AdConfig;
import com.elvatix.adunion.video.impl.MintegralVideoProvider;

import org.junit.Test;

public class PlatformApiCacheTest {

    /** The caller's part: the key is the name of the banner class to create. */
    private static class BannerCache extends PlatformApiCache<BannerPlatform> {
        @Override
        protected AdConfig resolvePlatform(String key) {
            return new AdConfig("app", key);
        }

        @Override
        public BannerPlatform createApi(String key) {
            try {
                // The key is passed twice: once as the cache key and once as the class name.
                return getOrCreate(key, key, BannerPlatform.class);
            } catch (Exception e) {
                // Wrapping keeps the original exception as the cause, which the last check
                // inspects.
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void createsOnceByClassNameAndRejectsWrongType() {
        BannerCache cache = new BannerCache();
        String name = BannerPlatformImpl.class.getName();
        BannerPlatform api = cache.createApi(name);
        assertTrue(api instanceof BannerPlatformImpl);
        assertSame(api, cache.createApi(name));
        try {
            // MintegralVideoProvider is expected not to be a BannerPlatform, so the typed creation
            // must fail.
            cache.createApi(MintegralVideoProvider.class.getName());
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getCause() instanceof ClassCastException);
        }
    }
}
