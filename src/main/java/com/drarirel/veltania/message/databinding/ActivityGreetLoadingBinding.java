/*
 * Declares an empty binding class with no fields or methods.
 */
package com.drarirel.veltania.message.databinding;

public final class ActivityGreetLoadingBinding {}
