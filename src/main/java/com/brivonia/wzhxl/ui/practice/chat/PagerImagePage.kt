package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

/** Page content of the image pager: one zoomable image per page. */
class PagerImagePage(private val compose: PraticeChatCompose) {
    @Composable
    operator fun invoke(pager: PagerScope, it: Int) {
        // The pager index must stay below imageMsgList.size, or this lookup throws.
        compose.ZoomableNetworkImage((compose.viewCheckModel.imageMsgList)[it])
    }
}
