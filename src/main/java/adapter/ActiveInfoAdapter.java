/*
 * Fills the activity-data cards: each card gets a background image, text colour and description,
 * and its data text shows either the item's data or a countdown. Holder.bind stores the item,
 * moves the observer onto it and draws the card. The annotated onCountdown method repeats the data
 * step whenever the item's countdown value changes, so the shown time stays current.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarirel.veltania.user.activeinfo.protocol.UserActiveInfoItem;
import com.drarirel.veltania.user.databinding.LayoutUserActiveInfoItemBinding;
import com.dorrolia.baseutil.event.kvo.KvoEvent;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.baseutil.event.kvo.KvoObserver;

import java.util.ArrayList;
import java.util.Locale;

import image.ImageLoader;

/**
 * The cards of the user's activity data. A card whose cooldown has not ended shows the time left
 * (h:mm:ss) instead of its data, and follows each countdown tick.
 */
public final class ActiveInfoAdapter extends BaseQuickAdapter<UserActiveInfoItem, ActiveInfoAdapter.Holder> {

    public ActiveInfoAdapter() {
        super(new ArrayList<>());
    }

    @Override
    protected Holder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutUserActiveInfoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(Holder holder, UserActiveInfoItem item) {
        holder.bind(item);
    }

    public static final class Holder extends BaseViewHolder {
        final LayoutUserActiveInfoItemBinding binding;
        /**
         * The observer is built on this holder, so changes of an observed item reach the holder's
         * annotated methods such as onCountdown.
         */
        final KvoObserver observer = new KvoObserver(this);
        UserActiveInfoItem item;

        Holder(LayoutUserActiveInfoItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        void bind(UserActiveInfoItem item) {
            this.item = item;
            // The old item is cleared before the new one is observed, so a reused holder stops
            // following the card it showed before.
            observer.clear();
            observer.observe(item);
            ImageLoader.loadImage(binding.bgImage, item.getBgUrl());
            binding.dataText.setTextColor((int) item.getDataTextColor());
            binding.descText.setText(item.getDesc());
            showData();
        }

        @KvoMethodAnnotation(name = UserActiveInfoItem.KVO_COUNTDOWN_TIME, sourceClass = UserActiveInfoItem.class)
        public final void onCountdown(KvoEvent event) {
            showData();
        }

        private void showData() {
            // The seconds left are truncated by integer division. For example, 3,725,400 ms left
            // gives 3725 s, which shows as "1:02:05". Any value under 1000 ms gives 0, and then
            // the card shows its data.
            long left = (item.getCollingTimestampMs() - System.currentTimeMillis()) / 1000;
            if (left > 0) {
                binding.dataText.setText(String.format(Locale.US, "%d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
            } else {
                binding.dataText.setText(item.getData());
            }
        }
    }
}
