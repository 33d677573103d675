/*
 * ObjectBox entity for a search hot keyword; all data fields are constructor parameters defaulting
 * to null.
 */
package com.melrenia.des.common.model.box

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import com.chad.library.adapter.base.entity.MultiItemEntity

@Entity
class HotKeyBean(
    var keyword: String? = null,
    var id: String? = null,
    var businessType: String? = null,
    var theme: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
    var ordinal: String? = null,
    var url: String? = null
) : MultiItemEntity {

    /**
     * Declared outside the constructor, so boxId stays null on construction and is set only
     * afterwards.
     */
    @Id
    var boxId: Long? = null

    override fun getItemType(): Int = -255
}
