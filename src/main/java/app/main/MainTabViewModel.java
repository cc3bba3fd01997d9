/*
 * Builds the main screen's tab list: four TabItemData entries keyed recommend, moment, message and
 * me, in that order. Each label is read through ResourceUtils. Each fragment name comes from the
 * matching api service obtained through Axis, so every call builds a new list and looks the
 * services up again.
 */
package app.main;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.drarirel.veltania.home.api.IRecommendApiService;
import com.drarirel.veltania.me.api.IMeApiService;
import com.drarirel.veltania.message.api.IMessageApiService;
import com.drarirel.veltania.moment.api.IMomentApiService;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.framework.widget.tab.TabItemData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import app.keyboard.ResourceUtils;

public final class MainTabViewModel extends AndroidViewModel {

    /**
     * 伴生对象
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Only the application is passed on; the view model keeps no state of its own.
     */
    public MainTabViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @NotNull
    public final List<TabItemData> buildMainTabs() {
        // Entries differ only in key, first resource id, label and fragment name; the other
        // arguments are the same for all four.
        return CollectionsKt.listOf(
                new TabItemData("recommend", 2131231405, ResourceUtils.getString(2131821236), 2131099987, Axis.Companion.getService(IRecommendApiService.class).recommendFragmentName(), -2, -2, 0),
                new TabItemData("moment", 2131231404, ResourceUtils.getString(2131821235), 2131099987, Axis.Companion.getService(IMomentApiService.class).momentFragmentName(), -2, -2, 0),
                new TabItemData("message", 2131231403, ResourceUtils.getString(2131821234), 2131099987, Axis.Companion.getService(IMessageApiService.class).messageFragmentName(), -2, -2, 0),
                new TabItemData("me", 2131231402, ResourceUtils.getString(2131821233), 2131099987, Axis.Companion.getService(IMeApiService.class).meFragmentName(), -2, -2, 0)
        );
    }

    /**
     * Main tab view model伴生对象
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
