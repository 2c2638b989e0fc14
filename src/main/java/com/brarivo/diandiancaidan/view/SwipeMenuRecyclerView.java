package com.brarivo.diandiancaidan.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView whose rows hold {@link SwipeMenuLayout}s. A touch that starts on one row closes
 * the menus left open on the other rows, so at most one row stays open.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View touched = findChildViewUnder(e.getX(), e.getY());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != touched) {
                    closeMenusIn(child);
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    /** Closes the open SwipeMenuLayouts in view's tree, leaving nested lists to themselves. */
    private static void closeMenusIn(View view) {
        if (view instanceof SwipeMenuLayout) {
            SwipeMenuLayout menuLayout = (SwipeMenuLayout) view;
            if (menuLayout.isMenuOpen()) {
                menuLayout.close();
            }
        } else if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                closeMenusIn(group.getChildAt(i));
            }
        }
    }
}
