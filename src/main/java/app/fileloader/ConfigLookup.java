/*
 * A string key-value lookup that FileLoaderConfig delegates hasKey and getValue to.
 */
package app.fileloader;

public interface ConfigLookup {
    boolean hasKey(String key);

    String getValue(String key);
}
