/*
 * Decides, for each pointer event, whether the tab's content or the surrounding pager handles a
 * drag. When the tab keeps the gesture, the code stops the parent of the view model's main-page
 * frameLayout from intercepting and consumes the change. The loop never exits on its own and runs
 * until its coroutine is cancelled.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.melrenia.des.utils.toBooleanNonNull
import kotlin.math.abs

/**
 * 追踪 Tab 的触摸事件，使用 PointerInputScope 监听指针移动和释放事件。
 * 纵向滑动，或 H5 页面不允许横向翻页时，请求父布局不拦截触摸并消费该事件；
 * 手势释放或移出时调用 fragment 的 setHidden(false)。
 */
internal suspend fun PointerInputScope.trackTabTouches(
    viewModel: MainModel,
    tabItem: MutableState<HomeMainPageConfigBean>
) {
    awaitPointerEventScope {
        while (true) {
            val pointerEvent = awaitPointerEvent()
            // Only the first pointer is examined, so any other fingers in a multi-touch gesture
            // are ignored.
            val pointerChange = pointerEvent.changes.first()
            val dx = pointerChange.position.x - pointerChange.previousPosition.x
            // For example, dy = -10 and dx = 3 counts as vertical, while equal deltas, including
            // no movement at all, fall to the horizontal branch.
            if (abs (pointerChange.position.y - pointerChange.previousPosition.y) > abs(dx)) {
                viewModel.mainPageConfig?.frameLayout?.parent?.requestDisallowInterceptTouchEvent(true)
                pointerChange.consume()
            } else {
                // Horizontal movement goes to the pager unless this tab's web page keeps it (it has
                // not overscrolled sideways).
                val pagerSwipeBlocked = tabItem.value.fragment?.canPagerSwipe() == false
                // A missing fragment yields null rather than false, so the pager keeps the swipe.
                if (pagerSwipeBlocked) {
                    viewModel.mainPageConfig?.frameLayout?.parent?.requestDisallowInterceptTouchEvent(
                        true
                    )
                    pointerChange.consume()
                }
            }
            if (pointerEvent.type == PointerEventType.Release || pointerEvent.type == PointerEventType.Exit) {
                if (tabItem.value.fragment != null) {
                    tabItem.value.fragment?.setHidden(false)
                }
            }
        }
    }
}
