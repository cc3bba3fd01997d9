/*
 * Per-request caching, freshness and retry settings that ProtocolCall reads while running.
 */
package net.renvatec;

public class RequestOptions {
    public boolean cacheEnabled = true;
    public String cacheKey;
    public int cacheMaxAge = 0; // seconds
    public int maxRetry = 0;
}
