package com.previewlibrary.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.VideoClickListener;

/**
 * Stand-in for previewlibrary (ZoomPreviewPicture, not served): one page of the full-screen
 * preview, showing its item's image; with single fling, a tap closes the preview.
 */
public class BasePhotoFragment extends Fragment {
    private static final String KEY_ITEM = "key_item";
    private static final String KEY_SINGLE_FLING = "isSingleFling";

    public VideoClickListener listener;
    private ImageView imageView;
    private String url;

    /**
     * Creates a page of class {@code fragmentClass} for {@code item}. {@code currentIndex} (the
     * page opened first), {@code isDrag} and {@code sensitivity} (drag-to-close) are kept in the
     * arguments; this stand-in offers no drag-to-close.
     */
    public static BasePhotoFragment getInstance(Class<? extends BasePhotoFragment> fragmentClass,
            IThumbViewInfo item, boolean currentIndex, boolean isSingleFling, boolean isDrag, float sensitivity) {
        BasePhotoFragment fragment;
        try {
            fragment = fragmentClass.newInstance();
        } catch (ReflectiveOperationException e) {
            fragment = new BasePhotoFragment();
        }
        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM, item);
        args.putBoolean("is_trans_photo", currentIndex);
        args.putBoolean(KEY_SINGLE_FLING, isSingleFling);
        args.putBoolean("isDrag", isDrag);
        args.putFloat("sensitivity", sensitivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle args = requireArguments();
        if (url == null) {
            IThumbViewInfo item = args.getParcelable(KEY_ITEM);
            url = item != null ? item.getUrl() : null;
        }
        if (args.getBoolean(KEY_SINGLE_FLING)) {
            imageView.setOnClickListener(v -> requireActivity().finish());
        }
        loadImage();
        return imageView;
    }

    /** Shows the image at {@code url} in place of the item's own. */
    public void updateUrl(String url) {
        this.url = url;
        loadImage();
    }

    private void loadImage() {
        if (imageView != null) Glide.with(this).load(url).into(imageView);
    }
}
