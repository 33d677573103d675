/*
 * Draws one tab of the top tab row inside a lazy list, styled by whether its index matches the
 * shared pager's current page. Tapping the tab starts a coroutine that animates the pager to that
 * index, and the selected styling follows once the page changes. The selected tab shows left and
 * right images 9 dp wide, medium-weight text in the main colour and narrower text padding.
 * Unselected tabs shrink both images to zero width and use grey normal-weight text. A slash
 * separator follows every tab except the last.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.RecommendTopBean
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.utils.getEmpty
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * topPagerState is read through element at each use, so a PagerState placed in the holder later is
 * still seen.
 */
class TopItemContent constructor(
    private val toplist: List<RecommendTopBean>,
    private val coroutineScope: CoroutineScope,
    private val topPagerState: Ref.ObjectRef<PagerState>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws if index falls outside toplist, so the lazy list's item count has to match
        // toplist.size.
        val item = toplist[index]
        // animateScrollToPage suspends, so the click launches it in coroutineScope, and cancelling
        // that scope stops the animation.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.noRippleClickable(onClick = { coroutineScope.launch { topPagerState.element.animateScrollToPage(index) } })
        ) {
            //左图片
            Spacer(modifier = Modifier.width(if (index != 0 && topPagerState.element.currentPage == index) 9.dp else 0.dp))
            // The spacer above adds 9 dp before the image only for a selected tab other than the
            // first; for example, index 2 on page 2 gets it, while index 0 on page 0 does not.
            Image(
                painter = painterResource(id = R.mipmap.ic_main_top_left),
                contentDescription = "",
                modifier = Modifier.width(if (index == topPagerState.element.currentPage) 9.dp else 0.dp)
            )
            // Padding drops from 9 dp to 4 dp per side when selected, so the width grows only by
            // the images and spacer. An unselected tab is 9 + text + 9, while a selected non-first
            // tab is 9 + 9 + 4 + text + 4 + 9.
            Text(text = getEmpty(item.name),
                color = if (topPagerState.element.currentPage == index) colorResource(id = R.color.text_main) else Color(0xFF999DA6),
                fontSize = 14.sp,
                lineHeight = 14.sp,
                fontWeight = if (topPagerState.element.currentPage == index) FontWeight.Medium else FontWeight.Normal,
                modifier = Modifier.padding(
                    start = (if (index == topPagerState.element.currentPage) 4.dp else 9.dp),
                    end = (if (index == topPagerState.element.currentPage) 4.dp else 9.dp)
                ))
            //右图片
            Image(
                painter = painterResource(id = R.mipmap.ic_main_top_right),
                contentDescription = "",
                modifier = Modifier.width(if (index == topPagerState.element.currentPage) 9.dp else 0.dp)
            )
            //斜杆
            if (index != toplist.size - 1) {
                // When its own tab is selected, the slash gets 9 dp of start padding after the
                // right image; otherwise it sits right after the 9 dp text padding.
                Text(text = "/",
                    color = Color(0xFFECEEEF),
                    fontSize = 14.sp,
                    lineHeight = 14.sp,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.padding(start = if (index == topPagerState.element.currentPage) 9.dp else 0.dp)
                )
            }
        }
    }
}
