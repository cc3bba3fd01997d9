package escape;

public class PercentEscaper extends SafeCharEscaper {

    // Only '%' and ')' pass through unescaped; every other character gets a backslash.
    @Override
    public void escape(String safeChars, StringBuffer buffer, char c, int index) {
        // Ignores the caller's safeChars and always uses this fixed set.
        super.escape("%)", buffer, c, index);
    }
}
