/*
 * Declares an empty binding type that holds no views and offers no methods.
 */
package com.drarirel.veltania.moment.databinding;

public final class AdapterGalriDorPictureItemBinding {
}
