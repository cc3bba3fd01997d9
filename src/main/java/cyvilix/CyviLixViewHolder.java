/*
 * Holds one CyviLixLayout row. bind fills it with the item, registers clicks on the like count,
 * like icon, avatar and nickname views, and makes the row span its parent's width.
 */
package cyvilix;

import android.view.ViewGroup;

import com.drarirel.veltania.moment.R;
import com.drarirel.veltania.moment.api.pojo.CyviLix;
import com.drarirel.veltania.moment.detail.CyviLixLayout;

import holder.BaseViewHolder;

public final class CyviLixViewHolder extends BaseViewHolder<CyviLix> {
    /**
     * The same view that is passed to the base holder, kept with its own type so bind can call
     * setData on it.
     */
    public final CyviLixLayout layout;

    public CyviLixViewHolder(CyviLixLayout layout) {
        super(layout);
        this.layout = layout;
    }

    @Override
    public void bind(CyviLix item) {
        this.layout.setData(item);
        this.addOnClickListener(R.id.tvLikeNum, R.id.ivLike, R.id.ivAvatar, R.id.tvNickname);
        ViewGroup.LayoutParams layParam = this.layout.getLayoutParams();
        // A new layout has no params yet, so it gets full width and wrapped height.
        if (layParam == null) {
            layParam = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.layout.setLayoutParams(layParam);
        } else {
            // Reused params keep their height and margins, and only the width is set back to full.
            ViewGroup.MarginLayoutParams ap = (ViewGroup.MarginLayoutParams)layParam;
            ap.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
