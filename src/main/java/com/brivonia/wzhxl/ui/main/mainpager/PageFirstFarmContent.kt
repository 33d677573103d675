/*
 * Draws the farm entry of the first page's header as a box of at most 36 by 36 dp. Tapping it runs
 * PetSignClickAction with the current pager page and tab list. It observes viewModel.activityInfo
 * and, from its isSign flag, chooses between a static image and the animated APNG view built by
 * FarmAnimationViewFactory.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.utils.toBooleanNonNull

internal class PageFirstFarmContent(
    private val activity: FragmentActivity,
    private val pagerState: PagerState,
    private val tabTitles: State<List<HomeMainPageConfigBean>>,
    private val viewModel: MainModel
) {


    @Composable
    operator fun invoke(
        animatedVisibility: AnimatedVisibilityScope
    ) {
        // heightIn and widthIn only cap the size, so the image or animated view keeps its own size
        // below 36 dp.
        Box(modifier = Modifier
            .heightIn(max = 36.dp)
            .widthIn(max = 36.dp)
            .noRippleClickable(onClick = PetSignClickAction(activity, pagerState, tabTitles)),
            contentAlignment = Alignment.TopStart) {
            // observeAsState recomposes the box whenever activityInfo emits; until a value arrives
            // it is null, and so is the flag passed to toBooleanNonNull.
            val activityInfo by viewModel.activityInfo.observeAsState()
            //已签到显示静态图，否则显示动图
            if (activityInfo?.isSign.toBooleanNonNull()) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_main_farm),
                    contentDescription = "农庄",
                    modifier = Modifier
                )
            } else {
                // Each time this branch enters composition the factory builds a new ImageView and
                // starts its animation; leaving the branch drops that view.
                AndroidView(factory = FarmAnimationViewFactory, modifier = Modifier)
            }


        }
    }

}
