/*
 * Card for a profile declaration with a 55 dp minimum height and its own background.
 * updateDeclaration chooses one of three states: the text shown, an empty-state tip shown in place
 * of the text, or the whole card hidden.
 */
package com.drarirel.veltania.user.info.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.databinding.LayoutUserInfoDeclarationBinding;
import com.dorrolia.baseui.widget.FMTextView;

import views.ViewUtils;

import dimen.DimenUtil;

public final class UserInfoDeclarationLayout extends ConstraintLayout {

    public final LayoutUserInfoDeclarationBinding vb;

    public UserInfoDeclarationLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.vb = LayoutUserInfoDeclarationBinding.inflate(inflater, this);
        // 55 dp is converted to pixels, so the card keeps that height even when its content is
        // short.
        setMinimumHeight(DimenUtil.dp2px(55));
        setBackgroundResource(R.drawable.shape_user_info_declaration_bg);
    }

    /**
     * Same setup as the one-argument constructor, with the attributes passed to the superclass.
     */
    public UserInfoDeclarationLayout(Context context, AttributeSet set) {
        super(context, set);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.vb = LayoutUserInfoDeclarationBinding.inflate(inflater, this);
        setMinimumHeight(DimenUtil.dp2px(55));
        setBackgroundResource(R.drawable.shape_user_info_declaration_bg);
    }

    public UserInfoDeclarationLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.vb = LayoutUserInfoDeclarationBinding.inflate(inflater, this);
        setMinimumHeight(DimenUtil.dp2px(55));
        setBackgroundResource(R.drawable.shape_user_info_declaration_bg);
    }

    /**
     * A non-empty declaration is shown and the tips hidden. A null or empty one shows the tips
     * when isSelf is true and hides the whole card otherwise.
     */
    public final void updateDeclaration(boolean isSelf, String declaration) {
        if (declaration == null || declaration.length() == 0) {
            if (isSelf) {
                // Own profile without a declaration: show the hint instead
                ViewUtils.show(this);
                LinearLayout tipsLayout = this.vb.emptyTipsLayout;
                ViewUtils.show(tipsLayout);
                FMTextView declarationView = this.vb.declarationText;
                ViewUtils.hide(declarationView);
            } else {
                ViewUtils.hide(this);
            }
        } else {
            // The card, the tips and the text are all set on each call, so a card hidden by an
            // earlier empty call becomes visible again.
            ViewUtils.show(this);
            LinearLayout tipsLayout = this.vb.emptyTipsLayout;
            ViewUtils.hide(tipsLayout);
            FMTextView declarationView = this.vb.declarationText;
            ViewUtils.show(declarationView);
            this.vb.declarationText.setText(declaration);
        }
    }
}
