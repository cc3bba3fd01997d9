/*
 * Holds the builder's settings. Unset colours stay null here, unlike the library's int colours
 * with defaults.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Stand-in for Android-PickerView (not served): the settings a builder hands to its picker.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public int option1;
    public int textSizeContent = 18;
    public Integer textColorCenter;
    public Integer textColorOut;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cancelable = true;
    public int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    public int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int dialogMarginHorizontal;
    public int dialogMarginVertical;
}
