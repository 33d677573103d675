package com.brivonia.wzhxl.ui.main.consult.detail

import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.utils.getEmpty
import d5.g_2
import d5.h_2
import java.util.HashMap

/**
 * For course types "4" and "7", marks the detail as started and loads its stage
 * before handing it on; other details pass through unchanged.
 */
internal class UpdateDetailLambda(
    private val courseDetailBean: CourseDetailBean?,
    private val presenter: DownLoadPresenter
) : (BaseResult<CourseDetailBean>) -> h_2<out BaseResult<CourseDetailBean>> {
    override fun invoke(pairDetail: BaseResult<CourseDetailBean>): h_2<out BaseResult<CourseDetailBean>> {
        return if (pairDetail.data?.courseType.getEmpty() == "4" ||  pairDetail.data?.courseType.getEmpty() == "7") {
            val params = HashMap<String, String>()
            // courseId comes from the locally held detail and stageId from the fetched one. Either
            // key is left out when its value is null.
            courseDetailBean?.detailid?.let { params["courseId"] = it }
            pairDetail.data?.trainStageId?.let { params["stageId"] = it }
            // isStart is set on the fetched detail before the stage request is made, for both
            // types "4" and "7".
            pairDetail.data?.isStart = true
            if (pairDetail.data?.courseType.getEmpty() == "7" || pairDetail.data?.courseType.getEmpty() == "4") {
                // The stage reply is parsed and mapped, then handed to UpdateDetailStageLambda,
                // which may fill the expire time.
                Http.getCourseService().getCourseStage(params).X(n5.a_2.d())
                    .Q("").J(AsyncErrorParseLambda)
                    .M(f5.a_2.a())
                    .s(AsyncErrorNotifyLambda(presenter)).J(AsyncErrorMapLambda)
                    .q(AsyncErrorHandleLambda).w(UpdateDetailStageLambda(pairDetail, presenter))
            } else {
                g_2.I(pairDetail)
            }
        } else {
            g_2.I(pairDetail)
        }
    }
}
