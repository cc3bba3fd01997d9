/*
 * Empty binding class with no fields or methods; it binds no views.
 */
package com.drarirel.veltania.home.databinding;

public final class AdapterTalroZoTaskBinding {
}
