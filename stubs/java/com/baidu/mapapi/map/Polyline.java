/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): a line through
 * points of the map; segment i has colour i (the last colour for the rest), solid or dotted. */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {
    private final List<LatLng> points;
    private final List<Integer> colors;
    private final int width;
    private final boolean dotted;

    Polyline(List<LatLng> points, List<Integer> colors, int width, boolean dotted) {
        this.points = points == null ? new ArrayList<LatLng>() : new ArrayList<>(points);
        this.colors = colors == null ? new ArrayList<Integer>() : new ArrayList<>(colors);
        this.width = width;
        this.dotted = dotted;
    }

    @Override
    void draw(Canvas canvas, BaiduMap map, int w, int h) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        if (dotted) {
            paint.setPathEffect(new DashPathEffect(new float[]{width * 2f, width * 2f}, 0));
        }
        for (int i = 0; i + 1 < points.size(); i++) {
            int color = colors.isEmpty() ? Color.BLUE : colors.get(Math.min(i, colors.size() - 1));
            paint.setColor(color);
            PointF a = map.toScreen(points.get(i), w, h);
            PointF b = map.toScreen(points.get(i + 1), w, h);
            canvas.drawLine(a.x, a.y, b.x, b.y, paint);
        }
    }
}
