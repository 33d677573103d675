/*
 * Watches a boolean state and scrolls the pager back to the first page when that state becomes
 * true while there are banners.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.brivonia.wzhxl.model.HomeMainPageBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.distinctUntilChanged

/*** 委派 — Banner 轮播索引滚动 */
class BannerIndexCollector(
    private val bannerIndex: Ref.ObjectRef<State<Boolean>>,
    private val pagerState: Ref.ObjectRef<PagerState>,
    private val bannerList: State<List<HomeMainPageBean>>,
) {
    suspend fun start() {
        // snapshotFlow emits the starting value too, so a true start resets the pager at once.
        // distinctUntilChanged makes a flag that stays true fire only once.
        snapshotFlow { bannerIndex.element.value }.distinctUntilChanged().collect { isNext ->
            if (!bannerList.value.isNullOrEmpty()) {
                if (isNext) {
                    try {
                        pagerState.element.animateScrollToPage(0)
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }
}
