/*
 * Gives callers one entry point for looking up and dropping shared service instances, passing each
 * call on to ServiceCenter, which builds, caches and tears them down.
 */
package com.dorrolia.core.axis;

/**
 * 获取代理类的中转站
 */
public final class Axis {

    public static final Companion Companion = new Companion();

    /** The same lookup for callers that use Axis.getService directly. */
    public static <T> T getService(Class<T> clazz) {
        return Companion.getService(clazz);
    }

    public static final class Companion {

        private Companion() {
        }

        public final <T> void destroyService(Class<T> clazz) {
            // Removal also runs the instance's unInit when it implements ServiceLifecycle.
            ServiceCenter.Companion.removeAxisPoint(clazz);
        }

        public final <T> T getService(Class<T> clazz) {
            return ServiceCenter.Companion.getAxisPoint(clazz);
        }
    }
}
