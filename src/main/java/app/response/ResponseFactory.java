/*
 * Builds the one-, two- and three-payload response holders with fixed codes: 200 for success and
 * -10000 for failure. The buildResponse methods pick the code from a boolean, while the ok and
 * fail methods fix it.
 */
package app.response;

public final class ResponseFactory {
    /**
     * A single shared instance; the class keeps no state, so every method's result depends only on
     * its arguments.
     */
    public static final ResponseFactory INSTANCE = new ResponseFactory();

    public final <T> CommonResponse<T> buildResponse(boolean success, T data) {
        // A true flag yields code 200 and a false one yields -10000, so the result's isSuccess
        // mirrors the flag.
        return success ? new CommonResponse<>(200, data) : new CommonResponse<>(-10000, data);
    }

    public final <Data1, Data2> CommonResponse2<Data1, Data2> buildResponse2(boolean success, Data1 data1, Data2 data2) {
        return success ? new CommonResponse2<>(200, data1, data2) : new CommonResponse2<>(-10000, data1, data2);
    }

    public final <Data1, Data2, Data3> CommonResponse3<Data1, Data2, Data3> buildResponse3(boolean success, Data1 data1, Data2 data2, Data3 data3) {
        return success ? new CommonResponse3<>(200, data1, data2, data3) : new CommonResponse3<>(-10000, data1, data2, data3);
    }

    /**
     * Equivalent to buildResponse(false, data); the payload is kept on failure as well.
     */
    public final <T> CommonResponse<T> failResponse(T data) {
        return new CommonResponse<>(-10000, data);
    }

    public final <Data1, Data2> CommonResponse2<Data1, Data2> failResponse2(Data1 data1, Data2 data2) {
        return new CommonResponse2<>(-10000, data1, data2);
    }

    public final <Data1, Data2, Data3> CommonResponse3<Data1, Data2, Data3> failResponse3(Data1 data1, Data2 data2, Data3 data3) {
        return new CommonResponse3<>(-10000, data1, data2, data3);
    }

    public final <T> CommonResponse<T> okResponse(T data) {
        return new CommonResponse<>(200, data);
    }

    public final <Data1, Data2> CommonResponse2<Data1, Data2> okResponse2(Data1 data1, Data2 data2) {
        return new CommonResponse2<>(200, data1, data2);
    }

    public final <Data1, Data2, Data3> CommonResponse3<Data1, Data2, Data3> okResponse3(Data1 data1, Data2 data2, Data3 data3) {
        return new CommonResponse3<>(200, data1, data2, data3);
    }
}
