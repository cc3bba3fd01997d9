/*
 * Balance model for diamonds, points and pending points, with each field tagged by a KVO name. The
 * update methods route changes through KvoModel.setValue using those names.
 */
package com.drarirel.veltania.pay.api

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoModel

/**
 *
 * 钻石 + 点
 */
data class UserCashData(
    @field:KvoFieldAnnotation(name = KVO_DIAMOND)
    var diamonds:Float=-1f,
    @field:KvoFieldAnnotation(name = KVO_POINTS)
    var points:Float=-1f,
    @field:KvoFieldAnnotation(name = KVO_PENDING_POINTS)
    var pendingPoints:Float =0f
):KvoModel(){
    companion object{
        /**
         * These keys must match the field annotations for setValue to reach the right field.
         */
        const val KVO_DIAMOND ="kvo_diamond"
        const val KVO_POINTS ="kvo_points"
        const val KVO_PENDING_POINTS ="kvo_pending_points"
    }
    /**
     * Assigns zero directly instead of calling setValue, and leaves pendingPoints unchanged.
     */
    fun clear(){
        diamonds = 0f
        points = 0f
    }

    /**
     * Each update method passes its key to setValue rather than assigning the field.
     */
    fun updateDiamonds(diamonds: Float) {
        this.setValue(KVO_DIAMOND, diamonds)
    }

    fun updatePoints(points: Float) {
        this.setValue(KVO_POINTS, points)
    }

    fun updatePendingPoints(pendingPoints: Float) {
        this.setValue(KVO_PENDING_POINTS, pendingPoints)
    }
}
