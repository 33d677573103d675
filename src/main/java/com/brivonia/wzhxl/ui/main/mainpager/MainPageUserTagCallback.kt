/*
 * Handles a callback with three inputs: whether to refresh, whether to also reload the page, and
 * which URL to load. A refresh pushes the current tag list into the view model, and a page reload
 * additionally posts a page-1 "mustLoad" event. The ref holders are read only when the callback
 * runs, so it uses whatever state and sheet they hold at that moment.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.brivonia.wzhxl.model.EventBean
import com.brivonia.wzhxl.model.ParentItem
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MainPageUserTagCallback(
    private val viewModel: MainModel,
    private val dataUserTag: Ref.ObjectRef<MutableState<List<ParentItem>>>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: Ref.ObjectRef<ModalBottomSheetState>
) : (Boolean, Boolean, String) -> Unit {
    override fun invoke(needRefresh: Boolean, enterPage: Boolean, refreshUrl: String) {
        if (needRefresh) {
            viewModel.updateParentItems(dataUserTag.element.value)
            if (enterPage) {
                val event = EventBean().apply {
                    page = 1
                    url = refreshUrl
                    action = "mustLoad"
                }
                eventPost(MessageEvent.MSG_MAIN_PAGE_H5, event)
            }
        }
        // The sheet is hidden in every case, even with no refresh; hide() suspends, so it runs in
        // a launched coroutine and the callback returns at once.
        coroutineScope.launch { sheetState.element.hide() }
    }
}
