/*
 * Gson-mapped province entry for a picker: "name" fills province, which is also the text the
 * picker shows, and "city" fills the list of RegionChild entries.
 */
package photoupload;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public final class ProvinceData implements IPickerViewData {
    @SerializedName("city")
    public List<RegionChild> cityList;
    @SerializedName("name")
    public String province;

    @Override
    public String getPickerViewText() {
        return this.province;
    }

    /**
     * Two entries are equal when both the province and the city list match. hashCode combines the
     * same two fields as the province hash times 31 plus the list hash.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProvinceData)) {
            return false;
        }
        ProvinceData provinceData = (ProvinceData) obj;
        if (!Intrinsics.areEqual(this.province, provinceData.province)) {
            return false;
        }
        return Intrinsics.areEqual(this.cityList, provinceData.cityList);
    }

    public final List<RegionChild> getCityList() {
        return this.cityList;
    }

    public final String getProvinceName() {
        return this.province;
    }

    @Override
    public int hashCode() {
        return (this.province.hashCode() * 31) + this.cityList.hashCode();
    }

    @Override
    public String toString() {
        return "ProvinceData(province=" + this.province + ", cityList=" + this.cityList + ')';
    }
}
