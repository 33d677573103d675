/*
 * A no-op handler for a nullable course-list result; INSTANCE is a ready stateless object to reuse
 * wherever a do-nothing callback is required.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.CourseItemBean
import com.melrenia.des.base.BaseResult

/**
 * 课程列表请求的默认回调，不做任何处理
 */
class MainRespGetUserRecommendCoursesInlined8 : (BaseResult<List<CourseItemBean>>?) -> Unit {

    override fun invoke(result: BaseResult<List<CourseItemBean>>?) {}

    companion object {
        @JvmField
        val INSTANCE = MainRespGetUserRecommendCoursesInlined8()
    }
}
