/*
 * Draws a pill-shaped progress bar: an outlined rounded rectangle, the same shape filled up to the
 * progress fraction of the width, and a centered label whose color switches to white once the fill
 * reaches half.
 */
package com.welvonex.spring.although.widgets.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向下载进度条：圆角底框，填充部分为进度，中间显示"下载中 n%"，满 100 显示"下载完成"
 */
public class FlikerProgressBar extends View {
    private static final int COLOR = 0xFFD7AE77;
    private int progress;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private Rect textBounds = new Rect();

    public FlikerProgressBar(Context context) {
        super(context);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 进度 0~100
     */
    public void setProgress(int progress) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float radius = getHeight() / 2f;
        float stroke = density;
        rect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(COLOR);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        // Clipping the filled shape keeps its rounded left end and gives a straight right edge;
        // e.g. width 200 at 30 percent clips to 60 px.
        canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        canvas.restore();

        String text = progress >= 100 ? "下载完成" : "下载中 " + progress + "%";
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        paint.setColor(progress >= 50 ? 0xFFFFFFFF : COLOR);
        // The baseline sits half the text height below the middle, which roughly centers the
        // measured text bounds vertically.
        canvas.drawText(text, (getWidth() - textBounds.width()) / 2f, (getHeight() + textBounds.height()) / 2f, paint);
    }
}
