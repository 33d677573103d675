/*
 * Builds H5 page URLs by joining ApiH5.HOST_H5, a hash route with its first query parameter, the
 * receiver id, and an optional enter parameter from getEnter. Separate helpers use android.net.Uri
 * to edit the query that sits inside the URL's fragment rather than the main query, so hash routes
 * keep their parameters. toTank builds a platformRank URL with addEnter and opens it. The JvmName
 * annotation makes Java callers see these top-level functions as static methods of
 * RouteUrlHelperKt.
 */
@file:JvmName("RouteUrlHelperKt")

package com.melrenia.des.utils

import android.net.Uri
import com.melrenia.des.common.http.ApiH5

//活动训练详情
fun String.actTrainingDetail(enter: String? = null): String = ApiH5.HOST_H5 + "#/actionTrainDetail?courseId=" + this + getEnter(enter)

/**
 * The skip test is a plain substring check on the whole URL, so any occurrence of the enter text,
 * even inside another parameter, leaves the URL unchanged. The smart cast from isNullOrEmpty lets
 * the non-null value go to addQueryParameter.
 */
fun String.addEnter(enter: String?) = if (enter.isNullOrEmpty() || this.contains(enter)) this else this.addQueryParameter("enter", enter)

fun String.addEntry(entry: String?): String {
    if (entry.isNullOrEmpty()) {
        return this
    }
    val uri = Uri.parse(this)
    val fragmentUri = uri.getFragment()
    val fragmentUrl: String? = if (fragmentUri != null) {
        val fragmentUriUri = Uri.parse(fragmentUri)
        // 获取所有查询参数的名字
        val queryParameterNames = fragmentUriUri.queryParameterNames
        val buildUpon = Uri.parse(fragmentUri).buildUpon()
        when {
            queryParameterNames.contains("entry") -> {
                // The query is cleared and rebuilt because Uri.Builder cannot remove a single
                // parameter. A name that appears more than once keeps only its first value, since
                // getQueryParameter returns the first one.
                buildUpon.clearQuery()
                for (name in queryParameterNames) {
                    val value = fragmentUriUri.getQueryParameter(name)
                    if (name != "entry") {
                        buildUpon.appendQueryParameter(name, value)
                    }
                }
                buildUpon.appendQueryParameter("entry", entry)
            }

            else -> {
                buildUpon.appendQueryParameter("entry", entry)
            }
        }
        val build = buildUpon.build()
        build.toString()
    } else {
        // The else branch returns out of the whole function, so the fragment rebuild below runs
        // only when a fragment exists.
        return this
    }
    // The rebuilt fragment string is already encoded, so encodedFragment sets it without encoding
    // it a second time.
    val uri2 = uri.buildUpon().encodedFragment(fragmentUrl).build()
    return uri2.toString()
}

/**
 * An absent or empty fragment puts the pair in the main query; otherwise it goes in the fragment's
 * query. For example, "#/a?x=1" with k and v becomes "#/a?x=1&k=v". Uri.Builder encodes both the
 * key and the value.
 */
fun String.addQueryParameter(key: String, value: String): String {
    val uri = Uri.parse(this)
    val uriBuilder = Uri.parse(this).buildUpon()
    val fragmentUri = uri.fragment
    LogUtils.logd("加参 原 $this  fragment=${fragmentUri}")
    if (fragmentUri == null || fragmentUri.isEmpty()) {
        uriBuilder.appendQueryParameter(key, value)
        val uri2 = uriBuilder.build()
        LogUtils.logd("加参 不是fragment $uri2")
        return uri2.toString()
    } else {
        val fragmentUriUri = Uri.parse(fragmentUri).buildUpon()
        fragmentUriUri.appendQueryParameter(key, value)
        val fragmentUri2 = fragmentUriUri.build().toString()
        val uri2 = uri.buildUpon().encodedFragment(fragmentUri2).build()
        LogUtils.logd("加参 是fragment $uri2")
        return uri2.toString()
    }
}

//预约单详情
fun String.appointmentOrderDeatail(enter: String? = null): String = ApiH5.HOST_H5 + "zixun/index.html?#/appointment-detail?orderNo=" + this + getEnter(enter)

/**
 * These builders concatenate the receiver id without encoding and always start with "?id=" style,
 * so the "&enter=" from getEnter follows a query that already exists.
 */
fun String.articleDetail(enter: String? = null): String = ApiH5.HOST_H5 + "#/articleDetail?id=" + this + getEnter(enter)

fun String.campDetail(enter: String? = null): String = ApiH5.HOST_H5 + "#/campDetail?courseId=" + this + getEnter(enter)

fun String.cepingDetail(enter: String? = null): String = ApiH5.HOST_H5 + "#/cepingDetail?scalePoolId=" + this + getEnter(enter)

