package com.drarirel.veltania.call.calldialog.female;

import com.drarirel.veltania.call.calldialog.ReceiveCallActivity;

import app.call3.ExcludedActivity;

/**
 * 接收通话邀请的 Activity
 */
public final class ReceiveCallFemaleActivity extends ReceiveCallActivity implements ExcludedActivity {

}
