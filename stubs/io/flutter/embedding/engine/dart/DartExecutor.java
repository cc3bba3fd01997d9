package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Flutter's DartExecutor (the Flutter engine is a host program, not run here). It is
 * the engine's messenger. The Dart side is played by whoever holds the engine: callFromDart makes a
 * call as a Dart page would, and sentToDart lists what native code sent to Dart.
 */
public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, List<MethodCall>> sent = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public synchronized void sendToDart(String channel, MethodCall call, MethodChannel.Result callback) {
        List<MethodCall> calls = sent.get(channel);
        if (calls == null) {
            calls = new ArrayList<>();
            sent.put(channel, calls);
        }
        calls.add(call);
        if (callback != null) {
            main.post(callback::notImplemented);
        }
    }

    /**
     * A call from Dart on channel: it runs the native handler on the main thread, as the engine does,
     * and result gets the handler's answer. With no handler set, the call is not implemented.
     */
    public void callFromDart(String channel, String method, Object arguments, MethodChannel.Result result) {
        Runnable run = () -> {
            MethodChannel.MethodCallHandler handler;
            synchronized (this) {
                handler = handlers.get(channel);
            }
            if (handler == null) {
                result.notImplemented();
            } else {
                handler.onMethodCall(new MethodCall(method, arguments), result);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            main.post(run);
        }
    }

    /** The calls native code sent to Dart on channel, oldest first. */
    public synchronized List<MethodCall> sentToDart(String channel) {
        List<MethodCall> calls = sent.get(channel);
        return calls == null ? new ArrayList<>() : new ArrayList<>(calls);
    }
}
