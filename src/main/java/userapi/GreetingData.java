/*
 * Holds one greeting text, which Gson maps from say_hi_content. The constructor rejects a null
 * content, and the no-argument constructor passes mask 1 so content defaults to an empty string.
 * Equality and hashing use content alone.
 */
package userapi;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GreetingData {
    @SerializedName("say_hi_content")
    public final String content;

    public GreetingData(String content) {
        // Throws when content is null instead of storing it.
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    public final String getContent() {
        return this.content;
    }

    // Default-argument constructor: bit 1 of mask substitutes an empty string.
    public GreetingData(String content, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : content);
    }

    public GreetingData() {
        // Passing null here is harmless, because bit 1 of mask swaps in the empty string before
        // the null check runs.
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof GreetingData) {
            return Intrinsics.areEqual(this.content, ((GreetingData) other).content);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.content.hashCode();
    }

    @Override
    public String toString() {
        return "GreetingData(content=" + this.content + ")";
    }
}
