/*
 * Puts a backslash before every character, ignoring safeChars and index.
 */
package escape;

public class BackslashEscaper implements CharEscaper {

    @Override
    public void escape(String safeChars, StringBuffer buffer, char c, int index) {
        buffer.append("\\");
        buffer.append(c);
    }
}
