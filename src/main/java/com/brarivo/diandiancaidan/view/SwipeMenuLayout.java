package com.brarivo.diandiancaidan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * A row whose content slides sideways to uncover a menu on either side.
 *
 * <p>Children: the content, a left menu with {@code android:layout_gravity="start"} (or left) and
 * a right menu with {@code android:layout_gravity="end"} (or right). Without such gravities,
 * three children are taken as left menu, content, right menu, and two as content, right menu.
 * The content spans the row; each menu keeps its own width and lies just outside the row until
 * it is uncovered.
 *
 * <p>Dragging the row to the left uncovers the right menu and dragging it to the right uncovers
 * the left one, each only while that side is enabled. A drag released past a third of the menu's
 * width opens that menu and tells the side's listener (onAutoOpenMenu); a shorter drag closes it
 * again. A tap on the content of an open row closes it. The open and close methods move at once,
 * without animation, and tell no listener.
 */
public class SwipeMenuLayout extends FrameLayout {

    private static final int CLOSED = 0;
    private static final int LEFT_OPEN = 1;
    private static final int RIGHT_OPEN = 2;

    private final LeftHorizontalSwiper leftSwiper = new LeftHorizontalSwiper();
    private final RightHorizontalSwiper rightSwiper = new RightHorizontalSwiper();
    private View contentView;

    private int state = CLOSED;
    private final int touchSlop;
    private float downX;
    private float downY;
    private int downScrollX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ----- the API the adapters use -----

    /** Allows or forbids uncovering the left menu by a drag; forbidding closes it if open. */
    public void setSwipeFromLeftEnable(boolean enable) {
        leftSwiper.enabled = enable;
        if (!enable && state == LEFT_OPEN) {
            close();
        }
    }

    /** Allows or forbids uncovering the right menu by a drag; forbidding closes it if open. */
    public void setSwipeFromRightEnable(boolean enable) {
        rightSwiper.enabled = enable;
        if (!enable && state == RIGHT_OPEN) {
            close();
        }
    }

    public void setLeftListener(LeftHorizontalSwiper.LeftListener listener) {
        leftSwiper.listener = listener;
    }

    public void setRightListener(RightHorizontalSwiper.RightListener listener) {
        rightSwiper.listener = listener;
    }

    /** Closes the left menu if it is open (or being dragged open). */
    public void smoothCloseLeftMenu() {
        if (state == LEFT_OPEN || getScrollX() < 0) {
            close();
        }
    }

    /** Closes the right menu if it is open (or being dragged open). */
    public void smoothCloseRightMenu() {
        if (state == RIGHT_OPEN || getScrollX() > 0) {
            close();
        }
    }

    /**
     * Opens the right menu at its current width, without telling the right listener, so a
     * menu the adapter has just changed stays as it is. A width change still waiting for layout
     * is followed.
     */
    public void nsmoothOpenRightMenu() {
        state = RIGHT_OPEN;
        dragging = false;
        findChildren();
        scrollTo(rightSwiper.openScrollX(), 0);
    }

    /** Whether a menu on either side is open. */
    public boolean isMenuOpen() {
        return state != CLOSED;
    }

    /** Closes whichever menu is open, without telling anyone. */
    public void close() {
        state = CLOSED;
        dragging = false;
        scrollTo(0, 0);
    }

    // ----- layout -----