//詳情页 跳到詳情評論
fun commentDetailCeping(
    businessType: String, commentId: String, scalePoolId: String, enter: String? = null
): String = ApiH5.HOST_H5 + "#/commentDetail?businessType=" + businessType + "&commentId=" + commentId + "&" + "scalePoolId=" + scalePoolId + getEnter(enter)

/**
 * Both comment-detail builders share the same route and differ only in sending courseId or
 * scalePoolId.
 */
fun commentDetailCourse(businessType: String, commentId: String, courseId: String, enter: String? = null): String = ApiH5.HOST_H5 + "#/commentDetail?businessType=" + businessType + "&commentId=" + commentId + "&" + "courseId=" + courseId + getEnter(enter)

//专家主页
fun String.consultant(enter: String? = null): String = ApiH5.HOST_H5 + "zixun/index.html?#/consultant?consultantId=" + this + getEnter(enter)

fun String.courseDetail(enter: String? = null): String = ApiH5.HOST_H5 + "#/courseDetail?courseId=" + this + getEnter(enter)

/**
 * Gives "" for a null or empty value, else "&enter=" plus the raw value: "home" gives
 * "&enter=home". The value is not encoded.
 */
fun getEnter(enter: String?) = if (enter.isNullOrEmpty()) "" else "&enter=$enter"

fun String.gift(enter: String? = null): String = ApiH5.HOST_H5 + "#/giftpackDetail?giftpackId=" + this + getEnter(enter)

//圈子详情
fun String.groupDetail(enter: String? = null): String = ApiH5.HOST_H5 + "zixun/index.html?#/group-detail?groupId=" + this + getEnter(enter)

//成长营详情
fun String.growthCampDetail(enter: String? = null): String = ApiH5.HOST_H5 + "#/growthCampDetail?courseId=" + this + getEnter(enter)

//书架课程详情
fun String.libraryTopic(enter: String? = null): String = ApiH5.HOST_H5 + "#/libraryTopic?topicId=" + this + getEnter(enter)

/**
 * When isOpenPay is given, openPay comes from its toInt() and is placed before enter.
 */
fun String.liveDetail(enter: String? = null, isOpenPay: Boolean? = null): String {
    if (isOpenPay == null) {
        return ApiH5.HOST_H5 + "#/liveDetail?liveConfigId=" + this + getEnter(enter)!!
    } else {
        return ApiH5.HOST_H5 + "#/liveDetail?liveConfigId=" + this + "&openPay=${isOpenPay.toInt()}" + getEnter(enter)
    }
}

//实景 跳转
fun String.obserCourse(enter: String? = null): String = ApiH5.HOST_H5 + "#/observationDetail?businessType=29&courseId=" + this + getEnter(enter)

//冥想计划的详情页
fun String.planDetail(enter: String? = null): String = ApiH5.HOST_H5 + "meditation/index.html#/planDetail?id=" + this + getEnter(enter)

//查看发来文稿
fun playManuscript(periodId: Long?, courseId: String?, enter: String? = null): String = ApiH5.HOST_H5 + "#/playManuscript?periodId=$periodId&courseId=$courseId" + getEnter(enter)

//预约前的预约单详情
fun String.preAppointmentOrderDeatail(enter: String? = null): String = ApiH5.HOST_H5 + "zixun/index.html?#/pre-appointment-detail?orderNo=" + this + getEnter(enter)

fun String.qnaDetail(enter: String? = null): String = ApiH5.HOST_H5 + "#/qnaDetail?id=" + this + getEnter(enter)

fun String.specCourseDetail(enter: String? = null): String = ApiH5.HOST_H5 + "#/specCourseDetail?courseId=" + this + getEnter(enter)

//跳转排行榜页面
fun toTank(type: Int, fromcontext: String? = null, aggTypes: String? = null) {
    // The enter value is "preset_rank_board_go_main" plus "_" and fromcontext when that is
    // non-empty, and aggTypes is added only when it is non-empty. Because the route starts with
    // "#", addEnter appends into the fragment query: type 2 with fromcontext "home" gives
    // "#/platformRank?aggType=2&enter=preset_rank_board_go_main_home", which is then prefixed with
    // HOST_H5.
    var url = ApiH5.HOST_H5 + if (!aggTypes.isNullOrEmpty()) {
        "#/platformRank?aggType=$type&aggTypes=$aggTypes".addEnter("preset_rank_board_go_main${if (fromcontext.isNullOrEmpty()) "" else "_${fromcontext}"}")
    } else {
        "#/platformRank?aggType=$type".addEnter("preset_rank_board_go_main${if (fromcontext.isNullOrEmpty()) "" else "_${fromcontext}"}")
    }
    url?.jumpUrlWeb()
}

//视频详情
fun String.videoDetail(enter: String? = null, composition: String? = null): String = ApiH5.HOST_H5 + "#/videoDetail?videoId=" + this + "${if (composition.isNullOrEmpty()) "" else "&composition=$composition"}" + getEnter(enter)
