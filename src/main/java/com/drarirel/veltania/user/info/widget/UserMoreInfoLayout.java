/*
 * Shows the extra profile section for one user: the user info block, a tappable ID line and two
 * UserInfoTagLayout lists, one for interests and one for personality. Tag data may arrive before
 * the user does: setTagList stores the response until bindUserInfo sets userInfo, and bindUserInfo
 * then applies it. Both the tag split and the self check depend on userInfo. Comparing its uid
 * with AccountManager's uid decides whether the "+" edit items appear. A tap on the show-more text
 * sets the expanded flag, and a tap on the ID copies the uid.
 */
package com.drarirel.veltania.user.info.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.biz.user.UserTagItem;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp;
import com.drarirel.veltania.user.databinding.LayoutUserInfoMoreInfoBinding;

import app.account.AccountManager;
import app.keyboard.ClipboardUtil;
import app.keyboard.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import header.UserInfoHeaderListener;

import toast.ToastUtils;

public final class UserMoreInfoLayout extends LinearLayout {
    public final LayoutUserInfoMoreInfoBinding binding;
    /**
     * Set to true by the show-more tap; nothing in this class resets it.
     */
    public boolean expanded;
    /**
     * Read by bindUserInfo; while it is null, auto expansion never happens.
     */
    public UserInfoHeaderListener mHeaderLayoutListener;
    /**
     * Pending tag response, kept while no user is bound. It is not cleared after use, so every
     * later bindUserInfo applies it again.
     */
    public GetUserSelectedTagListResp selectedTagResp;
    public UserInfo userInfo;

    /**
     * The click handlers are static methods that take this instance, so all three constructors
     * share them.
     */
    public UserMoreInfoLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LayoutUserInfoMoreInfoBinding binding = LayoutUserInfoMoreInfoBinding.inflate(inflater, this);
        this.binding = binding;
        setOrientation(VERTICAL);
        binding.showMoreText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                UserMoreInfoLayout.onEditInfoClick(UserMoreInfoLayout.this, view);
            }
        });
        binding.uidText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                UserMoreInfoLayout.copyUid(UserMoreInfoLayout.this, view);
            }
        });
    }

    public static final void onEditInfoClick(UserMoreInfoLayout userMoreInfoLayout, View view) {
        userMoreInfoLayout.setExpanded(true);
        userMoreInfoLayout.expanded = true;
    }

    /**
     * Does nothing before a user is bound. Otherwise it copies the uid as plain decimal text and
     * shows a toast built from the app name placeholder string and the uid.
     */
    public static final void copyUid(UserMoreInfoLayout userMoreInfoLayout, View view) {
        UserInfo info = userMoreInfoLayout.userInfo;
        if (info != null) {
            ClipboardUtil.getInstance(userMoreInfoLayout.getContext()).copy(String.valueOf(info.getUid()));
            String tips = ResourceUtils.getString(R.string.user_info_uid_copy_tips, ResourceUtils.getString(R.string.app_name_placeholder), Long.valueOf(info.getUid()));
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            ToastUtils.showToast(tips);
        }
    }

    public final boolean isSelf() {
        UserInfo info = this.userInfo;
        // False while no user is bound. This matters for setTagsByType, which does not wait for a
        // user the way setTagList does.
        return info != null && info.getUid() == AccountManager.INSTANCE.getUid();
    }

    public final void setExpanded(boolean expand) {
    }

    public final void bindUserInfo(UserInfo userInfo, boolean autoExpand) {
        this.userInfo = userInfo;
        this.binding.userInfoLayout.setUserInfo(userInfo);
        // For example, uid 12345 is shown as "(ID:12345)".
        this.binding.uidText.setText("(ID:" + userInfo.getUid() + ")");
        // Auto expansion applies only to another user's profile, and only while the header
        // listener reports that moments are loading.
        if (!isSelf() && autoExpand) {
            UserInfoHeaderListener userInfoHeaderListener = this.mHeaderLayoutListener;
            if (userInfoHeaderListener != null ? userInfoHeaderListener.isLoadingMoments() : false) {
                setExpanded(true);
            }
        }
        // Replays a response that setTagList buffered before the user was known.
        GetUserSelectedTagListResp pendingResp = this.selectedTagResp;
        if (pendingResp != null) {
            setTagList(pendingResp);
        }
    }

    public final UserInfoHeaderListener getMHeaderLayoutListener() {
        return this.mHeaderLayoutListener;
    }

    public final void setMHeaderLayoutListener(UserInfoHeaderListener userInfoHeaderListener) {
        this.mHeaderLayoutListener = userInfoHeaderListener;
    }

    public final void setTagList(GetUserSelectedTagListResp resp) {
        // Keep the response until the user info is bound
        if (this.userInfo == null) {
            this.selectedTagResp = resp;
            return;
        }
        // Fresh lists are made on each call, so the "+" items that setTags appends never end up in
        // the response's own list.
        ArrayList interestTags = new ArrayList();
        ArrayList personalityTags = new ArrayList();
        // Type 1 goes to personality and type 2 to interest; any other type is dropped. For
        // example, types [1, 2, 3, 1] give two personality tags and one interest tag.
        for (UserTagItem item : resp.getTagList()) {
            if (item.getType() == 1) {
                personalityTags.add(item);
            } else if (item.getType() == 2) {
                interestTags.add(item);
            }
        }
        this.binding.interestLayout.setTags(2, interestTags, isSelf());
        this.binding.personalityLayout.setTags(1, personalityTags, isSelf());
    }

    /**
     * Applies one kind of tag directly, without buffering; types other than 1 and 2 are ignored.
     * toMutableList hands setTags a copy, so the caller's list does not get the "+" item.
     */
    public final void setTagsByType(int type, List<UserTagItem> list) {
        if (type == 1) {
            this.binding.personalityLayout.setTags(type, CollectionsKt.toMutableList(list), isSelf());
        } else if (type == 2) {
            this.binding.interestLayout.setTags(type, CollectionsKt.toMutableList(list), isSelf());
        }
    }

    /**
     * Same setup as the one-argument constructor; this one is used for XML inflation.
     */
    public UserMoreInfoLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LayoutUserInfoMoreInfoBinding binding = LayoutUserInfoMoreInfoBinding.inflate(inflater, this);
        this.binding = binding;
        setOrientation(VERTICAL);
        binding.showMoreText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                UserMoreInfoLayout.onEditInfoClick(UserMoreInfoLayout.this, view);
            }
        });
        binding.uidText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                UserMoreInfoLayout.copyUid(UserMoreInfoLayout.this, view);
            }
        });
    }

    public UserMoreInfoLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LayoutUserInfoMoreInfoBinding binding = LayoutUserInfoMoreInfoBinding.inflate(inflater, this);
        this.binding = binding;
        setOrientation(VERTICAL);
        binding.showMoreText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                UserMoreInfoLayout.onEditInfoClick(UserMoreInfoLayout.this, view);
            }
        });
        binding.uidText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                UserMoreInfoLayout.copyUid(UserMoreInfoLayout.this, view);
            }
        });
    }
}
