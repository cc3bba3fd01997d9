/*
 * Holds a name, a count and a size, plus a double ratio that starts at 0.4 unless the
 * four-argument constructor or setRatio supplies another value.
 */
package model;

public class ScaledItem {

    public int count;
    public String name;

    /**
     * Only the three-argument constructor keeps this initial 0.4; the four-argument constructor
     * overwrites it.
     */
    public double ratio = 0.4;
    public int size;

    public ScaledItem(String name, int count, int size) {
        this.name = name;
        this.count = count;
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public int getCount() {
        return count;
    }

    public double getRatio() {
        return ratio;
    }

    public String getName() {
        return name;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public ScaledItem(String name, int count, int size, double ratio) {
        this.name = name;
        this.count = count;
        this.size = size;
        this.ratio = ratio;
    }

}
