package photoupload;

import eq.h_2;
import ln.c_2;
import ti.a_2;

import java.util.List;

public final class ProvinceData implements a_2 {
    @c_2("city")
    public List<RegionChild> cityList;
    @c_2("name")
    public String province;

    @Override
    public String a() {
        return this.province;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProvinceData)) {
            return false;
        }
        ProvinceData provinceData = (ProvinceData) obj;
        if (!h_2.a(this.province, provinceData.province)) {
            return false;
        }
        return h_2.a(this.cityList, provinceData.cityList);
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
