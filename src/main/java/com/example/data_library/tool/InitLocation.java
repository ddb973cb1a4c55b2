package com.example.data_library.tool;

import com.baidu.location.LocationClientOption;

/**
 * Builds the Baidu location options shared by every screen that locates the user, so they all ask
 * for the same coordinate system and an address and location description with each fix.
 */
public class InitLocation {

    /**
     * Fix interval used by initLocation(): 0, one fix per start(). Callers that want fixes at a
     * period pass it to initLocation(int).
     */
    public static final int DEFAULT_SCAN_SPAN = 0;

    private InitLocation() {
    }

    public static InitLocation getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Options for one fix each time the client is started.
     */
    public LocationClientOption initLocation() {
        return initLocation(DEFAULT_SCAN_SPAN);
    }

    /**
     * Options with high accuracy, GPS on, Baidu coordinates (bd09ll) and the address and location
     * description of each fix.
     * scanSpan is the interval between fixes in milliseconds (below 1000: one fix per start()).
     */
    public LocationClientOption initLocation(int scanSpan) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(scanSpan);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setOpenGps(true);
        return option;
    }

    private static class SingletonHolder {
        private static InitLocation instance = new InitLocation();
    }
}
