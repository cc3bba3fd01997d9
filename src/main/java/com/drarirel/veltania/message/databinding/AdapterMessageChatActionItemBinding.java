/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.drarirel.veltania.message.databinding;

public final class AdapterMessageChatActionItemBinding {
}
