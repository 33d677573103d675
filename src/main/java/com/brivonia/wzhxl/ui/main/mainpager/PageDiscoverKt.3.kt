@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Context
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.RecommendFlowBean
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty

@OptIn(UnstableApi::class)
@Composable
private fun itemVideo(
    bean: RecommendFlowBean,
    currentVideoIndex: Int,
    index: Int,
    viewModel: MainModel,
    context: Context,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .noRippleClickable {
                // The detail request is made only when onFlowItemClick returns true. The returned
                // URL is written back into this same bean.
                if (onFlowItemClick(bean)) {
                    viewModel.loadVideoDetail(
                        bean.videoId
                    ) { detail -> bean.videoDetail = detail }
                }
            }
    ) {
        // 标题
        Text(
            text = bean.itemListTitle.getEmpty(),
            modifier = Modifier.padding(top = 24.dp, bottom = 20.dp),
            color = colorResource(R.color.text_main),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
        // 视频播放器区域
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7772021f),
            contentAlignment = Alignment.Center
        ) {
            // 封面图
            GlideImage(
                model = bean.itemListPhoto,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
                loading = placeholder(R.mipmap.ic_placeholder),
            )
            // Only the item at currentVideoIndex gets a PlayerView, and the cover image stays
            // underneath it. When the index moves away, this AndroidView leaves composition and
            // the view is dropped.
            if (index == currentVideoIndex) {
                LogUtils.logd("AndroidView fullyVisibleVideoIndex  $index  currentVideoIndex=$currentVideoIndex ")
                AndroidView(
                    factory = { ctx ->
                        PlayerView(ctx).apply {
                            // The built-in controls are hidden, and no playback UI is drawn here.
                            useController = false
                            // ZOOM fills the box and crops the overflow, matching the cover's
                            // ContentScale.Crop so the frame does not change size when playback
                            // starts.
                            resizeMode =
                                AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                            // The factory runs once each time the AndroidView enters composition,
                            // not on every recomposition. So the bean is bound to this PlayerView
                            // once each time the item becomes current.
                            viewModel.bindPlayerView(bean, this)
                            LogUtils.logd("AndroidView 2 fullyVisibleVideoIndex  $index  currentVideoIndex=$currentVideoIndex ")
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp))
                )
            }
            // This is the exact complement of the check above, so an item shows either the player
            // or the play overlay, never both.
            if (index != currentVideoIndex) {
                // Modifier.blur only takes effect on Android 12 (API 31) and above. Older versions
                // get a plain translucent shape instead of a blurred cover.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    GlideImage(
                        model = bean.itemListPhoto,
                        contentDescription = "",
                        modifier = Modifier
                            .size(48.dp)
                            .blur(10.dp)
                            .clip(CircleShape)
                            .background(colorResource(R.color.alpha_30_black)),
                        contentScale = ContentScale.Crop,
                        loading = placeholder(R.mipmap.ic_placeholder),
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .background(
                                colorResource(R.color.alpha_60_black),
                                shape = MaterialTheme.shapes.extraLarge
                            )
                    )
                }
                // Box draws children in order, so the play icon sits on top of the 48dp circle in
                // both branches.
                Image(
                    painter = painterResource(R.mipmap.ic_main_play_blur),
                    contentDescription = "",
                    modifier = Modifier.size(22.dp)
                )
            }
            // 渐变遮罩
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(9.026316f)
                    .align(Alignment.BottomStart)
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color.Transparent,
                                colorResource(R.color.alpha_60_black)
                            ),
                            start = Offset(0f, 0f),
                            end = Offset(0f, Float.POSITIVE_INFINITY)
                        ),
                        shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
                    )
            )
            //数字和标签
            Row(
                modifier = Modifier
                    .padding(start = 12.dp, end = 10.dp, bottom = 13.dp)
                    .align(Alignment.BottomStart),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // weight(1f) gives the text all width left over after the tag, so a long count
                // wraps to two lines and then ellipsizes rather than pushing the tag out.
                Text(
                    text = bean.itemListNumb.getEmpty(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 10.dp),
                    color = Color.White,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                itemBusinessTag(bean.itemListTag.orEmpty())
            }
        }
        // 底部分割线
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 26.dp),
            color = Color(0xFFECEEEF),
            thickness = 0.5.dp
        )
    }
}

/**
 * This reads LocalDensity, so it can only be called from composition. For example, 300px at
 * density 3.0 gives 100.dp.
 */
@Composable
fun pxToDp(px: Float): Dp {
    val density = LocalDensity.current
    return (px / density.density).dp
}
