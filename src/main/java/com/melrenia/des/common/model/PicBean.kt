/*
 * Picture entry for a multi-type adapter with URL, Uri, name, an add flag and progress; every
 * instance reports item type -255.
 */
package com.melrenia.des.common.model

import android.net.Uri
import com.chad.library.adapter.base.entity.MultiItemEntity

class PicBean : MultiItemEntity {

    var url: String? = null
    var uri  : Uri?= null
    var name: String? = null

    var isAdd : Boolean = false

    override fun getItemType(): Int {
        return -255
    }

    var progress : Int = 0
}
