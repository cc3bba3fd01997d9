package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the pre-AndroidX design library's AppBarLayout, which the served SmartRefreshLayout
 * kernel (built against the support library, meant to be jetified) names in DesignUtil: it looks
 * for an app bar inside a CoordinatorLayout content and listens to its offset. No layout in this
 * app uses this class, so the listeners are only kept.
 */
public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    public final int getTotalScrollRange() {
        return 0;
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
