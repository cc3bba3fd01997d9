package sysprops;

import java.lang.reflect.Method;

/**
 * Provides access to Android's hidden system properties.
 */
public class SystemPropertyReader {

    /**
     * Single static instance of this class.
     */
    public static final SystemPropertyReader instance =
            new SystemPropertyReader(null);

    /**
     * System properties class provided by Android.
     */
    public Class<?> systemPropertiesClass;

    /**
     * Method to get string system properties.
     */
    public Method getStringMethod;

    /**
     * Method to get boolean system properties.
     */
    public Method getBooleanMethod;

    /**
     * Creates a reader that looks up the system properties class with the given class loader.
     */
    public SystemPropertyReader(ClassLoader classLoader) {
        // Load class and methods.
        try {
            // Any load failure is swallowed. Fields set before the failure stay set and the rest
            // stay null, so getProperty returns null instead of throwing.
            loadMethods(classLoader);
        } catch (Exception e) {
            // Do nothing.
        }
    }

    /**
     * Gets single instance of this class.
     *
     * @return single static instance of this class
     */
    public static SystemPropertyReader getInstance() {
        // The shared instance was built with a null loader, so it looks up the properties class
        // through this class's own class loader.
        return instance;
    }

    /**
     * Gets string system property. If the property value is missing or empty, returns {@code defaultValue}.
     * If the system properties class couldn't be loaded, returns {@code null}.
     *
     * @param key          system property key
     * @param defaultValue default value if property not existed
     * @return system property value, default value, or null if system properties are unavailable
     * @throws IllegalArgumentException if the property lookup rejects the arguments
     */
    public String getProperty(String key, String defaultValue) throws IllegalArgumentException {
        String property = null;
        // Both fields are checked because loading can find the class and then fail on a method,
        // leaving only the class set.
        if (systemPropertiesClass != null && getStringMethod != null) {
            try {
                // The receiver argument is ignored by reflection for a static method. Errors
                // thrown inside the lookup arrive wrapped in InvocationTargetException and are
                // swallowed below.
                property = (String) getStringMethod.invoke(systemPropertiesClass, key, defaultValue);
            } catch (IllegalArgumentException e) {
                // Only an IllegalArgumentException raised by invoke itself, such as argument types
                // not matching, reaches the caller.
                throw e;
            } catch (Exception ex) {
                // Do nothing.
            }
            // An empty value counts as missing, as does a swallowed failure, so both yield
            // defaultValue.
            if (null == property || 0 == property.length()) {
                property = defaultValue;
            }
            return property;
        }
        return null;
    }

    /**
     * Loads system properties class and methods.
     *
     * @param loader class loader
     * @throws ClassNotFoundException if no system properties class is found
     * @throws SecurityException      if SecurityManager doesn't allow reflection
     * @throws NoSuchMethodException  if unable to find system properties methods
     */
    public void loadMethods(ClassLoader loader) throws ClassNotFoundException,
            SecurityException, NoSuchMethodException {

        // Use this class's class loader if not specified.
        ClassLoader classLoader = (loader == null) ? this.getClass().getClassLoader() : loader;

        // Outside Android this throws ClassNotFoundException, which the constructor absorbs.
        this.systemPropertiesClass = classLoader.loadClass("android.os.SystemProperties");
        this.getStringMethod = this.systemPropertiesClass.getMethod("get",
                String.class, String.class);
        this.getBooleanMethod = this.systemPropertiesClass.getMethod("getBoolean",
                String.class, boolean.class);

    }
}
