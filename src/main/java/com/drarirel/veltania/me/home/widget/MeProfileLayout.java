/*
 * Builds the top profile block of the signed-in user's page. Each constructor inflates the bound
 * layout, wires click handlers that open pages through services looked up from Axis, and picks
 * which counters to show from the app environment type. Live values arrive through a KvoObserver:
 * setUserInfo binds it to a UserInfo and, when the pay service supplies one, to UserCashData, and
 * the annotated handlers then push avatar, nickname, declaration, diamond and points changes into
 * the views. Callers push invite data and follower counts through the public setters, and
 * detaching from the window clears the observer.
 */
package com.drarirel.veltania.me.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ext.ImageViewKt;

import com.drarirel.veltania.appbase.biz.config.AppConfigureData;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.databinding.LayoutMeTopProfileBinding;
import com.drarirel.veltania.me.invite.pojo.GetInviteInfoResp;
import com.drarirel.veltania.me.invite.pojo.GetInviteProfileResp;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.drarirel.veltania.pay.api.IPayApiService;
import com.drarirel.veltania.pay.api.UserCashData;
import com.drarirel.veltania.user.api.IUserApiService;
import com.drarirel.veltania.user.api.pojo.GetFollowersAndFansResp;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import app.account.AccountManager;
import app.keyboard.ClipboardUtil;
import app.keyboard.ResourceUtils;
import app.system.AppConfig;
import app.system.NumberFormatUtil;
import statistics.StatisticsUtil;
import views.ViewUtils;
import text.StringUtils;
import toast.ToastUtils;
import com.dorrolia.baseutil.event.kvo.KvoEvent;
import com.dorrolia.baseutil.event.kvo.KvoObserver;

public final class MeProfileLayout extends ConstraintLayout {
    public static final Companion Companion = new Companion();
    public final LayoutMeTopProfileBinding binding;
    /**
     * Created with this view as its target in every constructor, and bound to its sources only in
     * setUserInfo; the handlers marked with KvoMethodAnnotation below declare the property name
     * and source class each one listens to.
     */
    public final KvoObserver kvoHelper;
    /**
     * Holds the last UserInfo passed to setUserInfo and stays null until that call.
     */
    public UserInfo userInfo;

    @KvoMethodAnnotation(
            name = "kvo_avatar",
            sourceClass = UserInfo.class
    )
    private final void updateAvatar(KvoEvent event) {
        // The new value is cast without a null check and handed to the image loader, with the
        // default avatar background drawable as the fallback resource.
        this.setAvatar((String)event.getNewValue());
    }

    @KvoMethodAnnotation(
            name = "kvo_avatar_auth",
            sourceClass = UserInfo.class
    )
    private final void avatarAuthUpdate(KvoEvent event) {
        Integer value = (Integer)event.getNewValue();
        // A null value counts as 0, which hides the badge, because setAvatarAuth shows it only for
        // exactly 1.
        int visible = value != null ? value : 0;
        this.setAvatarAuth(visible);
    }

    @KvoMethodAnnotation(
            name = "kvo_nickname",
            sourceClass = UserInfo.class
    )
    private final void updateNickname(KvoEvent event) {
        this.setNickname((String)event.getNewValue());
    }

    @KvoMethodAnnotation(
            name = "kvo_declaration",
            sourceClass = UserInfo.class
    )
    private final void updateDeclaration(KvoEvent event) {
        this.setDeclaration((String)event.getNewValue());
    }

    @KvoMethodAnnotation(
            name = "kvo_diamond",
            sourceClass = UserCashData.class
    )
    private final void updateDiamond(KvoEvent event) {
        Float value = (Float)event.getNewValue();
        // A null value becomes 0.0, which setDiamond formats as a normal number; only a negative
        // value blanks the field.
        float diamond = value != null ? value : 0.0F;
        this.setDiamond(diamond);
    }

    @KvoMethodAnnotation(
            name = "kvo_points",
            sourceClass = UserCashData.class
    )
    private final void updatePoints(KvoEvent event) {
        Float value = (Float)event.getNewValue();
        // Same null handling as updateDiamond: a missing value is shown as 0, not blanked.
        float points = value != null ? value : 0.0F;
        this.setPoints(points);
    }

    private final void setAvatar(String avatar) {
        RoundedImageView avatarView = this.binding.rivAvatar;
        ImageViewKt.loadImageWithCallback$default(avatarView, avatar, R.drawable.shape_user_avatar_default_bg, null, 4, null);
    }

