/*
 * Enumerates genders, each tied to a fixed int code read through getValue; allGenders builds a new
 * array ordered MALE, FEMALE, UNKNOWN, which is not the order of the codes.
 */
package com.dorrolia.auth;

public enum EGender{
    MALE(1), FEMALE(2), UNKNOWN(0);

    private final int value;
    EGender(int value){
        this.value = value;
    }

    /**
     * 0 未知 0
     * 1 男 1
     * 2 女 2
     * */
    public final int getValue(){
        return this.value;
    }

    public static final EGender[] allGenders(){
        return new EGender[]{MALE, FEMALE, UNKNOWN};
    }

    public static final class EGenderCompanion {
    }
    public  static final EGenderCompanion Companion = new EGenderCompanion();
}
