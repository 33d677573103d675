/*
 * Draws one tab header for a horizontal tab strip: a 50dp box holding the tab's name as text or
 * its remote picture loaded by Glide, with an indicator image below it. PageFirstLazyRow builds
 * one instance and calls it for each index, so every item shares the constructor state. The
 * pager's current page makes the selected tab's text bold and shows its indicator. The popup
 * rectangle, scroll scope and row state are only passed on to the layout listener and the click
 * action.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class)
internal class PageFirstItem(
    private val tabTitles: State<List<HomeMainPageConfigBean>>,
    private val viewModel: MainModel,
    private val popupPosition: MutableState<Rect?>,
    private val coroutineScope: CoroutineScope, private val pagerState: PagerState,
    private val lazyRowState: Ref.ObjectRef<LazyListState>,
    private val activity: FragmentActivity
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val title = getTabTitles(tabTitles)[index]
        // Wraps the title in a Ref so the position listener and the Glide transform receive the
        // same holder.
        val titleRef = Ref.ObjectRef<HomeMainPageConfigBean>().apply { element = title }
        // Children are stacked from the bottom, so the header and indicator rest on the strip's
        // lower edge. Layout reports go to PopupPositionListener with this index, and taps go to
        // ScrollToPageAction without a ripple.
        Column(horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom,
            modifier = Modifier
                .onGloballyPositioned(PopupPositionListener(index, viewModel, titleRef, popupPosition))
                .noRippleClickable(onClick = ScrollToPageAction(coroutineScope, pagerState, index, lazyRowState)))
        {
            Box(
                modifier = Modifier
                    .height(height = 50.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                if (title.picture.isNullOrEmpty()) {
                    // Text appears only when the picture is null or empty. It is white while
                    // viewModel.isDataLoading is true and uses text_main otherwise.
                    Text(
                        text = getEmpty(title.name),
                        fontSize = 16.sp,
                        fontWeight =
                        if (pagerState.currentPage == index) FontWeight.Bold
                        else FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp,
                        color =
                        if (viewModel.isDataLoading) Color.White
                        else colorResource(id = R.color.text_main),
                        modifier = Modifier.widthIn(min = 20.dp),
                    )
                } else {
                    // The width lives in a saveable float state created by MaxWidthFactory and
                    // saved under the name plus the index. For example, if getEmpty returns "News"
                    // at index 2, the key is "News2".
                    val maxWidth = rememberSaveable(key = getEmpty(title.name) + index, init = MaxWidthFactory)
                    LogUtils.logd("onResourceReady init maxWidth=${maxWidth.readFloat()} $index:${title.name}")
                    // The same maxWidth state feeds both the width modifier and
                    // GlideRequestTransform, so any write to it recomposes this image at the new
                    // width. The height is 50dp when heightType converts to true and 20dp
                    // otherwise.
                    GlideImage(model = title.picture, "",
                        modifier = Modifier
                            .height(height = if (title.heightType.toBooleanNonNull()) 50.dp else 20.dp)
                            .width(width = pxToDp(maxWidth.value))
                            .widthIn(min = 20.dp),
                        alignment = Alignment.BottomStart,
                        contentScale = ContentScale.FillWidth,
                        loading = placeholder(R.mipmap.ic_placeholder_small),
                        requestBuilderTransform = GlideRequestTransform(index, titleRef, maxWidth, activity))
                }
            }
            // Every tab draws the indicator, but it is fully transparent unless its index is the
            // current page. Alpha keeps its space reserved, so headers do not shift when the
            // selection moves.
            Image(
                painter = painterResource(id = R.mipmap.ic_main_tab),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 12.dp)
                    .alpha(if (pagerState.currentPage == index) 1.0f else 0.0f),
            )
        }
    }

}

internal fun MutableState<Float>.readFloat() = value

/**
 * Assigning value makes Compose recompose readers of this state, such as the image width in
 * PageFirstItem.
 */
internal fun MutableState<Float>.writeFloat(float: Float) {
    value = float
}
