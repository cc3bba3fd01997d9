/*
 * Static helpers that read a pay screen's view tree. texts and shows gather the text of every
 * visible text view. shownText and shownWithId return the first matching view, in depth-first
 * order, among views that are shown. clickShown builds on shownWithId and fails the test when the
 * view is missing or not laid out. Text matching is by substring throughout.
 */
package com.drarirel.veltania.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The texts a pay screen shows, read from its view tree (test helper). */
final class PayScreens {
    private PayScreens() {
    }

    /**
     * Texts come in tree order; the list is empty when the root itself is not visible.
     */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * Substring match, so "9980" also matches any longer text that contains it.
     */
    static boolean shows(View root, String text) {
        for (String t : texts(root)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the shown view with this id (a page may hold hidden views with the same id); it must have a size. */
    static void clickShown(View root, int id) {
        View found = shownWithId(root, id);
        // A zero width or height means the view was never laid out, and a user could not tap it.
        if (found == null || found.getWidth() == 0 || found.getHeight() == 0) {
            throw new AssertionError("no shown view with id " + id);
        }
        found.performClick();
    }

    /** The shown text view whose text contains this text, or null. */
    static View shownText(View view, String text) {
        // isShown also requires every ancestor to be visible and the view to be attached, so a
        // hidden subtree is skipped without descending.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shownText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View shownWithId(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        // The first match in depth-first order wins; later views with the same id are never
        // reached.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shownWithId(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        // Only the view's own visibility is checked, so INVISIBLE and GONE subtrees are skipped,
        // but unlike isShown a view that is not attached still counts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
