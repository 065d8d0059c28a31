/*
 * An EditText that paints a filled, outlined box behind its text before the normal text drawing.
 * One Rect and one Paint are allocated in the constructor and reused on every draw.
 */
package com.renredex.customcontrol;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.EditText;

public class REditTextBox extends EditText {
    private static final String CLASSNAME = "REditTextBox";

    private Rect mRect;
    private Paint mPaint;
    public int LineColor = Color.parseColor("#b2b0b1");
    public int BackgroundColor = Color.parseColor("#fdf9fa");

    /**
     * Holds a copy of the display metrics so the dp offsets in onDraw become pixels.
     */
    DisplayMetrics dm = new DisplayMetrics();

    public REditTextBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            dm.setTo(getResources().getDisplayMetrics());
            mRect = new Rect();
            mPaint = new Paint();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            Rect r = mRect;
            Paint paint = mPaint;
            getLineBounds(0, r);
            r.top = r.top + getScrollY() - (int) (3 * dm.density);
            r.left = r.left + getScrollX() - (int) (1 * dm.density);
            r.right = getMeasuredWidth() + getScrollX() - getPaddingRight() + (int) (1 * dm.density);
            r.bottom = getHeight() + getScrollY() - (int) (2 * dm.density);
            // The same paint fills with BackgroundColor, then strokes a border in LineColor. Both
            // are public and read on each draw.
            mPaint.setColor(BackgroundColor);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(r, paint);
            mPaint.setColor(LineColor);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(r, paint);
            // Drawing the text last keeps it above the box.
            super.onDraw(canvas);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onMeasure(int width, int height) {
        super.onMeasure(width, height);
    }
}
