/*
 * Declares an empty binding class with no fields, methods or view lookups.
 */
package com.drarirel.veltania.pay.databinding;

public final class LayoutPayPointsLogEmptyViewBinding {}
