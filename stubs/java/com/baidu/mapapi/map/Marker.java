/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): an icon standing on
 * a point of the map (bottom centre of the icon on the point; a red pin without icon). */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        invalidate();
    }

    /** Screen area of the marker, or null if it has no position. */
    RectF bounds(BaiduMap map, int width, int height) {
        if (position == null) {
            return null;
        }
        PointF p = map.toScreen(position, width, height);
        Bitmap bitmap = icon == null ? null : icon.getBitmap(map.context());
        float density = map.context().getResources().getDisplayMetrics().density;
        float w = bitmap != null ? bitmap.getWidth() : 20 * density;
        float h = bitmap != null ? bitmap.getHeight() : 20 * density;
        return new RectF(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
    }

    @Override
    void draw(Canvas canvas, BaiduMap map, int width, int height) {
        RectF r = bounds(map, width, height);
        if (r == null) {
            return;
        }
        Bitmap bitmap = icon == null ? null : icon.getBitmap(map.context());
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, r.left, r.top, null);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#E53935"));
            canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2, paint);
        }
    }
}
