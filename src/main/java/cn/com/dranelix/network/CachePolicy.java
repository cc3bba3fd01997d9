package cn.com.dranelix.network;

/**
 * How ProtocolCall combines the stored copy of an answer with the network.
 */
public enum CachePolicy {
    /** Network only; the stored copy is still written. */
    ONLY_NET,
    /** Stored copy only; no request is sent. */
    ONLY_CACHE,
    /** Stored copy first, then the network unless the copy is younger than cacheMaxAge. */
    CACHE_NET,
    /** Stored copy when there is one, else the network. */
    CACHE_PRIORITY
}
