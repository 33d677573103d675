/*
 * Singleton facade that builds the WwyyApi and CourseApi services from HttpBase.retrofit on first
 * use and then reuses them. Its two helpers send requests and discard both results and errors.
 */
package com.brivonia.wzhxl.service

import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

object Http {
    /**
     * Kotlin lazy is synchronized by default, so concurrent first access still creates only one
     * service.
     */
    private val httpMainServiceLazy = lazy { HttpBase.retrofit.create(WwyyApi::class.java) }
    val httpMainService: WwyyApi
        get() = httpMainServiceLazy.value

    private val httpCourseServiceLazy = lazy { HttpBase.retrofit.create(CourseApi::class.java) }
    val httpCourseService: CourseApi
        get() = httpCourseServiceLazy.value

    /** The names the callers use for this facade and its two services. */
    val instance: Http
        get() = this
    val mainService: WwyyApi
        get() = httpMainService
    val courseService: CourseApi
        get() = httpCourseService

    fun clearDiaryRedDot() {
        // zip waits for one result from each of the three requests, which are subscribed from an
        // io thread. The combined value is an empty string and is ignored. If any request fails,
        // the others are disposed and the empty error handler swallows the error.
        Observable.zip(
            httpMainService.clearDiaryRedDot(hashMapOf()),
            httpCourseService.updateCommunityRedDot(hashMapOf("tab" to "treeHoleMsg")),
            httpCourseService.clearActTrainingUnRead(hashMapOf()),
            Function3 { diary: String, community: String, train: String -> "" }
        )
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    fun joinTopicPk(id: String, ideaType: String) {
        // with(PresenterUtils) brings the asyncAndHandle extension into scope for this call.
        with(PresenterUtils) { httpMainService.joinTopicPk(hashMapOf("id" to id, "ideaType" to ideaType)).asyncAndHandle() }
            .subscribe({}, {})
    }
}
