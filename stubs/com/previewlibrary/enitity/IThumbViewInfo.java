package com.previewlibrary.enitity;

import android.os.Parcelable;

/**
 * Stand-in for previewlibrary (ZoomPreviewPicture, not served): one image of a preview. Items travel
 * to the preview screen in its Intent, so they are Parcelable.
 */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();
}
