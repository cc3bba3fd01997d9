/*
 * Gson model for one price option: id, price, display text and the server's is_selected flag.
 * equals compares all four fields, and hashCode combines the same four.
 */
package shop.price;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PriceClassItem {
    @SerializedName("id")
    public String id;

    @SerializedName("price")
    public int price;

    @SerializedName("text")
    public String text;

    @SerializedName("is_selected")
    public boolean isSelected;

    public final boolean isSelected() {
        return isSelected;
    }

    public final String getId() {
        return id;
    }

    public final int getPrice() {
        return price;
    }

    public final String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PriceClassItem)) {
            return false;
        }
        PriceClassItem that = (PriceClassItem) o;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (this.price != that.price) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        return this.isSelected == that.isSelected;
    }

    @Override
    public int hashCode() {
        // Requires id and text to be non-null, or this throws NullPointerException; equals, by
        // contrast, accepts null fields.
        int result = id.hashCode();
        result = 31 * result + price;
        result = 31 * result + text.hashCode();
        result = 31 * result + (isSelected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The isSelected value is printed under the label canSelect.
        return "PriceClassItem(id=" + id + ", price=" + price
                + ", text=" + text + ", canSelect=" + isSelected + ")";
    }
}
