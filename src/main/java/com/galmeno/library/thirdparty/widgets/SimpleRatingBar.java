/*
 * Draws five stars whose filled part shows a fractional rating. While not an indicator and
 * enabled, touch sets the rating from the finger's X position. Each star is built as a path, drawn
 * grey, then partly redrawn in the fill colour through a clip.
 */
package com.galmeno.library.thirdparty.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分条：可显示小数分值；非只读时可点选/拖动评分（按 stepSize 取整）
 */
public class SimpleRatingBar extends View {
    private static final int NUMBER_OF_STARS = 5;
    private static final int FILLED_COLOR = Color.parseColor("#D7AE77");
    private static final int EMPTY_COLOR = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * 16 dp per star and 4 dp between stars, converted to pixels once from the display density.
     */
    private final float starSize;
    private final float starSpacing;
    private float rating;
    private float stepSize = 1f;
    private boolean indicator;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 16 * density;
        starSpacing = 4 * density;
    }

    public float getRating() {
        return rating;
    }

    /**
     * Kept within 0 to 5 stars.
     */
    public void setRating(float rating) {
        // For example, 7 becomes 5 and −1 becomes 0.
        this.rating = Math.max(0, Math.min(NUMBER_OF_STARS, rating));
        invalidate();
    }

    public void setStepSize(float stepSize) {
        // Not checked here. onTouchEvent treats a value of 0 or less as 1.
        this.stepSize = stepSize;
    }

    /**
     * An indicator only shows the rating; touch does not change it.
     */
    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is five stars and four gaps, 96 dp, plus padding. At density 2 that is 192 px
        // before padding.
        int width = (int) (NUMBER_OF_STARS * starSize + (NUMBER_OF_STARS - 1) * starSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpacing);
            buildStar(left, top);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
            // The fraction of star i to fill. With rating 3.5, stars 0–2 get 1, star 3 gets 0.5,
            // and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                // The clip exposes only the left part of the star, so the filled path shows as a
                // partial star.
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                paint.setColor(FILLED_COLOR);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        float r = starSize / 2;
        // The inner points sit at 40% of the outer radius.
        float inner = r * 0.4f;
        float cx = left + r;
        float cy = top + r;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36° apart. Outer and inner radii alternate, and the first vertex is the
            // top point at −90°.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    /**
     * The touched position gives the rating, rounded up to a multiple of stepSize.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch reach the parent while the rating is read-only or the
        // view is disabled.
        if (indicator || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The X position counted in star-plus-gap units. At density 1 with no padding, x =
                // 50 gives 50 / 20 = 2.5.
                float stars = (event.getX() - getPaddingLeft()) / (starSize + starSpacing);
                float step = stepSize > 0 ? stepSize : 1f;
                // 2.5 with step 0.5 stays 2.5, and with step 1 rises to 3. setRating clamps the
                // result, so touches left of the padding give 0.
                setRating((float) Math.ceil(stars / step) * step);
                return true;
            default:
                return false;
        }
    }
}
