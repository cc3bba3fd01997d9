/*
 * List item for goods. Its type doubles as the list item type and sets the grid span, and a
 * mutable selected flag marks the chosen entry. Equality and hashing use only type and
 * diamondGoods, so toggling selected never changes an item's identity in hashed collections.
 */
package app.purchase;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.tree.MultiItem;

public final class PurchaseGoodsData implements MultiItem {

    public static final Companion Companion = new Companion(null);

    public final int type;

    public final DiamondGoods diamondGoods;

    /**
     * Left out of equals, hashCode and toString.
     */
    public boolean selected;

    /**
     * Holds no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PurchaseGoodsData(int type, DiamondGoods diamondGoods) {
        this.type = type;
        this.diamondGoods = diamondGoods;
    }

    public final DiamondGoods getDiamondGoods() {
        return this.diamondGoods;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    // Type 1 items span three columns, all others one.
    public final int getSpanSize() {
        return this.type == 1 ? 3 : 1;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof PurchaseGoodsData) && this.type == ((PurchaseGoodsData) obj).type) {
            return Intrinsics.areEqual(this.diamondGoods, ((PurchaseGoodsData) obj).diamondGoods);
        }
        return false;
    }

    @Override
    public int getItemType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Combines type and goods. Example: type 1 gives 31 plus the goods hash.
        return (Integer.hashCode(this.type) * 31) + this.diamondGoods.hashCode();
    }

    @Override
    public String toString() {
        return "PurchaseGoodsData(type=" + this.type + ", diamondGoods=" + this.diamondGoods + ")";
    }
}
