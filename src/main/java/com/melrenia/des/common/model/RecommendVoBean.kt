package com.melrenia.des.common.model

import java.io.Serializable

/**
 * 推荐配置项
 */
data class RecommendVoBean(
    var businessId: String? = null,
    var businessType: Int? = null,
    var id: String? = null,
    var status: String? = null,
    var subBusinessId: String? = null,
    var subBusinessType: String? = null,
    var picture: String? = null,
    var config: String? = null,
    var jumpUrl: String? = null,
    var name: String? = null,
    var showType: String? = null,
    var title: String? = null,
    var configBean: RecommendConfigBean? = null,
    var sceneCode: String? = null
) : Serializable
