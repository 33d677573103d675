package com.melrenia.des.common.download

import d5.g_2
import okhttp3.RequestBody
import v7.a_2
import v7.f_2
import v7.k_2
import v7.o_2
import v7.u_2
import java.util.HashMap

/**
 * 视频练习
 *
 */
interface PracticeVideoApi {
    /**
     * Each endpoint here returns the raw response as a String, so parsing is left to the caller.
     */
    @f_2("wwyy/course/dp/practice/recordDetail")
    fun getRecordDetail(@u_2 params:HashMap<String, String>): g_2<String>

    @f_2("wwyy/meditation/finishMeditation")
    fun finishMeditation(@u_2 params:HashMap<String, String>): g_2<String>

    @f_2("wwyy/meditation/vip/shareInfo")
    fun getShareInfo(@u_2 params:HashMap<String, String>): g_2<String>

    /**
     * The body is passed as a prebuilt RequestBody, so callers must serialise it themselves; these
     * header strings declare it as UTF-8 JSON.
     */
    @k_2(
        "Content-Type:application/json; charset=utf-8",
        "Accept: application/json"
    )
    @o_2("wwyy/course/dp/practice/feedback")
    fun submitFeedback(@a_2 route: RequestBody): g_2<String>

    @f_2("wwyy/course/dp/video/subList")
    fun getVideoSubList(@u_2 params:HashMap<String, String>): g_2<String>

    @f_2("wwyy/meditation/finishPeriod")
    fun finishPeriod(@u_2 params:HashMap<String, String>): g_2<String>

    @f_2("wwyy/meditation/getPeriodPlayUrl")
    fun getPeriodPlayUrl(@u_2 params:HashMap<String, String>): g_2<String>

    @f_2("wwyy/course/ugc/like")
    fun likeUgc(@u_2 params:HashMap<String, String>): g_2<String>

    @f_2("wwyy/meditation/play/record")
    fun recordPlay(@u_2 params:HashMap<String, String>): g_2<String>

    @f_2("wwyy/course/getVideoPlayUrl")
    fun getVideoPlayUrl(@u_2 params:HashMap<String, String>): g_2<String>
}
