/*
 * Declares an empty final binding class with no view fields or methods.
 */
package com.drarirel.veltania.me.databinding;

public final class LayoutSayHiAudioRecordBinding {

}
