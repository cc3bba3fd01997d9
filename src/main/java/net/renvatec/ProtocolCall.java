/*
 * Runs one HTTP request on a background thread according to its CachePolicy. It reads and writes a
 * string cache keyed by request class plus options.cacheKey, parses JSON bodies holding code, msg,
 * data and an optional page, and hands results to a DataCallback through ThreadHelper tasks.
 * execute or executeDelayed schedules runPolicy, which picks cache reads and network fetches and
 * then, in a finally block, tells finishListener if one is set. Failed fetches go through
 * shouldRetry, which clones the Retrofit call and reschedules a network-only pass, so one instance
 * and its retryCount live across all attempts. A 401, whether as HTTP status or body code, also
 * notifies sessionListener.
 */
package net.renvatec;

import android.text.TextUtils;

import app.keyboard.ResourceUtils;
import app.network.callback.DataCallback;
import app.network.callback.HttpResponseCallback;
import app.network.callback.PagedDataCallback;
import app.util.NetworkUtils;

import appcontext.AppContextHolder;

import cn.com.dranelix.network.CachePolicy;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.R;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import cn.com.dranelix.network.respon.HttpResponse;
import cn.com.dranelix.network.respon.PageInfo;

import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.ThreadHelper;
import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum;

import json.JsonParser;

import session.SessionListener;

import org.json.JSONObject;

import task.NGRunnable;

import retrofit2.Call;
import http.HttpResult;

public class ProtocolCall {
    /**
     * Receives requestId and this call after every runPolicy pass, including a pass that only
     * scheduled a retry.
     */
    public interface ResultCallback {
        void onComplete(long requestId, ProtocolCall call);
    }

    /**
     * Result of readCache: fromCache is set only when cached JSON parsed to non-null data and that
     * data was delivered; cacheTime is the cache's reported update time, which runPolicy compares
     * with current epoch seconds.
     */
    public class CallState {
        public boolean fromCache = false;
        public int  cacheTime = 0;
    }

    /**
     * Handed back to finishListener and used for nothing else here.
     */
    public long requestId;
    public Request request;
    public Call httpCall;

    public DataCallback callback;
    public CachePolicy cachePolicy;

    public ResultCallback finishListener;

    /**
     * Counts retries already scheduled and is never reset, so it bounds retries across all
     * attempts of this instance.
     */
    public int retryCount = 0;

    public SessionListener sessionListener;

    /**
     * Shared by parseResponse, saveCache and fetchFromNet for JSON conversion in both directions.
     */
    public JsonParser parser = new JsonParser();

    public ProtocolCall(long requestId, Call httpCall, Request request, CachePolicy cachePolicy, DataCallback callback, ResultCallback finishListener, SessionListener sessionListener) {
        this.requestId = requestId;
        this.httpCall = httpCall;
        this.request = request;
        this.cachePolicy = cachePolicy;
        this.callback = callback;
        this.finishListener = finishListener;
        this.sessionListener = sessionListener;
    }

    public void execute() {
        executeDelayed(0, false);
    }

    /**
     * A zero delay runs runPolicy through ThreadHelper.execute; any other delay goes to the
     * default delayed executor. isRetry forces a network-only pass.
     */
    public void executeDelayed(long delay, boolean isRetry) {
        Runnable call = () -> runPolicy(isRetry);
        if (delay == 0) {
            ThreadHelper.execute(call);
        } else {
            ThreadHelper.executeDelayedDefault(call, delay);
        }
    }

    /**
     * After a cancel, fetchFromNet sees isCanceled once execute returns or throws, and it returns
     * without any callback. shouldRetry swaps httpCall for a clone, so cancel acts on whichever
     * attempt is current.
     */
    public void cancel() {
        if (httpCall != null) {
            httpCall.cancel();
        }
    }

