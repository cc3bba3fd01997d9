package com.previewlibrary.loader;

/**
 * Stand-in for previewlibrary (ZoomPreviewPicture, not served): the listener a preview page hands
 * video taps to. The app's previews show images only, so nothing is called on it.
 */
public interface VideoClickListener {
}
