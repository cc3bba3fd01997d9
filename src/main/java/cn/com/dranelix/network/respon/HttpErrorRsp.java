package cn.com.dranelix.network.respon;

import app.keyboard.ResourceUtils;

import cn.com.dranelix.network.R;

import http.HttpResult;

import net.renvatec.ErrorCode;

import org.json.JSONObject;

/**
 * An error handed to DataCallback.onFail: a body code from the server, an HTTP status for a
 * transport failure, or a negative local code from ErrorCode. data carries the body data that came
 * with a business error.
 */
public class HttpErrorRsp {
    public int code;
    public String message;
    public Object data;

    public HttpErrorRsp(int code, String message) {
        this(code, message, null);
    }

    public HttpErrorRsp(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static HttpErrorRsp createNullNetworkError() {
        return new HttpErrorRsp(ErrorCode.errorNetwork, ResourceUtils.getString(R.string.str_error_network));
    }

    public static HttpErrorRsp createUnknownError() {
        return new HttpErrorRsp(ErrorCode.errorUnknown, ResourceUtils.getString(R.string.str_error_unknown));
    }

    /** The HTTP call succeeded but brought no envelope. */
    public static HttpErrorRsp createServiceError() {
        return new HttpErrorRsp(ErrorCode.errorParse, ResourceUtils.getString(R.string.str_error_service));
    }

    /**
     * Builds the error of a non-2xx answer: the HTTP status as code, and the envelope's msg when the
     * error body is one, else the HTTP reason. Null when there is no result.
     */
    public static HttpErrorRsp createByResponse(HttpResult<?> httpResult) {
        if (httpResult == null) {
            return null;
        }
        String message = httpResult.getMessage();
        String body = httpResult.getErrorBody();
        if (body != null && body.length() > 0) {
            try {
                String msg = new JSONObject(body).optString("msg");
                if (msg.length() > 0) {
                    message = msg;
                }
            } catch (Exception e) {
                // not an envelope: keep the HTTP reason
            }
        }
        return new HttpErrorRsp(httpResult.getCode(), message);
    }

    @Override
    public String toString() {
        return "HttpErrorRsp(code=" + code + ", message=" + message + ", data=" + data + ")";
    }
}
