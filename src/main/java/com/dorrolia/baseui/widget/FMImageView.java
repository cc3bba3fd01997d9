/*
 * Image view that debounces clicks. setOnClickListener stores the caller's listener and registers
 * clickHandler in its place, so every click passes the cool-down check before reaching the stored
 * listener. After an accepted click, the GlobalHooks after-action runs whether or not a listener
 * was set.
 */
package com.dorrolia.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import callbacks.GlobalHooks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FMImageView extends AppCompatImageView {
    public int clickCoolDuration = 500;
    public long lastClickTime;

    public View.OnClickListener userClickListener;
    // Drops clicks arriving within clickCoolDuration ms of the last accepted one
    public final View.OnClickListener clickHandler = v -> {
        
        long elapsed = System.currentTimeMillis() - lastClickTime;

        // The test is strictly greater: with the default 500, a click exactly 500 ms after the
        // last accepted one is still dropped. Dropped clicks do not update lastClickTime, so the
        // window is measured from the last accepted click.
        if(elapsed > this.clickCoolDuration){
            this.lastClickTime = System.currentTimeMillis();
            if(this.userClickListener!=null){
                this.userClickListener.onClick(v);
            }
            
            Function0<Unit> afterAction = GlobalHooks.INSTANCE.getAfterAction();
            if(afterAction!=null){
                afterAction.invoke();
            }
        }
    };
    

    public final void setClickCoolDuration(int clickCoolDuration) {
        this.clickCoolDuration = clickCoolDuration;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        this.userClickListener = l;
        // Passing null still installs clickHandler, so the view stays clickable and clicks still
        // run the global hook.
        super.setOnClickListener(this.clickHandler);
        
        
    }
    public FMImageView(@NonNull Context context) {
        super(context);
    }

    public FMImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FMImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
