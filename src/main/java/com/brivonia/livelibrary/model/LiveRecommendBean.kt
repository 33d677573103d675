/*
 * Describes one recommendation entry that points to a business item by id, nested object, route or
 * H5 URL. As a MultiItemEntity, it reports its view type to a multi-type list adapter.
 */
package com.brivonia.livelibrary.model

import com.melrenia.des.common.model.ARouterBean
import com.chad.library.adapter.base.entity.MultiItemEntity

class LiveRecommendBean : MultiItemEntity {
    //id
    var id: String? = null

    /**
     * 业务类型
     */
    var businessType: Int? = null

    /**
     * 业务id
     */
    var businessId: String? = null

    /**
     * 标题
     */
    var name: String? = null

    /**
     * 图片
     */
    var coverPicture: String? = null

    /**
     * 价格
     */
    var price: String? = null

    /**
     * 购买数量
     */
    var buyNum: String? = null

    /**
     * 实时数据内容
     */
    var realTimeDisplay: String? = null

    /**
     * Nested course or product details, including prices and the recommend flag.
     */
    var bizObj: BizObjRecommendBean? = null

    /**
     * 路由
     */
    var route: ARouterBean? = null

    /**
     * H5页面
     */
    var targetUrl: String? = null

    // Fixed item type for recommendation entries
    override fun getItemType(): Int {
        // Constant, so every entry maps to one layout.
        return -255
    }

}
