/*
 * Describes one emoji pager page: its items, grid columns and rows, small or big type, and its
 * group icon and id.
 */
package com.brivonia.wzhxl.module_chat.emoji

import android.graphics.Bitmap

class EmojiPagerItemBean {
    var emojiBeans: List<EmojiBean> = ArrayList()

    var viewPagerType: Int = EMOJI_SMALL
    var pageColumnCount = 0
    var pageRowCount = 0
    var desc: String? = null

    var groupIcon: Bitmap? = null
    var groupId = 0


    companion object {
        var EMOJI_SMALL = 0
        var EMOJI_BIG = 1
    }

}
