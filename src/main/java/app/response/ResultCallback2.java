package app.response;

/**
 * Receives two result payloads at once, with no error argument.
 */
public interface ResultCallback2<Data1, Data2> {
    void onResult(Data1 data1, Data2 data2);
}
