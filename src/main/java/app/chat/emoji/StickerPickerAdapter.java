/*
 * Adapts one page of a sticker category for a grid, starting at offset and showing at most 8
 * entries. Positions are converted to absolute indices into the category's sticker list. Each cell
 * shows a thumbnail, loaded from a path built from the sticker's category and name, and hides its
 * description label.
 */
package app.chat.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarirel.veltania.appbase.R;
import com.drarirel.veltania.appbase.biz.im.emoji.StickerCategory;

import image.ImageLoader;

public class StickerPickerAdapter extends BaseAdapter {
    public Context context;
    public StickerCategory category;
    public int offset;

    public StickerPickerAdapter(Context context, StickerCategory category, int offset) {
        this.context = context;
        this.category = category;
        this.offset = offset;
    }

    @Override
    public int getCount() {
        // For example, 19 stickers with offset 16 give 3 cells, and offset 0 gives 8. The offset
        // must not exceed the list size.
        return Math.min(category.getStickers().size() - offset, 8);
    }

    @Override
    public Object getItem(int position) {
        return category.getStickers().get(offset + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index in the category, not the page position.
        return offset + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickerViewHolder stickerViewHolder;
        // A recycled view reuses the holder stored in its tag, so findViewById runs only when a
        // cell is first inflated.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.chat_sticker_picker_view, null);

            stickerViewHolder = new StickerViewHolder();
            stickerViewHolder.thumbImage = convertView.findViewById(R.id.sticker_thumb_image);
            stickerViewHolder.descLabel = convertView.findViewById(R.id.sticker_desc_label);
            convertView.setTag(stickerViewHolder);
        } else {
            stickerViewHolder = (StickerViewHolder) convertView.getTag();
        }

        int index = offset + position;
        // An index past the list, or a null sticker, returns the view unchanged without loading an
        // image.
        if (index < category.getStickers().size()) {
            StickerItem sticker = category.getStickers().get(index);
            if (sticker == null)
                return convertView;
            String path = ImageUrlResolver.getInstance().getStickerPath(sticker.getCategory(), sticker.getName());
            ImageLoader.loadImage(stickerViewHolder.thumbImage, path,
                    R.drawable.shape_image_default_bg, null);
            // The label is hidden for every sticker.
            stickerViewHolder.descLabel.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class StickerViewHolder {
        public ImageView thumbImage;
        public TextView descLabel;
    }
}
