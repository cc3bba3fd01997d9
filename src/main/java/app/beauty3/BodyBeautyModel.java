/*
 * Holds body-slimming parameters for the body beauty controller that the shared render bridge
 * supplies. Each setter stores its value in a public field and then pushes that one attribute
 * through updateAttributes, using the same key that getParams uses, so stored and pushed values
 * stay in step. getParams builds the full ordered parameter map from the current fields. It starts
 * with clearSlim set to 1 and Debug as 0 or 1. Because the fields are public, writing them
 * directly skips updateAttributes, and such a value reaches the controller only through a later
 * getParams.
 */
package app.beauty3;

import com.faceunity.core.controller.bodyBeauty.BodyBeautyController;
import com.faceunity.core.model.BaseSingleModel;
import com.faceunity.core.support.FURenderBridge;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import bundle.ControlBundle;

/**
 * 美体
 */
public final class BodyBeautyModel extends BaseSingleModel {
 
    public double bodySlimStrength;
    public double legSlimStrength;
    public double waistSlimStrength;
    /**
     * Only shoulderSlimStrength starts at 0.5. The other strengths start at 0.0, so a fresh model
     * already sends a shoulder value of 0.5 from getParams.
     */
    public double shoulderSlimStrength = 0.50d;
    public double hipSlimStrength;
    public double headSlim;
    public double legSlim;
    /**
     * No setter pushes debug. It reaches the controller only as the Debug entry in getParams: 1
     * for true, 0 for false.
     */
    public boolean debug;

    public BodyBeautyModel(ControlBundle controlBundle) {
        super(controlBundle);
        // The null check runs after super has already received controlBundle, so the superclass
        // constructor sees the argument before any null rejection.
        Intrinsics.checkParameterIsNotNull(controlBundle, "controlBundle");
    }
 
    public final void setBodySlimStrength(double bodySlimStrength) {
        this.bodySlimStrength = bodySlimStrength;
        updateAttributes("BodySlimStrength", bodySlimStrength);
    }
 
    public final void setLegSlimStrength(double legSlimStrength) {
        this.legSlimStrength = legSlimStrength;
        updateAttributes("LegSlimStrength", legSlimStrength);
    }
 
    public final void setWaistSlimStrength(double waistSlimStrength) {
        this.waistSlimStrength = waistSlimStrength;
        updateAttributes("WaistSlimStrength", waistSlimStrength);
    }
 
    public final void setShoulderSlimStrength(double shoulderSlimStrength) {
        this.shoulderSlimStrength = shoulderSlimStrength;
        updateAttributes("ShoulderSlimStrength", shoulderSlimStrength);
    }
 
    public final void setHipSlimStrength(double hipSlimStrength) {
        this.hipSlimStrength = hipSlimStrength;
        updateAttributes("HipSlimStrength", hipSlimStrength);
    }
 
    public final void setHeadSlim(double headSlim) {
        this.headSlim = headSlim;
        updateAttributes("HeadSlim", headSlim);
    }
 
    public final void setLegSlim(double legSlim) {
        this.legSlim = legSlim;
        updateAttributes("LegSlim", legSlim);
    }

 
    public final double getBodySlimStrength() {
        return bodySlimStrength;
    }
 
    public final double getLegSlimStrength() {
        return legSlimStrength;
    }
 
    public final double getWaistSlimStrength() {
        return waistSlimStrength;
    }
 
    public final double getShoulderSlimStrength() {
        return shoulderSlimStrength;
    }
 
    
    public final double getHipSlimStrength() {
        return hipSlimStrength;
    }
 
    public final double getHeadSlim() {
        return headSlim;
    }
 
    public final double getLegSlim() {
        return legSlim;
    }

    @Override
    public BodyBeautyController getBeautyController() {
        // The controller comes from the bridge's shared singleton instance, not from state held by
        // this model.
        return FURenderBridge.Companion.getInstance().getBodyBeautyController();
    }

    @Override
    public LinkedHashMap<String, Object> getParams() {
        // LinkedHashMap keeps insertion order, so the map iterates clearSlim, then Debug, then the
        // seven strengths in the order they are put here.
        LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("clearSlim", 1);
        map.put("Debug", debug ? 1 : 0);
        map.put("BodySlimStrength", bodySlimStrength);
        map.put("LegSlimStrength", legSlimStrength);
        map.put("WaistSlimStrength", waistSlimStrength);
        map.put("ShoulderSlimStrength", shoulderSlimStrength);
        map.put("HipSlimStrength", hipSlimStrength);
        map.put("HeadSlim", headSlim);
        map.put("LegSlim", legSlim);
        return map;
    }
}
