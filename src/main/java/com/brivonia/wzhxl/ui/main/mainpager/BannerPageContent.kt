/*
 * Renders one banner page of a pager. The composable takes the banner at the page index from the
 * shared banner list state, clips it to rounded corners and shows its picture through Glide, with
 * a placeholder while it loads. Tapping the page runs BannerClickAction with that banner and the
 * host activity.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package com.brivonia.wzhxl.ui.main.mainpager

import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.utils.noRippleClickable

class BannerPageContent(
    private val bannerList: State<List<HomeMainPageBean>>,
    private val fragmentMain: FragmentActivity,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        with(pagerScope) {
            // The page must be below the list size or indexing throws; BannerPageCount reads its
            // size from the same getBannerList call.
            val banner = getBannerList(bannerList)[page]
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp))
                    .noRippleClickable(
                        onClick = BannerClickAction(
                            Ref.ObjectRef<HomeMainPageBean>().apply { element = banner },
                            fragmentMain
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                GlideImage(
                    model = banner.picture,
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillWidth,
                    loading = placeholder(R.mipmap.ic_placeholder),
                )
            }
        }
    }
}
