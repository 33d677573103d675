/*
 * ObjectBox entity for one entry in a multi-type list, also Serializable. boxId is the store key,
 * while id is a separate string identifier; isSort is the only non-null field.
 */
package com.melrenia.des.common.model.box

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable
import com.chad.library.adapter.base.entity.MultiItemEntity

@Entity
class FunMainBean : MultiItemEntity, Serializable {
    @Id
    var boxId: Long? = null

    var id: String? = null
    var type: String? = null
    var businessId: String? = null

    var name: String? = null
    var miniArticleId: String? = null
    var picture: String? = null
    var tagPicture: String? = null
    var jumpUrl: String? = null
    var businessType: String? = null
    var routeString: String? = null
    var sourceType: Int? = null     //1 h5, 2 原生 , 3 小程序
    var sceneCode: String? = null//路由名称
    var link: String? = null        //h5 链接
    var isSort: Boolean = false //是否排序的背景

    /**
     * Every instance reports view type -255, the same value HomeTabListBean and HotKeyBean return.
     */
    override fun getItemType(): Int = -255

}
