/*
 * A previewable image that holds only its URL or local path. The value can be replaced later and
 * travels through a Parcel as a single string.
 */
package com.drarirel.veltania.appbase.image.enitity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A previewed image given by its URL or local path.
 */
public class ImagePreviewInfo implements IThumbViewInfo {
    public static final Parcelable.Creator<ImagePreviewInfo> CREATOR = new Parcelable.Creator<ImagePreviewInfo>() {
        @Override
        public ImagePreviewInfo createFromParcel(Parcel source) {
            // Reads back the one string that writeToParcel writes; both sides must keep the same
            // order if fields are added.
            return new ImagePreviewInfo(source.readString());
        }

        @Override
        public ImagePreviewInfo[] newArray(int size) {
            return new ImagePreviewInfo[size];
        }
    };

    private String url;

    public ImagePreviewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only state written, so the parcel holds exactly the url.
        dest.writeString(url);
    }
}
