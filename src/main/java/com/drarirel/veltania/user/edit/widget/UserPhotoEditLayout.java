/*
 * Shows nine photo slots in a RecyclerView and reports taps to an optional Listener. Each slot is
 * either a filled photo or an add placeholder (isAdd true). The photos list is the same list the
 * adapter displays, so every change edits it in place and then calls notifyDataSetChanged.
 * setPhotoList rebuilds all nine slots. A tap on a placeholder reports how many slots are free, a
 * tap on a photo reports its position, and the delete button reports the slot before it is dropped
 * and a placeholder is appended at the end.
 */
package com.drarirel.veltania.user.edit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.databinding.LayoutUserPhotoEditBinding;
import com.drarirel.veltania.user.edit.bean.UserPhotoData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import userphoto.UserPhotoAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;


public final class UserPhotoEditLayout extends RelativeLayout {
    public final UserPhotoAdapter adapter;

    public final LayoutUserPhotoEditBinding binding;
    public Listener listener;
    /**
     * Backing list shared with the adapter. It is never reassigned, only cleared and refilled, and
     * after setPhotoList and after each delete it holds exactly nine entries.
     */
    public final List<UserPhotoData> photos;

    public interface Listener {
        void onAddClick(int addSize);

        void onDeleteClick(int position, UserPhotoData userPhotoData);

        void onPhotoClick(int position);
    }

    public UserPhotoEditLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.binding = LayoutUserPhotoEditBinding.inflate(inflater, this);
        this.photos = new ArrayList<>();
        this.adapter = new UserPhotoAdapter();
        this.binding.recyclerView.setAdapter(this.adapter);
        // Passing the field itself lets later in-place edits to photos reach the adapter without
        // another setNewData call.
        this.adapter.setNewData(this.photos);
        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onPhotoItemClick(this, quickAdapter, view, position));
        this.adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onPhotoItemChildClick(this, quickAdapter, view, position));
        // Starts with nine add placeholders, so the grid has slots before any data arrives.
        setPhotoList(CollectionsKt.emptyList());
    }

    /**
     * With no listener set, the tap is ignored. The slot kind is read from photos, which is the
     * list the adapter shows, so position indexes it directly.
     */
    public static final void onPhotoItemClick(UserPhotoEditLayout userPhotoEditLayout, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (userPhotoEditLayout.photos.get(position).isAdd()) {
            Listener addListener = userPhotoEditLayout.listener;
            if (addListener != null) {
                addListener.onAddClick(userPhotoEditLayout.getAddSize());
            }
        } else {
            Listener photoListener = userPhotoEditLayout.listener;
            if (photoListener != null) {
                photoListener.onPhotoClick(position);
            }
        }
    }

    /**
     * Only a click on the ivBtnDel child acts. The listener is called first, while the slot is
     * still in place. The url of the object it receives is cleared right after the callback
     * returns, so a listener must read it during the call.
     */
    public static final void onPhotoItemChildClick(UserPhotoEditLayout userPhotoEditLayout, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        UserPhotoData userPhotoData = userPhotoEditLayout.adapter.getItem(position);
        if (userPhotoData != null && view.getId() == R.id.ivBtnDel) {
            Listener deleteListener = userPhotoEditLayout.listener;
            if (deleteListener != null) {
                deleteListener.onDeleteClick(position, userPhotoData);
            }
            userPhotoEditLayout.photos.get(position).setUrl(null);
            // Removing and then appending keeps the filled photos packed at the front and the size
            // at nine. For example, [A, B, C, six placeholders] with position 1 deleted becomes
            // [A, C, seven placeholders].
            userPhotoEditLayout.photos.remove(position);
            userPhotoEditLayout.photos.add(new UserPhotoData(null, true, false, false));
            userPhotoEditLayout.adapter.notifyDataSetChanged();
        }
    }

    // Number of photo slots (out of 9) still free to be filled.
    private final int getAddSize() {
        // Counts down from nine for each filled slot, so three photos leave 9 - 3 = 6 free.
        int size = 9;
        for (UserPhotoData photo : CollectionsKt.toList(this.photos)) {
            if (!photo.isAdd()) {
                size--;
            }
        }
        return size;
    }

    /**
     * Returns the index of the first placeholder, for example 2 for [A, B, placeholder, ...], and
     * 0 when all nine slots are filled.
     */
    private final int getEmptyPhotoStartIndex() {
        Iterator<UserPhotoData> it = this.photos.iterator();
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            // Throws if the counter has wrapped below zero, which only a list longer than
            // Integer.MAX_VALUE entries could cause.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (it.next().isAdd()) {
                return index;
            }
            index = nextIndex;
        }
        return 0;
    }

    public final Listener getMListener() {
        return this.listener;
    }

    public final void setMListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Takes the first nine urls in order and pads the rest with placeholders. Two urls give two
     * photos and seven placeholders, an empty list gives nine placeholders, and urls after the
     * ninth are ignored.
     */
    public final void setPhotoList(List<String> list) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 9; i++) {
            if (i < list.size()) {
                arrayList.add(new UserPhotoData(list.get(i), false, false, false));
            } else {
                arrayList.add(new UserPhotoData(null, true, false, false));
            }
        }
        // The list is cleared and refilled rather than replaced, because the adapter holds this
        // exact list instance.
        this.photos.clear();
        this.photos.addAll(arrayList);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Same setup as the one-argument constructor, with the attributes passed to the superclass.
     */
    public UserPhotoEditLayout(Context context, AttributeSet set) {
        super(context, set);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.binding = LayoutUserPhotoEditBinding.inflate(inflater, this);
        this.photos = new ArrayList<>();
        this.adapter = new UserPhotoAdapter();
        this.binding.recyclerView.setAdapter(this.adapter);
        this.adapter.setNewData(this.photos);
        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onPhotoItemClick(this, quickAdapter, view, position));
        this.adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onPhotoItemChildClick(this, quickAdapter, view, position));
        setPhotoList(CollectionsKt.emptyList());
    }

    public UserPhotoEditLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.binding = LayoutUserPhotoEditBinding.inflate(inflater, this);
        this.photos = new ArrayList<>();
        this.adapter = new UserPhotoAdapter();
        this.binding.recyclerView.setAdapter(this.adapter);
        this.adapter.setNewData(this.photos);
        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onPhotoItemClick(this, quickAdapter, view, position));
        this.adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onPhotoItemChildClick(this, quickAdapter, view, position));
        setPhotoList(CollectionsKt.emptyList());
    }
}
