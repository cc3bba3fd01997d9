/*
 * Scroll listener that invokes the GlobalHooks after-action, if one is set, each time a
 * RecyclerView's scroll state becomes idle; dragging and settling states are ignored.
 */
package com.dorrolia.baseui.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.GlobalHooks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            // The hook is read again on every idle change, so replacing it takes effect
            // immediately.
            Function0<Unit> afterAction = GlobalHooks.INSTANCE.getAfterAction();
            if(afterAction!=null){
                afterAction.invoke();
            }
        }


    }
}
