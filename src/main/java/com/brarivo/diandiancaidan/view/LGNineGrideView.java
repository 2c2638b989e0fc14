package com.brarivo.diandiancaidan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Picture grid view. The app only declares a field of this type (FoodEditActivity) and never
 * shows one, so it is an empty container.
 */
public class LGNineGrideView extends FrameLayout {

    public LGNineGrideView(Context context) {
        super(context);
    }

    public LGNineGrideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
