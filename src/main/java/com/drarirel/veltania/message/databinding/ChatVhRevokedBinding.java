/*
 * Declares an empty binding type with no views, fields or factory methods.
 */
package com.drarirel.veltania.message.databinding;

public final class ChatVhRevokedBinding {}
