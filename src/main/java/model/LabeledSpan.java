/*
 * Holds a text together with its start, end and length as public mutable fields, which the
 * constructor stores as given without checking how they relate.
 */
package model;

public class LabeledSpan {

    public int end;
    public int length;
    public int start;
    public String text;

    /**
     * The argument order is text, start, end, length, which differs from the order the fields are
     * declared in.
     */
    public LabeledSpan(String text, int start, int end, int length) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.length = length;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public String getText() {
        return text;
    }

    public int getLength() {
        return length;
    }

}
