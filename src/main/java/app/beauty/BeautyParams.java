/*
 * Holds process-wide, mutable defaults as public static fields: many float parameters and three
 * strings (a data store name and two preset names). There is one copy per class, so any reader
 * anywhere sees a change made by any writer. Most floats lie between 0 and 1; several start at 0.
 */
package app.beauty;

/**
 * No method here reads or checks these fields, so no range is enforced on assignment.
 */
public class BeautyParams {
    /**
     * Fields without an initializer start at 0.0f, like this one.
     */
    public static float beautyParamA;
    public static float beautyParamB;
    public static float beautyParamC;
    public static float beautyParamD;
    public static float beautyParamE;
    public static float beautyParamF;
    public static float beautyParamG;
    public static float beautyParamH = 0.25f;
    public static float beautyParamI = 0.1f;
    public static float beautyParamJ = 0.2f;
    public static float beautyParamK;
    public static float beautyParamL = 0.3f;
    public static float beautyParamM = 0.6f;
    public static float beautyParamN = 0.4f;
    public static float beautyParamO = 0.2f;
    public static float beautyParamP = 0.15f;
    public static float beautyParamQ = 0.1f;
    public static float beautyParamR = 0.5f;
    public static float beautyParamS = 0.2f;
    public static float beautyParamT = 0.65f;
    public static float beautyParamU = 0.6f;
    public static float beautyParamV;
    public static float beautyParamW;
    public static float beautyParamX = 0.5f;
    public static float beautyParamY = 0.5f;
    public static float beautyParamZ = 0.5f;
    /**
     * None of these strings is final, so they are not compile-time constants. Each use reads the
     * current value, and any reassignment is seen everywhere.
     */
    public static String dataStoreName = "SPFUBeautyData";
    public static float beautyParamA0 = 0.5f;
    public static float beautyParamLowerB = 0.5f;
    public static float beautyParamB0 = 0.5f;
    public static float beautyParamLowerC = 0.15f;
    public static float beautyParamC0 = 0.5f;
    /**
     * This value and beautyParamLowerE (1.8) are the only defaults above 1.0, so readers should
     * not assume a 0 to 1 range for every field.
     */
    public static float beautyParamLowerD = 3.9f;
    public static float beautyParamD0 = 0.4f;
    public static float beautyParamLowerE = 1.8f;
    public static float beautyParamE0 = 0.5f;
    public static float beautyParamLowerF = 0.3f;
    public static float beautyParamF0;
    public static float beautyParamLowerG;
    public static float beautyParamG0;
    public static float beautyParamLowerH = 0.2f;
    public static String presetFennen = "fennen1";
    public static float beautyParamLowerI = 0.25f;
    public static String presetZiran = "ziran1";
    public static float beautyParamLowerJ = 0.5f;
    public static float beautyParamJ0 = 0.4f;
    public static float beautyParamLowerK = 0.5f;
    public static float beautyParamK0 = 0.4f;
    public static float beautyParamLowerL = 0.65f;
    public static float beautyParamLowerM = 0.4f;
    public static float beautyParamLowerN = 0.5f;
    public static float beautyParamLowerO = 0.5f;
    public static float beautyParamLowerP = 0.35f;
    public static float beautyParamLowerQ = 0.3f;
    public static float beautyParamLowerR = 0.3f;
    public static float beautyParamLowerS = 0.3f;
    public static float beautyParamLowerT = 0.5f;
    public static float beautyParamLowerU = 0.15f;
    public static float beautyParamLowerV = 0.35f;
    public static float beautyParamLowerW = 0.2f;
    public static float beautyParamLowerX = 0.5f;
    public static float beautyParamLowerY;
    public static float beautyParamLowerZ = 0.3f;
}
