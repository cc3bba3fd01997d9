/*
 * Shows the first entry of a banner list as one image sized from its dp dimensions. On tap it
 * either hands the entry to a click callback or routes to the entry's jump URL with tracking
 * parameters appended. onAdClick reads the from, targetImId and cname fields at click time, so
 * setTrackingInfo has to run before a tap for them to be set. While attached to a window the
 * layout is subscribed to EventBus, and a recharge success event clears a banner whose type is 1.
 */
package com.drarirel.veltania.appbase.biz.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import banner.AppBannerInfo;

import com.dorrolia.baseui.widget.FMImageView;

import image.ImageLoader;

import dimen.DimenUtil;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.router.Router;

import event.RechargeSuccessEvent;

public final class ADBannerLayout extends FrameLayout {
    
    /**
     * Returning true from this callback consumes the click and skips routing.
     */
    public Function1<? super AppBannerInfo, Boolean> clickCallback;
    public AppBannerInfo currentAd;
    public String from;
    public String targetImId;
    public String cname;
    
    public ADBannerLayout(Context context) {
        super(context);
    }
    
    public ADBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public ADBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public final void setBannerList(List<AppBannerInfo> list) {
        final AppBannerInfo ad = CollectionsKt.firstOrNull(list);
        // An empty list returns here, leaving the shown banner and currentAd unchanged.
        if (ad == null) return;
        currentAd = ad;
        // Clears any previous banner so repeated calls do not stack image views.
        removeAllViews();
        FMImageView ivBanner = new FMImageView(getContext());
        addView(ivBanner, DimenUtil.dpToPx(ad.getImageWidth()), DimenUtil.dpToPx(ad.getImageHeight()));
        ImageLoader.loadImage(ivBanner, ad.getImage(), 0, null);
        ivBanner.setOnClickListener(view -> onAdClick(ADBannerLayout.this, ad, view));
    }
    
    public static final void onAdClick(ADBannerLayout layout, AppBannerInfo ad, View it) {
        if ((layout.clickCallback!= null && layout.clickCallback.invoke(ad).booleanValue())) return;
        String uri = ad.getJumpUrl();
        if (uri == null) {
            return;
        }
        // Picks the separator so the tracking parameters join any existing query: page becomes
        // page?from=...&target_imid=...&cname=..., while page?a=1 gets &from=... appended.
        if(StringsKt.contains(uri, "?", false)){
            uri +=("&from="+layout.from+"&target_imid="+layout.targetImId+"&cname="+layout.cname);
        }else{
            uri +=("?from="+layout.from+"&target_imid="+layout.targetImId+"&cname="+layout.cname);
        }
        // Routes the built uri, leaving the router's remaining arguments at their defaults.
        Router.route$default(Router.INSTANCE, uri, null, 0, 6, null);
    }
    
    public final void setTrackingInfo(String from, String targetImId, String cname) {
        this.from = from;
        this.targetImId = targetImId;
        this.cname = cname;
    }
    
    public final void setMClickCallback(Function1<? super AppBannerInfo, Boolean> activityPredicate) {
        this.clickCallback = activityPredicate;
    }
    
    public final Function1<AppBannerInfo, Boolean> getMClickCallback() {
        return (Function1<AppBannerInfo, Boolean>) this.clickCallback;
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow; EventBus rejects registering the
        // same subscriber twice, so attach and detach must stay balanced.
        EventBus.getDefault().register(this);
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRechargeSuccessEvent(RechargeSuccessEvent event) {
        // Delivered on the main thread, so removing views here is allowed; only a type 1 banner is
        // cleared, and others stay visible.
        if (this.currentAd != null && this.currentAd.getType() == 1) {
            this.currentAd = null;
            removeAllViews();
        }
    }
}
