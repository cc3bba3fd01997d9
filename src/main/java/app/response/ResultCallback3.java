package app.response;

import cn.com.dranelix.network.respon.HttpErrorRsp;

/**
 * Receives three payloads and an HTTP error in one call.
 */
public interface ResultCallback3<Data1, Data2, Data3> {

    public static final class DefaultImpls {
        /**
         * Replaces the error argument with null when mask has the 8 flag set, then forwards
         * everything to onDataResp; a non-null marker throws UnsupportedOperationException.
         */
        public static void onDataResp$default(ResultCallback3 resultCallback3, Object data1, Object data2, Object data3, HttpErrorRsp httpErrorRsp, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onDataResp");
            }
            if ((mask & 8) != 0) {
                httpErrorRsp = null;
            }
            resultCallback3.onDataResp(data1, data2, data3, httpErrorRsp);
        }
    }

    void onDataResp(Data1 data1, Data2 data2, Data3 data3, HttpErrorRsp httpErrorRsp);
}
