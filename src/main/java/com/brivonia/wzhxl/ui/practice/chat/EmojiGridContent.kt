/*
 * Fills a lazy grid with one EmojiGridItem for each entry of viewCheckModel.emojiList, giving each
 * cell its position as the index.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.lazy.grid.LazyGridScope

class EmojiGridContent(private val compose: PraticeChatCompose) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        lazyGridScope.items(
            count = compose.viewCheckModel.emojiList.size
        ) { index ->
            EmojiGridItem(compose = compose, index = index)
        }
    }
}
