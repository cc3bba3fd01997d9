/*
 * Declares an empty binding type with no view fields or methods.
 */
package com.drarirel.veltania.moment.databinding;

public final class LayoutCyviLixItemBinding {
}
