/*
 * Shows a popup built from a layout with head, body and foot frames. setBodyViewType puts a
 * GridView or a ListView into the body, and the adapter, item-click and styling methods then act
 * on whichever of the two exists, so it must run before setAdapter or setOnItemClickListener. List
 * data goes through the AbsAdapter given to setAdapter, which must be set before getItem, add,
 * clear and the other data calls. Extra header and footer layouts can be stacked into their frames
 * at any time.
 */
package com.melvozo.student.common.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.melvozo.student.common.R;
import com.melvozo.student.common.view.abslist.GridView;
import com.melvozo.student.common.view.abslist.ListView;
import com.melvozo.student.common.view.abslist.adapter.AbsAdapter;

import java.util.List;

public class CustomPopupWindow<T> extends PopupWindow {
    private GridView gridView;
    private FrameLayout bodyparents;
    private Context context;
    private LayoutInflater inflater;
    private FrameLayout footparents;
    private FrameLayout headparents;
    private ListView listView;
    private AbsAdapter<T> adapter;
    public static final int GRIDVIEW = 0X0001;
    public static final int LISTVIEW = 0X0002;

    public CustomPopupWindow(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.window_custom, null);

        bodyparents = view.findViewById(R.id.bodyview);
        footparents = view.findViewById(R.id.footview);
        headparents = view.findViewById(R.id.headview);

        // The later add and body methods inflate with this field inflater, not with the local one
        // above.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //取消按钮
        view.findViewById(R.id.blackview).setOnClickListener(v -> dismiss());
        // Focusable lets the popup take key input, and color 0 is a fully transparent background.
        // Outside taps do not dismiss it, so the blackview tap is the close action.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        this.setContentView(view);
    }

    /**
     * 设置布局类型
     *
     * @param type GRIDVIEW OR LISTVIEW
     */
    public void setBodyViewType(int type) {
        // Each call adds one more view to the body frame and overwrites the matching field. If
        // both types have been added, the grid wins in setAdapter and setOnItemClickListener. Any
        // other type adds nothing. The padding of 30 and the divider height of 2 are pixels.
        switch (type) {
            case GRIDVIEW:
                gridView = (GridView) inflater.inflate(R.layout.view_grid, null, true);
                bodyparents.addView(gridView);
                gridView.setPadding(30, 30, 30, 30);
                break;
            case LISTVIEW:
                listView = (ListView) inflater.inflate(R.layout.view_list, null, true);
                bodyparents.addView(listView);
                listView.setDivider(ContextCompat.getDrawable(context, R.color.colorTheme));
                listView.setDividerHeight(2);
                break;
            default:
        }
    }

    public void addFootView(@LayoutRes int layout) {
        View footView = inflater.inflate(layout, null);
        footparents.addView(footView);
    }

    public void addhendView(@LayoutRes int layout) {
        View headView = inflater.inflate(layout, null);
        headparents.addView(headView);
    }

    /* ListView */
    public T getItem(int position) {
        return adapter.getItem(position);
    }

    public void setAdapter(AbsAdapter<T> adapter) {
        // Without a grid this falls through to listView, which is null unless
        // setBodyViewType(LISTVIEW) ran first.
        if (gridView != null) {
            this.adapter = adapter;
            gridView.setAdapter(adapter);
        } else {
            this.adapter = adapter;
            listView.setAdapter(adapter);
        }

    }

    public void clear() {
        adapter.clear();
    }

    public void add(T object) {
        adapter.add(object);
    }

    public void addAll(List<T> data) {
        adapter.addCollection(data);
    }

    public List<T> getData() {
        return adapter.getData();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setDivider(Drawable divider) {
        // These list styling calls do nothing when the body is a grid, and they ignore null or
        // zero values, so they cannot clear the defaults set in setBodyViewType.
        if (divider != null && listView != null) {
            listView.setDivider(divider);
        }

    }

    public void setBackgroundResource(@DrawableRes int background) {
        if (background != 0 && listView != null) {
            listView.setBackgroundResource(background);
        }
    }

    public void setDividerHeight(int height) {
        if (height != 0 && listView != null) {
            listView.setDividerHeight(height);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClick) {
        if (gridView != null) {
            gridView.setOnItemClickListener(itemClick);
        } else {
            listView.setOnItemClickListener(itemClick);
        }

    }

    /**
     * Passing NO_GRAVITY makes x and y offsets from the top-left of the anchor's window.
     */
    public void showAtLocation(View vew, int x, int y) {
        super.showAtLocation(vew, Gravity.NO_GRAVITY, x, y);
    }

    public View getpopview() {
        return super.getContentView();
    }

    /* GridView */
    public void setHorizontalSpacing(int hspace) {
        // The grid spacing setters need a GRIDVIEW body, because gridView is set only there.
        gridView.setHorizontalSpacing(hspace);
    }

    public void setVerticalSpacing(int vspace) {
        gridView.setVerticalSpacing(vspace);
    }
}
