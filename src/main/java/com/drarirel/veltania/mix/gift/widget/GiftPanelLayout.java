/*
 * A bottom gift panel that stays hidden until showEffect reveals it with a gift list, then lets
 * the user pick a gift and either give it or recharge diamonds. sendGift stores the session and
 * registers KVO observation on the gift model and the user cash data, so updateDiamond and
 * luckyValue refresh the diamond count and lucky progress. requestGiftList fetches a list through
 * the gift service, and setGiftList builds a pager adapter that gets this view as its selection
 * listener, which leads into setCurrGift. onGiveClick checks the limit flag and the diamond
 * balance, then either opens recharge or hides the panel and hands the gift to
 * mGiftDialogListener. Detaching unregisters the observers and sets the detached flag that the
 * list callback checks.
 */
package com.drarirel.veltania.mix.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftLuckyValue;
import com.drarirel.veltania.mix.R;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.drarirel.veltania.mix.api.gift.GiftModelData;
import com.drarirel.veltania.mix.api.gift.IGiftApiService;
import com.drarirel.veltania.mix.databinding.LayoutGiftPanelBinding;
import com.drarirel.veltania.pay.api.IPayApiService;
import com.drarirel.veltania.pay.api.UserCashData;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import com.dorrolia.baseutil.event.kvo.KvoObserver;

import java.util.List;

import gift2.GiftResourceManager;

import app.gift.luckyresult.GiftPagerAdapter;
import app.gift.luckyresult.GiftSelectListener;

import gift3.GiftBarView;
import gift3.GiftStateStore;

import gift4.GiftListResponse;

import app.keyboard.ResourceUtils;

import app.response.PageSelectedListener;
import app.response.ResultCallback;

import app.router.Router;

import app.system.NumberFormatUtil;

import statistics.StatisticsUtil;

import com.dorrolia.baseutil.event.kvo.KvoEvent;

import views.ViewUtils;

import toast.ToastUtils;

import image.ImageLoader;

import text.StringUtils;

/**
 * 礼物面板底部弹窗布局
 */
public final class GiftPanelLayout extends LinearLayout implements GiftBarView, GiftSelectListener {

    public static final Companion Companion = new Companion();

    /**
     * Inflated in every constructor with this view as parent, so all child views below belong to
     * this panel.
     */
    public final LayoutGiftPanelBinding binding;

    /**
     * Set only by sendGift and passed to the gift service by requestGiftList; it stays 0 until
     * sendGift runs.
     */
    public int sessionType;
    /**
     * Starts empty and is replaced by sendGift; it is passed with imId to the diamond purchase
     * dialog.
     */
    public String fromImId = "";
    /**
     * Set by setImId and reset to null by clearState.
     */
    public String imId;

    /**
     * Receives the chosen gift after a successful give click; when null, the click only hides the
     * panel.
     */
    public gift3.GiftSelectListener mGiftDialogListener;

    /**
     * The selected gift, changed only by setCurrGift; it drives the give click, the banner click
     * and the lucky value filter.
     */
    public GiftInfo currentGift;
    /**
     * Observer bound to this view; its registrations are added in sendGift and removed in
     * clearState and onDetachedFromWindow.
     */
    public final KvoObserver kvoHelper = new KvoObserver(this);

    /**
     * Holds the gift the user tried to give when the recharge dialog was opened because of a low
     * balance.
     */
    public GiftInfo pendingGift;
    /**
     * Read only by the click handlers to choose the analytics event name; this class never assigns
     * it.
     */
    public int scene;
    /**
     * Null until the first list arrives; each setGiftList replaces it with a new adapter.
     */
    public GiftPagerAdapter adapter;

    /**
     * Becomes true on detach and is never reset, so later list callbacks are ignored.
     */
    public boolean detached;

