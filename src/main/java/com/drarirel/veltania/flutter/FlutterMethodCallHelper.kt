/*
 * Routes every call arriving on one Flutter method channel through four handlers in a fixed order,
 * stopping at the first whose handle returns true. register must run once an engine exists: it
 * builds the channel on that engine's binary messenger, gives it to FlutterChannelSender and
 * points the channel's method-call handler at handleMethodCall. The handlers are built lazily and
 * shared for the object's lifetime, so every call reuses the same instances.
 */
package com.drarirel.veltania.flutter

import app.channel.FlutterChannelSender
import app.channel.FlutterEventHandler
import app.channel.AppMethodHandler
import app.channel.MethodCallHandler
import app.channel.WebMethodHandler
import com.dorrolia.baseutil.log.FMLog
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object FlutterMethodCallHelper {
    /**
     * Each handler is built on first access through its getter, so if the first call ever is
     * claimed by the setting handler, only that one has been constructed.
     */
    private val mSettingMethodCallHandler: MethodCallHandler by lazy { AppMethodHandler() }
    private val mEventMethodCallHandler: MethodCallHandler by lazy { FlutterEventHandler() }
    private val mSystemMethodCallHandler: MethodCallHandler by lazy { WebMethodHandler() }
    private val mUserMethodCallHandler: MethodCallHandler by lazy { UserMethodCallHandler() }

    fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val funcName = call.method
        FMLog.debug("FlutterMethodCallHelper", "setMethodCallHandler $funcName")
        // Each handler gets the call in turn until one of them takes it
        if (getSettingHandler().handle(call, result)) {
            return
        }
        if (getEventHandler().handle(call, result)) {
            return
        }
        if (getSystemHandler().handle(call, result)) {
            return
        }
        if (getUserHandler().handle(call, result)) {
            return
        }

        // Reached only when none of the four claims the call; Dart receives error code "-1" and a
        // message naming the method, e.g. "foo function not found".
        result.error("-1", "$funcName function not found", null)
    }

    fun getEventHandler(): MethodCallHandler {
        return mEventMethodCallHandler
    }

    fun getSettingHandler(): MethodCallHandler {
        return mSettingMethodCallHandler
    }

    fun getSystemHandler(): MethodCallHandler {
        return mSystemMethodCallHandler
    }

    fun getUserHandler(): MethodCallHandler {
        return mUserMethodCallHandler
    }

    fun register(flutterEngine: FlutterEngine) {
        val methodChannel =
            MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "fl_flutter_mc_name")
        FlutterChannelSender.INSTANCE.setChannel(methodChannel)
        // Every incoming call goes through handleMethodCall, which ends in one of the handlers or
        // in the not-found error.
        methodChannel.setMethodCallHandler { call, result ->
            handleMethodCall(call, result)
        }
    }
}
