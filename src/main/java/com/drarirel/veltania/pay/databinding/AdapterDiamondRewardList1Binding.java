/*
 * Declares an empty binding class that holds no views or methods.
 */
package com.drarirel.veltania.pay.databinding;

public final class AdapterDiamondRewardList1Binding {}
