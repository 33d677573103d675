/*
 * ObjectBox entity for one home tab entry, shown in a multi-type list with view type -255; ordinal
 * and tag ids are stored as strings.
 */
package com.melrenia.des.common.model.box

import com.melrenia.des.common.model.HomeTabBean
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import com.chad.library.adapter.base.entity.MultiItemEntity

@Entity
class HomeTabListBean : MultiItemEntity {

    @Id
    var boxId: Long? = null
    /**
     * Transient, so ObjectBox does not store homeTab and it is null after a read.
     */
    @Transient
    var homeTab: HomeTabBean? = null
    var ordinal: String? = null
    var isRecom = false //是否是推荐的
    var name: String? = null
    var type: String? = null
    var primaryTagIds: String? = null
    var secondaryTagIds: String? = null

    override fun getItemType(): Int = -255

}
