/*
 * Chooses which of two relationship views is visible, based on the app's version code.
 */
package user.relation.ui;

import android.widget.LinearLayout;

import com.dorrolia.baseui.widget.FMImageView;

import app.system.AppConfig;

import views.ViewUtils;

public final class RelationshipLayoutSwitcher {
    public static final RelationshipLayoutSwitcher INSTANCE = new RelationshipLayoutSwitcher();

    public final void arrangeLayout(FMImageView ivUserRelationship, LinearLayout layoutKtRelationship) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ivUserRelationship, "ivUserRelationship");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutKtRelationship, "layoutKtRelationship");
        // When the version code is exactly 2, the linear layout is shown and the image hidden; any
        // other value shows the image and hides the layout, so exactly one of the two is passed to
        // show.
        if (AppConfig.INSTANCE.getVersionCode() == 2) {
            ViewUtils.show(layoutKtRelationship);
            ViewUtils.hide(ivUserRelationship);
        } else {
            ViewUtils.show(ivUserRelationship);
            ViewUtils.hide(layoutKtRelationship);
        }
    }
}
