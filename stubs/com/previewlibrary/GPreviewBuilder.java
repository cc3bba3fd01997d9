package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for previewlibrary (ZoomPreviewPicture, not served): collects a preview's images and
 * settings and opens the full-screen preview ({@link GPreviewActivity} unless {@link #to} names
 * another activity).
 */
public final class GPreviewBuilder {
    static final String KEY_IMAGE_PATHS = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_SINGLE_FLING = "isSingleFling";
    static final String KEY_DRAG = "isDrag";
    static final String KEY_TYPE = "type";

    /** How the preview shows which image is current: dots, or "2/5". */
    public enum IndicatorType {
        Dot, Number
    }

    private final Activity activity;
    private final Intent intent = new Intent();
    private Class<?> className;

    private GPreviewBuilder(@NonNull Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(@NonNull Activity activity) {
        return new GPreviewBuilder(activity);
    }

    /** Opens this activity (one that reads the preview extras) instead of {@link GPreviewActivity}. */
    public GPreviewBuilder to(@NonNull Class<?> className) {
        this.className = className;
        return this;
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(@NonNull List<T> imgUrls) {
        intent.putParcelableArrayListExtra(KEY_IMAGE_PATHS, new ArrayList<Parcelable>(imgUrls));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    /** Whether a single tap on an image closes the preview. */
    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra(KEY_SINGLE_FLING, isSingleFling);
        return this;
    }

    /** Whether dragging an image down closes the preview (not offered by this stand-in). */
    public GPreviewBuilder setDrag(boolean isDrag) {
        intent.putExtra(KEY_DRAG, isDrag);
        return this;
    }

    public GPreviewBuilder setType(@NonNull IndicatorType type) {
        intent.putExtra(KEY_TYPE, type);
        return this;
    }

    /** Adds extras for the activity named by {@link #to}; values must fit an Intent. */
    public GPreviewBuilder setExtras(@NonNull Map<String, ?> extras) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ?> e : extras.entrySet()) {
            Object value = e.getValue();
            if (value == null || value instanceof Serializable) {
                bundle.putSerializable(e.getKey(), (Serializable) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(e.getKey(), (Parcelable) value);
            } else {
                throw new IllegalArgumentException("extra " + e.getKey() + " is neither Serializable nor Parcelable");
            }
        }
        intent.putExtras(bundle);
        return this;
    }

    public void start() {
        intent.setClass(activity, className != null ? className : GPreviewActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
