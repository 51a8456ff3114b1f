/*
 * Checks two ProxyUtils behaviours under Robolectric: a proxy built from handlerFor(target)
 * returns the target's results and rethrows the target's own checked exception, and an isAllowed
 * entry suffixed ":dev" counts on a "userdebug" build but not on a "user" one.
 */
package proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ProxyUtilsTest {

    /**
     * The declared IOException lets the proxy throw it as is; an undeclared checked exception
     * would reach callers as UndeclaredThrowableException.
     */
    public interface Greeter {
        String greet(String name) throws IOException;
    }

    @Test
    public void proxyHandsCallsToTargetAndRethrowsItsOwnException() throws Exception {
        IOException failure = new IOException("offline");
        Greeter target = name -> {
            if (name.isEmpty()) {
                throw failure;
            }
            return "hello " + name;
        };
        Greeter proxy = ProxyUtils.newProxy(Greeter.class, ProxyUtils.handlerFor(target));

        assertEquals("hello vesta", proxy.greet("vesta"));
        try {
            proxy.greet("");
            fail();
        } catch (IOException e) {
            // Same instance, not merely same type, so any wrapping or copying fails.
            assertSame(failure, e);
        }
    }

    @Test
    public void devEntriesCountOnlyOnDebugBuilds() {
        List<String> allowed = Arrays.asList("open", "trace:dev");

        // Robolectric resets Build between tests, so changing TYPE here leaves other tests alone.
        ShadowBuild.setType("userdebug");
        assertTrue(ProxyUtils.isAllowed(allowed, "trace"));

        ShadowBuild.setType("user");
        assertFalse(ProxyUtils.isAllowed(allowed, "trace"));
        assertTrue(ProxyUtils.isAllowed(allowed, "open"));
    }
}
