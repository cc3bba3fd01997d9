/*
 * Declares an empty binding class that has no fields, views or factory methods.
 */
package com.drarirel.veltania.user.databinding;

public final class AdapterUserPhotoEditItemBinding {
}
