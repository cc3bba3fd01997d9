/*
 * Immutable event carrying one app state string to EventBus subscribers, with Gson mapping the
 * field to the "app_state" key. The constructor rejects a null state, and Companion has no
 * members.
 */
package applifecycle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AppStateEvent {

    public static final Companion Companion = new Companion(null);

    @SerializedName("app_state")
    public final String appState;

    public AppStateEvent(String appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");
        this.appState = appState;
    }

    public final String getAppState() {
        return this.appState;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
