package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's WheelView (not served): an item that gives the wheel the text
 * it shows.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
