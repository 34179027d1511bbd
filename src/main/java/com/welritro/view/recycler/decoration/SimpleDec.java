/*
 * Draws a solid divider below each row of a vertical RecyclerView except the adapter's last item.
 * getItemOffsets reserves height pixels under each such row, and onDraw paints a rectangle into
 * that gap. Both use isLast, so the reserved space and the painted lines always agree.
 */
package com.welritro.view.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向列表分割线：每行下方一条指定颜色、指定高度的线（最后一行除外）
 */
public class SimpleDec extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public SimpleDec(Context context, @ColorRes int color, @DimenRes int height) {
        paint.setColor(ContextCompat.getColor(context, color));
        paint.setStyle(Paint.Style.FILL);
        // The dimension is read in whole pixels and kept at 1 or more, so a resource that rounds
        // to 0 still gives a visible line.
        this.height = Math.max(1, context.getResources().getDimensionPixelSize(height));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isLast(view, parent, state)) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts at the row's bottom plus its margin and follows translationY, so it
            // moves with the row during item animations.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // A child being removed can report NO_POSITION. It is then treated as not last and keeps
        // its divider.
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}
