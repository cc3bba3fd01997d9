/*
 * Holds a window's position and size as mutable ints. equals and hashCode use all four fields, so
 * two instances describing the same rectangle are equal. A setter call changes the hash of an
 * instance already used as a map key or stored in a set.
 */
package floatwindow;

public final class FloatWindowInfo {
    public int width;

    public int height;

    public int x;

    public int y;

    public FloatWindowInfo(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final void setY(int y) {
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FloatWindowInfo)) {
            return false;
        } else {
            FloatWindowInfo info = (FloatWindowInfo) other;
            if (this.x != info.x) {
                return false;
            } else {
                if (this.y != info.y) {
                    return false;
                } else {
                    if (this.width != info.width) {
                        return false;
                    } else {
                        return this.height == info.height;
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Weights the fields by powers of 31, with int overflow wrapping. For example, x=1, y=2,
        // width=3, height=4 gives 29791 + 1922 + 93 + 4 = 31810.
        return this.x * 31 * 31 * 31 + this.y * 31 * 31 + this.width * 31 + this.height;
    }

    @Override
    public String toString() {
        return "FloatWindowInfo(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
