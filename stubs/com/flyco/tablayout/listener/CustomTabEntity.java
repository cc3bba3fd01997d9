package com.flyco.tablayout.listener;

/** Stand-in for FlycoTabLayout (the app's fork is not served): one tab of a CommonTabLayout. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
