/*
 * Completes a detail update. It logs the old and new expire time and start flag, passes both beans
 * to ManagePeroidDownload.updateCourseDetail, stores the bean it was built with, and finally calls
 * the optional callback with the new data.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.utils.LogUtils
import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload
import app.box.BoxManager

internal class UpdateDetailSuccessLambda(
    private val courseDetailBean: CourseDetailBean?,
    private val onSuccess: ((CourseDetailBean?) -> Unit)?
) : (BaseResult<CourseDetailBean>) -> Unit {
    override fun invoke(result: BaseResult<CourseDetailBean>) {
        LogUtils.logd(
            "${ManagePeroidDownload.logTag} updateDetail  expireTimeO=${courseDetailBean?.expireTime} " +
                    "expireTime=${result.data?.expireTime} oldisStart=${courseDetailBean?.isStart}  isStart=${result.data?.isStart}"
        )
        ManagePeroidDownload.updateCourseDetail(courseDetailBean, result.data)

        // The box stores the bean given to the constructor, not result.data, and it is stored only
        // after updateCourseDetail has run.
        BoxManager.getCourseDetailBox()?.put(courseDetailBean)

        onSuccess?.invoke(result.data)
    }
}
