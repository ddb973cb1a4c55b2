/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): the map behind a
 * MapView. It holds the map status (centre, zoom), the overlays, the "my location" layer and one
 * info window, draws them on the MapView with a Web-Mercator projection (no base map: there are no
 * tiles) and turns taps into info-window, marker or map clicks. Status changes are applied at once
 * (no animation) and reported to the OnMapStatusChangeListener on the main thread. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private LatLng target;
    private float zoom = 12f;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private InfoWindow infoWindow;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Moves the map at once. */
    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /** Moves the map (the stand-in does not animate: the move is immediate). */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.onMapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        invalidate();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
        invalidate();
    }

    /** Position of the "my location" layer (shown while that layer is enabled). */
    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
        invalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        invalidate();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
        invalidate();
    }

    public void hideInfoWindow() {
        this.infoWindow = null;
        invalidate();
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        invalidate();
    }

    /** Drops everything (the MapView was destroyed). */
    void clear() {
        for (Overlay overlay : new ArrayList<>(overlays)) {
            overlay.map = null;
        }
        overlays.clear();
        infoWindow = null;
        onMapStatusChangeListener = null;
        onMarkerClickListener = null;
        onMapClickListener = null;
        handler.removeCallbacksAndMessages(null);
    }

    Context context() {
        return view.getContext();
    }

    void invalidate() {
        view.postInvalidate();
    }

    private void apply(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        }
        invalidate();
        final MapStatus status = new MapStatus(target, zoom, true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = onMapStatusChangeListener;
                if (listener != null) {
                    listener.onMapStatusChangeStart(status);
                    listener.onMapStatusChange(status);
                    listener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    // ---- projection: Web Mercator, 256 px (density-independent) tiles, centre of the view = target

    private double worldSize() {
        return 256 * Math.pow(2, zoom) * context().getResources().getDisplayMetrics().density;
    }

    private static double mercatorX(double lng) {
        return (lng + 180) / 360;
    }

    private static double mercatorY(double lat) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, lat));
        double rad = Math.toRadians(clamped);
        return (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2;
    }

    PointF toScreen(LatLng point, int width, int height) {
        LatLng centre = target != null ? target : new LatLng(0, 0);
        double size = worldSize();
        float x = (float) ((mercatorX(point.longitude) - mercatorX(centre.longitude)) * size + width / 2.0);
        float y = (float) ((mercatorY(point.latitude) - mercatorY(centre.latitude)) * size + height / 2.0);
        return new PointF(x, y);
    }

    LatLng fromScreen(float x, float y, int width, int height) {
        LatLng centre = target != null ? target : new LatLng(0, 0);
        double size = worldSize();
        double mx = mercatorX(centre.longitude) + (x - width / 2.0) / size;
        double my = mercatorY(centre.latitude) + (y - height / 2.0) / size;
        double lng = mx * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(lat, lng);
    }

    // ---- drawing and taps (called by MapView)

    void draw(Canvas canvas, int width, int height) {
        canvas.drawColor(Color.parseColor("#F1EFE9"));
        for (Overlay overlay : new ArrayList<>(overlays)) {
            if (overlay.isVisible()) {
                overlay.draw(canvas, this, width, height);
            }
        }
        if (myLocationEnabled && myLocationData != null) {
            PointF p = toScreen(new LatLng(myLocationData.latitude, myLocationData.longitude), width, height);
            Bitmap custom = myLocationConfiguration == null || myLocationConfiguration.customMarker == null
                    ? null : myLocationConfiguration.customMarker.getBitmap(context());
            if (custom != null) {
                canvas.drawBitmap(custom, p.x - custom.getWidth() / 2f, p.y - custom.getHeight() / 2f, null);
            } else {
                float density = context().getResources().getDisplayMetrics().density;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(p.x, p.y, 9 * density, paint);
                paint.setColor(Color.parseColor("#1E88E5"));
                canvas.drawCircle(p.x, p.y, 7 * density, paint);
            }
        }
        RectF window = infoWindowBounds(width, height);
        if (window != null) {
            canvas.drawBitmap(infoWindow.bitmap.getBitmap(context()), window.left, window.top, null);
        }
    }

    private RectF infoWindowBounds(int width, int height) {
        if (infoWindow == null || infoWindow.position == null || infoWindow.bitmap == null) {
            return null;
        }
        Bitmap bitmap = infoWindow.bitmap.getBitmap(context());
        if (bitmap == null) {
            return null;
        }
        PointF p = toScreen(infoWindow.position, width, height);
        float bottom = p.y - infoWindow.yOffset;
        return new RectF(p.x - bitmap.getWidth() / 2f, bottom - bitmap.getHeight(), p.x + bitmap.getWidth() / 2f, bottom);
    }

    /** A tap at (x, y): the info window first, then the topmost marker there, else the map. */
    void onTap(float x, float y, int width, int height) {
        RectF window = infoWindowBounds(width, height);
        if (window != null && window.contains(x, y)) {
            if (infoWindow.listener != null) {
                infoWindow.listener.onInfoWindowClick();
            }
            return;
        }
        List<Overlay> current = new ArrayList<>(overlays);
        for (int i = current.size() - 1; i >= 0; i--) {
            Overlay overlay = current.get(i);
            if (overlay instanceof Marker && overlay.isVisible()) {
                RectF bounds = ((Marker) overlay).bounds(this, width, height);
                if (bounds != null && bounds.contains(x, y)) {
                    if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick((Marker) overlay)) {
                        return;
                    }
                    break;
                }
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreen(x, y, width, height));
        }
    }
}
