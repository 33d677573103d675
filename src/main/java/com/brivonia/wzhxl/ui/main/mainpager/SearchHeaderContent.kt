/*
 * Draws a search bar as the content of a lazy list item, placed below a title whose pixel height
 * is given. Tapping the rounded translucent row opens SearchActivity with an aggType extra and
 * logs a search click event carrying the tab's name. The row holds a search icon followed by
 * VerticalScrollingText, which receives the model's hot keys as they change.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.ui.search.SearchActivity
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean

/**
 * 列表中的搜索栏，点击进入搜索页
 */
internal class SearchHeaderContent constructor(
    private val titleHeight: Int,
    private val fragmentMain: FragmentActivity?,
    private val tabItem: HomeMainPageConfigBean,
    private val viewModel: MainModel,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The outer Box supplies the 16 dp side margins and the top offset, where titleHeight is
        // in pixels and goes through pxToDp so the bar sits under the title; the inner Row carries
        // shape, colour, height and clicks.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = pxToDp(titleHeight.toFloat()),
                    end = 16.dp,
                    bottom = 0.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Clipping comes before background so the fill follows the extraLarge shape; in the
            // reverse order the background would be drawn with square corners.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = MaterialTheme.shapes.extraLarge)
                    .background(color = colorResource(id = R.color.alpha_70_white))
                    .height(36.dp)
                    .noRippleClickable {
                        val intent = Intent(fragmentMain, SearchActivity::class.java)
                        intent.putExtra("aggType", "1,2,6")
                        fragmentMain?.startActivity(intent)
                        val propertyBean = UpPropertyBean()
                        // The tab's name goes into menuenter so each logged click records which
                        // tab it came from.
                        propertyBean.menuenter = tabItem.name
                        UpLogHelper.logIndex(
                            "preset_search_click",
                            "搜索栏_点击",
                            propertyBean
                        )
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_home_search),
                    contentDescription = "搜索按钮",
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 10.dp,
                        bottom = 0.dp
                    )
                )
                // observeAsState has no initial value, so null is passed until hotKeys emits; each
                // new list recomposes this row.
                VerticalScrollingText(
                    viewModel.hotKeys.observeAsState().value,
                    3000L,
                    fragmentMain
                )
            }
        }
    }
}
