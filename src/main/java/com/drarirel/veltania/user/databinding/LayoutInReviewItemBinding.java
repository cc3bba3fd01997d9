/*
 * Holds typed references to the arrow, the icon and three text views of the layout_in_review_item
 * layout, keeping the root in a field named rootView. inflate adds the layout's views directly
 * under parent and binds parent, so every lookup runs over parent's subtree. bind checks iv_arrow,
 * ivIcon, tvInReview, tvLabel and tvValue in that order and throws on the first one not found.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutInReviewItemBinding {
    public final View rootView;

    public final FMImageView arrow;

    public final FMImageView icon;

    public final TextView inReviewText;

    public final FMTextView labelText;

    public final FMTextView valueText;

    public LayoutInReviewItemBinding(View rootView, FMImageView arrow,
            FMImageView icon, TextView inReviewText,
            FMTextView labelText, FMTextView valueText) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.icon = icon;
        this.inReviewText = inReviewText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public static LayoutInReviewItemBinding bind(View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it holds the failing id. If
        // iv_arrow and ivIcon are found but tvInReview is not, the message names tvInReview and
        // the last two lookups are skipped.
        missingId:
        {
            id = R.id.iv_arrow;
            FMImageView arrow = (FMImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            FMImageView icon = (FMImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tvInReview;
            TextView inReviewText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (inReviewText == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            FMTextView labelText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tvValue;
            FMTextView valueText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // All five lookups succeeded, so every field of the returned holder is non-null.
            return new LayoutInReviewItemBinding(rootView, arrow, icon, inReviewText, labelText,
                    valueText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    public static LayoutInReviewItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Inflating with parent as root attaches the new views to parent, which is why parent, not
        // the inflated result, is bound next.
        inflater.inflate(R.layout.layout_in_review_item, parent);
        return bind(parent);
    }
}
