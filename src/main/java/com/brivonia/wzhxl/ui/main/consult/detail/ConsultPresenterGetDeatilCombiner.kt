/*
 * Merges three converted results (course detail, task detail and a user list) into one PeriodBean,
 * adding the ids and jump URL from jsCallPlayBean. It writes the course detail back onto
 * jsCallPlayBean as a side effect. It then shows the bean to the presenter's view as a one-item
 * list and returns it.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.brivonia.wzhxl.model.TaskDetailBean
import com.brivonia.wzhxl.model.TaskUserInfoBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PeriodBean

internal class ConsultPresenterGetDeatilCombiner(
    private val jsCallPlayBean: JsCallPlayBean,
    private val presenter: ConsultPresenter
) :
    (BaseResult<CourseDetailBean>, BaseResult<TaskDetailBean>, BaseResult<List<TaskUserInfoBean>>) -> PeriodBean {
    override fun invoke(
        detail: BaseResult<CourseDetailBean>,
        taskDetail: BaseResult<TaskDetailBean>,
        userinfo: BaseResult<List<TaskUserInfoBean>>
    ): PeriodBean {
        // Stored on the shared jsCallPlayBean first; it is null when the course data did not
        // convert to a CourseDetailBean.
        jsCallPlayBean.courseDetailBean = detail.data
        val bean = PeriodBean()
        bean.title = taskDetail.data?.name
        bean.videoId = taskDetail.data?.videoId
        bean.shelfPicture = detail.data?.shelfPicture
        bean.periodDraft = taskDetail.data?.periodDraft
        bean.scheduleId = taskDetail.data?.scheduleId
        bean.taskname = taskDetail.data?.name
        bean.courseType = detail.data?.courseType
        bean.businessType = detail.data?.businessType
        bean.courseId = jsCallPlayBean.courseId
        bean.taskId = jsCallPlayBean.taskId
        bean.stageId = jsCallPlayBean.stageId
        bean.jumpUrl = jsCallPlayBean.jumpUrl
        bean.scheduleday = taskDetail.data?.day

        // Takes the first user entry whose stageId equals jsCallPlayBean.stageId; with no data or
        // no match, userdetailid stays null.
        val userInfo = userinfo.data?.firstOrNull { data -> data.stageId == jsCallPlayBean.stageId }
        bean.userdetailid = userInfo?.id

        // Set the same way whatever the three results hold.
        bean.buyed =true
        bean.mediaType=2

        val list = ArrayList<PeriodBean>()
        list.add(bean)
        // Skipped when mvpView is null, but the bean is still returned.
        presenter.mvpView?.showPeriodList(detail.data, bean, list)
        return bean
    }
}
