/*
 * Describes one recommended entry with its display pictures, titles and module text, plus ids for
 * articles and match groups. It implements Serializable so it can be passed as a serialized
 * object.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class RecommendConfigBean : Serializable {
    var id: String? = null
    var entry: String? = null
    var name: String? = null
    var shelfPic: String? = null
    var totalPlayNum: String? = null
    var bannerPic: String? = null
    var avatar: String? = null

    var module_btn: String? = null
    var module_text: String? = null
    var miniArticleId: String? = null // 小程序文章id
    var matchGroupId: String? = null
    /**
     * This status and the counts below are Strings, so numeric use has to parse them and must
     * handle null or non-numeric values.
     */
    var trainStatus: String? = null // 课程是否已报名
    var buyNum: String? = null      // 课程已报名人数
    var testTotal: String? = null   // 题目总数


    var title: String? = null
    var reason: String? = null
}
