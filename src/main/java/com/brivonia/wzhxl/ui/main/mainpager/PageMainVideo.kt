/*
 * Draws one home-page section: a title bar whose link opens a web route, followed by a
 * horizontally scrolling row of video cards built from wzhVideoList. Each card shows a cropped
 * cover with play count and duration over a bottom gradient, and a title below it. Tapping a card
 * first logs a click event with the video's id and position. It then asks viewModel to load that
 * video's detail, and only inside that callback builds routing parameters and opens the player, so
 * navigation waits for the load to report back.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.VideoItemBean
import com.brivonia.wzhxl.utils.noRippleClickable
import com.brivonia.wzhxl.utils.titleBar
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jumpUrlWeb

@Composable
fun itemMainVideo(viewModel: MainModel,wzhVideoList:MutableList<VideoItemBean>,fragmentMain: FragmentActivity) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The trailing lambda runs on the link tap: it hands a hash-style relative route to
        // jumpUrlWeb with fragmentMain as the host activity, then logs the click using the
        // helper's default properties.
        titleBar("林清远视频","查看专栏",R.mipmap.ic_title_video){
            "#/authorVideoList".jumpUrlWeb(fragmentMain)
            UpLogHelper.logIndexWithDefaults("preset_wzhvideo_more_click", "林清远视频_查看专栏_点击")
        }

        // Horizontal padding of 16dp insets only the first and last cards, while spacedBy puts
        // 12dp between neighbours. With 94dp cards, each extra card adds 106dp of scroll width.
        LazyRow(
            modifier = Modifier,
            contentPadding = PaddingValues(horizontal = 16.dp),
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Items are generated by count and read back by index with no key, so a card's
            // identity is its position and reordering the list reuses the slots in place.
            items(wzhVideoList.size) { index ->
                val banner = wzhVideoList[index]
                Column(
                    modifier = Modifier
                        .width(94.dp)
                        .noRippleClickable {
                            //视频播放埋点
                            UpLogHelper.logIndex("preset_wzhvideo_click", "林清远视频_业务_点击", UpPropertyBean().also {
                                // The logged index is the card's position in wzhVideoList at
                                // composition time, counted from 0.
                                it.videoid = banner.id
                                it.videoIndex = index
                            })

                            // The player is opened only when this callback fires, so if
                            // loadVideoDetail never calls back, the tap only logs. The callback's
                            // argument can be null, which the safe calls below allow for.
                            viewModel.loadVideoDetail(
                                videoId = banner.id
                            ) { videoItemBean ->
                                val aRouterParamBean = ARouterParamBean()
                                aRouterParamBean.videoId = "${banner.id}"
                                // Kotlin string templates print null as the text "null". If the
                                // detail is null, the query becomes
                                // "tagMark=null&secondaryTagId=null" rather than empty values.
                                aRouterParamBean.optionQuery =
                                    "tagMark=${videoItemBean?.tagMark}&secondaryTagId=${videoItemBean?.secondaryTagId}"

                                // The required query is fixed for every card from this row,
                                // whatever the loaded detail contains.
                                aRouterParamBean.mustQuery = "sortType=1&isRecommend=2"
                                ARouterUtil.openVideoPlay(aRouterParamBean)
                            }
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The fixed 126dp height on a 94dp width sets the cover's aspect. The clip
                    // rounds the corners of both the image and the overlay row drawn inside it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(126.dp)
                            .clip(RoundedCornerShape(8.dp))
                    ) {
                        // Crop scales the cover to fill the whole box and trims any overflow. The
                        // placeholder mipmap shows while Glide is still loading.
                        GlideImage(
                            model = banner.coverPic,
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                            loading = placeholder(R.mipmap.ic_placeholder)
                        )
                        // The row is pinned to the bottom of the box, at least 21dp tall, over a
                        // gradient from transparent to a translucent black. This keeps the white
                        // 9sp labels readable on light covers.
                        Row(
                            modifier = Modifier
                                .heightIn(min = 21.dp)
                                .fillMaxWidth()
                                .align(Alignment.BottomStart)
                                .background(
                                    brush = Brush.verticalGradient(
                                        colors = listOf(
                                            Color.Transparent,
                                            Color(0x3D000000)
                                        )
                                    )
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // With SpaceBetween the play count sits at the bottom-left and the
                            // duration below at the bottom-right, each inset 6dp from its edges.
                            Text(
                                text = banner.playNum.getEmpty(),
                                modifier = Modifier
                                    .padding(
                                        start = 6.dp,
                                        bottom = 6.dp
                                    ),
                                color = Color.White,
                                fontSize = 9.sp,
                                lineHeight = 9.sp
                            )
                            Text(
                                text = banner.duration.getEmpty(),
                                modifier = Modifier
                                    .padding(
                                        end = 6.dp,
                                        bottom = 6.dp
                                    ),
                                color = Color.White,
                                fontSize = 9.sp,
                                lineHeight = 9.sp
                            )
                        }
                    }
                    // Setting minLines and maxLines both to 2 makes every title take exactly two
                    // lines, padding short ones and ellipsizing long ones. This gives all cards in
                    // the row the same height.
                    Text(
                        text = banner.title.getEmpty(),
                        modifier = Modifier.padding(top = 10.dp),
                        color = colorResource(R.color.text_main),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start,
                        lineHeight = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        minLines = 2
                    )
                }
            }
        }
    }
}
