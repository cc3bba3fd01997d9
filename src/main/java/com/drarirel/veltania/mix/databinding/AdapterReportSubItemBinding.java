/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.drarirel.veltania.mix.databinding;

public final class AdapterReportSubItemBinding {
}