    /**
     * Page 1 is treated as the backpack: the tab dot and the service red count are cleared, and
     * the give button shows only if the backpack list has items. Any other page always shows the
     * button.
     */
    public final PageSelectedListener pageChangeListener = new PageSelectedListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (position == 1) {
                binding.tabLayout.hideMsg(1);
                IMixApiService mixApiService = Axis.Companion.getService(IMixApiService.class);
                if (mixApiService != null) {
                    mixApiService.cleanRedNum(1);
                }
                FMTextView textView = binding.tvBtnGive;
                List<GiftInfo> list = adapter != null ? adapter.getBackpackList() : null;
                ViewUtils.setVisible(textView, (list != null ? list.size() : 0) > 0);
            } else {
                FMTextView textView = binding.tvBtnGive;
                ViewUtils.show(textView);
            }
        }
    };

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Each constructor inflates the layout, hides the panel and stacks the content at the bottom.
     * A click on the panel itself, outside any child that handles clicks, hides it.
     */
    public GiftPanelLayout(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutGiftPanelBinding viewBinding = LayoutGiftPanelBinding.inflate(from, this);
        this.binding = viewBinding;
        ViewUtils.hide(this);
        setGravity(Gravity.BOTTOM);
        setOrientation(VERTICAL);
        setOnClickListener(view -> onBackgroundClick(this, view));
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
        binding.layoutCurrDiamond.setOnClickListener(view -> onRechargeClick(this, view));
        binding.tvBtnGive.setOnClickListener(view -> onGiveClick(this, view));
        binding.ivGiftBanner.setOnClickListener(view -> onBannerClick(this, view));
    }

    /**
     * Same setup as the single-argument constructor.
     */
    public GiftPanelLayout(Context context, AttributeSet set) {
        super(context, set);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutGiftPanelBinding viewBinding = LayoutGiftPanelBinding.inflate(from, this);
        this.binding = viewBinding;
        ViewUtils.hide(this);
        setGravity(Gravity.BOTTOM);
        setOrientation(VERTICAL);
        setOnClickListener(view -> onBackgroundClick(this, view));
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
        binding.layoutCurrDiamond.setOnClickListener(view -> onRechargeClick(this, view));
        binding.tvBtnGive.setOnClickListener(view -> onGiveClick(this, view));
        binding.ivGiftBanner.setOnClickListener(view -> onBannerClick(this, view));
    }

    /**
     * Same setup as the single-argument constructor.
     */
    public GiftPanelLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutGiftPanelBinding viewBinding = LayoutGiftPanelBinding.inflate(from, this);
        this.binding = viewBinding;
        ViewUtils.hide(this);
        setGravity(Gravity.BOTTOM);
        setOrientation(VERTICAL);
        setOnClickListener(view -> onBackgroundClick(this, view));
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
        binding.layoutCurrDiamond.setOnClickListener(view -> onRechargeClick(this, view));
        binding.tvBtnGive.setOnClickListener(view -> onGiveClick(this, view));
        binding.ivGiftBanner.setOnClickListener(view -> onBannerClick(this, view));
    }

    /**
     * The click handlers are static and take the panel as an argument, so they use only its
     * fields.
     */
    public static final void onBackgroundClick(GiftPanelLayout giftPanelLayout, View view) {
        giftPanelLayout.hide();
    }

    /**
     * Logs the event for scene values 1 to 5 (each has its own name; other values log nothing),
     * then opens the diamond purchase dialog with fromImId and imId if a pay service is
     * registered.
     */
    public static final void onRechargeClick(GiftPanelLayout giftPanelLayout, View view) {
        int scene = giftPanelLayout.scene;
        if (scene == 1) {
            StatisticsUtil.INSTANCE.onEvent("AudioCallCreateGiftDialogRechargeBtnClick");
        } else if (scene == 2) {
            StatisticsUtil.INSTANCE.onEvent("AudioCallJoinGiftDialogRechargeBtnClick");
        } else if (scene == 3) {
            StatisticsUtil.INSTANCE.onEvent("VideoCallCreateGiftDialogRechargeBtnClick");
        } else if (scene == 4) {
            StatisticsUtil.INSTANCE.onEvent("VideoJoinGiftDialogRechargeBtnClick");
        } else if (scene == 5) {
            StatisticsUtil.INSTANCE.onEvent("ChatGiftDialogRechargeBtnClick");
        }
        IPayApiService payApiService = Axis.Companion.getService(IPayApiService.class);
        if (payApiService != null) {
            IPayApiService.DefaultImpls.showDiamondPurchaseDialog$default(payApiService, null, giftPanelLayout.fromImId, giftPanelLayout.imId, null, 9, null);
        }
    }

    /**
     * Logs the scene event first. Giving then needs a selected gift, a pay service and cash data;
     * if any is missing, the click does nothing more.
     */
    public static final void onGiveClick(GiftPanelLayout giftPanelLayout, View view) {
        int scene = giftPanelLayout.scene;
        if (scene == 1) {
            StatisticsUtil.INSTANCE.onEvent("AudioCallCreateGiveGiftBtnClick");
        } else if (scene == 2) {
            StatisticsUtil.INSTANCE.onEvent("AudioJoinGiveGiftBtnClick");
        } else if (scene == 3) {
            StatisticsUtil.INSTANCE.onEvent("VideoCallCreateGiftBtnClick");
        } else if (scene == 4) {
            StatisticsUtil.INSTANCE.onEvent("VideoJoinGiveGiftBtnClick");
        } else if (scene == 5) {
            StatisticsUtil.INSTANCE.onEvent("MsgGiveGiftBtnClick");
        }
        GiftInfo giftInfo = giftPanelLayout.currentGift;
        if (giftInfo != null) {
            Axis.Companion access = Axis.Companion;
            IPayApiService payService = access.getService(IPayApiService.class);
            if (payService != null) {
                UserCashData cashData = payService.getUserCashData(true);
                if (cashData != null) {
                    // A limited gift is refused with its tip before any price check, even if it is
                    // affordable or owned.
                    if (giftInfo.isLimit() == 1) {
                        ToastUtils.showToast(giftInfo.getLimitTips());
                    } else if (cashData.getDiamonds() < giftInfo.getPrice() && giftInfo.getNum() < 1.0f) {
                        // Not enough diamonds and none owned: remember the gift and open recharge
                        giftPanelLayout.pendingGift = giftInfo;
                        IPayApiService rechargeService = access.getService(IPayApiService.class);
                        if (rechargeService != null) {
                            IPayApiService.DefaultImpls.showDiamondPurchaseDialog$default(rechargeService, null, giftPanelLayout.fromImId, giftPanelLayout.imId, null, 9, null);
                        }
                    } else {
                        // Reached when the balance covers the price or at least one is owned: for
                        // example, 50 diamonds, price 100 and num 2 gives the gift, while num 0
                        // would open recharge. The panel hides before the listener runs.
                        giftPanelLayout.hide();
                        gift3.GiftSelectListener giftDialogListener = giftPanelLayout.mGiftDialogListener;
                        if (giftDialogListener != null) {
                            giftDialogListener.onGiftSelected(giftInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes to the selected gift's banner link. Nothing happens when no gift is selected or the
     * link is null.
     */
    public static final void onBannerClick(GiftPanelLayout giftPanelLayout, View view) {
        String activityBannerJumpUrl;
        GiftInfo giftInfo = giftPanelLayout.currentGift;
        if (giftInfo != null && (activityBannerJumpUrl = giftInfo.getActivityBannerJumpUrl()) != null) {
            Router.route$default(Router.INSTANCE, activityBannerJumpUrl, null, 0, 6, null);
        }
    }

    @Override
    public View getLayout() {
        return this;
    }

    /**
     * Builds a fresh adapter and binds the tabs to the pager. With new backpack items and at least
     * two pages, tab 1 gets a dot and the pager moves to page 1 after 100 ms. Otherwise it moves
     * to giftPosition only if that position is between 1 and count minus 1. Example: count 3,
     * giftPosition 2, no new backpack items gives page 2; position 0 stays on the first page.
     */
    private final void setGiftList(GiftListResponse giftListResponse) {
        List<GiftInfo> backpackGifts = giftListResponse.getBackpackGifts();
        FMLog.INSTANCE.info("GiftDialogLayout", "setGiftList " + giftListResponse.getGiftList().size() + ", " + (backpackGifts != null ? Integer.valueOf(backpackGifts.size()) : null));
        GiftPagerAdapter adapter = new GiftPagerAdapter(giftListResponse, this);
        this.adapter = adapter;
        this.binding.viewPager.setAdapter(adapter);
        this.binding.tabLayout.setViewPager(this.binding.viewPager);
        boolean flag = false;
        if (giftListResponse.getBackpackNew() > 0 && adapter.getItemCount() > 1) {
            flag = true;
            binding.tabLayout.showDot(1);
            binding.viewPager.postDelayed(() -> binding.viewPager.setCurrentItem(1), 100L);
        }
        if (giftListResponse.getGiftPosition() < adapter.getItemCount() && giftListResponse.getGiftPosition() > 0 && !flag) {
            binding.viewPager.postDelayed(() -> binding.viewPager.setCurrentItem(giftListResponse.getGiftPosition()), 100L);
        }
        // A default gift is selected only while the panel is visible, so a list that arrives while
        // hidden waits for showEffect.
        if (getSelection()) {
            refreshAdapter();
        }
    }

    /**
     * Negative values are ignored and the previous text stays; 0 is shown.
     */
    private final void setDiamond(float diamond) {
        if (diamond >= 0.0f) {
            this.binding.tvCurrDiamond.setText(NumberFormatUtil.INSTANCE.formatNumber(diamond));
        }
    }

    /**
     * The value is a fraction: 0.375 becomes 37.5, the progress is truncated to 37, and the text
     * is built from 37.5 followed by "%".
     */
    private final void setCurrentLuckyValue(float luckyValue) {
        float percent = luckyValue * 100;
        this.binding.pbLuckyValue.setProgress((int) percent);
        this.binding.tvLuckyValue.setText(NumberFormatUtil.INSTANCE.formatNumber(percent) + "%");
    }

    public final void resetLuckyValue() {
        setCurrentLuckyValue(0.0f);
    }

    /**
     * When true, the lucky row and the activity icon appear, the tabs turn invisible but keep
     * their space, and the intimacy row hides. False reverses all of this. Because setCurrGift
     * shows the intimacy row first, this call decides whether it ends up visible.
     */
    private final void setGiftActivityVisible(boolean visible) {
        ConstraintLayout luckyValueLayout = this.binding.layoutLuckyValue;
        ViewUtils.setVisible(luckyValueLayout, visible);
        FMImageView activityIcon = this.binding.ivLuckyGiftActivityIcon;
        ViewUtils.setVisible(activityIcon, visible);
        if (visible) {
            SlidingTabLayout tabLayout = this.binding.tabLayout;
            ViewUtils.invisible(tabLayout);
        } else {
            SlidingTabLayout tabLayout = this.binding.tabLayout;
            ViewUtils.show(tabLayout);
        }
        LinearLayout intimacyLayout = this.binding.layoutIntimacy;
        ViewUtils.setVisible(intimacyLayout, !visible);
    }

    @Override
    public void setListener(gift3.GiftSelectListener giftDialogListener) {
        this.mGiftDialogListener = giftDialogListener;
    }

    @Override
    public void showEffect(GiftListResponse giftListResponse) {
        ViewUtils.show(this);
        setGiftList(giftListResponse);
        refreshAdapter();
    }

    /**
     * Called through the cash data observation; a null value is shown as 0.
     */
    @KvoMethodAnnotation(name = "kvo_diamond", sourceClass = UserCashData.class)
    private final void updateDiamond(KvoEvent kvoEvent) {
        Float value = (Float) kvoEvent.getValue();
        if (value == null) {
            value = 0f;
        }
        setDiamond(value.floatValue());
    }

    @Override
    public void hide() {
        ViewUtils.hide(this);
    }

    /**
     * The page callback is registered only in the constructors, so after detaching, page changes
     * no longer update the tab dot or the give button.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FMLog.INSTANCE.debug("GiftDialogLayout", "onDetachedFromWindow");
        kvoHelper.unregisterAll();
        this.binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        this.detached = true;
    }

    @Override
    public void sendGift(int sessionType, long targetId, String toImId, String fromImId) {
        this.sessionType = sessionType;
        this.fromImId = fromImId;
        Axis.Companion api = Axis.Companion;
        IGiftApiService giftService = api.getService(IGiftApiService.class);
        GiftModelData giftData = giftService != null ? giftService.getGiftKvoData() : null;
        if (giftData != null) {
            kvoHelper.register(giftData);
        }
        IPayApiService payService = api.getService(IPayApiService.class);
        UserCashData cashData = payService != null ? payService.getUserCashData(true) : null;
        if (cashData != null) {
            kvoHelper.register(cashData);
        }
    }

    @Override
    public void setCurrGift(GiftInfo giftInfo) {
        if (giftInfo.isLimit() == 1) {
            ToastUtils.showToast(giftInfo.getLimitTips());
            return;
        }
        if (currentGift == giftInfo) {
            return;
        }
        GiftInfo previousGift = currentGift;
        if (previousGift != null) {
            previousGift.updateSelect(false);
        }
        giftInfo.updateSelect(true);
        this.currentGift = giftInfo;
        // A positive intimacy shows the icon and the formatted text; zero or less makes them
        // invisible while keeping their space.
        if (giftInfo.getIntimacy() > 0.0f) {
            FMImageView intimacyIcon = this.binding.ivIntimacyIcon;
            ViewUtils.show(intimacyIcon);
            FMTextView intimacyText = this.binding.tvIntimacy;
            ViewUtils.show(intimacyText);
            this.binding.tvIntimacy.setText(ResourceUtils.getString(R.string.gift_dialog_intimacy_format, NumberFormatUtil.formatFloat(giftInfo.getIntimacy(), false)));
        } else {
            FMImageView intimacyIcon = this.binding.ivIntimacyIcon;
            ViewUtils.invisible(intimacyIcon);
            FMTextView intimacyText = this.binding.tvIntimacy;
            ViewUtils.invisible(intimacyText);
        }
        LinearLayout intimacyLayout = this.binding.layoutIntimacy;
        ViewUtils.show(intimacyLayout);
        // Records the last selected id in the shared state store and asks the resource manager to
        // check the gift's resources.
        GiftStateStore.instance.setLastSelectId(giftInfo.getId());
        GiftResourceManager.INSTANCE.checkAndDownload(giftInfo);
        if (StringUtils.isNotEmpty(giftInfo.getActivityBanner())) {
            FMImageView bannerView = this.binding.ivGiftBanner;
            ImageLoader.loadImage(bannerView, giftInfo.getActivityBanner(), R.drawable.shape_transparent);
            FMImageView shownBanner = this.binding.ivGiftBanner;
            ViewUtils.show(shownBanner);
        } else {
            FMImageView hiddenBanner = this.binding.ivGiftBanner;
            ViewUtils.hide(hiddenBanner);
        }
        // The lucky activity applies only to category 2 gifts that enable it. The value is reset
        // to 0 first, so a previous gift's value isn't shown when the service returns null.
        if (giftInfo.getCategoryId() == 2 && giftInfo.showLuckyValueActivity()) {
            setGiftActivityVisible(true);
            resetLuckyValue();
            GiftLuckyValue luckyValue = null;
            IGiftApiService api = Axis.Companion.getService(IGiftApiService.class);
            if (api != null) {
                luckyValue = api.getGiftLuckyValue(giftInfo);
            }
            if (luckyValue != null) {
                setCurrentLuckyValue(luckyValue.getLuckyValue());
            }
        } else {
            setGiftActivityVisible(false);
        }
    }

    /**
     * Uses the stored sessionType, so sendGift should come first. The response is applied through
     * setGiftList only in onError, and only when the response is non-null and the panel is not
     * detached.
     */
    public final void requestGiftList(long uid, String imId, boolean refresh, boolean combo) {
        ResultCallback<GiftListResponse> callback = new ResultCallback<GiftListResponse>() {
            @Override
            public void onError(GiftListResponse giftListResponse, HttpErrorRsp httpErrorRsp) {
                boolean isDetached = detached;
                if (isDetached) {
                    return;
                }
                if (giftListResponse != null) {
                    setGiftList(giftListResponse);
                }
            }

            @Override
            public void onSuccess(GiftListResponse giftListResponse) {
                // Delegates to the interface's default onSuccess; no list is applied here.
                ResultCallback.DefaultImpls.onSuccess(this, giftListResponse);
            }
        };
        IGiftApiService giftService = Axis.Companion.getService(IGiftApiService.class);
        if (giftService != null) {
            giftService.getGiftList(this.sessionType, uid, imId, refresh, combo, callback);
        }
    }

    @Override
    public void showComboNotice(long uid, String imId, boolean combo) {
        requestGiftList(uid, imId, true, combo);
    }

    @KvoMethodAnnotation(name = "kvo_lucky_value", sourceClass = GiftModelData.class)
    public final void luckyValue(KvoEvent kvoEvent) {
        GiftLuckyValue giftLuckyValue = (GiftLuckyValue) kvoEvent.getValue();
        FMLog log = FMLog.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("luckyValue ");
        sb.append(giftLuckyValue);
        sb.append(", ");
        sb.append(giftLuckyValue != null ? Long.valueOf(giftLuckyValue.getGiftId()) : null);
        sb.append(", ");
        GiftInfo giftInfo = currentGift;
        sb.append(giftInfo != null ? Long.valueOf(giftInfo.getId()) : null);
        log.debug("GiftDialogLayout", sb.toString());
        if (giftLuckyValue == null) {
            return;
        }
        GiftInfo selectedGift = currentGift;
        boolean matches = false;
        if (selectedGift != null) {
            matches = giftLuckyValue.getGiftId() == selectedGift.getId();
        }
        if (matches) {
            setCurrentLuckyValue(giftLuckyValue.getLuckyValue());
        }
    }

    @Override
    public void clearState() {
        this.imId = null;
        this.kvoHelper.unregisterAll();
    }

    /**
     * Does nothing before the first list arrives.
     */
    public final void refreshAdapter() {
        GiftPagerAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.selectDefaultGift();
        }
    }

    @Override
    public void setImId(String imId) {
        this.imId = imId;
    }

    @Override
    public Boolean getSelection() {
        return ViewUtils.isVisible(this);
    }

    /**
     * Gives access to the same field that setListener assigns.
     */
    public final gift3.GiftSelectListener getMGiftDialogListener() {
        return this.mGiftDialogListener;
    }

    public final void setMGiftDialogListener(gift3.GiftSelectListener giftDialogListener) {
        this.mGiftDialogListener = giftDialogListener;
    }
}
