package app.response;

import cn.com.dranelix.network.respon.HttpErrorRsp;

/**
 * Delivers a result payload together with an optional HTTP error. The default onSuccess routes
 * through onError with a null error, so an implementer can handle both outcomes in onError alone.
 */
public interface ResultCallback<T> {

    public static final class DefaultImpls {
        /**
         * When mask has the 2 flag set, the error argument is replaced with null before the call
         * to onError; a non-null marker is rejected with UnsupportedOperationException.
         */
        public static void onError$default(ResultCallback resultCallback, Object data, HttpErrorRsp httpErrorRsp, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onError");
            }
            if ((mask & 2) != 0) {
                httpErrorRsp = null;
            }
            resultCallback.onError(data, httpErrorRsp);
        }

        public static <T> void onSuccess(ResultCallback<T> resultCallback, T data) {
            onError$default(resultCallback, data, null, 2, null);
        }
    }

    void onError(T data, HttpErrorRsp error);

    default void onSuccess(T data) {
        DefaultImpls.onSuccess(this, data);
    }
}
