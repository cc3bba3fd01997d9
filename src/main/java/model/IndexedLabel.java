/*
 * Holds a mutable pair of an integer index and a string label, both readable as public fields or
 * through getters.
 */
package model;

public class IndexedLabel {

    public int index;
    public String label;

    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

}
