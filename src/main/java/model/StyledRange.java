/*
 * Holds a named range from start to end with a kind string and an alpha that begins at 1.0 and can
 * be changed afterwards.
 */
package model;

public class StyledRange {

    /**
     * No constructor sets alpha, so every new instance starts at 1.0 until setAlpha is called.
     */
    public double alpha = 1.0d;
    public int end;
    public String kind;
    public String name;
    public int start;

    public StyledRange(String name, int start, int end, String kind) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.kind = kind;
    }

    public String getKind() {
        return kind;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public double getAlpha() {
        return alpha;
    }

    public String getName() {
        return name;
    }

    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }

}
