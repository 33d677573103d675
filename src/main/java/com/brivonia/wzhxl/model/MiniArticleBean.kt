/*
 * Holds one article record whose fields are all nullable strings: codes, title, content, link,
 * business ids, status and timestamps.
 */
package com.brivonia.wzhxl.model

class MiniArticleBean {

    var id: String? = null

    var miniCode: String? = null

    var mpCode: String? = null

    var createTime: String? = null

    var title: String? = null

    var content: String? = null

    var articleName: String? = null

    var articleUrl: String? = null

    var courseType: String? = null

    /**
     * Kept as strings along with businessType, so callers must parse any numeric value.
     */
    var businessId: String? = null

    var status: String? = null

    var updateTime: String? = null

    var businessType: String? = null

    var articleMediaId: String? = null

    var thumbMediaId: String? = null

}
