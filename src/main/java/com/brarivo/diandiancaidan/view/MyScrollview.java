package com.brarivo.diandiancaidan.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The scroll view of the bill detail screens. As a NestedScrollView it measures its content without a
 * height limit, so the lists inside lay out all their rows and scroll with the page.
 */
public class MyScrollview extends NestedScrollView {

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
