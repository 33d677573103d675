package com.brivonia.wzhxl.service

import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.utils.PresenterUtils
import d5.g_2
import n5.a_2

object Http {
    /**
     * Built on first access; Kotlin's default lazy is synchronized, so one instance per process.
     */
    private val httpMainServiceLazy = lazy { HttpBase.retrofit().create(WwyyApi::class.java) }
    val httpMainService: WwyyApi
        get() = httpMainServiceLazy.value

    private val httpCourseServiceLazy = lazy { HttpBase.retrofit().create(CourseApi::class.java) }
    val httpCourseService: CourseApi
        get() = httpCourseServiceLazy.value

    fun clearDiaryRedDot() {
        // The three results go to a function that returns an empty string, and both callbacks are
        // empty, so outcomes and errors are dropped.
        g_2.j0(
            httpMainService.clearDiaryRedDot(hashMapOf()),
            httpCourseService.updateCommunityRedDot(hashMapOf("tab" to "treeHoleMsg")),
            httpCourseService.clearActTrainingUnRead(hashMapOf()),
            { diary: String, community: String, train: String -> "" }
        )
            .X(a_2.d())
            .U({}, {})
    }

    fun joinTopicPk(id: String, ideaType: String) {
        PresenterUtils.asyncAndHandle(httpMainService.joinTopicPk(hashMapOf("id" to id, "ideaType" to ideaType)))
            .U({}, {})
    }
}
