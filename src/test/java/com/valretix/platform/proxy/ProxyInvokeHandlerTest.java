package com.valretix.platform.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyInvokeHandlerTest {

    public interface Greeter {
        String greet(String name, int times);

        String wave();
    }

    public static class Target {
        public String greet(String name, int times) {
            return "hello " + name + " x" + times;
        }
    }

    @Test
    public void forwardsToTheTargetsMethodOfThatName() {
        Greeter greeter = (Greeter) ProxyInvokeHandler.newProxyInstance(new Class<?>[]{Greeter.class},
                new ProxyInvokeHandler(new Target()));
        assertEquals("hello ann x2", greeter.greet("ann", 2));
        assertNull(greeter.wave());
    }
}
