/*
 * Passes a course list, or null, unchanged to onSuccess, so the success path and the
 * null-on-failure path reach one consumer.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.CourseItemBean

/**
 * 获取用户已推荐的课程集合成功时，转交结果
 */
internal class MainRespGetUserRecommendCourses2(
    private val onSuccess: (List<CourseItemBean>?) -> Unit
) : (List<CourseItemBean>?) -> Unit {

    override fun invoke(list: List<CourseItemBean>?) {
        onSuccess.invoke(list)
    }
}
