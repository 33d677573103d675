/*
 * Holds one emoji item for a multi-type list adapter, with its bitmap, size, description, filter
 * and selection flag; getItemType returns the mutable adapterType, which defaults to 90.
 */
package com.brivonia.wzhxl.module_chat.emoji

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

@Keep
open class EmojiBean : MultiItemEntity, Serializable {

    var adapterType: Int = 90

    override fun getItemType(): Int {
        return adapterType
    }

    var icon: Bitmap? = null
    var width: Int = deaultSize
    /**
     * height copies width only at construction, so both start at 64; changing width later leaves
     * height as it was.
     */
    var height: Int = width
    var desc: String? = null
    var filter: String? = null
    var isSelect = false

    companion object {
        private const val deaultSize = 64
    }

}
