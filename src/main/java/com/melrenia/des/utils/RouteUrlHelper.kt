/*
 * Maps a numeric business code and an id to an H5 page URL made by the String builder extensions,
 * and opens that URL through jumpUrlWeb. getBusinessUrl picks one builder with a when over the
 * value from toIntOrZero, and getHomePageUrl calls it and opens whatever comes back. Code 17
 * produces no link and starts native video playback through ARouterUtil instead.
 */
package com.melrenia.des.utils

import android.content.Context
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.ARouterParamBean

object RouteUrlHelper {

    /**
     * Returns null for any code not listed, for a null id because the id?. calls skip the builder,
     * and for code 17. Codes 1 and 15 both give the same courseDetail URL: id "42" with enter
     * "home" gives HOST_H5 + "#/courseDetail?courseId=42&enter=home".
     */
    fun getBusinessUrl(businessType: Int?, id: String?, enter: String?): String? {
        var jumpLink: String? = null
        when (toIntOrZero(businessType)) {
            1 -> {
                jumpLink = id?.courseDetail(enter)
            }

            2 -> {
                jumpLink = id?.cepingDetail(enter)
            }

            3 -> {
                jumpLink = id?.groupDetail(enter)
            }

            5 -> {
                jumpLink = id?.articleDetail(enter)
            }

            6 -> {
                jumpLink = id?.libraryTopic(enter)
            }

            8 -> {
                jumpLink = id?.consultant(enter)
            }

            9 -> {
                jumpLink = id?.qnaDetail(enter)
            }

            10 -> {
                jumpLink = id?.liveDetail(enter)
            }

            11 -> {
                jumpLink = id?.campDetail(enter)
            }

            15 -> {
                jumpLink = id?.courseDetail(enter)
            }

            17 -> {
                // 视频直接走原生跳转，不返回链接
                if (!id.isNullOrEmpty()) {
                    val paramBean = ARouterParamBean().apply {
                        videoId = id
                        this.enter = enter
                        val sortType = "1"
                        val isRecommend = "2"
                        mustQuery = "sortType=$sortType&isRecommend=$isRecommend"
                    }
                    ARouterUtil.openVideoPlay(paramBean)
                }
            }

            19 -> {
                jumpLink = id?.specCourseDetail(enter)
            }

            22 -> {
                jumpLink = id?.planDetail(enter)
            }

            25 -> {
                jumpLink = id?.gift(enter)
            }

            29 -> {
                jumpLink = id?.obserCourse(enter)
            }

            35 -> {
                jumpLink = id?.actTrainingDetail(enter)
            }

            36 -> {
                jumpLink = id?.growthCampDetail(enter)
            }
        }
        return jumpLink
    }

    //首页URL跳转
    fun getHomePageUrl(activity: Context, id: String?, businessType: Int?, enter: String? = null, composition: String? = null) {
        // When getBusinessUrl returns null, the safe call skips jumpUrlWeb and nothing is opened.
        getBusinessUrl(businessType, id, enter)?.jumpUrlWeb(activity)
    }


}
