package com.drarirel.veltania.user.api

import java.io.Serializable

/**
 * What the single-field editor shows: its title, the input hint, the text to start from, the input
 * height in px (0 keeps the layout's) and the input limit (0 for none).
 */
class TextEditConfigure @JvmOverloads constructor(
    val title: String? = null,
    hint: String? = null,
    txt: String? = null,
    label: Int = 0,
    maxLength: Int = 0,
) : Serializable {
    val inputHint: String? = hint
    val oldContent: String? = txt
    val inputHeight: Int = label
    val maxInput: Int = maxLength
}
