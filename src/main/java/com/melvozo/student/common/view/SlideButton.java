/*
 * Custom toggle switch drawn as a pill-shaped track with a round knob whose centre, circleX, moves
 * between circleStartX and circleEndX. init reads colours, height and flags from the SignedButton
 * attributes, and onSizeChanged derives padding, radii and both end points from the height. Touch
 * handling drags the knob once the finger passes the touch slop, then settles or toggles it on
 * release with a Scroller. computeScroll copies that Scroller back into circleX frame by frame,
 * and the listener gets the final state. setChecked jumps the knob with neither animation nor
 * callback.
 */
package com.melvozo.student.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.melvozo.student.common.R;

/**
 * 带有动画效果的，滑动的按钮
 */

public class SlideButton extends View {

    // 内边距
    private int PADDING = 10;
    // 移动的判定距离
    private int MOVE_DISTANCE = 50;

    /**
     * Outline width in pixels; a big knob shrinks its radius by this amount before drawing.
     */
    private static final int CIRCLE_STROKE_WIDTH = 3;
    private static final int STROKE_LINE_WIDTH = 3;


    /**
     * Shared by both draw helpers, each of which resets it first, because drawRect leaves it in
     * stroke style.
     */
    private Paint mPaint;

    // 总宽度
    private int mWidth;
    private int mHeight;

    // 当前的圆形X坐标
    private float circleX;

    /**
     * 是否选中
     */
    private boolean isChecked = false;

    /**
     * 按下时的X坐标
     */
    private float preX = 0.0f;

    /**
     * 是否移动
     */
    private boolean  isMove;

    /**
     * 回调接口
     */
    private SlideButtonOnCheckedListener mListener;

    /**
     * Height used when the parent measures with AT_MOST, as wrap_content does; it is read in
     * pixels with a default of 8.
     */
    private int viewHeightInt;
    /**
     * Knob centres at the unchecked and checked ends; both are 0 until onSizeChanged sets them.
     */
    private float circleStartX;
    /**
     * A dragged knob released at or to the right of this x settles as checked.
     */
    private int centerX;
    private float strokeCircleRadius;
    private int strokeHeight;

    private int strokeLineColor;
    private int solidCheckedColor;
    private int solidNoCheckedColor;
    private int circleStrokeColor;
    private int circleChecked;
    private int circleNoCheckedColor;
    private float circleEndX;
    private float circleRadius;
    private int centerY;
    private Scroller mScroller;
    /**
     * When true, the knob radius exceeds the track's half-height by PADDING; otherwise it is
     * PADDING smaller.
     */
    private boolean isBigCircle = false;

    public void setOnCheckedListener(SlideButtonOnCheckedListener listener) {
        this.mListener = listener;
    }

