/*
 * Draws a filled circle, a 3-pixel ring over its edge, and centered text, all sized from the
 * view's shorter side. Each setter stores one value and calls invalidate so the next draw uses it.
 * All colors start at 0, which is fully transparent, until set.
 */
package com.telvadex.xuekaoqiang.widgets.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 类说明：题号圆圈：backColor 为圆环颜色，backColor2 为填充颜色，中间是题号文字
 */
public class CustomCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backColor;
    private int backColor2;
    private int titleColor;
    /**
     * Starts as an empty string so that drawText has text before setTitleText is first called.
     */
    private String titleText = "";

    public CustomCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
        invalidate();
    }

    public void setBackColor2(int backColor2) {
        this.backColor2 = backColor2;
        invalidate();
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        invalidate();
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Two pixels inside the shorter half-side leaves room for the stroke, which is drawn
        // centered on the radius; a 60 by 60 view gives radius 28.
        float radius = Math.min(cx, cy) - 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backColor2);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(backColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(titleColor);
        // Text size scales with the circle: radius 28 gives 22.4-pixel text.
        paint.setTextSize(radius * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative and descent positive, so subtracting half their sum lowers the
        // baseline until the glyphs sit vertically centered on cy.
        canvas.drawText(titleText, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
