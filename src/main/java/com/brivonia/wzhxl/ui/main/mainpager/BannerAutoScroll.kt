/*
 * Moves a banner pager forward one page every three seconds and wraps back to the first page after
 * the last. A touch flag set during the wait skips exactly one move and is then cleared.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brivonia.wzhxl.model.HomeMainPageBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/*** 委派 — Banner 自动轮播定时器 */
class BannerAutoScroll(
    private val pagerState: Ref.ObjectRef<PagerState>,
    private val bannerList: State<List<HomeMainPageBean>>,
    private val isTouched: MutableState<Boolean>,
) {
    suspend fun start() {
        while (true) {
            // The loop ends for good once the list is empty, and it does not restart if banners
            // arrive later.
            if (bannerList.value.isNullOrEmpty()) {
                break
            }
            delay(3000L)
            if (isTouched.value) {
                isTouched.value = false
            } else {
                try {
                    val nextPage = pagerState.element.currentPage + 1
                    // The list can change during the delay, so it is checked again before the size
                    // is used.
                    if (!bannerList.value.isNullOrEmpty()) {
                        // Example: with 4 banners on page 3, nextPage is 4 and 4 % 4 scrolls to
                        // page 0.
                        pagerState.element.animateScrollToPage(nextPage % bannerList.value.size)
                    }
                } catch (_: Exception) {
                }
            }
        }
    }
}
