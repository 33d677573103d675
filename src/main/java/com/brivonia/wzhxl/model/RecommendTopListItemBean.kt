/*
 * Holds one top recommendation entry on top of RecommendBaseItemBean. Every text field is a
 * nullable String left null until assigned, and resImg starts as a bundled mipmap image id until
 * replaced.
 */
package com.brivonia.wzhxl.model

import com.brivonia.wzhxl.R

/**
 * 顶部推荐Item
 */
class RecommendTopListItemBean : RecommendBaseItemBean() {

    //推荐理由
    var recommendReason: String? = null

    //封面图
    var listPicture: String? = null
    var listView: String? = null

    var loadImg: String? = null

    var id: String? = null

    //名字
    var name: String? = null

    var scalePoolId: String? = null

    //图片
    var shelfPicture: String? = null
    /**
     * testTotal, readNum and totalPlayNum are Strings, so any numeric use needs a null check and
     * parsing first.
     */
    var testTotal: String? = null

    //类型/业务
    var businessType: String? = null

    var text: String? = null

    var courseType: String? = null

    //阅读数量
    var readNum: String? = null

    //播放数量
    var totalPlayNum: String? = null

    //本地图片资源
    var resImg: Int = R.mipmap.ic_recom_top9
}
