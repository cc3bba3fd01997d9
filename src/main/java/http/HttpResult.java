package http;

import retrofit2.Response;

/**
 * The outcome of one executed Retrofit call: HTTP status, the parsed body of a 2xx answer, and the
 * text of the error body otherwise.
 */
public class HttpResult<T> {
    private final int code;
    private final String message;
    private final T data;
    private final String errorBody;

    public HttpResult(Response<T> response) {
        this.code = response.code();
        this.message = response.message();
        this.data = response.body();
        String text = null;
        if (response.errorBody() != null) {
            try {
                text = response.errorBody().string();
            } catch (Exception e) {
                text = null;
            }
        }
        this.errorBody = text;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }

    public T getData() {
        return data;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
