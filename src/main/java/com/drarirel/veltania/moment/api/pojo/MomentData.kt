/*
 * Holds the moment post data under one KVO key. Both methods hand their argument to setValue under
 * KVO_MOMENT_POST_DATA, so the result of clearing depends on the object passed in.
 */
package com.drarirel.veltania.moment.api.pojo

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoModel

data class MomentData(
    @KvoFieldAnnotation(name = KVO_MOMENT_POST_DATA)
    var mGalriDorData: GalriDorData? = null
) : KvoModel() {
    companion object {
        const val KVO_MOMENT_POST_DATA = "kvo_moment_post_data"
    }

    fun clearGalriDorData(data: GalriDorData) {
        setValue(KVO_MOMENT_POST_DATA, data)
    }

    fun setGalriDorData(data: GalriDorData) {
        setValue(KVO_MOMENT_POST_DATA, data)
    }
}
