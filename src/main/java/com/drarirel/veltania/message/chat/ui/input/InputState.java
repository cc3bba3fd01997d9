/*
 * Names the five states of the chat input area, starting with none.
 */
package com.drarirel.veltania.message.chat.ui.input;

public enum InputState {
    none,
    voice,
    input,
    emoji,
    more
}
