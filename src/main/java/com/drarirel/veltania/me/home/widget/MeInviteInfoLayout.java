/*
 * An invite summary card. A tap on the card opens the "invite_info" route, and a tap on btnInvite
 * hands the stored GetInviteInfoResp to a registered listener. setInviteProfileResp fills four
 * text views, while setInviteInfoResp only stores the response for later button taps. Each of the
 * three constructors repeats the same inflate, background and click wiring.
 */
package com.drarirel.veltania.me.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.databinding.LayoutMeInviteInfoBinding;
import com.drarirel.veltania.me.invite.pojo.GetInviteInfoResp;
import com.drarirel.veltania.me.invite.pojo.GetInviteProfileResp;

import app.router.Router;

public final class MeInviteInfoLayout extends ConstraintLayout {
    public static final MeInviteInfoLayoutCompanion Companion = new MeInviteInfoLayoutCompanion();

    public final LayoutMeInviteInfoBinding binding;
    /**
     * Starts null and is only changed through setInviteInfoResp. The button passes it on exactly
     * as stored.
     */
    public GetInviteInfoResp inviteInfoResp;
    /**
     * Optional callback for the invite button. When it is null, the button tap does nothing.
     */
    public InviteInfoLayoutListener listener;

    public interface InviteInfoLayoutListener {
        void onInviteInfo(GetInviteInfoResp resp);
    }

    public static final class MeInviteInfoLayoutCompanion {
        public MeInviteInfoLayoutCompanion() {
        }

    }

    public MeInviteInfoLayout(Context context) {
        super(context);
        LayoutMeInviteInfoBinding binding = LayoutMeInviteInfoBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = binding;
        setBackgroundResource(R.drawable.me_invite_info_layout_bg);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MeInviteInfoLayout.onInviteInfoCardClick(view);
            }
        });
        binding.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MeInviteInfoLayout.onInviteButtonClick(MeInviteInfoLayout.this, view);
            }
        });
    }

    /**
     * Static and independent of any layout state, so the card tap works before any data is set.
     */
    public static final void onInviteInfoCardClick(View view) {
        Router.route$default(Router.INSTANCE, "invite_info", null, 0, 6, null);
    }

    public static final void onInviteButtonClick(MeInviteInfoLayout meInviteInfoLayout, View view) {
        InviteInfoLayoutListener inviteInfoLayoutListener = meInviteInfoLayout.listener;
        if (inviteInfoLayoutListener != null) {
            // If setInviteInfoResp has not been called yet, the listener receives null.
            inviteInfoLayoutListener.onInviteInfo(meInviteInfoLayout.inviteInfoResp);
        }
    }

    public final void setInviteInfoLayoutListener(InviteInfoLayoutListener inviteInfoLayoutListener) {
        this.listener = inviteInfoLayoutListener;
    }

    public final void setInviteInfoResp(GetInviteInfoResp getInviteInfoResp) {
        this.inviteInfoResp = getInviteInfoResp;
    }

    public final void setInviteProfileResp(GetInviteProfileResp getInviteProfileResp) {
        // A null profile is ignored, so the card keeps whatever text it showed before.
        if (getInviteProfileResp != null) {
            this.binding.inviteTips.setText(getInviteProfileResp.getInviteTips());
            // String.valueOf turns the total into text, so it is shown as a plain number.
            this.binding.inviteFriendsNum.setText(String.valueOf(getInviteProfileResp.getTotalInvitedNum()));
            this.binding.todayReward.setText(getInviteProfileResp.getEarningOfToday());
            this.binding.inviteFriendsNumLabel.setText(getInviteProfileResp.getTotalInvitedNumLabel());
        }
    }

    /**
     * Same setup as the one-argument constructor. Edits must be repeated in all three
     * constructors.
     */
    public MeInviteInfoLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutMeInviteInfoBinding binding = LayoutMeInviteInfoBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = binding;
        setBackgroundResource(R.drawable.me_invite_info_layout_bg);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MeInviteInfoLayout.onInviteInfoCardClick(view);
            }
        });
        binding.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MeInviteInfoLayout.onInviteButtonClick(MeInviteInfoLayout.this, view);
            }
        });
    }

    /**
     * Identical wiring, with defStyleAttr passed through to ConstraintLayout.
     */
    public MeInviteInfoLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutMeInviteInfoBinding binding = LayoutMeInviteInfoBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = binding;
        setBackgroundResource(R.drawable.me_invite_info_layout_bg);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MeInviteInfoLayout.onInviteInfoCardClick(view);
            }
        });
        binding.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MeInviteInfoLayout.onInviteButtonClick(MeInviteInfoLayout.this, view);
            }
        });
    }
}
