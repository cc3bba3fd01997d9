/*
 * Declares an empty final class that holds no view references.
 */
package com.drarirel.veltania.home.databinding;

public final class DialogBatchGreetListItemBinding {
}
