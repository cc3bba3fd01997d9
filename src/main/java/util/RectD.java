/*
 * Holds an immutable rectangle with double-precision left, top, right and bottom edges; only
 * bottom and right have getters, and left and top are read from their fields.
 */
package util;

public final class RectD {
    public final double bottom;
    public final double left;
    public final double right;
    public final double top;

    public RectD(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final double getBottom() {
        return this.bottom;
    }

    public final double getRight() {
        return this.right;
    }

}