    /**
     * Before the first layout both ends are 0, but onSizeChanged then places the knob again from
     * isChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        if(isChecked){
            circleX = circleEndX;
        }else{
            circleX = circleStartX;
        }
        invalidate();
    }

    public SlideButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setEnabled(true);
        setClickable(true);
        mPaint = new Paint();
        mScroller = new Scroller(context);
        // The array must be recycled once every value has been read.
        TypedArray arra = context.obtainStyledAttributes(attrs,R.styleable.SignedButton,defStyleAttr,0);
        viewHeightInt = (int) arra.getDimension(R.styleable.SignedButton_height,8);
        strokeLineColor = arra.getColor(R.styleable.SignedButton_stroke_line_color, Color.parseColor("#e5e5e5"));

        solidCheckedColor = arra.getColor(R.styleable.SignedButton_solid_check_color, Color.parseColor("#ff7967"));
        solidNoCheckedColor = arra.getColor(R.styleable.SignedButton_solid_noCheck_color, Color.WHITE);

        circleStrokeColor = arra.getColor(R.styleable.SignedButton_circle_stroke_color, Color.parseColor("#e5e5e5"));
        circleChecked = arra.getColor(R.styleable.SignedButton_circle_checked_color, Color.WHITE);
        circleNoCheckedColor = arra.getColor(R.styleable.SignedButton_circle_noChecked_color, Color.WHITE);

        isBigCircle = arra.getBoolean(R.styleable.SignedButton_is_big_circle, isBigCircle);
        isChecked = arra.getBoolean(R.styleable.SignedButton_checked, isChecked);

        arra.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int viewWidth = widthSize;
        int viewHeight = heightSize;
        // Height is settled first because an AT_MOST width is twice that height; for example,
        // wrap_content both ways with a default of 60 gives 120 by 60, while exact or unspecified
        // specs keep their given size.
        if(heightMode == MeasureSpec.AT_MOST){
            viewHeight = viewHeightInt;
        }
        if(widthMode == MeasureSpec.AT_MOST){
            viewWidth = viewHeight * 2;
        }

        setMeasuredDimension(viewWidth,viewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        if(isBigCircle){
            // Each SlideButton keeps its own PADDING and MOVE_DISTANCE. Example with h = 60: a big
            // circle gets PADDING 6, strokeHeight 48 and circleRadius 30; a small one gets PADDING
            // 4, strokeHeight 52 and circleRadius 22.
            PADDING = h/10;
        }else{
            PADDING = h/15;
        }


        // The drag threshold is the system's touch slop, so a tap with a slight finger movement
        // still toggles, whatever the width.
        MOVE_DISTANCE = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        strokeHeight = h - (2 * PADDING);
        // The integer division happens before the float store, so h = 61 with a big knob gives
        // PADDING 6, strokeHeight 49 and a radius of 24, not 24.5.
        strokeCircleRadius = strokeHeight/2;
        centerY = mHeight/2;
        if(isBigCircle){
            circleRadius = strokeCircleRadius + PADDING;
        }else{
            circleRadius = strokeCircleRadius - PADDING;
        }

        Log.i("TAG", "mHeight:" + mHeight + "   strokeCircleRadius: " + strokeCircleRadius);
        // The ends sit on the centres of the track's round caps; with width 120 and h = 60 for a
        // big knob, they are 30 and 90, and centerX is 60.
        circleStartX = PADDING + strokeCircleRadius;
        circleEndX = mWidth - circleStartX;
        if(isChecked){
            circleX = circleEndX;
        }else{
            circleX = circleStartX;
        }

        centerX = mWidth/2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRect(canvas);
        drawCircle(canvas);
    }

    private void drawRect(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);

        if(isChecked){
            mPaint.setColor(solidCheckedColor);
        }else{
            mPaint.setColor(solidNoCheckedColor);
        }
        // The fill and then a 3-pixel outline share one rectangle whose corner radius is half the
        // track height, which makes the ends round.
        canvas.drawRoundRect(PADDING,PADDING,mWidth - PADDING,mHeight - PADDING, strokeCircleRadius,strokeCircleRadius, mPaint);

        mPaint.setStrokeWidth(STROKE_LINE_WIDTH);
        mPaint.setColor(strokeLineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(PADDING,PADDING,mWidth - PADDING,mHeight - PADDING, strokeCircleRadius,strokeCircleRadius, mPaint);
    }

    private void drawCircle(Canvas canvas) {
        mPaint.reset();

        mPaint.setAntiAlias(true);
        mPaint.setDither(true);

        float radius = circleRadius;
        if(isBigCircle){
            radius -= CIRCLE_STROKE_WIDTH;
        }
        if(isChecked){
            mPaint.setColor(circleChecked);
        }else{
            mPaint.setColor(circleNoCheckedColor);
        }
        canvas.drawCircle(circleX, centerY, radius, mPaint);

        mPaint.setColor(circleStrokeColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(CIRCLE_STROKE_WIDTH);
        canvas.drawCircle(circleX, centerY, radius, mPaint);
    }

    /**
     * 根据用户手指滑动路径，移动按钮
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                preX = event.getX();
                isMove = false;
                if(isChecked){
                    // Snaps the knob to the end that matches the current state; these are the same
                    // values as circleEndX and circleStartX.
                    circleX = mWidth - PADDING - strokeCircleRadius;

                }else{
                    circleX = PADDING + strokeCircleRadius;
                }

                break;

            case MotionEvent.ACTION_MOVE:
                float curX = event.getX();
                // Distance is measured from where the finger went down, not from the knob; once
                // past the slop, the knob follows the finger, clamped to the ends. With ends 30
                // and 90, a finger at 20 gives 30 and unchecked, at 100 gives 90 and checked, and
                // at 70 gives 70 with isChecked unchanged.
                if(Math.abs(curX - preX) > MOVE_DISTANCE){
                    isMove = true;
                    if (curX < circleStartX) {
                        circleX = circleStartX;
                        isChecked = false;
                    }  else if(curX > circleEndX){
                        circleX = circleEndX;
                        isChecked = true;
                    } else{
                        circleX = curX;
                    }
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                // After a drag the knob settles toward its nearer side: at 70 with centerX 60 it
                // scrolls by +20 to 90 and becomes checked. A tap instead toggles the state.
                if(isMove){
                    if(circleX >= centerX){
                        // startScroll takes integer positions, so the fractional part of circleX
                        // is dropped.
                        mScroller.startScroll((int)circleX,0,(int)(circleEndX - circleX),0);
                        isChecked = true;
                    }else{
                        mScroller.startScroll((int)circleX,0,(int)(circleStartX - circleX),0);
                        isChecked = false;
                    }
                }else{
                    if(!isChecked){
                        mScroller.startScroll((int)circleX,0,(int)(circleEndX - circleX),0);
                        isChecked = true;
                    }else{
                        mScroller.startScroll((int)circleX,0,(int)(circleStartX - circleX),0);
                        isChecked = false;
                    }
                }

                // The listener fires on every release, even when a drag ends on the side it
                // started from.
                if (mListener != null) {
                    mListener.onCheckedChangeListener(isChecked);
                }

                // The redraw makes computeScroll run, which starts the settle animation.
                invalidate();
                break;

            default:
                break;
        }
        // Because init made the view clickable, the base View returns true here, so later move and
        // up events keep arriving.
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Each frame copies the Scroller's x into circleX and requests another draw until the
        // scroll ends.
        if(mScroller.computeScrollOffset()){
            circleX = mScroller.getCurrX();
            invalidate();
        }
    }

    public interface SlideButtonOnCheckedListener {
        void onCheckedChangeListener(boolean isChecked);
    }
}
