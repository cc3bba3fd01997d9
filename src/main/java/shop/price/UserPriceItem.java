/*
 * Gson model of one user price entry: a title, a numeric type, and a price kept as a string. Only
 * price has a setter, and equals and hashCode cover all three fields.
 */
package shop.price;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserPriceItem {
    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public int type;

    @SerializedName("price")
    public String price;

    public final String getPrice() {
        return price;
    }

    public final int getType() {
        return type;
    }

    public final void setPrice(String value) {
        // Rejects null, so a price set through here is non-null, although Gson may still leave the
        // field null when it parses.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        price = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserPriceItem)) {
            return false;
        }
        UserPriceItem that = (UserPriceItem) o;
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (this.type != that.type) {
            return false;
        }
        return Intrinsics.areEqual(this.price, that.price);
    }

    @Override
    public int hashCode() {
        // Requires title and price to be non-null, or this throws NullPointerException; equals
        // tolerates nulls.
        int result = title.hashCode();
        result = 31 * result + type;
        result = 31 * result + price.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UserPriceInfo(title=" + title + ", type=" + type + ", price=" + price + ")";
    }
}
