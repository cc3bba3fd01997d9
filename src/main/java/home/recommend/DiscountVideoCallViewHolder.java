/*
 * Shows one square avatar tile in a discount video call strip and starts a video call when the
 * tile is tapped. The constructor sizes the avatar from the screen width and installs the click
 * listener once. bind stores the item, rebinds the observer to its user info and sets the avatar
 * and online tag. Price views are not set by bind; they change only when the kvo_video_call_free
 * handler runs updatePriceViews. A tap goes through onItemClicked to startVideoCall, which builds
 * call parameters from the stored item and passes them to the call service together with the top
 * activity.
 */
package home.recommend;

import android.app.Activity;
import android.view.View;

import com.drarirel.veltania.call.api.ICallApiService;
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam;
import com.drarirel.veltania.home.api.RecommendData;
import com.drarirel.veltania.home.api.RecommendUserInfo;
import com.drarirel.veltania.home.databinding.AdapterRecommendDiscountVideoCallModuleSubItemBinding;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.core.axis.Axis;

import app.activity.ActivityStackManager;
import display.ScreenUtils;
import com.dorrolia.baseutil.event.kvo.KvoEvent;
import holder.BaseViewHolder;
import image.ImageLoader;
import com.dorrolia.baseutil.event.kvo.KvoObserver;
import views.ViewUtils;

public final class DiscountVideoCallViewHolder extends BaseViewHolder<RecommendData> {

    public final AdapterRecommendDiscountVideoCallModuleSubItemBinding binding;
    /**
     * The tile edge in pixels is 78/360 of the screen width, computed with integer math. On a 1080
     * px screen, 1080 × 78 / 360 = 234. Multiplying first keeps the fraction from truncating to
     * zero.
     */
    public final int itemSize;
    public final KvoObserver actionHelper;
    public RecommendData currentData;

    public DiscountVideoCallViewHolder(AdapterRecommendDiscountVideoCallModuleSubItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.itemSize = (ScreenUtils.getScreenWidth() * 78) / 360;
        this.actionHelper = new KvoObserver(this);
        // Width and height both take itemSize, so the avatar is square.
        binding.ivIcon.getLayoutParams().width = this.itemSize;
        binding.ivIcon.getLayoutParams().height = this.itemSize;
        // The whole card root is the tap target. The listener is set once here and reads
        // currentData at click time, so it always acts on the latest bound item.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DiscountVideoCallViewHolder.onItemClicked(DiscountVideoCallViewHolder.this, view);
            }
        });
    }

    public static final void onItemClicked(DiscountVideoCallViewHolder holder, View view) {
        RecommendData data = holder.currentData;
        // A tap before any bind does nothing.
        if (data == null) {
            return;
        }
        holder.startVideoCall(data);
    }

    @Override
    public void onRecycled() {
        this.actionHelper.unbindAll();
    }

    @Override
    public void bind(RecommendData item) {
        this.currentData = item;
        RecommendUserInfo userInfo = item.getUserInfo();
        if (userInfo == null) {
            return;
        }
        // Clears observations of the previous item before binding, so only the user shown here can
        // trigger updateVideoCallFree.
        this.actionHelper.unbindAll();
        this.actionHelper.bind(userInfo);
        RoundedImageView icon = this.binding.ivIcon;
        RecommendUserInfo userInfo2 = item.getUserInfo();
        ImageLoader.loadImage(icon, userInfo2 == null ? null : userInfo2.getAvatar());
        FMImageView onlineTag = this.binding.ivOnlineTag;
        RecommendUserInfo userInfo3 = item.getUserInfo();
        boolean isOnline = false;
        if (userInfo3 != null && userInfo3.isOnline()) {
            isOnline = true;
        }
        ViewUtils.setVisible(onlineTag, isOnline);
    }

    public final void updatePriceViews(boolean freeCall, String price) {
        // A free call hides the diamond and the price and shows the free label. Otherwise the
        // label is hidden and the price text shown, so only one of the two states is ever visible.
        if (freeCall) {
            FMImageView diamondIcon = this.binding.tvDiamondIcon;
            ViewUtils.gone(diamondIcon);
            FMTextView priceView = this.binding.tvPrice;
            ViewUtils.gone(priceView);
            FMTextView freeView = this.binding.tvFree;
            ViewUtils.show(freeView);
            return;
        }
        FMTextView freeView = this.binding.tvFree;
        ViewUtils.gone(freeView);
        FMImageView diamondIcon = this.binding.tvDiamondIcon;
        ViewUtils.show(diamondIcon);
        FMTextView priceView = this.binding.tvPrice;
        ViewUtils.show(priceView);
        this.binding.tvPrice.setText(price);
    }

    public final void startVideoCall(RecommendData data) {
        RecommendUserInfo userInfo = data.getUserInfo();
        // Each missing piece ends the call attempt silently: no user info, no top activity, or no
        // call service returned by the lookup.
        if (userInfo == null) {
            return;
        }
        ActivityStackManager gInstance = ActivityStackManager.instance;
        Activity topActivity = gInstance.getTopActivity();
        if (topActivity == null) {
            return;
        }
        // "recommend_list" is passed first, along with the user's uid, IM account id and converted
        // user info. The other positional values are the same for every call started from this
        // list.
        CreateOrAnswerCallParam param = new CreateOrAnswerCallParam("recommend_list", userInfo.getUid(), userInfo.getImAccId(), data.toUserInfo(), 0, 0, 0, true, false, false, null, 0L);
        ICallApiService callService = Axis.Companion.getService(ICallApiService.class);
        if (callService == null) {
            return;
        }
        callService.createCall(topActivity, param);
    }

    @KvoMethodAnnotation(
            name = "kvo_video_call_free",
            sourceClass = RecommendUserInfo.class
    )
    public final void updateVideoCallFree(KvoEvent event) {
        RecommendData data = this.currentData;
        if (data == null) {
            return;
        }
        RecommendUserInfo userInfo = data.getUserInfo();
        if (userInfo == null) {
            return;
        }
        String videoPriceText = userInfo.getVideoPriceText();
        // A null price text becomes an empty string before it reaches updatePriceViews.
        updatePriceViews(userInfo.getVideoCallFree(), videoPriceText == null ? "" : videoPriceText);
    }
}
