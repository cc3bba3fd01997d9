package com.drarirel.veltania.message;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** What the user of a message screen sees: views shown with a size, the rows a list draws. */
public final class Shown {
    private Shown() {
    }

    /** Asserts that {@code view} is shown with a size the user can tap; returns it. */
    public static <V extends View> V shown(V view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(view);
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    /** Taps the middle of {@code view}'s place as a finger does: the window hands the touch to whatever lies on top there. */
    public static void tapAt(View view) {
        shown(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item rows {@code list} (of a BaseQuickAdapter) draws, each shown with a size; rows an item hides are left out. */
    public static int drawnRows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            int item = list.getChildAdapterPosition(list.getChildAt(i)) - adapter.getHeaderLayoutCount();
            if (item >= 0 && item < adapter.getData().size() && list.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown(list.getChildAt(i));
                rows++;
            }
        }
        return rows;
    }

    /** The first view under {@code root} whose content description holds {@code word}, as a screen reader finds a control. */
    public static View described(View root, CharSequence word) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /** The shown text view under {@code root} that reads {@code text}, or null. */
    public static TextView withText(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
