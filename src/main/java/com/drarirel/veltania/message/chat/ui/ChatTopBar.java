package com.drarirel.veltania.message.chat.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.biz.config.AppConfigureData;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.widget.IntimacyTextView;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.api.IMessageApiService;
import com.drarirel.veltania.message.databinding.LayoutMessageChatTopBarBinding;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.auth.EGender;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.core.axis.Axis;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.keyboard.ResourceUtils;
import statistics.StatisticsUtil;
import app.router.Router;
import app.system.AppConfig;
import app.config.AppConfigModel;
import user.UserManager;
import image.ImageLoader;
import views.ViewUtils;

/**
 * Chat header with back and more buttons, both avatars, an intimacy badge, an unread counter and a
 * rotating warning bar. The three constructors do identical setup, so keep them in step.
 */
public final class ChatTopBar extends ConstraintLayout {

    public static final Companion Companion = new Companion(null);
    public final LayoutMessageChatTopBarBinding binding;

    public OnTopBarListener listener;
    public float intimacy;
    public UserInfo userInfo;

    public interface OnTopBarListener {
        void onBack();

        void onMoreClick();
    }

    public ChatTopBar(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        this.binding = LayoutMessageChatTopBarBinding.inflate(inflater, this);
        Intrinsics.checkNotNullExpressionValue(this.binding, "viewBindingInflate(Layou\u2026arBinding::inflate, this)");
        this.binding.rivAvatarUser.setOnClickListener(view -> onOtherAvatarClick(this, view));
        RoundedImageView rivAvatarMe = this.binding.rivAvatarMe;
        Intrinsics.checkNotNullExpressionValue(rivAvatarMe, "vb.rivAvatarMe");
        // Your own avatar is loaded once, from the account at construction time. Later account
        // changes do not reach this view.
        UserInfo user = UserManager.instance.getUserInfo();
        ImageLoader.loadImage(rivAvatarMe, user != null ? user.getAvatar() : null, R.drawable.shape_user_avatar_default_bg);
        this.binding.rivAvatarMe.setOnClickListener(view -> onSelfAvatarClick(this, view));
        this.binding.layoutIntimacy.setOnClickListener(view -> onIntimacyClick(this, view));
        this.binding.tvIntimacy.setOnClickListener(view -> onIntimacyClick(this, view));
        // The warning text is picked here from the current account, so it too reflects the user at
        // construction.
        setupWarningBar();
        IntimacyTextView intimacyTextView = this.binding.tvIntimacy;
        String prefix = ResourceUtils.getString(R.string.intimacy);
        Intrinsics.checkNotNullExpressionValue(prefix, "getString(R.string.intimacy)");
        intimacyTextView.setMPrefix(prefix);
        this.binding.ivBack.setOnClickListener(view -> onBackClick(this, view));
        this.binding.ivMore.setOnClickListener(view -> onMoreButtonClick(this, view));
        findViewById(R.id.tvBack).setOnClickListener(view -> onBackClick(this, view));
        findViewById(R.id.tvMore).setOnClickListener(view -> onMoreButtonClick(this, view));
    }

    /**
     * The event is logged on every tap. Navigation also needs a stored userInfo and an available
     * user service; without either, the tap does nothing more.
     */
    public static final void onOtherAvatarClick(ChatTopBar chatTopBar, View view) {
        Intrinsics.checkNotNullParameter(chatTopBar, "this$0");
        StatisticsUtil.instance.onEvent("MsgTopOtherAvatarClick");
        UserInfo info = chatTopBar.userInfo;
        IUserApiService service;
        if (info != null && (service = Axis.Companion.getService(IUserApiService.class)) != null) {
            Context context = chatTopBar.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            service.toUserInfoActivity(context, info.getUid(), info);
        }
    }

