package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.brivonia.wzhxl.model.RecommendFlowBean
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.utils.RouteUrlHelper
import com.melrenia.des.utils.getEmpty

// Consultant recommendation card: cover photo with name, fee and field tags,
// followed by the intro text; tapping it opens the consultant's home page.
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun itemTeacher(bean: RecommendFlowBean, context: Context) {
    // Padding comes before clickable, so the 16dp side margins are outside the tap area. The
    // divider at the bottom also spans only the padded width.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .noRippleClickable {
                // Navigation runs only when onFlowItemClick returns true. The consultant id may be
                // null here, and it is passed on as is.
                if (onFlowItemClick(bean)) {
                    RouteUrlHelper.getHomePageUrl(context, bean.consultantBaseInfoBase?.id, 8, bean.enter)
                }
            }
    ) {

        Text(
            text = "咨询师推荐",
            modifier = Modifier
                .padding(top = 24.dp, bottom = 18.dp),
            fontSize = 15.sp,
            color = colorResource(com.brivonia.wzhxl.R.color.text_main),
            fontWeight = FontWeight.Medium
        )

        // The cover keeps a 343:193 ratio. At a 343dp width, for example, it is 193dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(343f / 193f),
            contentAlignment = Alignment.BottomStart
        ) {

            GlideImage(
                model = bean.itemListPhoto,
                contentDescription = "",
                loading = placeholder(com.brivonia.wzhxl.R.mipmap.ic_placeholder),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp))
            )

            // This strip is bottom-aligned by the parent's BottomStart. A gradient end of infinity
            // resolves to the strip's bottom edge, so it runs from transparent to alpha_60_black
            // behind the white text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(343f / 60f)
                    .background(
                        Brush.linearGradient(
                            colors = listOf(Color.Transparent, colorResource(com.brivonia.wzhxl.R.color.alpha_60_black)),
                            start = Offset(0f, 0f),
                            end = Offset(0f, Float.POSITIVE_INFINITY),
                        ),
                        RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
                    )
            )

            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 10.dp, bottom = 11.dp),

                ) {


                Row {
                    Text(
                        text = bean.name.getEmpty(),
                        fontSize = 15.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Medium
                    )

                    // Children of a Box draw in order, so the fee pill is drawn over the level
                    // icon from 14dp in. Only its right end is rounded.
                    Box(Modifier.padding(start = 6.dp), contentAlignment = Alignment.CenterStart) {

                        Image(
                            painter = painterResource(id = com.brivonia.wzhxl.R.mipmap.ic_teacher_level_main),
                            contentDescription = "",
                            modifier = Modifier.height(16.dp)
                        )

                        Row(
                            modifier = Modifier
                                .height(14.dp)
                                .padding(start = 14.dp)
                                .background(Color(0xFFFFF4DC), RoundedCornerShape(topEnd = 50.dp, bottomEnd = 50.dp)),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The 14sp line height matches the pill's 14dp height, so one line
                            // fills the pill at the default font scale.
                            Text(
                                text = bean.consultingFee.getEmpty(),
                                modifier = Modifier
                                    .padding(start = 11.dp, end = 8.dp), color = Color(0xFFC16019), fontSize = 10.sp, lineHeight = 14.sp, fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }

                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 10.dp)) {
                    // With weight(1f), the tags take only the width left after the business tag,
                    // which therefore keeps its full size. Long tags wrap to two lines, then end
                    // in an ellipsis.
                    Text(
                        text = bean.fieldPtagName.getEmpty(),
                        fontSize = 12.sp,
                        color = Color.White,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 10.dp),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                    itemBusinessTag(bean.itemListTag)
                }

            }
        }




        // The !! throws if annotatedTextWithInlineContent is null, so it must be set before this
        // card is composed.
        Text(
            text = bean.annotatedTextWithInlineContent!!.annotatedString,
            inlineContent = bean.annotatedTextWithInlineContent!!.inlineContent,
            modifier = Modifier.padding(top = 12.dp, bottom = 26.dp),
            fontSize = 13.sp,
            color = colorResource(com.brivonia.wzhxl.R.color.text_main),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Divider(Modifier.fillMaxWidth(), color = Color(0xFFECEEEF), thickness = 0.5.dp)
    }
}
