/*
 * Two share sources, System and Sdk; no behaviour is attached to them.
 */
package com.dorrolia.share;

public enum ShareSource {
    System,

    Sdk;
}