    private void runPolicy(boolean isRetry) {
        // prepare runs before every pass, retries included.
        request.prepare();

        CachePolicy policy = this.cachePolicy;
        // Retries skip the cache, so cached data delivered in the first pass is not sent again.
        if (isRetry) {
            policy = CachePolicy.ONLY_NET;
        }
        try {
            switch (policy) {
                case ONLY_NET:
                    fetchFromNet(request, callback);
                    break;
                case ONLY_CACHE:
                    readCache(request, callback);
                    break;
                // Cached data, if any, is delivered first; the network is skipped only when that
                // entry is still fresh.
                case CACHE_NET:
                    CallState state = readCache(request, callback);
                    // A cacheTime of 0 or less counts as unknown age, so the network is fetched.
                    if (state.fromCache && state.cacheTime > 0) {
                        // Example: cacheTime 1000, now 1050 and cacheMaxAge 60 give 50 <= 60, so
                        // there is no fetch; with the default cacheMaxAge of 0 an entry is fresh
                        // only within the same second.
                        int currentTimeSeconds = (int) (System.currentTimeMillis() / 1000);
                        // cached copy is still fresh, no network request needed
                        if (currentTimeSeconds - state.cacheTime <= request.options.cacheMaxAge) {
                            break;
                        }
                    }
                    fetchFromNet(request, callback);
                    break;
                // Fetches only when nothing usable came from the cache, whatever its age.
                case CACHE_PRIORITY:
                    CallState result = readCache(request, callback);
                    if (!result.fromCache) {
                        fetchFromNet(request, callback);
                    }
                    break;
                default:
                    fetchFromNet(request, callback);
                    break;
            }
        } catch (Exception e) {
            // Exceptions are only printed; the finally block still notifies finishListener.
            e.printStackTrace();
        }
        finally {
            if (finishListener != null) {
                finishListener.onComplete(requestId, this);
            }
        }
    }

