/*
 * Declares an empty binding type with no fields, constructors or methods.
 */
package com.drarirel.veltania.login.databinding;

public final class QuickLoginViewBinding {}
