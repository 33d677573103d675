/*
 * Composes the header search button inside a ripple-free clickable box: a 36 dp rounded backdrop
 * shifted 5 dp down, with the search icon centred over it. The backdrop colour and the icon tint
 * both read viewModel.isDataLoading, so they switch together whenever a change to it triggers
 * recomposition.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.utils.noRippleClickable

/**
 * Header search icon whose look follows viewModel.isDataLoading; a tap runs PageFirstSearchClick
 * with the current pager page and tab list.
 */
internal class PageFirstSearchIcon(
    private val activity: FragmentActivity,
    private val pagerState: PagerState,
    private val tabTitles: State<List<HomeMainPageConfigBean>>,
    private val viewModel: MainModel
) {


    @Composable
    operator fun invoke(
        animatedVisibility: AnimatedVisibilityScope
    ) {
        Box(modifier = Modifier.noRippleClickable(onClick = PageFirstSearchClick(activity, pagerState, tabTitles)),
            contentAlignment = Alignment.Center) {
            // While loading, the backdrop is 0x4D333333, a dark grey at alpha 0x4D (77 of 255,
            // about 30%); otherwise it is the opaque 0xFFF8F8FA. The theme's extraLarge shape sets
            // the corners. The offset moves only where it is drawn, not the space it takes in the
            // layout, so the backdrop sits 5 dp lower than the icon.
            Box(
                Modifier
                    .size(36.dp)
                    .offset(0.dp, 5.dp)
                    .background(
                        color = if (viewModel.isDataLoading) Color(
                            0x4D333333
                        ) else Color(0xFFF8F8FA),
                        shape = MaterialTheme.shapes.extraLarge
                    ),
            )

            // During loading the icon is tinted white so it stands out on the dark backdrop;
            // otherwise it keeps its own colours.
            if (viewModel.isDataLoading) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_main_search_header),
                    contentDescription = "搜索",
                    modifier = Modifier,
                    colorFilter = ColorFilter.tint(Color.White)
                )
            } else {
                Image(
                    painter = painterResource(id = R.mipmap.ic_main_search_header),
                    contentDescription = "搜索",
                    modifier = Modifier
                )
            }

        }
    }

}