    private final void setAvatarAuth(int visible) {
        LinearLayout authLayout = this.binding.layoutAvatarAuth;
        // Any value other than 1, such as 0 or 2, hides the auth layout.
        ViewUtils.setVisible(authLayout, visible == 1);
    }

    private final void setNickname(String nickname) {
        // Null maps to an empty string, so a cleared nickname blanks the view instead of reaching
        // setText as null.
        this.binding.nickname.setText(nickname == null ? "" : nickname);
    }

    private final void setDeclaration(String declaration) {
        String text = declaration;
        // A null or empty declaration is replaced by the placeholder string resource, so the
        // description line is never left blank.
        if (!StringUtils.isNotEmpty(declaration)) {
            text = this.getContext().getString(R.string.me_declaration_null_tips);
        }

        this.binding.desc.setText(text);
    }

    private final void setDiamond(float diamond) {
        FMLog.INSTANCE.debug("MeProfileLayout", "setDiamond " + diamond);
        // A negative amount clears the text instead of showing a number: -1.0 gives "", while 0.0
        // and 1500.0 both go through NumberFormatUtil.
        if (diamond < 0.0F) {
            this.binding.diamond.setText("");
        } else {
            this.binding.diamond.setText(NumberFormatUtil.INSTANCE.formatNumber(diamond));
        }

    }

    private final void setPoints(float points) {
        FMLog.INSTANCE.debug("MeProfileLayout", "setPoints " + points);
        // Same rule as setDiamond: a negative points value blanks the field.
        if (points < 0.0F) {
            this.binding.points.setText("");
        } else {
            this.binding.points.setText(NumberFormatUtil.INSTANCE.formatNumber(points));
        }

    }

    /**
     * Forwards the response to the nested invite layout, then shows that layout only when the
     * response is non-null and its activity visibility flag equals 1.
     */
    public final void setInviteInfoResp(final GetInviteInfoResp inviteInfoResp) {
        this.binding.layoutMeInviteInfo.setInviteInfoResp(inviteInfoResp);
        IMixApiService mixApiService = Axis.Companion.getService(IMixApiService.class);
        if (mixApiService != null) {
            AppConfigureData appConfig = mixApiService.getAppConfig();
            if (appConfig != null) {
                appConfig.inviteMenuVisible();
            }
        }

        MeInviteInfoLayout inviteInfoLayout = this.binding.layoutMeInviteInfo;
        boolean visible = true;
        // For example, a visibility of 0 or a null response leaves visible false, so the invite
        // block is hidden.
        if (inviteInfoResp == null || inviteInfoResp.getInviteActivityVisibility() != 1) {
            visible = false;
        }

        ViewUtils.setVisible(inviteInfoLayout, visible);
    }

    /**
     * The listener and, below, the profile response are handed unchanged to the nested
     * MeInviteInfoLayout.
     */
    public final void setInviteInfoLayoutListener(MeInviteInfoLayout.InviteInfoLayoutListener listener) {
        this.binding.layoutMeInviteInfo.setInviteInfoLayoutListener(listener);
    }

    public final void setInviteProfileResp(GetInviteProfileResp inviteProfileResp) {
        this.binding.layoutMeInviteInfo.setInviteProfileResp(inviteProfileResp);
    }

    /**
     * resp is dereferenced directly, so callers must pass a non-null response; each count is
     * formatted into its own string resource through ResourceUtils.
     */
    public final void setFollowersAndFansNumResp(GetFollowersAndFansResp resp) {
        this.binding.tvFollowersNum.setText(ResourceUtils.getString(R.string.me_top_followers_num_format, Integer.valueOf(resp.getFollowNum())));
        this.binding.tvFansNum.setText(ResourceUtils.getString(R.string.me_top_fans_num_format, Integer.valueOf(resp.getFansNum())));
    }

    /**
     * Clearing before binding drops any earlier UserInfo and cash data, so changes to a previous
     * user stop reaching this view. Cash data is bound only when the pay service is registered and
     * returns a non-null instance; otherwise diamond and points keep their last text.
     */
    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        this.kvoHelper.clear();
        this.kvoHelper.bind(userInfo);
        IPayApiService payApiService = Axis.Companion.getService(IPayApiService.class);
        if (payApiService != null) {
            UserCashData cashData = IPayApiService.DefaultImpls.getUserCashData$default(payApiService, false, 1, null);
            if (cashData != null) {
                this.kvoHelper.bind(cashData);
            }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every binding when the view leaves the window; after it is attached again,
        // setUserInfo must be called again before the KVO handlers receive any updates.
        this.kvoHelper.clear();
    }

