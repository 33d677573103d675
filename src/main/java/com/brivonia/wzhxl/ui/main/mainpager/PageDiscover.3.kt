package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Context
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.RecommendFlowBean
import com.brivonia.wzhxl.utils.ComposeUtil
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.utils.RouteUrlHelper
import com.melrenia.des.utils.addEnter
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun itemBusiness(bean: RecommendFlowBean, context: Context, model: MainModel?) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .noRippleClickable {
                // bean_ is the same object as bean, not a copy, so every assignment through bean_
                // below changes the item this row renders.
                var bean_ = bean
                // Read once before branching. Every branch except 15 forwards this same value.
                val enter = bean_.enter
                // Navigation runs only when onFlowItemClick returns true. A flowType with no
                // branch below does nothing on click.
                if (onFlowItemClick(bean_)) {
                    when (bean_.flowType) {
                        3 -> {
                            // The third argument to getHomePageUrl differs per flow type, and the
                            // id field read from the bean differs with it. Keep each pair together
                            // when editing.
                            RouteUrlHelper.getHomePageUrl(
                                context,
                                bean_.scalePoolId,
                                2,
                                enter
                            )
                        }

                        2 -> {
                            RouteUrlHelper.getHomePageUrl(
                                context,
                                bean_.courseId,
                                bean_.businessType.toIntOrZero(),
                                enter
                            )
                        }

                        7, 12 -> {
                            // With a null model, a click on these types does nothing. The callback
                            // stores the returned id and detail back onto this bean.
                            model?.loadVideoDetail(bean_.videoId) { id, data ->
                                bean_.videoId = id
                                bean_.videoDetail = data
                            }
                        }

                        10 -> {
                            // Without a route, the jump URL is used. If jumpUrl is null, or
                            // addEnter returns null, the click does nothing.
                            if (bean_.route == null) bean_.jumpUrl?.let { jumpUrl ->
                                addEnter(jumpUrl, enter)?.jumpUrlWeb(context)
                            }
                            else {
                                // Null or empty URLs are left as they are. Non-empty ones are
                                // replaced in place on the bean's route, so the route handed to
                                // byARouter carries the enter value.
                                if (bean_.route?.url.isNullOrEmpty().not()) bean_.route?.url =
                                    bean_.route?.url?.let { addEnter(it, enter) }
                                // Same rule for the nested params URL: it is rewritten only when
                                // non-empty.
                                if (bean_.route?.extra?.params?.url.isNullOrEmpty().not()) bean_.route?.extra?.params?.url =
                                    bean_.route?.extra?.params?.url?.let { addEnter(it, enter) }
                                context.byARouter(bean_.route)
                            }

                        }

                        13 -> {
                            RouteUrlHelper.getHomePageUrl(
                                context,
                                bean_.consultantBaseInfoBase?.id,
                                8,
                                enter
                            )
                        }

                        // The only branch that ignores enter. It builds a relative path from the
                        // bean's id.
                        15 -> {
                            "/#/qna/pkDetail?id=${bean_.id}".jumpUrlWeb(context)

                        }

                        1 -> {
                            RouteUrlHelper.getHomePageUrl(
                                context,
                                bean_.questionId,
                                9,
                                enter
                            )
                        }

                        14 -> {
                            RouteUrlHelper.getHomePageUrl(context, bean_.courseId, 29, enter)
                        }

                        0 -> {
                            RouteUrlHelper.getHomePageUrl(
                                context,
                                bean_.articleId,
                                5,
                                enter
                            )

                        }
                    }
                }
            }, Arrangement.Top, Alignment.Start
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp), Arrangement.Start, Alignment.Top
        ) {
            // weight(1f) gives the text column whatever width remains after the fixed 94dp image
            // and this 12dp end padding.
            Column(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(end = 12.dp), Arrangement.Top, Alignment.Start
            ) {
                Text(
                    ComposeUtil.helper.toAnnotated(bean.itemListTitle.getEmpty()),
                    Modifier.fillMaxWidth(),
                    colorResource(R.color.text_main),
                    15.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2

                )
                // The second line is present only when the bean carries prebuilt annotated text.
                // Its inline content must match the placeholders in that string.
                bean.annotatedTextWithInlineContent?.also {
                    Text(
                        text = it.annotatedString,
                        modifier = Modifier.padding(top = 8.dp),
                        color = colorResource(R.color.text_main),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        inlineContent = it.inlineContent
                    )
                }

                Row(
                    Modifier.padding(top = 10.dp), Arrangement.Start, Alignment.Top
                ) {
                    // The badge appears only when ranking converts to true. The same ranking value
                    // is then shown as the badge text.
                    if (bean.ranking.toBooleanNonNull()) Row(
                        Modifier
                            .background(
                                color = Color(0xFFFFF4DC),
                                shape = MaterialTheme.shapes.extraLarge
                            )
                            .padding(end = 14.dp),
                        Arrangement.Start,
                        Alignment.Top
                    ) {
                        Image(
                            modifier = Modifier.padding(start = 6.dp, end = 3.dp),
                            painter = painterResource(R.mipmap.ic_main_sort),
                            contentDescription = ""
                        )
                        Text(
                            bean.ranking.getEmpty(),
                            Modifier.padding(end = 6.dp),
                            Color(0xFFC16019),
                            12.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    Text(
                        bean.itemListNumb.getEmpty(),
                        Modifier.padding(end = 6.dp),
                        Color(0xFF999DA6),
                        12.sp,
                        textAlign = TextAlign.Start
                    )
                }
            }
            // BottomEnd alignment places the optional tag at the image's bottom-right corner,
            // drawn over it.
            Box(
                Modifier
                    .width(94.dp)
                    .height(70.dp), Alignment.BottomEnd
            ) {
                // Shared by every image variant, so the thumbnail stays 94 by 70dp with 8dp
                // corners whichever branch draws it.
                val modifier_ = Modifier
                    .width(94.dp)
                    .height(70.dp)
                    .clip(RoundedCornerShape(8.dp))
                // A local resource, when set, wins over the photo URL for every flow type,
                // including 12.
                if (bean.itemListRes != null) {
                    Image(
                        painter = painterResource(bean.itemListRes!!),
                        contentDescription = "占位图", modifier = modifier_
                    )
                } else if (bean.flowType != 12) {
                    GlideImage(
                        model = bean.itemListPhoto,
                        contentDescription = "",
                        modifier = modifier_,
                        contentScale = ContentScale.Crop,
                        loading = placeholder(R.mipmap.ic_placeholder)
                    )
                } else Box(contentAlignment = Alignment.Center) {
                    // Flow type 12 draws the same cropped photo as other types, with a centered
                    // play marker stacked on top.
                    GlideImage(
                        model = bean.itemListPhoto,
                        contentDescription = "",
                        modifier = modifier_,
                        contentScale = ContentScale.Crop,
                        loading = placeholder(R.mipmap.ic_placeholder)
                    )

                    // Blur needs Android 12+; older versions get a plain translucent circle
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        GlideImage(
                            model = bean.itemListPhoto,
                            contentDescription = "",
                            modifier = Modifier
                                .size(26.dp)
                                .blur(10.dp)
                                .clip(CircleShape)
                                .background(colorResource(R.color.alpha_30_black)),
                            contentScale = ContentScale.Crop,
                            loading = placeholder(R.mipmap.ic_placeholder)
                        )
                    } else Box(
                        modifier = Modifier
                            .size(26.dp)
                            .background(
                                color = colorResource(R.color.alpha_60_black),
                                shape = MaterialTheme.shapes.extraLarge
                            )
                    )

                    // Drawn last so the 13dp play icon sits above the 26dp circle.
                    Image(
                        painter = painterResource(R.mipmap.ic_main_play_blur),
                        contentDescription = "",
                        modifier = Modifier.size(13.dp)
                    )
                }
                // Drawn after the image so it lies on top of it. It is skipped when itemListTag
                // converts to false.
                if (bean.itemListTag.toBooleanNonNull()) itemBusinessTag(
                    bean.itemListTag,
                    Modifier.padding(5.dp)
                )

            }
        }

        // Sits inside the clickable column, so taps on the divider also trigger the item's
        // navigation.
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            color = Color(0xFFECEEEF),
            thickness = 0.5.dp
        )
    }
}
