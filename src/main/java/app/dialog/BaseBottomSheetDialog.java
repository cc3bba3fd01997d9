/*
 * A BottomSheetDialog whose one-argument constructor applies the translucent bottom-sheet theme
 * from the base UI resources. The two-argument constructor passes any theme id through unchanged.
 * The Companion holds no state.
 */
package app.dialog;

import android.content.Context;

import com.dorrolia.baseui.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseBottomSheetDialog extends BottomSheetDialog {

    public static final Companion companion = new Companion(null);

    public BaseBottomSheetDialog(Context context) {
        // Delegation happens before the null check, so a null context reaches the superclass
        // constructor first.
        this(context, R.style.Theme_Dialog_BSDTranslucent);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * theme is a theme resource id, passed unchanged to BottomSheetDialog.
     */
    public BaseBottomSheetDialog(Context context, int theme) {
        super(context, theme);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
