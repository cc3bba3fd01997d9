/*
 * Declares an empty final type that holds no views and declares no members.
 */
package com.drarirel.veltania.user.databinding;

public final class LayoutRelationshipTabBinding {
}
