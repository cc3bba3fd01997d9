/*
 * Holds a text with start, end and length as public mutable fields; the constructor stores the
 * four arguments as given and checks no relation among them.
 */
package model;

public class TextSpan {

    public int end;
    public int length;
    public int start;
    public String text;

    public TextSpan(String text, int start, int end, int length) {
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
