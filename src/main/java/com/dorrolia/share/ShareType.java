/*
 * Seven kinds of shared content, as bare constants with no data.
 */
package com.dorrolia.share;

public enum ShareType {
    Text,
    Picture,
    File,
    Gif,
    Web,
    Video,
    Audio;
}
