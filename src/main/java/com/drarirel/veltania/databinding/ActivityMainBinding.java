package com.drarirel.veltania.databinding;

/**
 * Declares no view fields or methods, so it binds nothing.
 */
public final class ActivityMainBinding {}
