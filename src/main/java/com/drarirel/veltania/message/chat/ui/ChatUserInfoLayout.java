/*
 * Shows a chat-screen card for one user: a nickname (a remark name wins over the nickname), a
 * level badge, a one-line info text and a photo wall of at most two images. setUserInfo stores the
 * UserInfo, registers the KvoObserver on it and builds the info text at once. After that, the
 * methods marked with KvoMethodAnnotation react to UserInfo field events. Age events are debounced
 * through scheduleUpdate, which reposts the shared updateTask 100 ms later. Attaching to a window
 * observes again, and detaching cancels the pending task and releases the observer. Tapping the
 * card opens the user's info screen, and tapping a photo opens a preview or, for a load-more item,
 * the info screen.
 */
package com.drarirel.veltania.message.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.widget.UserLevelLayout;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.appbase.image.enitity.ImagePreviewInfo;
import com.drarirel.veltania.message.databinding.LayoutChatUserInfoBinding;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.dorrolia.core.axis.Axis;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.activity.ActivityStackManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import dimen.DimenUtil;
import com.dorrolia.baseutil.event.kvo.KvoEvent;
import com.dorrolia.baseutil.event.kvo.KvoObserver;
import app.photowall2.UserPhotoWallBean;
import app.photowall.PhotoWallAdapter;
import app.keyboard.ResourceUtils;
import statistics.StatisticsUtil;
import text.StringUtils;
import app.userinfo.UserInfoFormatter;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class ChatUserInfoLayout extends ConstraintLayout {

    /**
     * Created with this view as its target; it is bound to userInfo in setUserInfo and
     * onAttachedToWindow and released in onDetachedFromWindow.
     */
    public final KvoObserver kvoObserver;

    public final LayoutChatUserInfoBinding binding;

    public final PhotoWallAdapter photoAdapter;

    /**
     * Stays null until setUserInfo; every handler and click path checks it first and silently does
     * nothing when it is null.
     */
    public UserInfo userInfo;

    /**
     * A single Runnable per view, so removeTask in scheduleUpdate and onDetachedFromWindow cancels
     * the same instance that was posted.
     */
    public final Runnable updateTask;

    public static final Companion companion = new Companion(null);

    private final void setAvatar(String avatar) {
    }

    private final void setAvatarAuth(int avatarAuth) {
    }

    /**
     * A null or empty name hides the nickname view entirely instead of showing a blank label.
     */
    private final void setNickname(String nickname) {
        this.binding.tvNickname.setText(nickname);
        FMTextView nicknameView = this.binding.tvNickname;
        ViewUtils.setVisible(nicknameView, !TextUtils.isEmpty(nickname));
    }

    /**
     * The list argument is ignored; the wall is rebuilt from userInfo's current pictures, so it
     * follows whatever userInfo holds when the event arrives.
     */
    private final void setPictureList(List<String> list) {
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            this.photoAdapter.setNewData(buildPhotoItems(userInfo));
        }
    }

    @KvoMethodAnnotation(name = "kvo_age", sourceClass = UserInfo.class)
    public final void updateAge(KvoEvent kvoEvent) {
        // Empty events are dropped, so only real age values trigger a rebuild of the info text.
        if (kvoEvent.isEmpty()) {
            return;
        }
        scheduleUpdate();
    }

    @KvoMethodAnnotation(name = "kvo_avatar", sourceClass = UserInfo.class)
    public final void updateAvatar(KvoEvent kvoEvent) {
        setAvatar((String) kvoEvent.getValue());
    }

    @KvoMethodAnnotation(name = "kvo_avatar_auth", sourceClass = UserInfo.class)
    public final void updateAvatarAuth(KvoEvent kvoEvent) {
        Integer num = (Integer) kvoEvent.getValue();
        // A missing value is treated as 0.
        setAvatarAuth(num == null ? 0 : num.intValue());
    }

    @KvoMethodAnnotation(name = "kvo_height", sourceClass = UserInfo.class)
    public final void updateHeight(KvoEvent kvoEvent) {
    }

    @KvoMethodAnnotation(name = "kvo_nickname", sourceClass = UserInfo.class)
    public final void updateNickname(KvoEvent kvoEvent) {
        UserInfo userInfo = this.userInfo;
        // A non-empty remark name takes precedence, so a nickname change does not overwrite a
        // remark the user set.
        if (StringUtils.isNotEmpty(userInfo == null ? null : userInfo.getRemarkName())) {
            UserInfo user = this.userInfo;
            setNickname(user != null ? user.getRemarkName() : null);
        } else {
            setNickname((String) kvoEvent.getValue());
        }
    }

    @KvoMethodAnnotation(name = "kvo_occupation", sourceClass = UserInfo.class)
    public final void updateOccupation(KvoEvent kvoEvent) {
    }

    @KvoMethodAnnotation(name = "kvo_pictures", sourceClass = UserInfo.class)
    public final void updatePictures(KvoEvent kvoEvent) {
        setPictureList((List) kvoEvent.getValue());
    }

    @KvoMethodAnnotation(name = "kvo_remark_name", sourceClass = UserInfo.class)
    public final void updateRemarkName(KvoEvent kvoEvent) {
        String remarkName = (String) kvoEvent.getValue();
        if (StringUtils.isNotEmpty(remarkName)) {
            setNickname(remarkName);
        } else {
            UserInfo userInfo = this.userInfo;
            setNickname(userInfo != null ? userInfo.getNickname() : null);
        }
    }

    @KvoMethodAnnotation(name = "kvo_level", sourceClass = UserInfo.class)
    public final void userLevel(KvoEvent kvoEvent) {
        // The event value is not used; the level and icon are read from userInfo, and a null icon
        // becomes "" before showLevel.
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            UserLevelLayout userLevelLayout = this.binding.layoutUserLevel;
            String levelIcon = userInfo.getLevelIcon();
            if (levelIcon == null) {
                levelIcon = "";
            }
            userLevelLayout.showLevel(levelIcon, userInfo.getLevel());
        }
    }

    /**
     * Returns at most two items. The avatar leads only when there are fewer than two pictures, and
     * a null list counts as zero. For example, 0 pictures give [avatar], [p1] gives [avatar, p1],
     * and [p1, p2, p3] gives [p1, p2] with no avatar.
     */
    public final ArrayList<UserPhotoWallBean> buildPhotoItems(UserInfo userInfo) {
        ArrayList<UserPhotoWallBean> arrayList = new ArrayList<>();
        List<String> pictures = userInfo.getPictures();
        if ((pictures == null ? 0 : pictures.size()) < 2) {
            // default-argument constructor: mask 2 leaves the second argument at its default
            arrayList.add(new UserPhotoWallBean(userInfo.getAvatar(), false, 2, null));
        }
        List<String> pictures2 = userInfo.getPictures();
        if (pictures2 != null) {
            for (String picture : pictures2) {
                // The loop still walks the whole list, but once two items exist nothing more is
                // added.
                if (arrayList.size() < 2) {
                    arrayList.add(new UserPhotoWallBean(picture, false));
                }
            }
        }
        return arrayList;
    }

    public final void scheduleUpdate() {
        FMLog.INSTANCE.debug("ChatUserInfoLayout", "initInfo " + this.updateTask.hashCode());
        FMTaskExecutor.Companion executor = FMTaskExecutor.Companion;
        // Removing before posting collapses a burst of age events within 100 ms into a single
        // updateInfoText run.
        executor.getInstance().removeTask(this.updateTask);
        executor.getInstance().postDelayed(this.updateTask, 100L);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        UserInfo userInfo = this.userInfo;
        if (userInfo == null) {
            return;
        }
        // Observing again here resumes events for a view that was detached (which released the
        // observer) and then attached again.
        this.kvoObserver.observe(userInfo);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the pending task and releasing the observer stops updates from reaching a
        // view that is off screen.
        FMTaskExecutor.Companion.getInstance().removeTask(this.updateTask);
        this.kvoObserver.release();
    }

    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        this.kvoObserver.observe(userInfo);
        // Runs the task synchronously instead of through scheduleUpdate, so the info text is
        // filled in immediately.
        this.updateTask.run();
        requestLayout();
    }

    /**
     * All three constructors repeat the same setup, so a change to one must be copied to the
     * others. The card gets 10 dp of top and bottom padding, and both clicks are routed to the
     * static handlers below.
     */
    public ChatUserInfoLayout(Context context) {
        super(context);
        this.kvoObserver = new KvoObserver(this);
        LayoutChatUserInfoBinding viewBindingInflate = LayoutChatUserInfoBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = viewBindingInflate;
        this.photoAdapter = new PhotoWallAdapter();
        this.updateTask = () -> updateInfoText(this);
        setPadding(0, DimenUtil.dp2px(10.0f), 0, DimenUtil.dp2px(10.0f));
        viewBindingInflate.layoutUserPhotoWall.setBackgroundResource(R.drawable.shape_message_user_photo_wall_bg);
        viewBindingInflate.rvList.setAdapter(this.photoAdapter);
        this.photoAdapter.setOnItemClickListener((adapter, view, position) -> onPictureItemClick(this, adapter, view, position));
        setOnClickListener(view -> onLayoutClick(this, view));
        viewBindingInflate.layoutUserLevel.setLevelStyle(10.0f, 0, DimenUtil.dp2px(2.0f));
    }

    public ChatUserInfoLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.kvoObserver = new KvoObserver(this);
        LayoutChatUserInfoBinding viewBindingInflate = LayoutChatUserInfoBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = viewBindingInflate;
        this.photoAdapter = new PhotoWallAdapter();
        this.updateTask = () -> updateInfoText(this);
        setPadding(0, DimenUtil.dp2px(10.0f), 0, DimenUtil.dp2px(10.0f));
        viewBindingInflate.layoutUserPhotoWall.setBackgroundResource(R.drawable.shape_message_user_photo_wall_bg);
        viewBindingInflate.rvList.setAdapter(this.photoAdapter);
        this.photoAdapter.setOnItemClickListener((adapter, view, position) -> onPictureItemClick(this, adapter, view, position));
        setOnClickListener(view -> onLayoutClick(this, view));
        viewBindingInflate.layoutUserLevel.setLevelStyle(10.0f, 0, DimenUtil.dp2px(2.0f));
    }

    public static final void onPictureItemClick(ChatUserInfoLayout chatUserInfoLayout, BaseQuickAdapter adapter, View view, int position) {
        // The statistics event is sent before any checks, so it is recorded even when the tap does
        // nothing.
        StatisticsUtil.instance.onEvent("ChatDataCardPhotoClick");
        UserPhotoWallBean item = chatUserInfoLayout.photoAdapter.getItem(position);
        if (item == null) {
            return;
        }
        UserInfo userInfo = chatUserInfoLayout.userInfo;
        List<String> pictures = userInfo == null ? null : userInfo.getPictures();
        if (pictures == null) {
            pictures = CollectionsKt.emptyList();
        }
        // For a normal photo, isLoadMore is always false at this call. Pictures default to an
        // empty list, so openPhotoWatch still gets a non-null list.
        if (!item.isLoadMore()) {
            chatUserInfoLayout.openPhotoWatch(item.isLoadMore(), position, item, pictures);
            return;
        }
        UserInfo user = chatUserInfoLayout.userInfo;
        if (user == null) {
            return;
        }
        // A load-more item opens the user info screen instead of the preview; nothing happens if
        // the service lookup through Axis returns null.
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            Context context = chatUserInfoLayout.getContext();
            iUserApiService.toUserInfoActivity(context, user.getUid(), user);
        }
    }

    /**
     * Records the card click and then opens the user info screen for userInfo. It does nothing if
     * userInfo is null or no IUserApiService is registered.
     */
    public static final void onLayoutClick(ChatUserInfoLayout chatUserInfoLayout, View view) {
        StatisticsUtil.instance.onEvent("ChatDataCardClick");
        UserInfo userInfo = chatUserInfoLayout.userInfo;
        if (userInfo == null) {
            return;
        }
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            Context context = chatUserInfoLayout.getContext();
            iUserApiService.toUserInfoActivity(context, userInfo.getUid(), userInfo);
        }
    }

    /**
     * Builds a line of city, age, occupation and height joined by a middle dot. Age is always
     * included and city is optional before it, so a separator never leads the text. For example,
     * an empty city, an age of 25, the occupation "Designer" and a height of 0 give the formatted
     * age followed by "·Designer".
     */
    public static final void updateInfoText(ChatUserInfoLayout chatUserInfoLayout) {
        FMLog fMLog = FMLog.INSTANCE;
        StringBuilder logText = new StringBuilder();
        logText.append("mUpdateTask ");
        UserInfo userInfo = chatUserInfoLayout.userInfo;
        logText.append(userInfo == null ? null : Long.valueOf(userInfo.getUid()));
        fMLog.debug("ChatUserInfoLayout", logText.toString());
        UserInfo user = chatUserInfoLayout.userInfo;
        if (user == null) {
            return;
        }
        boolean noCity = true;
        StringBuilder infoText = new StringBuilder();
        if (StringUtils.isNotEmpty(user.getCurrentCity())) {
            infoText.append(user.getCurrentCity());
            noCity = false;
        }
        if (noCity) {
            infoText.append(ResourceUtils.getString(R.string.app_age_format, Integer.valueOf(user.getAge())));
        } else {
            infoText.append("\u00b7");
            infoText.append(ResourceUtils.getString(R.string.app_age_format, Integer.valueOf(user.getAge())));
        }
        if (StringUtils.isNotEmpty(user.getOccupation())) {
            infoText.append("\u00b7");
            infoText.append(user.getOccupation());
        }
        // A height of zero or less is treated as unset and left out.
        if (user.getHeight() > 0.0f) {
            infoText.append("\u00b7");
            infoText.append(UserInfoFormatter.INSTANCE.formatHeight(user.getHeight()));
        }
        chatUserInfoLayout.binding.tvInfo.setText(infoText.toString());
    }

    /**
     * The preview lists the avatar (if non-empty) followed by every picture, while the wall shows
     * at most two items, so the tapped position is remapped.
     */
    public final void openPhotoWatch(boolean isLoadMore, int position, UserPhotoWallBean userPhotoWallBean, List<String> list) {
        UserInfo userInfo = this.userInfo;
        if (userInfo == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        if (userInfo.getAvatar().length() > 0) {
            arrayList.add(new ImagePreviewInfo(userInfo.getAvatar()));
            // With two or more pictures the wall has no avatar, so wall index p is preview index
            // p+1. For example, with pictures [a, b, c], tapping wall index 1 (b) gives preview
            // [avatar, a, b, c] at position 2, which is b. With fewer pictures the wall starts
            // with the avatar, so the indices already match.
            if (list.size() >= 2) {
                position++;
            }
        }
        for (String picture : list) {
            arrayList.add(new ImagePreviewInfo(picture));
        }
        if (arrayList.isEmpty()) {
            return;
        }
        // The preview is launched from the top activity on the stack rather than from this view's
        // context.
        Activity topActivity = ActivityStackManager.instance.getTopActivity();
        if (topActivity == null) {
            return;
        }
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService == null) {
            return;
        }
        // default-argument call: mask 32 leaves the last argument at its default
        IUserApiService.DefaultImpls.photoPreview$default(iUserApiService, topActivity, arrayList, position, userInfo.getUid(), userInfo, false, 32, (Object) null);
    }

    /**
     * Holds no state; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ChatUserInfoLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.kvoObserver = new KvoObserver(this);
        LayoutChatUserInfoBinding viewBindingInflate = LayoutChatUserInfoBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = viewBindingInflate;
        this.photoAdapter = new PhotoWallAdapter();
        this.updateTask = () -> updateInfoText(this);
        setPadding(0, DimenUtil.dp2px(10.0f), 0, DimenUtil.dp2px(10.0f));
        viewBindingInflate.layoutUserPhotoWall.setBackgroundResource(R.drawable.shape_message_user_photo_wall_bg);
        viewBindingInflate.rvList.setAdapter(this.photoAdapter);
        this.photoAdapter.setOnItemClickListener((adapter, view, position) -> onPictureItemClick(this, adapter, view, position));
        setOnClickListener(view -> onLayoutClick(this, view));
        viewBindingInflate.layoutUserLevel.setLevelStyle(10.0f, 0, DimenUtil.dp2px(2.0f));
    }
}
