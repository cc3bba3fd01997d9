/*
 * Declares an empty final binding class holding no views or methods.
 */
package com.drarirel.veltania.call.databinding;

public final class ActivityCallDialogBinding {
}
