/*
 * Defers a fragment's content setup and data loading to its first onResume and does both once per
 * instance, with setupContent running before loadData.
 */
package com.dorrolia.framework.core.fragment;

import com.dorrolia.baseutil.log.FMLog;

/**
 * desc：延迟加载的Fragment
 */
public abstract class LazyFragment extends BaseFragment {

    public static final Companion Companion = new Companion();
    public boolean loaded;

    @Override
    public void onResume() {
        super.onResume();

        FMLog.INSTANCE.debug("LazyFragment", "onResume " + getClass().getSimpleName()+", lazy="+ loaded);
        if (!loaded) {//首次 onResume 时才加载
            // The flag is set before setupContent and loadData and is never reset here, so every
            // later resume skips both.
            loaded = true;
            setupContent();

            loadData();
        }

    }

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 是否加载过数据
     */
    public final boolean getLoaded() {
        return this.loaded;
    }

    @Override
    public boolean isContentManaged() {
        return true;
    }

    public static final class Companion {
    }
}