    /**
     * Works like the other avatar, but reads the signed-in account on each tap instead of a stored
     * field.
     */
    public static final void onSelfAvatarClick(ChatTopBar chatTopBar, View view) {
        Intrinsics.checkNotNullParameter(chatTopBar, "this$0");
        StatisticsUtil.instance.onEvent("MsgTopSelfAvatarClick");
        UserInfo user = UserManager.instance.getUserInfo();
        IUserApiService service;
        if (user != null && (service = Axis.Companion.getService(IUserApiService.class)) != null) {
            Context context = chatTopBar.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            service.toUserInfoActivity(context, user.getUid(), user);
        }
    }

    /**
     * Opens the intimacy page only when the app config enables the privilege and setUserInfo has
     * run. A missing service or config counts as disabled. The stored intimacy is passed as is, so
     * after reset it is 0.
     */
    public static final void onIntimacyClick(ChatTopBar chatTopBar, View view) {
        Intrinsics.checkNotNullParameter(chatTopBar, "this$0");
        IMixApiService iMixApiService = Axis.Companion.getService(IMixApiService.class);
        AppConfigureData appConfig;
        boolean isIntimacyPrivilegeEnable = (iMixApiService == null || (appConfig = iMixApiService.getAppConfig()) == null) ? false : appConfig.isIntimacyPrivilegeEnable();
        UserInfo info;
        if (isIntimacyPrivilegeEnable && (info = chatTopBar.userInfo) != null) {
            IMessageApiService iMessageApiService = Axis.Companion.getService(IMessageApiService.class);
            if (iMessageApiService != null) {
                iMessageApiService.toPrivilegeInfo(info.getUid(), info.getImAccId(), chatTopBar.intimacy, info, 0);
            }
        }
    }

    public static final void onBackClick(ChatTopBar chatTopBar, View view) {
        Intrinsics.checkNotNullParameter(chatTopBar, "this$0");
        OnTopBarListener onTopBarListener = chatTopBar.listener;
        if (onTopBarListener != null) {
            onTopBarListener.onBack();
        }
    }

    public static final void onMoreButtonClick(ChatTopBar chatTopBar, View view) {
        Intrinsics.checkNotNullParameter(chatTopBar, "this$0");
        OnTopBarListener onTopBarListener = chatTopBar.listener;
        if (onTopBarListener != null) {
            onTopBarListener.onMoreClick();
        }
    }

    /**
     * The tapped position is ignored, so every item opens the same page. Version codes 1 and 2
     * each read their own config key and use a built-in fallback when that value is null. Any
     * other version code makes the tap a no-op.
     */
    public static final void onWarningItemClick(int pos) {
        AppConfig appConfig = AppConfig.INSTANCE;
        if (appConfig.getVersionCode() == 1) {
            String chatWarmTipsQuai = AppConfigModel.instance.getConfig().getChatWarmTipsQuai();
            if (chatWarmTipsQuai == null) {
                chatWarmTipsQuai = "https://mp.weixin.qq.com/s/d7RFPOypqbONJyjmz_THEg";
            }
            Router.route(chatWarmTipsQuai);
        } else if (appConfig.getVersionCode() == 2) {
            String chatWarmTipsKeqin = AppConfigModel.instance.getConfig().getChatWarmTipsKeqin();
            if (chatWarmTipsKeqin == null) {
                chatWarmTipsKeqin = "https://mp.weixin.qq.com/s/B9OE2Y6hTmLXAptEvSbkNw";
            }
            Router.route(chatWarmTipsKeqin);
        }
    }

    // Splits the text into chunks of at most 26 characters for the vertical switching warning bar
    public final ArrayList<String> splitText(String text) {
        // A 60-character text gives chunks of 26, 26 and 8. Text of 26 characters or fewer,
        // including an empty one, comes back as a single element. text must not be null.
        ArrayList<String> arrayList = new ArrayList<>();
        if (text.length() > 26) {
            int endPos = 26;
            // endPos is clamped to the length so the last chunk never reads past the end. The loop
            // ends once start steps past length - 1.
            for (int start = 0; start <= text.length() - 1; start += 26) {
                String substring = text.substring(start, endPos);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                arrayList.add(substring);
                endPos += 26;
                if (endPos > text.length()) {
                    endPos = text.length();
                }
            }
        } else {
            arrayList.add(text);
        }
        return arrayList;
    }

