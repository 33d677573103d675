/*
 * Marks the settled vertical page as watched only when it indexes a loaded video. With 3 videos,
 * positions 0 to 2 are recorded and position 3 is skipped.
 */
package com.brivonia.wzhxl.ui.main.mainpager

class CurrentPageCollector(
    private val viewModelVideo: PageVideoModel,
) : suspend (Int) -> Unit {
    override suspend fun invoke(position: Int) {
        // position 当前实际分页
        if (viewModelVideo.getVideoListState().isNotEmpty() == true &&
            viewModelVideo.getVideoListState().size > position
        ) {
            viewModelVideo.addWatchedPage(position)
        }
    }
}