    private void findChildren() {
        contentView = null;
        leftSwiper.menu = null;
        rightSwiper.menu = null;
        int count = getChildCount();
        boolean byGravity = false;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int side = horizontalGravity(child);
            if (side == Gravity.LEFT && leftSwiper.menu == null) {
                leftSwiper.menu = child;
                byGravity = true;
            } else if (side == Gravity.RIGHT && rightSwiper.menu == null) {
                rightSwiper.menu = child;
                byGravity = true;
            } else if (contentView == null) {
                contentView = child;
            }
        }
        if (!byGravity) {
            if (count >= 3) {
                leftSwiper.menu = getChildAt(0);
                contentView = getChildAt(1);
                rightSwiper.menu = getChildAt(2);
            } else if (count == 2) {
                contentView = getChildAt(0);
                rightSwiper.menu = getChildAt(1);
            }
        }
    }

    /** Gravity.LEFT, Gravity.RIGHT or 0 for the child's horizontal layout_gravity. */
    private int horizontalGravity(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (lp == null || lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        int absolute = Gravity.getAbsoluteGravity(lp.gravity, getLayoutDirection());
        int horizontal = absolute & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT) {
            return horizontal;
        }
        return 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        findChildren();
        int width = right - left;
        int paddingTop = getPaddingTop();
        int contentRight = getPaddingLeft();
        if (contentView != null && contentView.getVisibility() != GONE) {
            int w = contentView.getMeasuredWidth();
            contentView.layout(getPaddingLeft(), paddingTop, getPaddingLeft() + w, paddingTop + contentView.getMeasuredHeight());
            contentRight = getPaddingLeft() + w;
        } else {
            contentRight = width - getPaddingRight();
        }
        View leftMenu = leftSwiper.menu;
        if (leftMenu != null && leftMenu.getVisibility() != GONE) {
            int w = leftMenu.getMeasuredWidth();
            leftMenu.layout(-w, paddingTop, 0, paddingTop + leftMenu.getMeasuredHeight());
        }
        View rightMenu = rightSwiper.menu;
        if (rightMenu != null && rightMenu.getVisibility() != GONE) {
            int w = rightMenu.getMeasuredWidth();
            rightMenu.layout(contentRight, paddingTop, contentRight + w, paddingTop + rightMenu.getMeasuredHeight());
        }
        // Keep the open menu fully shown at its (possibly new) width.
        if (!dragging) {
            if (state == RIGHT_OPEN) {
                scrollTo(rightSwiper.openScrollX(), 0);
            } else if (state == LEFT_OPEN) {
                scrollTo(leftSwiper.openScrollX(), 0);
            } else {
                scrollTo(0, 0);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        close();
        super.onDetachedFromWindow();
    }

    // ----- touch -----

    private boolean canDrag() {
        return state != CLOSED || leftSwiper.enabled || rightSwiper.enabled;
    }

    /** Whether a touch at x (this view's coordinates) falls on the content. */
    private boolean onContent(float x) {
        float contentX = x + getScrollX();
        return contentX >= 0 && contentX < getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // A touch on the content of an open row is ours: it closes the row or drags it.
                return state != CLOSED && onContent(ev.getX());
            case MotionEvent.ACTION_MOVE:
                return startDragIfHorizontal(ev);
            default:
                return dragging;
        }
    }

    /** Notes where a touch starts; a drag begins only once it moves sideways. */
    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        downScrollX = getScrollX();
        dragging = false;
    }

    private boolean startDragIfHorizontal(MotionEvent ev) {
        if (!dragging && canDrag()) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                dragging = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return canDrag() || super.onTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                if (startDragIfHorizontal(ev)) {
                    int x = downScrollX - Math.round(ev.getX() - downX);
                    x = Math.max(leftSwiper.minScrollX(), Math.min(rightSwiper.maxScrollX(), x));
                    scrollTo(x, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle();
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                } else if (state != CLOSED) {
                    close();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** After a drag: open the side pulled far enough (telling its listener if it was shut), or close. */
    private void settle() {
        dragging = false;
        int x = getScrollX();
        int before = state;
        if (x > 0 && rightSwiper.passedThreshold(x)) {
            state = RIGHT_OPEN;
            scrollTo(rightSwiper.openScrollX(), 0);
            if (before != RIGHT_OPEN) {
                rightSwiper.fireAutoOpen();
            }
        } else if (x < 0 && leftSwiper.passedThreshold(x)) {
            state = LEFT_OPEN;
            scrollTo(leftSwiper.openScrollX(), 0);
            if (before != LEFT_OPEN) {
                leftSwiper.fireAutoOpen();
            }
        } else {
            close();
        }
    }
}
