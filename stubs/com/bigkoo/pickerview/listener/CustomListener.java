package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView (not served): fills in a picker's own layout (title, buttons)
 * once it is inflated.
 */
public interface CustomListener {
    void customLayout(View v);
}
