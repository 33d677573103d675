/*
 * Supplies the image pager's page count as the size of the view model's image message list.
 */
package com.brivonia.wzhxl.ui.practice.chat

class PagerPageCount(private val compose: PraticeChatCompose) : () -> Int {
    override fun invoke(): Int {
        return compose.viewCheckModel.imageMsgList.size
    }
}
