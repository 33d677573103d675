/*
 * Builds a lazy-list item key from the message uid via getEmpty plus the item index.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.utils.getEmpty

internal object ItemKeySelector : (Int, UploadMsgState) -> Any {
    override operator fun invoke(index: Int, item: UploadMsgState): Any {
        return item.msgInfoBean?.msgUid.getEmpty() + index
    }
}
