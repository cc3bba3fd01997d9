/*
 * Puts a backslash before c unless safeChars contains it; index is ignored.
 */
package escape;

public class SafeCharEscaper implements CharEscaper {

    @Override
    public void escape(String safeChars, StringBuffer buffer, char c, int index) {
        if (safeChars.indexOf(c) < 0) {
            buffer.append("\\");
        }
        buffer.append(c);
    }
}
