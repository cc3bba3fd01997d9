/*
 * Carries the answer to whether a greeting may be sent, as two nullable strings that Gson fills
 * from can_say_hi and desc. The no-argument constructor goes through the default-argument
 * constructor with mask 3, so both final fields start as null until Gson writes the decoded values
 * into them.
 */
package userapi;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CheckCanGreetResp {
    /**
     * Companion has no members and exists here only as a static singleton instance.
     */
    public static final Companion Companion = new Companion(null);
    @SerializedName("can_say_hi")
    public final String canSayHi;
    @SerializedName("desc")
    public final String desc;

    public CheckCanGreetResp(String canGreeting, String desc) {
        this.canSayHi = canGreeting;
        this.desc = desc;
    }

    public final String getCanSayHi() {
        return this.canSayHi;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with null.
    public CheckCanGreetResp(String canGreeting, String desc, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : canGreeting, (mask & 2) != 0 ? null : desc);
    }

    public CheckCanGreetResp() {
        // Mask 3 sets bits 1 and 2, so both canGreeting and desc become null whatever arguments
        // are passed here.
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckCanGreetResp)) {
            return false;
        }
        CheckCanGreetResp checkCanGreetResp = (CheckCanGreetResp) other;
        if (!Intrinsics.areEqual(this.canSayHi, checkCanGreetResp.canSayHi)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, checkCanGreetResp.desc)) {
            return false;
        }
        return true;
    }

    /**
     * Follows equals by letting a null string contribute 0. Example: canSayHi null and desc "a"
     * (hash 97) give 0*31+97 = 97.
     */
    @Override
    public int hashCode() {
        int hashCode;
        String canSayHi = this.canSayHi;
        int descHash = 0;
        if (canSayHi == null) {
            hashCode = 0;
        } else {
            hashCode = canSayHi.hashCode();
        }
        int result = hashCode * 31;
        String desc = this.desc;
        if (desc != null) {
            descHash = desc.hashCode();
        }
        return result + descHash;
    }

    @Override
    public String toString() {
        return "CheckCanGreetResp(canGreeting=" + this.canSayHi + ", desc=" + this.desc + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
