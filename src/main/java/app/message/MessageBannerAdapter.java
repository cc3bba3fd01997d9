/*
 * Feeds MessageBanner items to the carousel: each page gets a BannerSubItemViewHolder, and binding
 * a page only forwards its item to that holder's bind.
 */
package app.message;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import banner2.MessageBanner;

import com.drarirel.veltania.message.databinding.AdapterMessageBannerSubItemBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MessageBannerAdapter extends BannerAdapter<MessageBanner, BannerSubItemViewHolder> {
    public MessageBannerAdapter() {
        // Starts with an empty list; MessageBannerViewHolder fills it later through setDatas.
        super(new ArrayList());
    }

    @Override
    public BannerSubItemViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against parent with attachToRoot false, so the view gets parent's layout params
        // but is not added to parent here.
        AdapterMessageBannerSubItemBinding binding = AdapterMessageBannerSubItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        return new BannerSubItemViewHolder(binding);
    }

    @Override
    public void onBindView(BannerSubItemViewHolder holder, MessageBanner data, int position, int size) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        holder.bind(data);
    }
}
