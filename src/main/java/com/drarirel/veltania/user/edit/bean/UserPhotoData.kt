/*
 * Photo-grid item whose isSelected field is annotated with KVO_SELECTED, the same key that
 * updateSelected passes to KvoModel's setValue instead of assigning the field directly.
 */
package com.drarirel.veltania.user.edit.bean

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoModel

data class UserPhotoData(
    var url: String? = null,
    val isAdd: Boolean,
    @KvoFieldAnnotation(name = KVO_SELECTED)
    var isSelected: Boolean = false,
    var inReview:Boolean=false
) : KvoModel() {

    fun updateSelected(selected: Boolean) {
        setValue(KVO_SELECTED, selected)
    }

    companion object {
        const val KVO_SELECTED = "kvo_selected"
    }
}