    /**
     * Inflates the binding, creates the observer, wires the click handlers and applies the
     * environment-based visibility. The two longer constructors repeat exactly these steps after
     * their super calls, so a change here has to be made there as well.
     */
    public MeProfileLayout(final Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Inflating with this view as the parent attaches the layout's views to this
        // ConstraintLayout, so every binding field exists before the listeners below are set.
        this.binding = LayoutMeTopProfileBinding.inflate(inflater, this);
        this.kvoHelper = new KvoObserver(this);
        this.binding.layoutDiamondEntrance.setOnClickListener(view -> onDiamondClick(this, view));
        this.binding.layoutPointsEntrance.setOnClickListener(view -> onPointsClick(this, view));
        this.binding.btnEdit.setOnClickListener(view -> onUserProfileEditClick(this, view));
        this.binding.tvFollowersNum.setOnClickListener(view -> onFollowersClick(this, view));
        this.binding.tvFansNum.setOnClickListener(view -> onFansClick(this, view));
        this.binding.tvUserId.setOnClickListener(view -> onUserIdCopyClick(this, view));
        // The root listener opens the user's own profile page; children that have their own
        // listeners take their clicks instead.
        this.setOnClickListener(view -> onUserProfileClick(this, view));
        FMTextView textView;
        // Environment type 2 hides the follower and fan counters and shows the ID line, which is
        // the account uid after a fixed prefix; every other type shows the counters and hides the
        // ID line.
        if (AppConfig.INSTANCE.getEnvType() == 2) {
            textView = this.binding.tvFollowersNum;
            ViewUtils.hide(textView);
            textView = this.binding.tvFansNum;
            ViewUtils.hide(textView);
            textView = this.binding.tvUserId;
            ViewUtils.show(textView);
            this.binding.tvUserId.setText("可亲号：" + AccountManager.INSTANCE.getUid());
        } else {
            textView = this.binding.tvFollowersNum;
            ViewUtils.show(textView);
            textView = this.binding.tvFansNum;
            ViewUtils.show(textView);
            textView = this.binding.tvUserId;
            ViewUtils.hide(textView);
        }

    }

