/*
 * Plain mutable holder for a text together with a span's start, end and flags; the two-argument
 * constructor sets end and flags to 0.
 */
package app.text;

public class TextSpan {
    public String text;
    public int spanEnd;
    public int spanFlags;
    public int spanStart;
    public TextSpan(String text, int start) {
        this(text, start, 0, 0);
    }

    public TextSpan(String text, int start, int end, int flags) {
        super();
        this.text = text;
        this.spanStart = start;
        this.spanEnd = end;
        this.spanFlags = flags;
    }
}
