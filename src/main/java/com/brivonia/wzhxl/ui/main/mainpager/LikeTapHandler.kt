/*
 * Tap callback that likes a video once: if isLike is not already truthy, it sets isLike to 1 and
 * adds one to the item's like count.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero

internal class LikeTapHandler(
    private val item: VideoDetailBean,
    private val isLike: MutableState<Int>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Later taps change nothing, so one handler adds at most one like.
        if (isLike.value.toBooleanNonNull().not()) {
            isLike.value = 1
            item.apply {
                likeNum = likeNum.toIntOrZero() + 1
            }
        }
    }
}
