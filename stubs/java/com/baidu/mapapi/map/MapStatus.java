/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): where the map
 * looks: its centre (null until one is set) and zoom level (3..21). */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    /** Whether zoom was given (a Builder without zoom keeps the map's zoom). */
    final boolean hasZoom;

    MapStatus(LatLng target, float zoom, boolean hasZoom) {
        this.target = target;
        this.zoom = zoom;
        this.hasZoom = hasZoom;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = 12f;
        private boolean hasZoom;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            this.hasZoom = true;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, hasZoom);
        }
    }
}
