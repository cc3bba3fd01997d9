/*
 * Static checks that throw AssertionError when a condition fails; the null check reduces to
 * assertTrue, which delegates to fail.
 */
package app.assertion;

public class Assertions {

    public static void assertNotNull(Object ref) {
        assertNotNullWithMessage(null, ref);
    }

    public static void assertNotNullWithMessage(String message, Object ref) {
        assertTrue(message, ref != null);
    }

    public static void assertTrue(String message, boolean condition) {
        if(!condition) {
            fail(message);
        }
    }

    public static void fail(String s) {
        // A null message produces an AssertionError with no detail message, because the
        // no-argument constructor is used.
        if (s == null) {
            throw new AssertionError();
        } else {
            throw new AssertionError(s);
        }
    }
}
