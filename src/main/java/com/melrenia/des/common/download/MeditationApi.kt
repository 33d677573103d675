package com.melrenia.des.common.download

import d5.g_2
import v7.d_2
import v7.e_2
import v7.f_2
import v7.o_2
import v7.u_2
import java.util.HashMap

/**
 * 视频 音频课程
 *
 */
interface MeditationApi {
    @f_2("wwyy/zixun/app/wzhxlzxAppVersion")
    fun getAppVersion(@u_2 params:HashMap<String, String>): g_2<String>

    /**
     * collect is the only call here declared with o_2, and its map uses d_2 instead of u_2, so
     * keep these annotations together when changing it.
     */
    @e_2
    @o_2("wwyy/meditation/collect")
    fun collect(@d_2 params: HashMap<String, String>): g_2<String>

    @f_2("wwyy/meditation/promotion/getRouteInfo")
    fun getRouteInfo(@u_2 params:HashMap<String, String>): g_2<String>

    @f_2("wwyy/article/app/bootAd")
    fun getBootAd(@u_2 params:HashMap<String, String>): g_2<String>

    @f_2("wwyy/fun/platform/configuration")
    fun getPlatformConfiguration(@u_2 params:HashMap<String, String>): g_2<String>

    @f_2("wwyy/meditation/detail")
    fun getMeditationDetail(@u_2 params:HashMap<String, String>): g_2<String>

    @f_2("wwyy/meditation/getAllBgm")
    fun getAllBgm(@u_2 params:HashMap<String, String>): g_2<String>

    @f_2("wwyy/meditation/periodList")
    fun getPeriodList(@u_2 params:HashMap<String, String>): g_2<String>
}
