/*
 * Reads the extras GPreviewBuilder writes and pages through the images with a ViewPager2 of
 * BasePhotoFragment pages. The indicator is plain text, such as "3/5" or a row of ● and ○ dots,
 * and is blank for one image or none. A start index outside the list opens the first image.
 */
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for previewlibrary (ZoomPreviewPicture, not served): the full-screen preview that
 * {@link GPreviewBuilder#start()} opens: the images side by side to swipe through, starting at the
 * given index, with an indicator of the current one.
 */
public class GPreviewActivity extends FragmentActivity {
    private List<IThumbViewInfo> items;
    private ViewPager2 viewPager;
    private TextView indicator;
    private GPreviewBuilder.IndicatorType type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> list = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGE_PATHS);
        items = list != null ? list : new ArrayList<>();
        type = (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE);
        if (type == null) type = GPreviewBuilder.IndicatorType.Number;
        boolean singleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);
        boolean drag = getIntent().getBooleanExtra(GPreviewBuilder.KEY_DRAG, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager2(this);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return BasePhotoFragment.getInstance(BasePhotoFragment.class, items.get(position),
                        position == viewPager.getCurrentItem(), singleFling, drag, 0.5f);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (32 * getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        setContentView(root);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        int position = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        if (position < 0 || position >= items.size()) position = 0;
        viewPager.setCurrentItem(position, false);
        showIndicator(position);
    }

    private void showIndicator(int position) {
        int count = items.size();
        if (count <= 1) {
            indicator.setText("");
        } else if (type == GPreviewBuilder.IndicatorType.Number) {
            indicator.setText((position + 1) + "/" + count);
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < count; i++) dots.append(i == position ? '●' : '○');
            indicator.setText(dots);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Closes with no transition, unlike the library, which zooms the image back to its
        // thumbnail first.
        overridePendingTransition(0, 0);
    }

    /** The index of the image shown now. */
    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    /** The images of the preview, in order. */
    public List<IThumbViewInfo> getImgUrls() {
        return items;
    }
}
