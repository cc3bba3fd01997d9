package model;

/**
 * The range of one beauty parameter: its default and standard values and its minimum and maximum.
 */
public final class AttributeData {
    public final double defaultValue;
    public final double standardValue;
    public final double minRange;
    public final double maxRange;

    public AttributeData(double defaultValue, double standardValue, double minRange, double maxRange) {
        this.defaultValue = defaultValue;
        this.standardValue = standardValue;
        this.minRange = minRange;
        this.maxRange = maxRange;
    }
}
