package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the pre-AndroidX support library's RecyclerView, which the served SmartRefreshLayout
 * kernel (built against the support library, meant to be jetified) tests views against and flings:
 * the AndroidX view under the old name.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
