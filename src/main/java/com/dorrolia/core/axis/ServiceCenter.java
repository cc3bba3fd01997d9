/*
 * Lazily creates one instance per service interface and caches it in a process-wide map. On a
 * miss, getAxisPoint loads a class named after the interface plus "$$Proxy", asks it to build the
 * service and calls init before caching it. removeAxisPoint drops the entry and calls unInit. A
 * lookup that hits the cache takes no lock.
 */
package com.dorrolia.core.axis;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceCenter {

    private static final String TAG = "AxisCenter";

    public static final Companion Companion = new Companion();
    /**
     * Keyed by the requested interface, and shared by lookup and removal.
     */
    private static final ConcurrentHashMap<Class<?>, Object> mCenter = new ConcurrentHashMap();

    public static final class Companion {

        private Companion() {
        }

        public final <T> void removeAxisPoint(Class<T> clazz) {
            Object remove = mCenter.remove(clazz);
            ServiceLifecycle lifecycle = null;
            if (remove instanceof ServiceLifecycle) {
                lifecycle = (ServiceLifecycle) remove;
            }
            if (lifecycle != null) {
                lifecycle.unInit();
            }
        }

        public final <T> T getAxisPoint(Class<T> clazz) {
            Object result = ServiceCenter.mCenter.get(clazz);
            if (result == null) {
                // Locking on the Class object and checking the map again means two threads that
                // miss at the same moment create only one instance for that class.
                synchronized (clazz) {
                    try {
                        result = ServiceCenter.mCenter.get(clazz);
                        if (result == null) {
                            // For a clazz whose canonical name is a.B, this loads a.B$$Proxy and
                            // creates it through its no-argument constructor.
                            Object cls = Class.forName(((Class) clazz).getCanonicalName() + "$$Proxy").newInstance();
                            ServiceProvider sp = null;
                            if (cls instanceof ServiceProvider) {
                                sp = (ServiceProvider) cls;
                            }
                            if (sp != null) {
                                result = sp.buildService(clazz);
                            }
                            ServiceLifecycle lifecycle = null;
                            if (result instanceof ServiceLifecycle) {
                                lifecycle = (ServiceLifecycle) result;
                            }
                            if (lifecycle != null) {
                                lifecycle.init();
                            }

                            ServiceCenter.mCenter.put(clazz, result);
                        }
                    } catch (Exception ex) {
                        // Any failure, such as a missing proxy class, is logged, and the caller
                        // gets null rather than an exception.
                        Log.e("AxisCenter", "newInstance Axis Service fail, " + ex);
                        return null;
                    }
                }
            }
            return (T) result;
        }
    }
}
