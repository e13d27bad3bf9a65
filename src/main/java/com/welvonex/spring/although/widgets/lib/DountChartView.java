/*
 * Draws a ring chart: setData stores the price ranges and a model whose chooseCount is the total,
 * initView turns each range's count into a sweep angle, and exeDraw redraws. onDraw paints a gray
 * full ring and then the segments clockwise from twelve o'clock, each in the next color from
 * COLORS.
 */
package com.welvonex.spring.although.widgets.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welvonex.spring.although.model.http.project.PricesModel;

import java.util.List;

/**
 * 环形图：每个价格区间按选择人数占总人数的比例画一段圆环
 */
public class DountChartView extends View {
    private static final int[] COLORS = {0xFFD7AE77, 0xFFFA863E, 0xFF6CB8E6, 0xFF8BC34A, 0xFFB39DDB, 0xFFFF6C8E};
    private List<PricesModel> pies;
    private PricesModel model;
    private float[] sweepAngles = new float[0];
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();

    public DountChartView(Context context) {
        super(context);
    }

    public DountChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * pies 为价格区间，model 的选择人数为总数
     */
    public void setData(List<PricesModel> pies, PricesModel model) {
        this.pies = pies;
        this.model = model;
    }

    /**
     * 计算各段角度；总数为 0 时按区间人数之和计算
     */
    public void initView() {
        if (pies == null || pies.isEmpty()) {
            sweepAngles = new float[0];
            return;
        }
        float total = model == null ? 0 : model.getChooseCount();
        if (total <= 0) {
            for (PricesModel pie : pies) {
                total += pie.getChooseCount();
            }
        }
        sweepAngles = new float[pies.size()];
        for (int i = 0; i < pies.size(); i++) {
            // Example: with a total of 10 and ranges of 2 and 3 the angles are 72 and 108, leaving
            // 180 degrees of gray; with no total and ranges of 1 and 3 the sum 4 gives 90 and 270.
            sweepAngles[i] = total <= 0 ? 0 : 360f * pies.get(i).getChooseCount() / total;
        }
    }

    public void exeDraw() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // The ring is inset by half the stroke so the stroke stays inside the square; e.g. a 300
        // by 200 view with no padding gives size 200, stroke about 33 and an oval from 66.7 to
        // 233.3 across and 16.7 to 183.3 down.
        float stroke = size / 6;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + stroke / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(oval, 0, 360, false, paint);
        float start = -90;
        for (int i = 0; i < sweepAngles.length; i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweepAngles[i], false, paint);
            start += sweepAngles[i];
        }
    }
}
