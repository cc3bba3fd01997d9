/*
 * Forwards every ready draft that a MomentPoster reports straight to the owning MomentModel's
 * postMoment.
 */
package com.drarirel.veltania.moment

import com.drarirel.veltania.moment.api.pojo.GalriDorData
import app.moment.post.MomentPoster

class PostModelListener(val model:MomentModel) : MomentPoster.PostListener {
    override fun onPostReady(galriDorData: GalriDorData) {
        model.postMoment(galriDorData)
    }
}
