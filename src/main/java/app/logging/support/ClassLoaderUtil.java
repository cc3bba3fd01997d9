/*
 * Static helpers that choose a class loader for loading logging classes and resources. A static
 * initializer reads the logback.ignoreTCL system property and checks once whether getClassLoader
 * permission is granted, keeping both results in shared fields. loadClassWithTCL reads the first
 * to choose between the thread context loader and Class.forName.
 */
package app.logging.support;

import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;

import ch.qos.logback.core.Context;
import ch.qos.logback.core.util.OptionHelper;

public class ClassLoaderUtil {

    public static final String IGNORE_TCL_PROPERTY_NAME = "logback.ignoreTCL";

    /**
     * Stays false unless the property is set; Boolean.valueOf enables it only for a
     * case-insensitive "true", so values like "yes" or "1" leave it false.
     */
    public static boolean ignoreTCL;

    // Whether the current security setup allows obtaining class loaders.
    public static boolean hasGetClassLoaderPermission;

    static {
        String ignoreTCLProp = OptionHelper.getSystemProperty(IGNORE_TCL_PROPERTY_NAME, null);

        if (ignoreTCLProp != null) {
            ignoreTCL = Boolean.valueOf(ignoreTCLProp);
        }

        // Running the check inside doPrivileged limits it to this class's own permissions rather
        // than its callers'. A SecurityException becomes false instead of failing class
        // initialization.
        hasGetClassLoaderPermission = AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
            @Override
            public Boolean run() {
                try {
                    AccessController.checkPermission(
                            new RuntimePermission("getClassLoader"));
                    return Boolean.TRUE;
                } catch (SecurityException e) {
                    return Boolean.FALSE;
                }
            }
        }).booleanValue();
    }


    public static ClassLoader getClassLoaderOfClass(final Class<?> c) {
        ClassLoader cl = c.getClassLoader();
        // Classes loaded by the bootstrap loader report a null loader, so the system loader stands
        // in for them.
        if (cl == null) {
            return ClassLoader.getSystemClassLoader();
        } else {
            return cl;
        }
    }

    public static ClassLoader getClassLoaderOfObject(Object o) {
        if (o == null)
            throw new NullPointerException("Argument cannot be null");
        return getClassLoaderOfClass(o.getClass());
    }

    public static URL getResourceFrom(String resource, ClassLoader classLoader) {
        try {
            // Any failure, including a null classLoader, yields null, so callers see a lookup
            // error the same way as a missing resource.
            return classLoader.getResource(resource);
        } catch (Throwable t) {
            return null;
        }
    }

    public static URL getResource(String resource) {
        return getResourceFrom(resource, getClassLoaderOfClass(ClassLoaderUtil.class));
    }

    public static ClassLoader getContextClassLoader2() {
        return Thread.currentThread().getContextClassLoader();
    }

    public static Class<?> loadClassWithTCL(String className) throws ClassNotFoundException {
        // Falls back to Class.forName when the context class loader is ignored or fails.
        if (ignoreTCL) {
            return Class.forName(className);
        }

        // A thread with no context loader makes loadClass throw a NullPointerException, which is
        // caught here just like a ClassNotFoundException.
        try {
            ClassLoader classLoader = getContextClassLoader2();
            return classLoader.loadClass(className);
        } catch (Throwable t) {
            return Class.forName(className);
        }

    }

    public static Class<?> loadClassWithContext(String className, Context context) throws ClassNotFoundException {
        // Uses the loader of the context object's runtime class. A null context throws
        // NullPointerException, and a class that cannot be found propagates as
        // ClassNotFoundException.
        ClassLoader classLoaderOfObject = getClassLoaderOfObject(context);
        return classLoaderOfObject.loadClass(className);
    }
}
