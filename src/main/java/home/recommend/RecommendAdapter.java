/*
 * Builds and binds the rows of a recommendation list that mixes several row types.
 * onCreateDefViewHolder turns each view type into a holder, built around either an inflated
 * binding or a layout created in code, and convert passes each RecommendData item to that holder's
 * bind. The header row gets a touch callback that forwards its touching flag to the ToggleListener
 * given at construction. That lets the owner react while the banner is being touched. The adapter
 * starts with an empty list.
 */
package home.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.home.api.RecommendData;
import com.drarirel.veltania.home.databinding.AdapterLoginerFemaleListItemBinding;
import com.drarirel.veltania.home.databinding.AdapterLoginerMaleListItemBinding;
import com.drarirel.veltania.home.databinding.AdapterUserListBeautyItemBinding;
import com.drarirel.veltania.home.databinding.AdapterUserListDiscountItemBinding;
import com.drarirel.veltania.home.databinding.KtAdapterUserListDiscountItemBinding;
import com.drarirel.veltania.recommend.adapter.RecommendDiscountVideoCallLayout;
import com.drarirel.veltania.recommend.banner.RecommendHeaderLayout;

import java.util.ArrayList;

import app.system.AppConfig;
import dimen.DimenUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import adapter.BaseMultiAdapter;
import holder.BaseViewHolder;
import kotlin.Unit;

public final class RecommendAdapter extends BaseMultiAdapter<RecommendData, BaseViewHolder<RecommendData>> {
    /**
     * Receives the header's touch state; the constructor requires it to be non-null, and it stays
     * fixed for the adapter's lifetime.
     */
    public final ToggleListener listener;

    public interface ToggleListener {
        void onToggle(boolean touching);
    }

    /**
     * Starts from a fresh empty list, so the adapter shows no rows until data is supplied.
     */
    public RecommendAdapter(ToggleListener toggleListener) {
        super(new ArrayList());
        Intrinsics.checkNotNullParameter(toggleListener, "listener");
        this.listener = toggleListener;
    }

    // Accessor used by the header touch callback.
    public static final ToggleListener getListener(RecommendAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void convert(BaseViewHolder<RecommendData> baseViewHolder, RecommendData recommendData) {
        // Skips binding when either the item or the holder is null instead of failing.
        if (recommendData != null && baseViewHolder != null) {
            baseViewHolder.bind(recommendData);
        }
    }

    /**
     * Chooses the holder by view type: 1 gives FemaleUserViewHolder, 2 BeautyUserViewHolder, 3 a
     * discount holder, 4 VideoCallLayoutViewHolder and 100 HeaderViewHolder. Any other value falls
     * back to RecommendMaleViewHolder. Every branch assigns a holder, so the returned value is
     * never null.
     */
    @Override
    public BaseViewHolder<RecommendData> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder<RecommendData> baseViewHolder = null;
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 3) {
                    if (viewType != 4) {
                        if (viewType != 100) {
                            // Fallback for every unmatched type, including 0 and negative values.
                            AdapterLoginerMaleListItemBinding binding = AdapterLoginerMaleListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
                            baseViewHolder = new RecommendMaleViewHolder(binding);
                        } else {
                            Context context = parent.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                            RecommendHeaderLayout recommendHeaderLayout = new RecommendHeaderLayout(context);
                            // The header reports touch changes through a Kotlin Function1, and the
                            // boxed Boolean is unwrapped and passed on to this adapter's listener.
                            recommendHeaderLayout.setMTouchCallback(new Function1() {
                                public void onTouch(boolean touching) {
                                    RecommendAdapter.getListener(RecommendAdapter.this).onToggle(touching);
                                }

                                @Override
                                public Object invoke(Object touching) {
                                    onTouch((Boolean) touching);
                                    return Unit.INSTANCE;
                                }
                            });
                            baseViewHolder = new HeaderViewHolder(recommendHeaderLayout);
                        }
                    } else {
                        // Type 4 uses a layout built in code rather than an inflated binding, so
                        // its layout params have to be set here before it is handed to the holder.
                        Context context = parent.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                        RecommendDiscountVideoCallLayout recommendDiscountVideoCallLayout = new RecommendDiscountVideoCallLayout(context);
                        // Full parent width and wrap-content height. The 9dp side
                        // margins are converted to pixels for the current screen.
                        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        marginLayoutParams.leftMargin = DimenUtil.dpToPx(9.0f);
                        marginLayoutParams.rightMargin = DimenUtil.dpToPx(9.0f);
                        recommendDiscountVideoCallLayout.setLayoutParams(marginLayoutParams);
                        baseViewHolder = new VideoCallLayoutViewHolder(recommendDiscountVideoCallLayout);
                    }
                } else if (AppConfig.INSTANCE.getVersionCode() == 2) {
                    KtAdapterUserListDiscountItemBinding binding = KtAdapterUserListDiscountItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
                    baseViewHolder = new KtDiscountUserViewHolder(binding);
                } else {
                    AdapterUserListDiscountItemBinding binding = AdapterUserListDiscountItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
                    baseViewHolder = new DiscountUserViewHolder(binding);
                }
            } else {
                AdapterUserListBeautyItemBinding binding = AdapterUserListBeautyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
                baseViewHolder = new BeautyUserViewHolder(binding);
            }
        } else {
            // Bindings are inflated with attachToRoot false, so the RecyclerView attaches each row
            // itself.
            AdapterLoginerFemaleListItemBinding binding = AdapterLoginerFemaleListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            baseViewHolder = new FemaleUserViewHolder(binding);
        }
        return baseViewHolder;
    }
}
