/*
 * Declares an empty class with no fields, constructor logic or factory methods.
 */
package com.drarirel.veltania.user.databinding;

public final class LayoutUserPhotoPreviewSayHiBinding {
}
