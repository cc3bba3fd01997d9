/*
 * Holds one constant int resource identifier for the launcher mipmap, in a non-instantiable holder
 * class.
 */
package cn.drarirel.veltania.push;

public final class R$mipmap {
    private R$mipmap() {}

    public static final int ic_launcher = 0x7f0e0001;
}