    public final void setupWarningBar() {
        this.binding.tvVerticalWarning.setOnItemClickListener(pos -> onWarningItemClick(pos));
        UserInfo user = UserManager.instance.getUserInfo();
        // Only an account whose sex equals EGender.MALE gets the male text. A missing account or
        // any other value falls back to the female text.
        String string = getContext().getString(user != null && user.getSex() == EGender.MALE.getValue() ? R.string.chat_top_warning_bar_male : R.string.chat_top_warning_bar_female);
        Intrinsics.checkNotNullExpressionValue(string, "if (AccountModel.getUser\u2026ing_bar_female)\n        }");
        ArrayList<String> splitText = splitText(string);
        this.binding.tvVerticalWarning.setTextList(splitText);
        this.binding.tvVerticalWarning.setText(13.0f, 0, Color.parseColor("#ffff6465"));
        this.binding.tvVerticalWarning.setTextStillTime(5000L);
        this.binding.tvVerticalWarning.setAnimTime(300L);
        this.binding.tvVerticalWarning.startAutoScroll();
        LinearLayout warningLayout = this.binding.llWarning;
        Intrinsics.checkNotNullExpressionValue(warningLayout, "vb.llWarning");
        ViewUtils.show(warningLayout);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.binding.lavIntimacy.cancelAnimation();
        this.binding.lavIntimacy.clearAnimation();
    }

    /**
     * onResume calls the same method that setupWarningBar ends with, so the two are meant to be
     * called as a pair.
     */
    public final void onPause() {
        this.binding.tvVerticalWarning.stopAutoScroll();
    }

    public final void onResume() {
        this.binding.tvVerticalWarning.startAutoScroll();
    }

    /**
     * Clears the stored user, so taps on the other avatar and on intimacy do nothing until
     * setUserInfo runs again. The unread count and your own avatar are left as they are.
     */
    public final void reset() {
        this.userInfo = null;
        this.binding.rivAvatarUser.setImageResource(R.drawable.shape_user_avatar_default_bg);
        this.intimacy = 0.0f;
        this.binding.tvIntimacy.reset();
        IntimacyTextView intimacyTextView = this.binding.tvIntimacy;
        Intrinsics.checkNotNullExpressionValue(intimacyTextView, "vb.tvIntimacy");
        ViewUtils.hide(intimacyTextView);
    }

