/*
 * Draws a trend line: initView builds one value per model and redraws, and onDraw lays the values
 * out at equal spacing inside a 10 dp inset, scales heights against the largest value, joins them
 * with a smooth curve and marks each point with a dot over a light baseline.
 */
package com.welvonex.spring.although.widgets.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.welvonex.spring.although.model.http.project.NumbersModel;

import java.util.List;

/**
 * 趋势图：各点等距排开，用平滑曲线相连，纵向按最大值缩放
 */
public class SplineChartView extends View {
    private List<NumbersModel> models;
    private float[] values = new float[0];
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();

    public SplineChartView(Context context) {
        super(context);
    }

    public SplineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModels(List<NumbersModel> models) {
        this.models = models;
    }

    /**
     * 由 models 生成各点的值并重画。NumbersModel 目前没有可读的数值字段，各点取 0。
     */
    public void initView() {
        values = new float[models == null ? 0 : models.size()];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float padding = 10 * density;
        float left = getPaddingLeft() + padding;
        float right = getWidth() - getPaddingRight() - padding;
        float top = getPaddingTop() + padding;
        float bottom = getHeight() - getPaddingBottom() - padding;
        if (right <= left || bottom <= top) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(0xFFEEEEEE);
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (values.length == 0) {
            return;
        }
        float max = 0;
        for (float value : values) {
            max = Math.max(max, value);
        }
        // Example: an inner width from 10 to 210 with three values gives step 100 and x positions
        // 10, 110 and 210; a single value sits at the middle.
        float step = values.length > 1 ? (right - left) / (values.length - 1) : 0;
        float[] xs = new float[values.length];
        float[] ys = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            xs[i] = values.length > 1 ? left + step * i : (left + right) / 2;
            // A value equal to the maximum reaches the top and half of it sits halfway; when the
            // maximum is 0 all points stay on the baseline.
            ys[i] = max > 0 ? bottom - (bottom - top) * values[i] / max : bottom;
        }
        path.reset();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < values.length; i++) {
            float midX = (xs[i - 1] + xs[i]) / 2;
            // Both control points share the midpoint x and take the y of the segment's start and
            // end, so the curve leaves and enters each point level.
            path.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
        }
        paint.setColor(0xFFD7AE77);
        paint.setStrokeWidth(2 * density);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < values.length; i++) {
            canvas.drawCircle(xs[i], ys[i], 3 * density, paint);
        }
    }
}
