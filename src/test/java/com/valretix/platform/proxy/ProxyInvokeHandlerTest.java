/*
 * Checks ProxyInvokeHandler, which forwards each call on a Greeter proxy to the Target method of
 * the same name, including inherited and Object methods. An exception thrown by Target reaches the
 * caller as itself. A method Target lacks reaches the caller as an UndeclaredThrowableException
 * around NoSuchMethodException, because Java's Proxy wraps checked exceptions that the interface
 * method, here wave, does not declare.
 */
package com.valretix.platform.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.UndeclaredThrowableException;

@RunWith(RobolectricTestRunner.class)
public class ProxyInvokeHandlerTest {

    /**
     * Each method covers one case: greet is inherited by Target, wave is missing from it, and
     * count throws.
     */
    public interface Greeter {
        String greet(String name, int times);

        String wave();

        int count();
    }

    public static class Base {
        public String greet(String name, int times) {
            return "hello " + name + " x" + times;
        }
    }

    /**
     * Target does not implement Greeter; the calls reach it only through the handler's lookup by
     * name.
     */
    public static class Target extends Base {
        public int count() {
            throw new IllegalStateException("no count");
        }
    }

    private final Target target = new Target();

    private final Greeter greeter = (Greeter) ProxyInvokeHandler.newProxyInstance(new Class<?>[]{Greeter.class},
            new ProxyInvokeHandler(target));

    @Test
    public void forwardsToTheTargetsMethodOfThatName() {
        // Inherited methods, Object's included, are found on the target.
        assertEquals("hello ann x2", greeter.greet("ann", 2));
        // hashCode and equals go to the target's own Object methods, so the proxy equals its
        // target.
        assertEquals(target.hashCode(), greeter.hashCode());
        assertTrue(greeter.equals(target));
    }

    @Test
    public void failuresReachTheCaller() {
        try {
            greeter.count();
            fail();
        } catch (IllegalStateException e) {
            // The message is the target's own, so the exception was passed on unwrapped.
            assertEquals("no count", e.getMessage());
        }
        try {
            greeter.wave();
            fail();
        } catch (UndeclaredThrowableException e) {
            assertTrue(e.getCause() instanceof NoSuchMethodException);
        }
    }
}