    /**
     * The value is stored even when it is zero or negative, and onIntimacyClick passes it on. Only
     * positive values show the badge.
     */
    public final void setIntimacy(float value, boolean isAnim) {
        if (value > 0.0f) {
            IntimacyTextView intimacyTextView = this.binding.tvIntimacy;
            Intrinsics.checkNotNullExpressionValue(intimacyTextView, "vb.tvIntimacy");
            ViewUtils.show(intimacyTextView);
            this.binding.tvIntimacy.setIntimacy(value, isAnim);
            this.binding.lavIntimacy.playAnimation();
        } else {
            IntimacyTextView intimacyTextView = this.binding.tvIntimacy;
            Intrinsics.checkNotNullExpressionValue(intimacyTextView, "vb.tvIntimacy");
            ViewUtils.hide(intimacyTextView);
        }
        this.intimacy = value;
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type. It sets only the back and
     * more callbacks and leaves the view's own click listener alone.
     */
    public final void setOnClickListener(OnTopBarListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void setUnread(int unreadCount) {
        if (unreadCount <= 0) {
            this.binding.tvUnread.setVisibility(View.GONE);
        }
        this.binding.tvUnread.setText(String.valueOf(unreadCount));
    }

    /**
     * Stores info for the click handlers and loads its avatar with the default shape as
     * placeholder.
     */
    public final void setUserInfo(UserInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.userInfo = info;
        RoundedImageView rivAvatarUser = this.binding.rivAvatarUser;
        Intrinsics.checkNotNullExpressionValue(rivAvatarUser, "vb.rivAvatarUser");
        ImageLoader.loadImage(rivAvatarUser, info.getAvatar(), R.drawable.shape_user_avatar_default_bg);
    }

    public ChatTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        this.binding = LayoutMessageChatTopBarBinding.inflate(inflater, this);
        Intrinsics.checkNotNullExpressionValue(this.binding, "viewBindingInflate(Layou\u2026arBinding::inflate, this)");
        this.binding.rivAvatarUser.setOnClickListener(view -> onOtherAvatarClick(this, view));
        RoundedImageView rivAvatarMe = this.binding.rivAvatarMe;
        Intrinsics.checkNotNullExpressionValue(rivAvatarMe, "vb.rivAvatarMe");
        UserInfo user = UserManager.instance.getUserInfo();
        ImageLoader.loadImage(rivAvatarMe, user != null ? user.getAvatar() : null, R.drawable.shape_user_avatar_default_bg);
        this.binding.rivAvatarMe.setOnClickListener(view -> onSelfAvatarClick(this, view));
        this.binding.layoutIntimacy.setOnClickListener(view -> onIntimacyClick(this, view));
        this.binding.tvIntimacy.setOnClickListener(view -> onIntimacyClick(this, view));
        setupWarningBar();
        IntimacyTextView intimacyTextView = this.binding.tvIntimacy;
        String prefix = ResourceUtils.getString(R.string.intimacy);
        Intrinsics.checkNotNullExpressionValue(prefix, "getString(R.string.intimacy)");
        intimacyTextView.setMPrefix(prefix);
        this.binding.ivBack.setOnClickListener(view -> onBackClick(this, view));
        this.binding.ivMore.setOnClickListener(view -> onMoreButtonClick(this, view));
        findViewById(R.id.tvBack).setOnClickListener(view -> onBackClick(this, view));
        findViewById(R.id.tvMore).setOnClickListener(view -> onMoreButtonClick(this, view));
    }

    public ChatTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        this.binding = LayoutMessageChatTopBarBinding.inflate(inflater, this);
        Intrinsics.checkNotNullExpressionValue(this.binding, "viewBindingInflate(Layou\u2026arBinding::inflate, this)");
        this.binding.rivAvatarUser.setOnClickListener(view -> onOtherAvatarClick(this, view));
        RoundedImageView rivAvatarMe = this.binding.rivAvatarMe;
        Intrinsics.checkNotNullExpressionValue(rivAvatarMe, "vb.rivAvatarMe");
        UserInfo user = UserManager.instance.getUserInfo();
        ImageLoader.loadImage(rivAvatarMe, user != null ? user.getAvatar() : null, R.drawable.shape_user_avatar_default_bg);
        this.binding.rivAvatarMe.setOnClickListener(view -> onSelfAvatarClick(this, view));
        this.binding.layoutIntimacy.setOnClickListener(view -> onIntimacyClick(this, view));
        this.binding.tvIntimacy.setOnClickListener(view -> onIntimacyClick(this, view));
        setupWarningBar();
        IntimacyTextView intimacyTextView = this.binding.tvIntimacy;
        String prefix = ResourceUtils.getString(R.string.intimacy);
        Intrinsics.checkNotNullExpressionValue(prefix, "getString(R.string.intimacy)");
        intimacyTextView.setMPrefix(prefix);
        this.binding.ivBack.setOnClickListener(view -> onBackClick(this, view));
        this.binding.ivMore.setOnClickListener(view -> onMoreButtonClick(this, view));
        findViewById(R.id.tvBack).setOnClickListener(view -> onBackClick(this, view));
        findViewById(R.id.tvMore).setOnClickListener(view -> onMoreButtonClick(this, view));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
