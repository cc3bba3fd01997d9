/*
 * Binds the back button, title and underline of the common action bar layout. inflate adds the
 * layout into a required parent and binds that parent, so root is the parent rather than a view
 * created here. bind fails with the resource name of the first id it cannot find.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.framework.ui.R;

import java.util.Objects;

public final class LayoutCommonActionBarBinding {
    public final View root;
    public final FMImageView ivBtnBack;
    public final FMTextView tvTitle;
    public final View vUnderLine;

    public LayoutCommonActionBarBinding(View root, FMImageView ivBtnBack, FMTextView tvTitle, View vUnderLine) {
        this.root = root;
        this.ivBtnBack = ivBtnBack;
        this.tvTitle = tvTitle;
        this.vUnderLine = vUnderLine;
    }

    public static LayoutCommonActionBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails here with the message "parent" rather than later inside inflate or
        // bind.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_common_action_bar, parent);
        return LayoutCommonActionBarBinding.bind(parent);
    }

    public static LayoutCommonActionBarBinding bind(View v) {

        // Lookups run in the order back button, title, underline, so when the title is missing the
        // exception names tv_title.
        int id = R.id.iv_btn_back;
        FMImageView ivBtnBack = (FMImageView) ViewBindings.findChildViewById(v, id);
        if (ivBtnBack != null) {
            id = R.id.tv_title;
            FMTextView tvTitle = (FMTextView) ViewBindings.findChildViewById(v, id);
            if (tvTitle != null) {
                id = R.id.v_under_line;
                View vUnderLine = ViewBindings.findChildViewById(v, id);
                if (vUnderLine != null) {
                    return new LayoutCommonActionBarBinding(v, ivBtnBack, tvTitle, vUnderLine);
                }
            }
        }
        String errIdName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(errIdName));
    }
}
