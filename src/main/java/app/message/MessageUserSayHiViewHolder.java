package app.message;

import com.drarirel.veltania.appbase.db.message.MessageData;
import com.drarirel.veltania.message.databinding.AdapterMessageUserSayHiItemBinding;

import holder.BaseViewHolder;

/**
 * List row for a say-hi folder entry: the row's switcher shows its first say-hi layout, filled
 * from the entry.
 */
public final class MessageUserSayHiViewHolder extends BaseViewHolder<MessageData> {
    public final AdapterMessageUserSayHiItemBinding binding;

    public MessageUserSayHiViewHolder(AdapterMessageUserSayHiItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(MessageData item) {
        binding.layout1.setData(item);
        if (binding.rootView.getCurrentView() != binding.layout1) {
            binding.rootView.showPrevious();
        }
    }
}
