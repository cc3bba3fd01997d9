package app.response;

import cn.com.dranelix.network.respon.HttpErrorRsp;

/**
 * Receives two result payloads together with an HTTP error object in one call.
 */
public interface ResultCallback2WithError<Data1, Data2> {
    void onResult(Data1 data1, Data2 data2, HttpErrorRsp httpErrorRsp);
}
