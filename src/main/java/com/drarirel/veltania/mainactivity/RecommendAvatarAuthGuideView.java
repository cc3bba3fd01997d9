/*
 * Renders a tappable horizontal banner whose text comes from an HTML tip string and whose click
 * opens the avatar authentication page through the router. Each constructor inflates the generated
 * binding into this view and applies the same orientation, centering, background and click
 * listener.
 */
package com.drarirel.veltania.mainactivity;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.router.Router;

import com.drarirel.veltania.databinding.LayoutRecommendAvatarAuthGuideBinding;
import com.dorrolia.baseui.widget.FMTextView;

public final class RecommendAvatarAuthGuideView extends LinearLayout {

    public static final Companion Companion = new Companion();

    /**
     * Binding of the inflated children; actionText is the view that receives the tip.
     */
    public final LayoutRecommendAvatarAuthGuideBinding binding;

    public RecommendAvatarAuthGuideView(Context context) {
        super(context);
        binding = LayoutRecommendAvatarAuthGuideBinding.inflate(LayoutInflater.from(getContext()), this);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(2131231431);
        // The whole row, not just the text, is the click target.
        setOnClickListener(this::openAvatarAuth);

    }

    /**
     * Returns the same text view that setTips writes into.
     */
    public FMTextView getButton() {
        return binding.actionText;
    }

    private void openAvatarAuth(View view) {
        // 跳转头像认证页，其余参数取默认值
        Router.route$default(Router.INSTANCE, "/setting/avatarAuth", null, 0, 6, null);

    }

    public RecommendAvatarAuthGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutRecommendAvatarAuthGuideBinding.inflate(LayoutInflater.from(getContext()), this);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(2131231431);
        setOnClickListener(this::openAvatarAuth);
    }

    public RecommendAvatarAuthGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutRecommendAvatarAuthGuideBinding.inflate(LayoutInflater.from(getContext()), this);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(2131231431);
        setOnClickListener(this::openAvatarAuth);
    }

    public void setTips(String tips) {
        // The tip is parsed as HTML, so markup in the string is rendered as styling rather than
        // shown literally.
        binding.actionText.setText(Html.fromHtml(tips));
    }

    /**
     * Has no members; the static Companion field holds its single shared instance.
     */
    public static final class Companion {
        public Companion() {}
    }

}
