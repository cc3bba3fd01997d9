// Stand-in for com.mobile.auth.gatewayauth.LoginAuthActivity (Aliyun one-click login; see
// PhoneNumberAuthHelper): the auth page. It shows this device's number, the login button, the
// other-login link and the agreement box as the app's AuthUIConfig sets them, and the app's own
// layout (AuthRegisterXmlConfig) with its delegate told of it. Taps reach the app's
// AuthUIControlClickListener with the SDK's codes; the token comes only from the login tap with
// the box ticked; back answers the user's cancel.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAuthActivity extends Activity {
    private PhoneNumberAuthHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = PhoneNumberAuthHelper.current();
        helper.page = this;
        AuthUIConfig ui = helper.uiConfig != null ? helper.uiConfig : new AuthUIConfig.Builder().create();

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setBackgroundColor(Color.parseColor("#1E1E2A"));
        column.setPadding(0, dp(120), 0, dp(24));

        column.addView(text(helper.maskedNumber(), ui.numberColor, ui.numberSizeDp), wrap(0, 0));

        CheckBox agree = new CheckBox(this);
        agree.setTag("authsdk_checkbox_view");
        agree.setChecked(ui.privacyState);
        agree.setVisibility(ui.checkboxHidden ? View.GONE : View.VISIBLE);
        if (ui.checkedImg != null && ui.uncheckedImg != null) {
            StateListDrawable box = new StateListDrawable();
            box.addState(new int[]{android.R.attr.state_checked}, ui.checkedImg);
            box.addState(new int[0], ui.uncheckedImg);
            agree.setButtonDrawable(box);
        }
        agree.setOnCheckedChangeListener((button, checked) -> helper.click("700003", this, checked(checked)));

        TextView login = text(ui.logBtnText, ui.logBtnTextColor, ui.logBtnTextSizeDp);
        login.setTag("authsdk_login_view");
        login.setGravity(Gravity.CENTER);
        if (ui.logBtnBackground != null) {
            login.setBackground(ui.logBtnBackground);
        } else {
            login.setBackgroundColor(Color.parseColor("#E8364F"));
        }
        login.setOnClickListener(v -> {
            helper.click("700002", this, checked(agree.isChecked()));
            // With the box unticked the tap only reports "700002" with isChecked false; the SDK
            // also shows a toast asking for agreement, unless the app hid it.
            if (agree.isChecked()) {
                helper.loginTapped();
            }
        });
        LinearLayout.LayoutParams button = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ui.logBtnHeightDp));
        button.setMargins(dp(ui.logBtnMarginDp), dp(40), dp(ui.logBtnMarginDp), 0);
        column.addView(login, button);

        TextView other = text(ui.switchAccText, ui.switchAccTextColor, ui.switchAccTextSizeDp);
        other.setTag("authsdk_switch_view");
        other.setVisibility(ui.switchAccHidden ? View.GONE : View.VISIBLE);
        other.setOnClickListener(v -> {
            helper.click("700001", this, "");
            helper.left("700001");
        });
        column.addView(other, wrap(dp(20), 0));

        AuthRegisterXmlConfig xml = helper.xmlConfig;
        if (xml != null) {
            View custom = getLayoutInflater().inflate(xml.layoutResId, column, false);
            column.addView(custom, wrap(dp(40), 0));
            xml.delegate.setRootView(custom);
            xml.delegate.onViewCreated(custom);
        }

        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(agree, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView terms = text("", ui.privacyBaseColor, ui.privacyTextSizeDp);
        terms.setText(terms(ui));
        terms.setPadding(dp(6), 0, 0, 0);
        row.addView(terms, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(dp(32), dp(40), dp(32), 0);
        column.addView(row, rowParams);

        setContentView(column);
        helper.pageShown();
    }

    /** Back: the user cancels the one-click login. */
    @Override
    public void onBackPressed() {
        helper.left("700000");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper.page == this) {
            helper.page = null;
        }
    }

    /** "I agree to" the app's two documents and the carrier's terms, the names in the link colour. */
    private static CharSequence terms(AuthUIConfig ui) {
        SpannableStringBuilder text = new SpannableStringBuilder("我已阅读并同意");
        // The third name is always China Mobile's terms here, whereas the SDK names the terms of
        // the carrier behind the device's SIM.
        String[] names = {ui.privacyOneName, ui.privacyTwoName, ui.vendorPrivacyPrefix + "中国移动认证服务条款" + ui.vendorPrivacySuffix};
        for (String name : names) {
            if (name == null) {
                continue;
            }
            int start = text.length();
            text.append(name);
            // Only a colour span is set, so tapping a name does nothing; the SDK opens the
            // document in its own page.
            text.setSpan(new ForegroundColorSpan(ui.privacyLinkColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    private static String checked(boolean checked) {
        try {
            return new JSONObject().put("isChecked", checked).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private TextView text(String value, int color, int sizeDp) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        return view;
    }

    private static LinearLayout.LayoutParams wrap(int top, int bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, top, 0, bottom);
        return params;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
