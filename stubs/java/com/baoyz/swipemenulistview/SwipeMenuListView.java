/* Stand-in for SwipeMenuListView 1.3.0 (com.baoyz.swipemenulistview, not served by any registry): only the members this app calls. */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A ListView whose rows carry a menu built by the SwipeMenuCreator. Swiping a row in the swipe
 * direction (1: towards the left, -1: towards the right), or long-pressing it, opens the menu in
 * a popup over that row's end. Tapping a menu item calls the OnMenuItemClickListener with the row
 * position and the item index; the popup closes unless the listener returns true.
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private int swipeDirection = 1;
    private float downX;
    private float downY;

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // A long press also opens the menu here, which the library does not do.
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return menuCreator != null && showMenu(position);
            }
        });
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    public void setSwipeDirection(int direction) {
        swipeDirection = direction;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            // The menu opens only once the finger lifts, in a popup over the row; the library
            // instead slides the row aside while the finger drags and shows the menu inside the
            // row.
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                float slop = 40 * getResources().getDisplayMetrics().density;
                if (menuCreator != null && Math.abs(dx) > slop && Math.abs(dx) > 2 * Math.abs(ev.getY() - downY)
                        && (dx < 0) == (swipeDirection > 0)) {
                    int position = pointToPosition((int) downX, (int) downY);
                    if (position != INVALID_POSITION && showMenu(position)) {
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean showMenu(final int position) {
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) {
            return false;
        }
        final SwipeMenu menu = new SwipeMenu(getContext());
        menuCreator.create(menu);
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        final PopupWindow popup = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, row.getHeight(), true);
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.background);
            if (item.title != null) {
                button.setText(item.title);
                button.setTextColor(item.titleColor);
                if (item.titleSize > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                }
            }
            if (item.icon != 0) {
                button.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
            }
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean keepOpen = onMenuItemClickListener != null
                            && onMenuItemClickListener.onMenuItemClick(position, menu, index);
                    if (!keepOpen) {
                        popup.dismiss();
                    }
                }
            });
            bar.addView(button, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The menu sits over the row's right end for a left swipe and over its left end otherwise.
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xoff = swipeDirection > 0 ? row.getWidth() - bar.getMeasuredWidth() : 0;
        popup.showAsDropDown(row, xoff, -row.getHeight());
        return true;
    }
}