    /**
     * Same setup as the single-argument constructor, used when the view is inflated from XML with
     * attributes.
     */
    public MeProfileLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        this.binding = LayoutMeTopProfileBinding.inflate(inflater, this);
        this.kvoHelper = new KvoObserver(this);
        this.binding.layoutDiamondEntrance.setOnClickListener(view -> onDiamondClick(this, view));
        this.binding.layoutPointsEntrance.setOnClickListener(view -> onPointsClick(this, view));
        this.binding.btnEdit.setOnClickListener(view -> onUserProfileEditClick(this, view));
        this.binding.tvFollowersNum.setOnClickListener(view -> onFollowersClick(this, view));
        this.binding.tvFansNum.setOnClickListener(view -> onFansClick(this, view));
        this.binding.tvUserId.setOnClickListener(view -> onUserIdCopyClick(this, view));
        this.setOnClickListener(view -> onUserProfileClick(this, view));
        FMTextView textView;
        if (AppConfig.INSTANCE.getEnvType() == 2) {
            textView = this.binding.tvFollowersNum;
            ViewUtils.hide(textView);
            textView = this.binding.tvFansNum;
            ViewUtils.hide(textView);
            textView = this.binding.tvUserId;
            ViewUtils.show(textView);
            this.binding.tvUserId.setText("可亲号：" + AccountManager.INSTANCE.getUid());
        } else {
            textView = this.binding.tvFollowersNum;
            ViewUtils.show(textView);
            textView = this.binding.tvFansNum;
            ViewUtils.show(textView);
            textView = this.binding.tvUserId;
            ViewUtils.hide(textView);
        }

    }

    /**
     * Same setup again, this time also passing the default style attribute to ConstraintLayout.
     */
    public MeProfileLayout(final Context context, final AttributeSet attrs, final int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        this.binding = LayoutMeTopProfileBinding.inflate(inflater, this);
        this.kvoHelper = new KvoObserver(this);
        this.binding.layoutDiamondEntrance.setOnClickListener(view -> onDiamondClick(this, view));
        this.binding.layoutPointsEntrance.setOnClickListener(view -> onPointsClick(this, view));
        this.binding.btnEdit.setOnClickListener(view -> onUserProfileEditClick(this, view));
        this.binding.tvFollowersNum.setOnClickListener(view -> onFollowersClick(this, view));
        this.binding.tvFansNum.setOnClickListener(view -> onFansClick(this, view));
        this.binding.tvUserId.setOnClickListener(view -> onUserIdCopyClick(this, view));
        this.setOnClickListener(view -> onUserProfileClick(this, view));
        FMTextView textView;
        if (AppConfig.INSTANCE.getEnvType() == 2) {
            textView = this.binding.tvFollowersNum;
            ViewUtils.hide(textView);
            textView = this.binding.tvFansNum;
            ViewUtils.hide(textView);
            textView = this.binding.tvUserId;
            ViewUtils.show(textView);
            this.binding.tvUserId.setText("可亲号：" + AccountManager.INSTANCE.getUid());
        } else {
            textView = this.binding.tvFollowersNum;
            ViewUtils.show(textView);
            textView = this.binding.tvFansNum;
            ViewUtils.show(textView);
            textView = this.binding.tvUserId;
            ViewUtils.hide(textView);
        }

    }

    /**
     * Click handlers receive the owning layout first. Each one does nothing when its service
     * is not registered through Axis.
     */
    public static final void onDiamondClick(MeProfileLayout layout, View view) {
        // The statistics event is sent before the service lookup, so the click is logged even when
        // the pay service is missing.
        StatisticsUtil.INSTANCE.onEvent("MeDiamondClick");
        IPayApiService payApiService = Axis.Companion.getService(IPayApiService.class);
        if (payApiService != null) {
            Context context = layout.getContext();
            IPayApiService.DefaultImpls.toDiamondPurchaseActivity$default(payApiService, context, "me", null, null, 12, null);
        }

    }

    public static final void onPointsClick(MeProfileLayout layout, View view) {
        StatisticsUtil.INSTANCE.onEvent("MePointsClick");
        IPayApiService payApiService = Axis.Companion.getService(IPayApiService.class);
        if (payApiService != null) {
            Context context = layout.getContext();
            payApiService.toBrisaRexActivity(context);
        }

    }

    public static final void onUserProfileEditClick(MeProfileLayout layout, View view) {
        StatisticsUtil.INSTANCE.onEvent("MeUserProfileEditClick");
        IUserApiService userApiService = Axis.Companion.getService(IUserApiService.class);
        if (userApiService != null) {
            Context context = layout.getContext();
            userApiService.toUserInfoEditActivity(context);
        }

    }

    public static final void onFollowersClick(MeProfileLayout layout, View it) {
        IUserApiService userApiService = Axis.Companion.getService(IUserApiService.class);
        if (userApiService != null) {
            Context context = layout.getContext();
            // Passes relationship type 1; onFansClick passes 2 to the same method.
            userApiService.toRelationshipActivity(context, 1);
        }

    }

    public static final void onFansClick(MeProfileLayout layout, View it) {
        IUserApiService userApiService = Axis.Companion.getService(IUserApiService.class);
        if (userApiService != null) {
            Context context = layout.getContext();
            userApiService.toRelationshipActivity(context, 2);
        }

    }

    /**
     * Copies the account uid as text and shows a fixed toast. Unlike the other handlers it needs
     * no service and sends no statistics event.
     */
    public static final void onUserIdCopyClick(MeProfileLayout layout, View view) {
        ClipboardUtil.getInstance(layout.getContext()).copy(String.valueOf(AccountManager.INSTANCE.getUid()));
        ToastUtils.showToast("已复制");
    }

    public static final void onUserProfileClick(MeProfileLayout layout, View view) {
        StatisticsUtil.INSTANCE.onEvent("MeUserProfileClick");
        IUserApiService userApiService = Axis.Companion.getService(IUserApiService.class);
        if (userApiService != null) {
            Context context = layout.getContext();
            // Opens the profile for the uid from AccountManager, not for the userInfo field set
            // through setUserInfo.
            IUserApiService.DefaultImpls.toUserInfoActivity$default(userApiService, context, AccountManager.INSTANCE.getUid(), null, 4, null);
        }

    }

    /**
     * Has no members; the static Companion field of the outer class holds its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
