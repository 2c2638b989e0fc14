package com.brarivo.diandiancaidan.view;

import android.view.View;

/**
 * The right side of a {@link SwipeMenuLayout}: the menu revealed by dragging the row to the left,
 * whether that drag is allowed, and who hears when a drag opens it.
 */
public class RightHorizontalSwiper {

    /** Told when a drag opens the right menu (not when code opens it). */
    public interface RightListener {
        void onAutoOpenMenu();
    }

    View menu;
    boolean enabled = true;
    RightListener listener;

    /** Width of the menu when shown; 0 when there is none or it is GONE. */
    int menuWidth() {
        return menu == null || menu.getVisibility() == View.GONE ? 0 : menu.getMeasuredWidth();
    }

    /** The row's scrollX with this menu fully open. */
    int openScrollX() {
        return menuWidth();
    }

    /** How far a drag may pull the row to the left (as a positive scrollX). */
    int maxScrollX() {
        return enabled ? openScrollX() : 0;
    }

    /** Whether a drag released at scrollX has pulled the menu out far enough to open it. */
    boolean passedThreshold(int scrollX) {
        int width = menuWidth();
        return enabled && width > 0 && scrollX > width / 3;
    }

    void fireAutoOpen() {
        if (listener != null) {
            listener.onAutoOpenMenu();
        }
    }
}
