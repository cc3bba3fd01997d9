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
import dq.l_2;
import eq.h_2;
import sk.a_2;
import sk.b_2;
import sp.g_2;

/**
 * Holds RecommendData items. Each row's view holder is picked by its view type, and the holder
 * binds its own item.
 */
public final class RecommendAdapter extends a_2<RecommendData, b_2<RecommendData>> {
    public final ToggleListener listener;

    public interface ToggleListener {
        void onToggle(boolean touching);
    }

    public RecommendAdapter(ToggleListener toggleListener) {
        // Starts with an empty list. Rows come only from later updates of the list.
        super(new ArrayList());
        h_2.f(toggleListener, "listener");
        this.listener = toggleListener;
    }

    // Accessor used by the header touch callback.
    public static final ToggleListener getListener(RecommendAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void s(b_2<RecommendData> baseViewHolder, RecommendData recommendData) {
        // A null item or a null holder is skipped, so nothing is bound for it.
        if (recommendData != null && baseViewHolder != null) {
            baseViewHolder.m(recommendData);
        }
    }

    @Override
    public b_2<RecommendData> Z(ViewGroup viewGroup, int viewType) {
        h_2.f(viewGroup, "parent");
        b_2<RecommendData> baseViewHolder = null;
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 3) {
                    if (viewType != 4) {
                        if (viewType != 100) {
                            // This fallback branch also covers view types 0 and negative values.
                            AdapterLoginerMaleListItemBinding binding = AdapterLoginerMaleListItemBinding.c(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                            h_2.e(binding, "inflate(LayoutInflater.f….context), parent, false)");
                            baseViewHolder = new RecommendMaleViewHolder(binding);
                        } else {
                            Context context = viewGroup.getContext();
                            h_2.e(context, "parent.context");
                            RecommendHeaderLayout recommendHeaderLayout = new RecommendHeaderLayout(context);
                            // Header touches go to the listener passed to the constructor, with
                            // the touching flag unchanged.
                            recommendHeaderLayout.setMTouchCallback(new l_2() {
                                public void onTouch(boolean touching) {
                                    RecommendAdapter.getListener(RecommendAdapter.this).onToggle(touching);
                                }

                                @Override
                                public Object invoke(Object o) {
                                    // The argument is unboxed to boolean, so a null argument here
                                    // throws NullPointerException.
                                    onTouch((Boolean) o);
                                    return g_2.a;
                                }
                            });
                            baseViewHolder = new HeaderViewHolder(recommendHeaderLayout);
                        }
                    } else {
                        Context context = viewGroup.getContext();
                        h_2.e(context, "parent.context");
                        RecommendDiscountVideoCallLayout recommendDiscountVideoCallLayout = new RecommendDiscountVideoCallLayout(context);
                        // Full parent width and wrap-content height (-1 and -2). The 9dp side
                        // margins are converted to pixels for the current screen.
                        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
                        marginLayoutParams.leftMargin = DimenUtil.dpToPx(9.0f);
                        marginLayoutParams.rightMargin = DimenUtil.dpToPx(9.0f);
                        recommendDiscountVideoCallLayout.setLayoutParams(marginLayoutParams);
                        baseViewHolder = new VideoCallLayoutViewHolder(recommendDiscountVideoCallLayout);
                    }
                } else if (AppConfig.INSTANCE.getVersionCode() == 2) {
                    KtAdapterUserListDiscountItemBinding binding = KtAdapterUserListDiscountItemBinding.c(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                    h_2.e(binding, "inflate(LayoutInflater.f….context), parent, false)");
                    baseViewHolder = new KtDiscountUserViewHolder(binding);
                } else {
                    AdapterUserListDiscountItemBinding binding = AdapterUserListDiscountItemBinding.c(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                    h_2.e(binding, "inflate(LayoutInflater.f….context), parent, false)");
                    baseViewHolder = new DiscountUserViewHolder(binding);
                }
            } else {
                AdapterUserListBeautyItemBinding binding = AdapterUserListBeautyItemBinding.c(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                h_2.e(binding, "inflate(LayoutInflater.f….context), parent, false)");
                baseViewHolder = new BeautyUserViewHolder(binding);
            }
        } else {
            AdapterLoginerFemaleListItemBinding binding = AdapterLoginerFemaleListItemBinding.c(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            h_2.e(binding, "inflate(LayoutInflater.f….context), parent, false)");
            baseViewHolder = new FemaleUserViewHolder(binding);
        }
        return baseViewHolder;
    }
}
