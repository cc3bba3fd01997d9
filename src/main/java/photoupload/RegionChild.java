package photoupload;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

/**
 * One city of a province in the hometown picker's region data.
 */
public final class RegionChild implements IPickerViewData {
    @SerializedName("name")
    public String name;

    @Override
    public String getPickerViewText() {
        return this.name;
    }
}
