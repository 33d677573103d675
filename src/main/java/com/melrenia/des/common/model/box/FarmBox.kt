/*
 * ObjectBox entity for one level record; every value, including level, point and energy, is a
 * nullable string, so callers must parse numbers themselves.
 */
package com.melrenia.des.common.model.box

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class FarmBox {
    @Id
    var boxId: Long? = null

    var level // 等级
            : String? = null
    var progress // 当前等级积分
            : String? = null
    var point // 积分
            : String? = null
    var isFinish //是否点亮
            : Boolean? = null
    var pitPiture //图片
            : String? = null
    var energy // 能量
            : String? = null
}
