/*
 * Renders one page of the home pager from the tab config bean at that page index. Beans whose path
 * is "app" are mapped by link to one of three Compose pages, which share the main view model and
 * the measured title height. Any other bean is shown in an AndroidView hosting a fragment, padded
 * to sit below the title and with its touches tracked. The Ref holders are read during
 * composition, so each recomposition passes whatever state they hold at that moment.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import kotlin.jvm.internal.Ref

/**
 * Captures the view models, sheet and popup holders and measured heights that all pages share;
 * invoke is then called once per page.
 */
internal class PagerItemContent(
    private val viewModel: MainModel,
    private val activity: FragmentActivity,
    private val sheetState: Ref.ObjectRef<ModalBottomSheetState>,
    private val popupPositionPref: Ref.ObjectRef<MutableState<Offset>>,
    private val popupPositionPrefSize: Ref.ObjectRef<MutableState<IntSize>>,
    private val viewModelVideo: PageVideoModel,
    private val tabTitles: State<List<HomeMainPageConfigBean>>,
    private val titleHeight: MutableState<Int>,
    private val dialogHeight: MutableState<Int>,
) {
    /**
     * Called by the pager for each page index; page must be inside tabTitles.value, or the list
     * lookup throws.
     */
    @OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class, androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Keyed on the bean itself, so a new state is made only when the bean at this page changes
        // by equals; an equal bean across recompositions keeps the same state, and with it the
        // same keys for the pointerInput and factory below.
        val currentState = remember(tabTitles.value[page]) {
            mutableStateOf(tabTitles.value[page])
        }
        val current = currentState.value


        if (current.path == "app") {
            // A link other than these three renders nothing for this page.
            when (current.link) {
                "/appRecommend" -> PageMain(
                    viewModel = viewModel,
                    fragmentMain = activity,
                    sheetState = sheetState.element,
                    popupPositionPref = popupPositionPref.element,
                    titleHeight = titleHeight.value,
                    popupPositionPrefSize = popupPositionPrefSize.element,
                    tabItem = current,
                )

                "/appHomeVideoPlayerlist" -> PageVideo(
                    viewModel = viewModelVideo,
                    mainViewModel = viewModel,
                    activity = activity,
                    titleHeight = titleHeight.value,
                    page = page
                )

                "/appFlow" -> PageDiscover(
                    viewModel = viewModel,
                    context = activity,
                    parentPage = page,
                    titleHeight = titleHeight.value,
                    dialogHeight = dialogHeight.value,
                    tabItem = current
                )
            }
        } else {
            // pointerInput comes before padding, so touch tracking covers the whole page including
            // the strip under the title, while the fragment view is laid out below that strip.
            val mod = Modifier
                .fillMaxSize()
                .pointerInput(currentState) {
                    // Keyed on currentState, so the gesture handler restarts only when that state
                    // is rebuilt. It reads currentState, so it sees the latest bean.
                    trackTabTouches(viewModel, currentState)
                }
                .padding(
                    start = 0.dp,
                    top = pxToDp(titleHeight.value.toFloat()),
                    end = 0.dp,
                    bottom = 0.dp
                )

            // Remembered per currentState, so recompositions hand AndroidView the same factory
            // object.
            val factory = remember(currentState) { TabFrameFactory(currentState) }
            // update receives a fresh TabFragmentReplacer on every composition, built from the
            // current activity, page and state.
            AndroidView(
                factory = factory,
                modifier = mod,
                update = TabFragmentReplacer(activity, page, currentState))
        }
    }
}