    public final boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(AppContextHolder.INSTANCE.getContext());
    }

    public final String cacheKey(Request request) {
        // A null key makes readCache return an empty state at once.
        if (request == null || TextUtils.isEmpty(request.options.cacheKey)) {
            return null;
        }
        // Prefixing the class name keeps equal cacheKey values apart: the same key on two request
        // types gives two entries.
        return request.getClass().getName() + request.options.cacheKey;
    }

    public final CallState readCache(Request request, DataCallback callback) {
        CallState state = new CallState();
        String cacheKey = cacheKey(request);
        if (TextUtils.isEmpty(cacheKey)) {
            return state;
        }

        try {
            CommonDBCache dbCache = CommonDBCache.INSTANCE;
            String cacheResponse = dbCache.getString(cacheKey);
            // The update time is read before the empty check, but it is stored on state only when
            // the data parses.
            int cacheTime = dbCache.getCacheUpdateTime(cacheKey);
            if (TextUtils.isEmpty(cacheResponse)) {
                return state;
            }
            // A parse failure returns null and leaves fromCache false, so CACHE_NET and
            // CACHE_PRIORITY fall through to the network.
            HttpResponse response = parseResponse(cacheResponse, request, parser);
            if (response != null && response.data != null) {
                callSuccessInUi(DataFrom.Cache, request, response, callback);
                state.fromCache = true;
                state.cacheTime = cacheTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    public final String bizErrorText() {
        return ResourceUtils.getString(R.string.str_error_parser_biz_data);
    }

    public final String parseErrorText() {
        return ResourceUtils.getString(R.string.str_error_parser_data);
    }

    public final HttpResponse parseResponse(String jsonString, Request request, JsonParser parser) {
        try {
            JSONObject result = new JSONObject(jsonString);
            // get throws when "data" is missing, and getInt or getString throw when code or msg is
            // missing; each case is caught below and yields null. data is kept as JSON text and
            // then parsed into request.responseType().
            String data = result.get("data").toString();

            if (TextUtils.isEmpty(data)) {
                return null;
            }

            int code = result.getInt("code");
            String msg = result.getString("msg");
            // page is optional and is parsed into PageInfo only when it is present as an object.
            JSONObject pageObject = result.optJSONObject("page");

            HttpResponse responseObject = new HttpResponse();
            responseObject.code = code;
            responseObject.msg = msg;

            if (pageObject != null) {
                responseObject.page = parser.parseObject(pageObject.toString(), PageInfo.class);
            }

            responseObject.data = parser.parseType(data.toString(), request.responseType());
            return responseObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Does nothing without a cacheKey or a response. Otherwise the whole HttpResponse is
     * serialized with the shared parser, for readCache to read back through parseResponse.
     */
    public final void saveCache(Request request, RequestOptions options, HttpResponse rsp) {
        if (TextUtils.isEmpty(options.cacheKey) || rsp == null) {
            return;
        }

        String jsonString = parser.toJson(rsp);

        CommonDBCache cache = CommonDBCache.INSTANCE;
        String cacheKey = cacheKey(request);
        cache.put(cacheKey, jsonString);
    }

    public final void callSuccessInUi(final DataFrom dataFrom, final Request request, final HttpResponse httpResponse, final DataCallback callback) {
        if (null == callback) {
            return;
        }

        // Paged callbacks are checked first, so a callback implementing both interfaces gets
        // onPageSuccess; a plain callback receives only the data.
        NGRunnable runnable = new NGRunnable("HttpMaster[successCallbackInUI]", NGRunnableEnum.NETWORK) {
            @Override
            public void run() {
                if (callback instanceof PagedDataCallback) {
                    ((PagedDataCallback) callback).onPageSuccess(dataFrom, httpResponse.data, httpResponse.page);
                } else if (callback instanceof HttpResponseCallback) {
                    ((HttpResponseCallback) callback).onResponse(dataFrom, httpResponse, httpResponse.data);
                } else {
                    callback.onData(dataFrom, httpResponse.data);
                }
            }
        };
        ThreadHelper.executeNetworkTask(runnable);
    }

    public final void callErrorInUi(final DataFrom dataFrom, final Request request, final HttpErrorRsp errorRsp, final DataCallback callback) {
        // Unlike the success paths, this task is scheduled even for a null callback, which then
        // does nothing.
        NGRunnable runnable = new NGRunnable("HttpMaster[errorCallbackInUi]", NGRunnableEnum.UI) {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFail(dataFrom, errorRsp);
                }
            }
        };
        ThreadHelper.executeNetworkTask(runnable);
    }

    /**
     * Used when caching is off: the body is passed on as-is, without checking its business code.
     */
    public final void callRawSuccessInUi(final DataFrom dataFrom, final Request request, final Object rawData, final DataCallback callback) {
        if (null == callback) {
            return;
        }

        NGRunnable runnable = new NGRunnable("HttpMaster[successCallbackInUI]", NGRunnableEnum.NETWORK) {
            @Override
            public void run() {
                callback.onData(dataFrom, rawData);
            }
        };
        ThreadHelper.executeNetworkTask(runnable);
    }

    /**
     * Schedules a retry unless the server answered with 5xx or the retries are used up.
     */
    public final boolean shouldRetry(HttpResult<HttpResponse> httpResult, String tag) {
        // -10000 only marks a missing result in the log line.
        int code = -10000;
        if (httpResult != null) {
            code = httpResult.getCode();
        }

        FMLog.INSTANCE.error("ProtocolCall", "checkRetry, " + tag + " request failed but rsp code=" + code + "; retryTime=" + retryCount);
        // 500状态码，不能重试; 重试request
        if (httpResult != null && httpResult.getCode() >= 500) {
            return false;
        }

        // Allows at least one retry even when maxRetry is 0. Example: maxRetry 0 gives a limit of
        // 1; the first failure retries with retryCount 1, and the second returns false so the
        // caller reports the error.
        int maxRetry = Math.max(1, this.request.options.maxRetry);
        if (retryCount < maxRetry) {
            ++retryCount;
            // A Retrofit Call can run only once, so the retry needs a fresh clone; the pass one
            // second later runs with isRetry true.
            httpCall = httpCall.clone();
            executeDelayed(1000, true);
            return true;
        }
        return false;
    }

    public final void fetchFromNet(Request request, DataCallback callback) {
        String className = request.getClass().getSimpleName();
        FMLog.INSTANCE.debugIfEnabled("ProtocolCall", "getFromNet " + className);

        try {
            // Offline requests fail at once with a no-network error and are never retried.
            if (!isNetworkAvailable()) {
                HttpErrorRsp errorRsp = HttpErrorRsp.createNullNetworkError();
                callErrorInUi(DataFrom.Net, request, errorRsp, callback);
                return;
            }

            HttpResult<HttpResponse> httpResult = null;
            try {
                httpResult = new HttpResult<>(httpCall.execute());
            } catch (Exception e) {
                FMLog.INSTANCE.error("ProtocolCall", className + " getFromNet execute exception", e);
            }
            // After a cancel, no error, retry or success is delivered.
            if (httpCall.isCanceled()) {
                return;
            }

            if (httpResult == null) {
                // A null result means execute threw; the unknown error is reported only when no
                // retry was scheduled.
                if (!shouldRetry(httpResult, className)) {
                    HttpErrorRsp errorRsp = HttpErrorRsp.createUnknownError();
                    callErrorInUi(DataFrom.Net, request, errorRsp, callback);
                }

                return;
            }

            // Failed statuses below 500 are retried first, so a 401 reaches the error callback and
            // sessionListener only after retries run out.
            if (!httpResult.isSuccess()) {
                if (shouldRetry(httpResult, className)) {
                    return;
                }

                HttpErrorRsp errorRsp = HttpErrorRsp.createByResponse(httpResult);
                // Falls back to a parse error when createByResponse gives nothing.
                if (errorRsp == null) {
                    errorRsp = new HttpErrorRsp(ErrorCode.errorParse, parseErrorText());
                }
                callErrorInUi(DataFrom.Net, request, errorRsp, callback);

                if (httpResult.getCode() == ErrorCode.unauthorized) {
                    if (sessionListener != null) {
                        sessionListener.onSessionExpired();
                    }
                }
                return;
            }

            // cacheEnabled decides both caching and whether the body code is checked; when it is
            // off, the data goes out raw.
            if (request.options.cacheEnabled) {
                HttpResponse response = httpResult.getData();
                // A successful status with no parsed body is reported as a service error.
                if (response == null) {
                    HttpErrorRsp errorRsp = HttpErrorRsp.createServiceError();
                    callErrorInUi(DataFrom.Net, request, errorRsp, callback);
                    return;
                }

                // Only body code 200 counts as success; the response is cached before the success
                // callback is scheduled.
                if (response.code == 200) {
                    String className2 = request.getClass().getSimpleName();
                    String dataString = parser.toJson(response);
                    FMLog.INSTANCE.debugIfEnabled("ProtocolCall", className2 + ": " + dataString);

                    saveCache(request, request.options, response);
                    callSuccessInUi(DataFrom.Net, request, response, callback);
                }
                else {
                    String errorMsg = response.msg;
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = bizErrorText();
                    }
                    FMLog.INSTANCE.debug("ProtocolCall", "getFromNetError code=" + response.code + "; msg=" + response.msg + "; data=" + response.data);
                    // The body's data travels with a business error, so the callback can still
                    // read it.
                    HttpErrorRsp errorRsp = new HttpErrorRsp(response.code, errorMsg, response.data);
                    callErrorInUi(DataFrom.Net, request, errorRsp, callback);

                    // A body code of 401 ends the session, just as HTTP status 401 does.
                    if (response.code == ErrorCode.unauthorized) {
                        if (sessionListener != null) {
                            sessionListener.onSessionExpired();
                        }
                    }
                }
            } else {
                callRawSuccessInUi(DataFrom.Net, request, httpResult.getData(), callback);
            }
        } catch (Exception e) {
            // Exceptions here are only logged; no callback is delivered for them.
            FMLog.INSTANCE.error("ProtocolCall", className + " getFromNet outer Exception ", e);
        }
    }
}
