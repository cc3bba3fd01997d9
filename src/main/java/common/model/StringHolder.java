/*
 * Plain mutable holder for two strings; the fields are public, so the getters and setters are not
 * the only way they change.
 */
package common.model;

public class StringHolder {
    public String firstValue;
    public String secondValue;

    public String getSecondValue() {
        return this.secondValue;
    }

    public String getFirstValue() {
        return this.firstValue;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }
}
