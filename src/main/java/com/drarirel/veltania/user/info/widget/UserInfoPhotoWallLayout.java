/*
 * Shows a user's photos in two forms: an auto-looping banner with optional index dots, and a grid
 * that can end with an add tile. setPhotos builds the UserPhotoData list and feeds both forms. A
 * banner page change calls setCurrIndex, which moves the grid selection and repaints the dots.
 * Grid taps go to the PhotoWallListener in the listener field. setIsSelf chooses whether the dots
 * or the grid is visible, and onPause and onResume stop and restart the banner loop.
 */
package com.drarirel.veltania.user.info.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.databinding.LayoutUserInfoPhotoWallBinding;
import com.drarirel.veltania.user.edit.bean.UserPhotoData;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import user.UserManager;

import adapter.PhotoBannerAdapter;
import adapter.PhotoWallAdapter;

import dimen.DimenUtil;

import views.ViewUtils;

public final class UserInfoPhotoWallLayout extends ConstraintLayout {

    public final LayoutUserInfoPhotoWallBinding binding;

    public final PhotoWallAdapter photoAdapter;
    public final PhotoBannerAdapter bannerAdapter;

    /**
     * The three constructors do the same wiring: inflate, create both adapters, attach the grid
     * adapter and its tap handler, listen for banner page changes, then give the banner its
     * adapter.
     */
    public UserInfoPhotoWallLayout(Context context) {
        super(context);
        binding = LayoutUserInfoPhotoWallBinding.inflate(LayoutInflater.from(getContext()), this);

        photoAdapter = new PhotoWallAdapter();
        bannerAdapter = new PhotoBannerAdapter();

        binding.photoList.setAdapter(photoAdapter);
        // The listener is read from the field at tap time, so it can be set after construction;
        // with no listener, taps are ignored. An add tile reports how many photos may still be
        // added, and any other tile reports its position and view.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserPhotoData item = photoAdapter.getItem(position);
            if (item == null) {
                return;
            }
            if (item.isAdd()) {
                PhotoWallListener listener = this.listener;
                if (listener != null) {
                    listener.onAddClick(getAddSize());
                }
            } else {
                PhotoWallListener listener = this.listener;
                if (listener != null) {
                   listener.onPhotoClick(position, view);
                }
            }
        });

        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Only page selection is used; scroll progress and scroll state are ignored.
            @Override
            public void onPageSelected(int position) {
                setCurrIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.banner.setAdapter(bannerAdapter, true);
    }

    /**
     * Same wiring as the one-argument constructor, after passing attrs to the superclass.
     */
    public UserInfoPhotoWallLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutUserInfoPhotoWallBinding.inflate(LayoutInflater.from(getContext()), this);

        photoAdapter = new PhotoWallAdapter();
        bannerAdapter = new PhotoBannerAdapter();

        binding.photoList.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserPhotoData item = photoAdapter.getItem(position);
            if (item == null) {
                return;
            }
            if (item.isAdd()) {
                PhotoWallListener listener = this.listener;
                if (listener != null) {
                    listener.onAddClick(getAddSize());
                }
            } else {
                PhotoWallListener listener = this.listener;
                if (listener != null) {
                    listener.onPhotoClick(position, view);
                }
            }
        });

        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setCurrIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.banner.setAdapter(bannerAdapter, true);
    }

    /**
     * Same wiring as the one-argument constructor, with attrs and defStyleAttr passed to the
     * superclass.
     */
    public UserInfoPhotoWallLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutUserInfoPhotoWallBinding.inflate(LayoutInflater.from(getContext()), this);

        photoAdapter = new PhotoWallAdapter();
        bannerAdapter = new PhotoBannerAdapter();

        binding.photoList.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserPhotoData item = photoAdapter.getItem(position);
            if (item == null) {
                return;
            }
            if (item.isAdd()) {
                PhotoWallListener listener = this.listener;
                if (listener != null) {
                    listener.onAddClick(getAddSize());
                }
            } else {
                PhotoWallListener listener = this.listener;
                if (listener != null) {
                    listener.onPhotoClick(position, view);
                }
            }
        });

        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setCurrIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.banner.setAdapter(bannerAdapter, true);
    }

    // A user may have at most 9 pictures; returns how many can still be added.
    private int getAddSize() {
        // Reads the user info held by UserManager, not the photos last passed to setPhotos. A
        // missing user or picture list counts as zero, so 4 pictures leaves 5 and none leaves 9.
        UserInfo userInfo = UserManager.instance.getUserInfo();

        int size = userInfo == null || userInfo.getPictures() == null ? 0 : userInfo.getPictures().size();
        return 9 - size;
    }

    private void setCurrIndex(int currIndex) {
        photoAdapter.setSelectedIndex(currIndex);
        // The grid selection above is always updated, but the dots are skipped while indexLayout
        // is gone, as after setIsSelf(true).
        if (ViewUtils.isGone(binding.indexLayout)) return;
        int childCount = binding.indexLayout.getChildCount();

        // Exactly one dot gets the selected drawable when the index is in range. With 4 dots and
        // currIndex 2, the third dot is selected and the others are reset.
        for (int i = 0; i < childCount; i++) {
            View childAt = binding.indexLayout.getChildAt(i);
            if (i == currIndex) {
                childAt.setBackgroundResource(R.drawable.shape_layout_index_s);
            } else {
                childAt.setBackgroundResource(R.drawable.shape_layout_index_n);
            }
        }
    }

    public final void showIndexDots(List<UserPhotoData> photos) {
        // Old dots are cleared first, so a single photo or an empty list leaves no dots at all
        // rather than stale ones.
        binding.indexLayout.removeAllViews();
        int size = photos.size();
        if (size <= 1) return;

        // One params object is reused for every dot: 6dp square with a 4dp margin on each side, so
        // neighbouring dots sit 8dp apart.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(DimenUtil.dpToPx(6f), DimenUtil.dpToPx(6f));
        layoutParams.setMarginStart(DimenUtil.dpToPx(4f));
        layoutParams.setMarginEnd(DimenUtil.dpToPx(4f));

        for (int index = 0; index < size; index++) {
            View view = new View(getContext());
            if (index == 0) {
                view.setBackgroundResource(R.drawable.shape_layout_index_s);
            } else {
                view.setBackgroundResource(R.drawable.shape_layout_index_n);
            }

            binding.indexLayout.addView(view, layoutParams);
        }
    }

    public final void setPhotos(boolean hideIndex, String first, List<String> photos) {
        List<UserPhotoData> list = new ArrayList<>();
        // Only the first 9 URLs are kept, and each starts as a plain photo with all flags false.
        for (int index = 0; index < photos.size(); index++) {
            String photo = photos.get(index);
            if (index < 9) {
                list.add(new UserPhotoData(photo, false, false, false));
            }
        }

        // A non-null first is prepended after the cap, so the list can reach 10 entries. For
        // example, 12 URLs plus first gives first followed by URLs 0 to 8.
        if (first != null) {
            list.add(0, new UserPhotoData(first, false, false, false));
        }

        binding.banner.setDatas(list);

        // With hideIndex true, indexLayout keeps whatever dots an earlier call built.
        if (!hideIndex) {
            showIndexDots(list);
        }

        // The first photo is marked selected on the same object instances that go to the grid
        // below.
        UserPhotoData firstPhoto = CollectionsKt.firstOrNull(list);
        if (firstPhoto != null) {
            firstPhoto.setSelected(true);
        }

        // The add tile is appended to a copy, so the list already given to the banner and the dots
        // never contains it.
        List<UserPhotoData> finalPhotoList = CollectionsKt.toMutableList(list);
        // This checks the raw input size, not the capped list. 8 URLs get an add tile; 9 or more
        // do not, whether or not first was prepended.
        if (photos.size() < 9) {
            finalPhotoList.add(new UserPhotoData(null, true, false, false));
        }

        photoAdapter.setNewData(finalPhotoList);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * The grid tap handler reads this public field. Only setMListener also passes the listener to
     * the banner adapter.
     */
    public PhotoWallListener listener;

    public final PhotoWallListener getMListener() {
        return listener;
    }

    /**
     * Turns off auto-loop and stops the banner; onResume reverses both steps.
     */
    public final void onPause() {
        binding.banner.isAutoLoop(false);
        binding.banner.stop();
    }

    public final void onResume() {
        binding.banner.isAutoLoop(true);
        binding.banner.start();
    }

    /**
     * true shows the grid and hides the dots, and false does the opposite. Hidden dots also make
     * setCurrIndex skip its dot repaint.
     */
    public final void setIsSelf(boolean my) {
        ViewUtils.setVisible(binding.indexLayout, !my);
        ViewUtils.setVisible(binding.photoList, my);
    }

    public final void setMListener(PhotoWallListener listener) {
        this.listener = listener;

        bannerAdapter.setListener(listener);
    }

    public interface PhotoWallListener {

        void onPhotoClick(int position, View item);

        void onAddClick(int available);
    }
}
