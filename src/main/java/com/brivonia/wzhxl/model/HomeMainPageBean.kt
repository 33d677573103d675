/*
 * Describes one home main-page block for a multi-type list, carrying its picture, routing and
 * marketing fields; getItemType hands the adapter itemTypeAdapter so each block can pick its own
 * layout.
 */
package com.brivonia.wzhxl.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melrenia.des.common.model.ARouterBean

class HomeMainPageBean : MultiItemEntity {
    var businessId: String? = null
    var businessType: String? = null
    var composition: String? = null
    var customConfig: String? = null
    var customConfigBean: HomeMainPageConfigBean? = null
    var id: String? = null
    var isLog = false
    var jumpUrl: String? = null
    var marketingConfigId: Int? = null
    var marketingType: Int? = null
    var miniArticleId: String? = null
    var ordinal: Int? = null
    var pageBlockId: String? = null
    var pageConfigId: String? = null
    var picture: String? = null
    var pictureHeight: Int? = null
    var pictureWidth: Int? = null
    var popupPicture: String? = null
    var route: ARouterBean? = null
    var sceneCode: String? = null
    var sourceType: Int? = null
    var subType: String? = null

    /**
     * Starts at -255, which getItemType returns until a caller assigns a real view type.
     */
    var itemTypeAdapter: Int = -255

    override fun getItemType(): Int {
        return itemTypeAdapter
    }

}
