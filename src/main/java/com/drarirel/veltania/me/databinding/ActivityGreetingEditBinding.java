/*
 * Declares an empty binding class with no fields, views or methods.
 */
package com.drarirel.veltania.me.databinding;

public final class ActivityGreetingEditBinding {
}
