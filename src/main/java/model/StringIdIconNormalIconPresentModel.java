package model;

/**
 * One item of a beauty panel: its parameter key, its name and its icons while off and on.
 */
public final class StringIdIconNormalIconPresentModel {
    public final String key;
    public final int nameRes;
    public final int closeIconRes;
    public final int openIconRes;

    public StringIdIconNormalIconPresentModel(String key, int nameRes, int closeIconRes, int openIconRes) {
        this.key = key;
        this.nameRes = nameRes;
        this.closeIconRes = closeIconRes;
        this.openIconRes = openIconRes;
    }
}
