/*
 * Creates JDK dynamic proxies whose calls are forwarded by reflection to a target object. When a
 * proxy method runs, the handler looks up a class with the same name as the method's declaring
 * interface through the target's class loader, finds the method there by name and parameter types,
 * and invokes it on the target. A separate allow-list check also accepts a method listed with a
 * ":dev" suffix, but only on eng or userdebug builds.
 */
package proxy;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class ProxyUtils {

    /**
     * A null handler gives a null proxy, so newProxy(api, handlerFor(null)) returns null. The
     * proxy's class is defined in ProxyUtils' own loader and implements only apiInterface.
     */
    public static <T> T newProxy(final Class<T> apiInterface, final InvocationHandler h) {
        return h == null ? null : apiInterface.cast(Proxy.newProxyInstance(
                ProxyUtils.class.getClassLoader(),
                new Class[] { apiInterface },
                h
        ));
    }

    /**
     * Example: with allowedMethods {"sync:dev"}, isAllowed(list, "sync") is true on a userdebug
     * build and false on a user build.
     */
    public static boolean isAllowed(final Collection<String> allowedMethods, final String method) {
        return allowedMethods.contains(method)
                || (isDebugBuild() && allowedMethods.contains(method + ":dev"));
    }

    public static InvocationHandler handlerFor(final Object target) {
        return target == null ? null : new DelegatingHandler(target);
    }

    public static class DelegatingHandler implements InvocationHandler {

        final public Object target;

        public DelegatingHandler(final Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(final Object proxy, final Method method, final Object[] params)
                throws Throwable {
            // The interface is resolved through the target's loader, not the proxy's, so the
            // target may see a different Class object under the same name.
            final ClassLoader classLoader = target.getClass().getClassLoader();

            try {
                // The method is resolved again on every call; nothing is cached.
                final Method targetMethod = resolveMethod(method, classLoader);
                return targetMethod.invoke(target, params);
            } catch (InvocationTargetException e) {
                // Unwrap the actual exception thrown by the method
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                // Lookup failures such as ClassNotFoundException or NoSuchMethodException reach
                // the caller as an unchecked exception.
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }

    public static Method resolveMethod(
            final Method interfaceMethod,
            final ClassLoader targetClassLoader
    ) throws ClassNotFoundException, NoSuchMethodException {
        final Class<?> interfaceClass = interfaceMethod.getDeclaringClass();
        final String interfaceMethodName = interfaceMethod.getName();
        // Passing true runs the class's static initializers if they have not run yet.
        final Class<?> targetClass = Class.forName(
                interfaceClass.getName(),
                true,
                targetClassLoader
        );
        // getDeclaredMethod only sees methods declared directly on that class, which matches
        // getDeclaringClass above.
        return targetClass.getDeclaredMethod(
                interfaceMethodName,
                interfaceMethod.getParameterTypes()
        );
    }

    public static boolean isDebugBuild() {
        final String buildType = Build.TYPE;
        // Any other Build.TYPE, including "user", counts as a release build.
        return "eng".equals(buildType) || "userdebug".equals(buildType);
    }
}
