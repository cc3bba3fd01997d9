package com.drarirel.veltania.appbase.databinding;

/**
 * Declares no fields or methods; only the implicit no-argument constructor exists.
 */
public final class DialogPictureSelectBinding {}
