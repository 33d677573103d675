/*
 * Logs a click event, then opens the library web route with fixed source and entry query
 * parameters through jumpUrlWeb.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.jumpUrlWeb

object PageMainBookItemBookMoreClick : () -> Unit {
    override fun invoke() {
        UpLogHelper.logIndex("preset_book_more_click", "听书大咖推荐_更多听书_点击")
        "#/library?fromSource=app_platform&enter=pageindex_find_icon_click".jumpUrlWeb()
    }
}
