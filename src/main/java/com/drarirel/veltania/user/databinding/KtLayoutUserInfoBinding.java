/*
 * Plain holder for a top layout and a text view; both public fields start null until something
 * assigns them.
 */
package com.drarirel.veltania.user.databinding;

import com.drarirel.veltania.user.info.widget.UserInfoTopLayout;
import com.dorrolia.baseui.widget.FMTextView;

public final class KtLayoutUserInfoBinding {

    public UserInfoTopLayout topLayout;

    public FMTextView textView;
}
