package com.brarivo.diandiancaidan.view;

import android.view.View;

/**
 * The left side of a {@link SwipeMenuLayout}: the menu revealed by dragging the row to the right,
 * whether that drag is allowed, and who hears when a drag opens it.
 */
public class LeftHorizontalSwiper {

    /** Told when a drag opens the left menu (not when code opens it). */
    public interface LeftListener {
        void onAutoOpenMenu();
    }

    View menu;
    boolean enabled = true;
    LeftListener listener;

    /** Width of the menu when shown; 0 when there is none or it is GONE. */
    int menuWidth() {
        return menu == null || menu.getVisibility() == View.GONE ? 0 : menu.getMeasuredWidth();
    }

    /** The row's scrollX with this menu fully open. */
    int openScrollX() {
        return -menuWidth();
    }

    /** How far a drag may pull the row to the right (as a negative scrollX). */
    int minScrollX() {
        return enabled ? openScrollX() : 0;
    }

    /** Whether a drag released at scrollX has pulled the menu out far enough to open it. */
    boolean passedThreshold(int scrollX) {
        int width = menuWidth();
        return enabled && width > 0 && -scrollX > width / 3;
    }

    void fireAutoOpen() {
        if (listener != null) {
            listener.onAutoOpenMenu();
        }
    }
}
