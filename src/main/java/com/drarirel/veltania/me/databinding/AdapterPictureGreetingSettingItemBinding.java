/*
 * Declares an empty binding type with no fields or methods.
 */
package com.drarirel.veltania.me.databinding;

public final class AdapterPictureGreetingSettingItemBinding {
}
