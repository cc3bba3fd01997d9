/*
 * LazyFragment subclass whose state-layout configuration and data loading are both unimplemented,
 * so a call to either override throws NotImplementedError.
 */
package com.drarirel.veltania.date;

import com.dorrolia.framework.core.fragment.LazyFragment;

import kotlin.NotImplementedError;

import statelayout.StateLayoutConfig;

public final class DateFragment extends LazyFragment {

    @Override
    public StateLayoutConfig createConfigure() {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void loadData() {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

}
