package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.RecommendFlowBean
import com.brivonia.wzhxl.utils.clickableEffect
import com.melrenia.des.utils.addEnter
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jumpUrlWeb

//专题
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun itemTopic(bean: RecommendFlowBean, context: Context) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .clickableEffect {
                // Navigation runs only when onFlowItemClick returns true; otherwise the click does
                // nothing.
                if (onFlowItemClick(bean)) {
                    if (bean.route != null) {
                        if (bean.route?.url.isNullOrEmpty().not()) {
                            // Writes back into the bean, so every click applies addEnter again to
                            // the already-updated URL.
                            bean.route?.url =
                                bean.route?.url?.addEnter(bean.enter)
                        }
                        // The nested params URL gets the same treatment independently; either URL
                        // may be empty while the other is set.
                        if (bean.route?.extra?.params?.url.isNullOrEmpty().not()) {
                            bean.route?.extra?.params?.url =
                                bean.route?.extra?.params?.url?.addEnter(bean.enter)
                        }
                        // A non-null route always wins over jumpUrl, even when jumpUrl is set.
                        context.byARouter(bean.route)
                    } else {
                        // A null jumpUrl means no navigation. This branch leaves the bean
                        // unchanged.
                        bean.jumpUrl?.addEnter(bean.enter)?.run {
                            jumpUrlWeb(context)
                        }
                    }
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = bean.itemListTitle.getEmpty(),
            modifier = Modifier
                .padding(top = 24.dp, bottom = 20.dp),
            color = colorResource(R.color.text_main),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7772021f),
            contentAlignment = Alignment.BottomStart
        ) {
            GlideImage(
                model = bean.itemListPhoto,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
                loading = placeholder(R.mipmap.ic_placeholder)
            )
            // Drawn after the image, so it sits on top at the bottom-start corner set by the Box.
            itemBusinessTag(
                bean.itemListTag, Modifier.padding(10.dp)
            )
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 26.dp),
            color = Color(0xFFECEEEF),
            thickness = 0.5.dp,
            startIndent = 0.dp
        )
    }
}
