/*
 * Immutable, Serializable bundle of text-editing settings: a title, input hint, previous content,
 * input height and maximum input length. IUserApiService.toContentEdit takes it, and its fields
 * are read back through getters.
 */
package com.drarirel.veltania.user.api;

import java.io.Serializable;

public final class TextEditConfigure implements Serializable {
    private final int inputHeight;
    private final String inputHint;
    private final int maxInput;
    private final String oldContent;
    private final String title;

    /**
     * Leaves all three strings null and both sizes 0, so readers must handle null text and zero
     * limits.
     */
    public TextEditConfigure() {
        this(null, null, null, 0, 0);
    }

    public TextEditConfigure(String title, String inputHint, String oldContent, int inputHeight, int maxInput) {
        this.title = title;
        this.inputHint = inputHint;
        this.oldContent = oldContent;
        this.inputHeight = inputHeight;
        this.maxInput = maxInput;
    }

    public final int getInputHeight() {
        return this.inputHeight;
    }

    public final String getInputHint() {
        return this.inputHint;
    }

    public final int getMaxInput() {
        return this.maxInput;
    }

    public final String getOldContent() {
        return this.oldContent;
    }

    public final String getTitle() {
        return this.title;
    }
}
