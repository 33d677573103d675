/*
 * Shows the collect icon's current state and confirms it with a toast. A selected icon gets the
 * collected image, logs a collect event and reports success. Any other value gets the plain image
 * and reports cancellation.
 */
package com.brivonia.meditation.business.play

import com.brivonia.meditation.DrawableIds
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.toBooleanNonNull

internal class CollectToggleHandler(
    private val play: ActivityPlay
) : (Any?) -> Unit {
    /**
     * The argument is unused; the branch depends only on the icon view's isSelected, read at call
     * time.
     */
    override fun invoke(param: Any?) {
        val isSelected = play.binding?.icPlayCollect?.isSelected
        if (isSelected.toBooleanNonNull()) {
            play.binding?.icPlayCollect?.setImageResource(DrawableIds.ic_play_time_collect)
            UpLogHelper.logPlaygroundIndex(
                "playground_play_page_collect",
                "声音播放页_收藏",
                play.logBean
            )
            play.toast("收藏成功")
        } else {
            play.binding?.icPlayCollect?.setImageResource(DrawableIds.ic_play_collect_m)
            play.toast("已取消收藏")
        }
    }
}
