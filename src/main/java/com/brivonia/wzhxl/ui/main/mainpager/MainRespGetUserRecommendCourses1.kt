/*
 * Adapts a failure callback that receives any BaseResult into the course-list consumer: the result
 * is ignored and onSuccess always receives null.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.CourseItemBean
import com.melrenia.des.base.BaseResult

/**
 * 获取用户已推荐的课程集合失败时，回调空数据
 */
internal class MainRespGetUserRecommendCourses1(
    private val onSuccess: (List<CourseItemBean>?) -> Unit
) : (BaseResult<*>) -> Unit {

    override fun invoke(it: BaseResult<*>) {
        onSuccess.invoke(null)
    }
}
