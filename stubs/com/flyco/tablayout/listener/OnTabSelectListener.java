package com.flyco.tablayout.listener;

/** Stand-in for FlycoTabLayout (the app's fork is not served): told of taps on a tab. */
public interface OnTabSelectListener {
    /** Another tab than the current one was tapped and is now current. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
