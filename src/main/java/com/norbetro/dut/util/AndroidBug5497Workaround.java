package com.norbetro.dut.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * With a translucent status bar (ScreenUtils.initSystemBar) adjustResize no longer shrinks the
 * content when the keyboard opens (Android issue 5497). This gives the activity's content view
 * the height left above the keyboard while the keyboard is open, and its own height again when it
 * closes.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout content;
    private int usableHeightPrevious;
    private int originalHeight;

    private AndroidBug5497Workaround(Activity activity) {
        content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        if (mChildOfContent == null) {
            return;
        }
        originalHeight = mChildOfContent.getLayoutParams() != null
                ? mChildOfContent.getLayoutParams().height : ViewGroup.LayoutParams.MATCH_PARENT;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int rootHeight = mChildOfContent.getRootView().getHeight();
        if (r.bottom <= 0 || rootHeight <= 0) {
            return;
        }
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        // height of the content from its top to the top of the keyboard (or the screen's bottom)
        int usableHeightNow = r.bottom - location[1];
        if (usableHeightNow <= 0 || usableHeightNow == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeightNow;
        ViewGroup.LayoutParams lp = mChildOfContent.getLayoutParams();
        if (lp == null) {
            return;
        }
        int keyboardHeight = rootHeight - r.bottom;
        int newHeight = keyboardHeight > rootHeight / 4 ? usableHeightNow : originalHeight;
        if (lp.height != newHeight) {
            lp.height = newHeight;
            mChildOfContent.requestLayout();
        }
    }
}
