package app.tree;

/**
 * Exposes an integer type so callers can tell item kinds apart.
 */
public interface MultiItem {


    /**
     * 得到item类型
     */
    int getItemType();

}
