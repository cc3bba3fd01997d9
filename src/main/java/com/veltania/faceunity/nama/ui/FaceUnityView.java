/*
 * Builds a vertical panel: a hidden exit button, then a label and a 0..STEPS slider for each slim
 * item from BodySlimConfig. Sliders are tied to a BeautyHelper by key: setBeautyHelper loads each
 * slider from the helper's value, and user drags write back a value scaled into the helper's
 * range. Saving and unsaved-change checks pass straight to the helper and do nothing without one.
 */
package com.veltania.faceunity.nama.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veltania.faceunity.nama.R;

import java.util.ArrayList;
import java.util.List;

import app.beauty2.BodySlimConfig;
import beauty.BeautyHelper;
import model.AttributeData;
import model.StringIdIconNormalIconPresentModel;

/**
 * The beauty panel: one slider per body-beauty item of BodySlimConfig, bound to a BeautyHelper,
 * and an exit button.
 */
public class FaceUnityView extends LinearLayout {
    /**
     * Slider resolution: progress p maps to min + (max - min) * p / STEPS, so a range of 0 to 2 at
     * progress 50 gives 1.
     */
    private static final int STEPS = 100;

    private final TextView btnExit;
    private final List<SeekBar> seekBars = new ArrayList<>();
    /**
     * Parallel to seekBars by index; setBeautyHelper pairs them back up.
     */
    private final List<String> keys = new ArrayList<>();
    private BeautyHelper beautyHelper;

    public FaceUnityView(Context context) {
        this(context, null);
    }

    public FaceUnityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.beauty_panel_bg);
        btnExit = new TextView(context);
        btnExit.setId(R.id.btnBeautyExit);
        btnExit.setText(R.string.beauty_panel_exit);
        btnExit.setTextColor(Color.WHITE);
        btnExit.setGravity(Gravity.END);
        btnExit.setVisibility(GONE);
        addView(btnExit);
        for (StringIdIconNormalIconPresentModel item : BodySlimConfig.getSlimItems()) {
            TextView name = new TextView(context);
            name.setText(item.nameRes);
            name.setTextColor(Color.WHITE);
            name.setCompoundDrawablesWithIntrinsicBounds(item.closeIconRes, 0, 0, 0);
            addView(name);
            SeekBar seekBar = new SeekBar(context);
            seekBar.setMax(STEPS);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // Only user drags write to the helper, so the setProgress calls in
                    // setBeautyHelper don't echo values back, and drags before a helper is bound
                    // change only the slider and its icon.
                    if (fromUser && beautyHelper != null) {
                        AttributeData range = beautyHelper.getRange(item.key);
                        beautyHelper.setValue(item.key, range.minRange + (range.maxRange - range.minRange) * progress / STEPS);
                    }
                    // Runs for every change, so binding also refreshes the icon: open above 0,
                    // closed at 0.
                    name.setCompoundDrawablesWithIntrinsicBounds(progress > 0 ? item.openIconRes : item.closeIconRes, 0, 0, 0);
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
            addView(seekBar);
            seekBars.add(seekBar);
            keys.add(item.key);
        }
    }

    public void setBtnExitVisibility(boolean visible) {
        btnExit.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnExitClickListener(View.OnClickListener listener) {
        btnExit.setOnClickListener(listener);
    }

    /** Binds the sliders to helper's values. */
    public void setBeautyHelper(BeautyHelper helper) {
        beautyHelper = helper;
        for (int i = 0; i < seekBars.size(); i++) {
            AttributeData range = helper.getRange(keys.get(i));
            double span = range.maxRange - range.minRange;
            // Inverse of the slider mapping, rounded to the nearest step: value 1 in a range of 0
            // to 2 sets progress 50.
            seekBars.get(i).setProgress((int) Math.round((helper.getValue(keys.get(i)) - range.minRange) / span * STEPS));
        }
    }

    /** Whether the sliders take touches. */
    public void setSeekBarIsClick(boolean clickable) {
        // Disabled sliders ignore drags but keep their progress.
        for (SeekBar seekBar : seekBars) {
            seekBar.setEnabled(clickable);
        }
    }

    /**
     * False when no helper is bound.
     */
    public boolean hasUnsavedChanges() {
        return beautyHelper != null && beautyHelper.hasUnsavedChanges();
    }

    public void saveBeautyParams() {
        if (beautyHelper != null) {
            beautyHelper.save();
        }
    }
}
