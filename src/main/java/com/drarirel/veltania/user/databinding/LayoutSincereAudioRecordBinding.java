/*
 * Holds typed references to the root plus fourteen child views of the layout_sincere_audio_record
 * layout. These are the recording area, a duration label, play and pause buttons, and action
 * containers with their icons and tip texts. inflate places the layout's views directly under
 * parent and binds parent. bind looks up the fourteen ids in a fixed order, from
 * audio_record_action_done to tvDuration, and either returns a holder with all of them non-null or
 * throws naming the first id that was missing.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarirel.veltania.appbase.widget.AudioRecordLayout;
import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutSincereAudioRecordBinding {
    /**
     * The view passed to bind; when the holder comes from inflate, this is parent itself, not a
     * view created for this layout.
     */
    public final View root;

    /**
     * This container and the next two are filled from audio_record_action_done,
     * audio_record_action_play and audio_record_action_retry, in that order.
     */
    public final LinearLayout actionDoneLayout;

    public final LinearLayout actionPlayLayout;

    public final LinearLayout actionRetryLayout;

    public final FMImageView recordDoneIcon;

    public final TextView recordDoneTips;

    public final TextView playTips;

    public final FMImageView recordQuitIcon;

    public final FMImageView recordRetryIcon;

    public final TextView retryTips;

    /**
     * Bound from audio_recorded_actions and typed as LinearLayout, so a different view class under
     * that id fails the cast in bind.
     */
    public final LinearLayout recordedActionsLayout;

    public final FMImageView pauseButton;

    public final FMImageView playButton;

    /**
     * Bound from layoutRecord and typed as AudioRecordLayout from the app base widgets.
     */
    public final AudioRecordLayout recordLayout;

    public final FMTextView durationText;

    /**
     * Parameters match the fields one-to-one, and bind passes its lookups in the same order.
     * Reordering either list silently swaps views of the same type, such as the three action
     * LinearLayouts or the TextView tips.
     */
    public LayoutSincereAudioRecordBinding(View rootView,
            LinearLayout actionDoneLayout, LinearLayout actionPlayLayout,
            LinearLayout actionRetryLayout, FMImageView recordDoneIcon,
            TextView recordDoneTips, TextView playTips,
            FMImageView recordQuitIcon, FMImageView recordRetryIcon,
            TextView retryTips, LinearLayout recordedActionsLayout,
            FMImageView pauseButton, FMImageView playButton,
            AudioRecordLayout recordLayout, FMTextView durationText) {
        this.root = rootView;
        this.actionDoneLayout = actionDoneLayout;
        this.actionPlayLayout = actionPlayLayout;
        this.actionRetryLayout = actionRetryLayout;
        this.recordDoneIcon = recordDoneIcon;
        this.recordDoneTips = recordDoneTips;
        this.playTips = playTips;
        this.recordQuitIcon = recordQuitIcon;
        this.recordRetryIcon = recordRetryIcon;
        this.retryTips = retryTips;
        this.recordedActionsLayout = recordedActionsLayout;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.recordLayout = recordLayout;
        this.durationText = durationText;
    }

    public static LayoutSincereAudioRecordBinding bind(View rootView) {
        int id;
        // Each lookup writes id before searching, so on a break id names the failing view. For
        // example, if the first nine are found and audio_recorded_actions is not, the exception
        // names audio_recorded_actions and the last four ids are never searched.
        missingId:
        {
            id = R.id.audio_record_action_done;
            // A view found under this id that is not a LinearLayout throws ClassCastException here
            // rather than the missing-view exception.
            LinearLayout actionDoneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionDoneLayout == null) {
                break missingId;
            }

            id = R.id.audio_record_action_play;
            LinearLayout actionPlayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionPlayLayout == null) {
                break missingId;
            }

            id = R.id.audio_record_action_retry;
            LinearLayout actionRetryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionRetryLayout == null) {
                break missingId;
            }

            id = R.id.audio_record_done;
            FMImageView recordDoneIcon = (FMImageView) ViewBindings.findChildViewById(rootView, id);
            if (recordDoneIcon == null) {
                break missingId;
            }

            id = R.id.audio_record_done_tips;
            TextView recordDoneTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recordDoneTips == null) {
                break missingId;
            }

            id = R.id.audio_record_play_tips;
            TextView playTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (playTips == null) {
                break missingId;
            }

            id = R.id.audio_record_quit;
            FMImageView recordQuitIcon = (FMImageView) ViewBindings.findChildViewById(rootView, id);
            if (recordQuitIcon == null) {
                break missingId;
            }

            id = R.id.audio_record_retry;
            FMImageView recordRetryIcon = (FMImageView) ViewBindings.findChildViewById(rootView, id);
            if (recordRetryIcon == null) {
                break missingId;
            }

            id = R.id.audio_record_retry_tips;
            TextView retryTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (retryTips == null) {
                break missingId;
            }

            id = R.id.audio_recorded_actions;
            LinearLayout recordedActionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (recordedActionsLayout == null) {
                break missingId;
            }

            id = R.id.ivBtnPause;
            FMImageView pauseButton = (FMImageView) ViewBindings.findChildViewById(rootView, id);
            if (pauseButton == null) {
                break missingId;
            }

            id = R.id.ivBtnPlay;
            FMImageView playButton = (FMImageView) ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.layoutRecord;
            AudioRecordLayout recordLayout = (AudioRecordLayout) ViewBindings.findChildViewById(rootView, id);
            if (recordLayout == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            FMTextView durationText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups returned non-null views.
            return new LayoutSincereAudioRecordBinding(rootView, actionDoneLayout, actionPlayLayout,
                    actionRetryLayout, recordDoneIcon, recordDoneTips, playTips, recordQuitIcon,
                    recordRetryIcon, retryTips, recordedActionsLayout, pauseButton, playButton,
                    recordLayout, durationText);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    public static LayoutSincereAudioRecordBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // Rejects a null parent before inflating, since parent becomes both the attachment point
        // and the bound root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_sincere_audio_record, parent);
        return bind(parent);
    }
}
