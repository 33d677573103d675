/*
 * Holds one notification-style list entry with title, links, times, sender info and an ARouterBean
 * route. Unlike MsgInfoBean, it is not Serializable.
 */
package com.melrenia.des.common.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class MsgItemBean : MultiItemEntity {
    var userKey: String? = null
    var msgUserInfoBean: MsgUserInfoBean? = null
    var id: String? = null
    var type: String? = null
    var sourceType: String? = null
    var sourceId: String? = null
    /**
     * Here the route is a full ARouterBean, whereas MsgInfoExtraBean keeps routeInfo as a String.
     */
    var routeInfo: ARouterBean? = null
    var picUrl: String? = null
    var status: String? = null
    var url: String? = null
    var title: String? = null
    var description: String? = null
    var senderInfo: String? = null
    var createTime: String? = null
    var updateTime: String? = null

    // Fixed list item view type for this bean
    override fun getItemType(): Int = -255
}
