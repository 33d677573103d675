package com.brivonia.wzhxl.ui.main.consult.detail

import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.specCourseDetail

/**
 * Dialog callback created in [CourseDetailActivity.onDetailSuccess]: opens the course detail
 * page, stops the voice playback and closes the activity.
 */
class DetailSuccessDialogAction(
    private val detailBean: CourseDetailBean?,
    private val activity: CourseDetailActivity,
) : Function1<Boolean, Unit> {
    /**
     * The Boolean argument is ignored; voice stops and the activity finishes even without a detail
     * id.
     */
    override fun invoke(p1: Boolean) {
        detailBean?.detailid?.specCourseDetail()?.jumpUrlWeb(
            activity
        )
        VoiceManage.stopPlayer()
        activity.finish()
    }
}
