/*
 * ImageView that clips all of its drawing, background and image alike, to a rounded rectangle with
 * a 6 dp corner radius. The path is rebuilt in onSizeChanged to match the view's size, and draw
 * clips to it around super.draw.
 */
package com.welritro.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：背景和图片都按圆角矩形裁剪
 */
public class RoundedImageView extends ImageView {

    private static final float RADIUS_DP = 6f;

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = RADIUS_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        rect.set(0, 0, w, h);
        // At density 3 the corners get an 18 px radius.
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // 背景和图片一起裁剪
        int save = canvas.save();
        // Clipping in draw and not onDraw also covers the background, since View.draw paints the
        // background before onDraw.
        canvas.clipPath(path);
        super.draw(canvas);
        // Restores the canvas so the clip doesn't carry over to whatever draws after this view.
        canvas.restoreToCount(save);
    }
}
