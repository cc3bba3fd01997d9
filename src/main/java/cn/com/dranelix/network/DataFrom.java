package cn.com.dranelix.network;

/**
 * Where the data handed to a callback came from: the network answer or the stored copy.
 */
public enum DataFrom {
    Net,
    Cache
}
