/*
 * Contract for appending one character, possibly escaped, to a shared buffer.
 */
package escape;

public interface CharEscaper {

    void escape(String safeChars, StringBuffer buffer, char c, int index);
}
