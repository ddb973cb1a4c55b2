package com.example.jswcrm.json.gps;

import com.baidu.mapapi.map.Marker;

/**
 * A client drawn on the map: the client's position record and the marker standing for it.
 */
public class MyMarker {

    private ClientGpsContent content;
    private Marker marker;

    public ClientGpsContent getContent() {
        return content;
    }

    public void setContent(ClientGpsContent content) {
        this.content = content;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
