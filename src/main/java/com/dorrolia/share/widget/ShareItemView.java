/*
 * Shows one share option as a FrameLayout holding an icon and a name. The shorter constructors
 * pass null attributes and a zero style to the three-argument one. That constructor inflates the
 * item layout, finds both children and applies the optional app_icon and app_name XML attributes.
 * setAppIcon and setAppName replace these at runtime; setAppName takes a string resource id.
 */
package com.dorrolia.share.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrolia.share.R;

public final class ShareItemView extends FrameLayout {
    public ImageView iconView;
    public TextView nameView;


    public ShareItemView(Context context) {
        this(context, null, 0);
    }

    public ShareItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FrameLayout.inflate(context,R.layout.share_item_layout,this);
        iconView = findViewById(R.id.mIvShareIcon);
        nameView = findViewById(R.id.mTvShareName);
        TypedArray ta =
                context.obtainStyledAttributes(attrs, R.styleable.ShareItemView);
        int appIcon = ta.getResourceId(R.styleable.ShareItemView_app_icon, 0);
        // getResourceId returns the default 0 when app_icon is absent, so the layout's own image
        // is kept.
        if (appIcon > 0) {
            iconView.setImageResource(appIcon);
        }
        String appName = ta.getString(R.styleable.ShareItemView_app_name);
        if (appName != null) nameView.setText(appName);
        // Releases the TypedArray once both attributes are read; it must not be used after this.
        ta.recycle();
    }

    public final void setAppIcon(int appIcon) {
        iconView.setImageResource(appIcon);
    }

    public final void setAppName(int appName) {
        nameView.setText(appName);
    }


}
