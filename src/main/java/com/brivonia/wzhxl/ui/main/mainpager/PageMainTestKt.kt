/*
 * Renders one HotTestItemBean as a tappable card: a text column (name, describe, textNumb) beside
 * a cropped image that may carry a ranking badge, then a free label or a price pair, an optional
 * row of feature chips, and a closing divider. A tap builds an UpPropertyBean from the item,
 * passes it to UpLogHelper.logIndex, and then calls RouteUrlHelper.getHomePageUrl with the
 * activity and the item's scalePoolId. The function keeps no state of its own and reads every
 * value from the bean on each composition. The index only sets the top gap, so callers pass each
 * item's list position.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.HotTestItemBean
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.RouteUrlHelper
import com.melrenia.des.utils.getEmpty

/**
 * The opt-in is needed because GlideImage and placeholder come from Glide's Compose integration,
 * which marks them experimental.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun itemTest(index: Int, testItemBean: HotTestItemBean, fragmentMain:FragmentActivity) {
    // Modifier.run makes Modifier the receiver of fillMaxWidth(). Because padding comes before
    // noRippleClickable, the 16dp side margins lie outside the tap area.
    Column(modifier = Modifier.run {
        fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .noRippleClickable {
                // A new bean is built on every tap, and only scalepoolid, name and isfree are set
                // on it.
                val upPropertyBean = UpPropertyBean()
                upPropertyBean.scalepoolid = testItemBean.scalePoolId
                upPropertyBean.name = testItemBean.name
                // The log records the free flag as an Int produced from the same isFreePrice
                // that picks the price row below.
                upPropertyBean.isfree = testItemBean.isFreePrice.toInt()
                // The event key passed here is also the last argument to getHomePageUrl below. The
                // two copies match only because the string is written twice, so change both
                // together.
                UpLogHelper.logIndex(
                    "preset_ceping_click",
                    "热门测评_业务_点击",
                    upPropertyBean
                )
                RouteUrlHelper.getHomePageUrl(
                    fragmentMain,
                    testItemBean.scalePoolId,
                    2,
                    "preset_ceping_click"
                )
            }
    }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // The first item gets no gap and every later item gets 24dp. Each item also ends with a
        // divider padded 24dp above, so the content of item 0 and the content of item 1 sit 48dp
        // apart with the line between them.
        Spacer(modifier = Modifier.height(if (index == 0) 0.dp else 24.dp))
        // The row has a fixed 70dp height, so the text column and the image box share one height
        // band whatever the text length.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
        ) {
            // weight(1f) gives this column all the width left after the 96dp image box. The 15dp
            // end padding keeps the text off the image.
            Column(
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .height(70.dp)
                    .padding(end = 15.dp)
            ) {
                // The name is held to one line and cut with an ellipsis, so a long name never
                // pushes the layout taller.
                Text(
                    text = testItemBean.name.getEmpty(),
                    color = colorResource(R.color.text_main),
                    fontSize = 15.sp,
                    lineHeight = 15.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    text = testItemBean.describe.getEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp),
                    color = Color(0xFF656A73),
                    fontSize = 12.sp,
                    lineHeight = 12.sp,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // This Box takes weight(1f), so it absorbs whatever height the name and describe
                // lines leave. BottomStart alignment then pins textNumb to the bottom edge of the
                // 70dp band.
                Box(
                    contentAlignment = Alignment.BottomStart, modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    Text(
                        text = testItemBean.textNumb.getEmpty(),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFF999DA6),
                        fontSize = 12.sp,
                        lineHeight = 12.sp,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // The clip applies to the image and to the badge drawn over it, so both share the same
            // 8dp rounded corners.
            Box(
                contentAlignment = Alignment.TopStart, modifier = Modifier
                    .width(96.dp)
                    .height(72.dp)
                    .clip(RoundedCornerShape(8.dp))
            ) {
                // The 1dp padding insets the picture inside the clipped box. The placeholder
                // drawable shows while listPicture loads.
                GlideImage(
                    contentDescription = "",
                    model = testItemBean.listPicture,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(1.dp),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(R.mipmap.ic_placeholder)
                )

                // The badge is composed only for a non-null, non-empty rankingString. It comes
                // after GlideImage in the Box, so it draws on top at the top-start corner.
                if (!testItemBean.rankingString.isNullOrEmpty()) {
                    Text(
                        text = testItemBean.rankingString.getEmpty(),
                        modifier = Modifier
                            .fillMaxHeight()
                            .border(
                                width = 1.dp, color = Color.White, shape = RoundedCornerShape(
                                    topStart = 8.dp,
                                    topEnd = 0.dp,
                                    bottomEnd = 8.dp,
                                    bottomStart = 8.dp
                                )
                            )
                            .background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        Color(0xFF0191FE),
                                        Color(0xFFAFE5FF)
                                    )
                                ), shape = RoundedCornerShape(
                                    topStart = 8.dp,
                                    topEnd = 0.dp,
                                    bottomEnd = 8.dp,
                                    bottomStart = 8.dp
                                )
                            )
                            .padding(horizontal = 2.dp),
                        fontSize = 9.sp,
                        lineHeight = 10.sp,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        // isFreePrice picks exactly one branch. When it is true, price and originalPrice are never
        // shown; when it is false, the fixed label is never shown.
        if (testItemBean.isFreePrice) {
            Text(
                text = "限时免费",
                color = Color(0xFF0CCC8C),
                fontSize = 12.sp,
                modifier = Modifier.padding(top = 8.dp),
                lineHeight = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        } else {
            // Bottom alignment lines up the 14sp price and the 12sp original price along their
            // lower edges. The extra 1dp bottom padding on the second text nudges it up to match.
            Row(
                modifier = Modifier.padding(top = 8.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = testItemBean.price.getEmpty(),
                    color = Color(0xFFFA4A3E),
                    fontSize = 14.sp,
                    lineHeight = 14.sp,
                    modifier = Modifier,
                    fontWeight = FontWeight.Bold,
                )
                // The original price is always struck through, whatever text it holds.
                Text(
                    text = testItemBean.originalPrice.getEmpty(),
                    modifier = Modifier.padding(start = 4.dp, bottom = 1.dp),
                    color = Color(0xFFC2C5C9),
                    fontSize = 12.sp,
                    lineHeight = 12.sp,
                    textDecoration = TextDecoration.LineThrough,
                )
            }
        }
        // features may be null. run makes the list the receiver, and a null or empty list skips
        // the LazyRow entirely, so no 12dp gap is added.
        testItemBean.features?.run {
            if (isNotEmpty()) {
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                ) {
                    // items(size) passes only the index. Inside this lambda `this` is the item
                    // scope, so the feature is read back from the list through this@run[it].
                    items(size) {
                        // The chip fill is the text's green with 0x1A alpha, so the label stays
                        // readable on its own tinted background.
                        Box(
                            modifier = Modifier
                                .heightIn(min = 20.dp)
                                .background(
                                    shape = MaterialTheme.shapes.extraLarge,
                                    color = Color(0x1A0CCC8C)
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = this@run[it].name.getEmpty(),
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(horizontal = 8.dp),
                                color = Color(0xFF0CCC8C),
                                fontSize = 10.sp,
                                lineHeight = 10.sp,
                            )
                        }
                    }
                }
            }

        }
        // The 0.5dp divider closes every item. Its 24dp top padding plus the next item's 24dp
        // spacer gives the separation between cards.
        Divider(
            color = Color(0xFFECEEEF),
            thickness = 0.5.dp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )
    }
}
