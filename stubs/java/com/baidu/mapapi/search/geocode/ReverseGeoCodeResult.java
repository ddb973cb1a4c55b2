/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): what is at a point:
 * its address parts and nearby places. Parts nobody knows are null, and the place list may be
 * empty (never null). */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult {
    private final AddressComponent addressDetail;
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(AddressComponent addressDetail, List<PoiInfo> poiList) {
        this.addressDetail = addressDetail != null ? addressDetail : new AddressComponent();
        this.poiList = poiList != null ? poiList : new ArrayList<PoiInfo>();
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
    }
}
