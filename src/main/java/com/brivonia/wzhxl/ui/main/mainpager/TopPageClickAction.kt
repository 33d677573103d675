/*
 * Builds a suspend block that reads the pager's current page when it runs, then calls toTank for
 * the matching list entry with the "index" context and its aggTypes.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.pager.PagerState
import com.brivonia.wzhxl.model.RecommendTopBean
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toTank
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class TopPageClickAction constructor(
    private val topPagerState: Ref.ObjectRef<PagerState>,
    private val toplist: List<RecommendTopBean>
){
    operator fun invoke(): suspend CoroutineScope.() -> Unit {
        val action: suspend CoroutineScope.() -> Unit = {
            val vIndex = topPagerState.element.currentPage
            if (vIndex < toplist.size) {
                val item = toplist[vIndex]
                toTank(item.type.toIntOrZero(), "index", item.aggTypes)
            }

        }
        return action
    }
}
