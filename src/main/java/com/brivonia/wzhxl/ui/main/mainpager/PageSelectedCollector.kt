/*
 * Scrolls the tab row to each selected pager page and switches screen state for the chosen tab.
 * emit hands the index to onPageSelected, which launches the work in scope and returns at once, so
 * the flow is not held while the tab row animates. The shared MainModel, PageVideoModel and
 * Compose states are written in a fixed order: leave-video cleanup first, then per-tab setup, then
 * logging and the badge count.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.toBooleanNonNull
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 实现 FlowCollector&lt;Int&gt;：页面选中时的处理。
 */
class PageSelectedCollector(
    private val scope: CoroutineScope,
    private val lazyRowState: Ref.ObjectRef<LazyListState>,
    private val viewModel: MainModel,
    private val viewModelVideo: PageVideoModel,
    private val pagerState: PagerState,
    private val tabTitles: State<List<HomeMainPageConfigBean>>,
    private val isDiscoverTab: MutableState<Boolean>,
    private val isSearchShowOnIndex0: State<Float>,
    private val titleColor: MutableState<Color>,
) : FlowCollector<Int> {
    override suspend fun emit(currentPage: Int) {
        onPageSelected(currentPage)
    }

    private fun onPageSelected(currentPage: Int) {
        // Each selection gets its own coroutine, so a fast run of page changes can start several
        // that interleave at the animateScrollToItem suspension, each finishing with its own page.
        scope.launch {
            val tabTitlesValue = getTabTitles(tabTitles)
            // An empty or null tab list, or an index past its end (e.g. page 3 when there are
            // three tabs), ends the coroutine before any state changes.
            if (tabTitlesValue.isNullOrEmpty()) return@launch
            if (tabTitlesValue.size <= currentPage) return@launch
            LogUtils.logd("onResourceReady animateScrollToItem=" + currentPage + " ")
            // Suspends until the tab row has scrolled so the selected tab is the first visible
            // item.
            lazyRowState.element.animateScrollToItem(currentPage)
            // 滚动结束后重新读取标题列表
            val item = getTabTitles(tabTitles)[currentPage]
            // The selected config is stored before the branches below, so anything reading
            // mainPageConfig sees the new tab.
            viewModel.mainPageConfig = item
            // For any tab other than the video list, video is stopped and its playing state is
            // saved in lastPushState. Dark theme and meditation download observers are also
            // dropped. This runs on every such selection, even when the previous page was not the
            // video one.
            if (item.link != "/appHomeVideoPlayerlist") {
                viewModelVideo.onPageChanged(false)
                viewModel.lastPushState = viewModelVideo.getPlayingState().value
                viewModelVideo.togglePlayback(true)
                viewModel.applyDarkTheme(false)
                ManageMeditationDownload.deleteObservers2()
            }
            // Tabs with path "app" are set up by link below with the toolbar shown; an app link
            // other than the three listed only gets toolbarShown. Other paths use item.fragment
            // and hide the toolbar.
            val isApp = item.path == "app"
            if (isApp) {
                viewModel.toolbarShown = true
                when (item.link) {
                    "/appHomeVideoPlayerlist" -> {
                        viewModel.dataLoading = true
                        viewModel.needRefresh = false
                        setDiscoverTab(isDiscoverTab, false)
                        viewModelVideo.onPageChanged(true)
                        eventPost(600, false)
                        VoiceManage.pausePlay()
                        setTitleColor(titleColor, Color.Transparent)
                        viewModel.applyDarkTheme(true)
                        // Playback resumes only if lastPushState, saved when the video tab was
                        // last left, converts to true.
                        if (viewModel.lastPushState.toBooleanNonNull()) {
                            viewModelVideo.togglePlayback(false)
                        }
                    }
                    "/appFlow" -> {
                        setDiscoverTab(isDiscoverTab, true)
                        viewModel.needRefresh = false
                        viewModel.dataLoading = false
                        setTitleColor(titleColor, Color.White)
                    }
                    "/appRecommend" -> {
                        viewModel.needRefresh = true
                        setDiscoverTab(isDiscoverTab, false)
                        viewModel.dataLoading = false
                        // Alpha comes from the current isSearchShowOnIndex0 value, the same rule
                        // TitleColorCollector applies.
                        setTitleColor(titleColor, Color.White.copy(alpha = getSearchShowOnIndex0(isSearchShowOnIndex0)))
                    }
                }
            } else {
                item.fragment?.setHidden(false)
                val isParentHandling = viewModel.isToolbarShown
                // Read only for the log line below; a null fragment or view gives null here.
                val isOverScrollX = item.fragment?.view?.scrollX
                LogUtils.logd("customMove AndroidView isParentHandling=$isParentHandling  isOverScrollX=$isOverScrollX page=$currentPage")
                viewModel.toolbarShown = false
                viewModel.needRefresh = false
                setDiscoverTab(isDiscoverTab, false)
                viewModel.dataLoading = false
            }
            LogUtils.logd("titleColor currentPage  $currentPage titleColor=${getTitleColor(titleColor)} ")
            // The tab list is read again for the analytics name, so it reflects whatever list is
            // current at this point.
            val bean = getTabTitles(tabTitles)[currentPage]
            LogUtils.logd("FragmentMain currentPage $currentPage ${bean.name}")
            val upLogBean = UpPropertyBean()
            upLogBean.menuname = bean.name
            UpLogHelper.logIndex("preset_menu_click", "菜单栏_点击", upLogBean)
            // badgeCount takes pagerState.currentPage as read now, which can differ from
            // currentPage if the pager moved during the scroll animation.
            viewModel.badgeCount = pagerState.currentPage
        }
    }
}
