// Stand-in for com.umeng.commonsdk.listener.OnGetOaidListener (Umeng; the served SDK fails bytecode
// verification on the JVM host).
package com.umeng.commonsdk.listener;

/** Receives the device's OAID ("" when the device offers none). */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
