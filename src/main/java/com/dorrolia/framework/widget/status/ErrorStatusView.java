package com.dorrolia.framework.widget.status;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An error-state view that FMStatusLayout shows, with a retry action.
 */
public interface ErrorStatusView {
    /**
     * @param iconRes  icon resource, 0 for none
     * @param title    error text
     * @param content  text of the retry button, null or empty for no button
     * @param type     error level the caller passes on
     * @param retry    run when the retry button is tapped
     */
    void showError(int iconRes, String title, String content, int type, Function0<Unit> retry);

    void hide();

    View getView();
}
