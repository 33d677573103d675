/*
 * Draws one article row for a list: a title of up to two lines above a read-count and author line
 * on the left, a cropped 94×70dp thumbnail on the right, and a thin divider underneath. Tapping
 * anywhere in the row, with no ripple, first builds an UpPropertyBean from the article's id and
 * name and logs it through UpLogHelper.logIndex. It then passes the id to
 * RouteUrlHelper.getHomePageUrl. The index parameter only sets the top gap, so callers should pass
 * the item's position in the list.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.ArtcleBean
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.RouteUrlHelper
import com.melrenia.des.utils.getEmpty

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun itemArtcle(index: Int, banner: ArtcleBean) {
    // The context is read here during composition because the click lambda runs outside composable
    // scope and cannot read LocalContext itself.
    val context = androidx.compose.ui.platform.LocalContext.current
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp).noRippleClickable {
            // Only the article id and name are set on the tracking bean; no other fields are
            // filled in here.
            val bean = UpPropertyBean().apply {
                this.articleid = banner.id
                this.articlename = banner.name
            }
            // Logging runs before the routing call, so the click is recorded even if routing
            // fails.
            UpLogHelper.logIndex("preset_artcle_click", "精选好文_业务_点击", bean)
            // The event key passed here is the same one used in the log call, together with the
            // article id and the constant 5; the return value is ignored.
            RouteUrlHelper.getHomePageUrl(context, banner.id, 5, "preset_artcle_click", null)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The first row has no top gap, so the list starts flush; for example, index 0 gets 0dp
        // and index 3 gets 24dp.
        Spacer(Modifier.height(if (index == 0) 0.dp else 24.dp))
        Row(
            modifier = Modifier.fillMaxWidth().height(70.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text all the width left over after the fixed 94dp image, and
            // the 24dp end padding keeps it off the image. SpaceBetween pins the title to the top
            // and the meta line to the bottom of the 70dp row.
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight().padding(end = 24.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // Titles longer than two lines are cut off with an ellipsis.
                Text(
                    text = getEmpty(banner.name),
                    color = colorResource(R.color.text_main),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                    lineHeight = 17.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // SpaceBetween places the read count at the left edge and the author at the right
                // edge of the text column.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = getEmpty(banner.readNumString),
                        color = Color(0xFF999DA6),
                        fontSize = 12.sp,
                    )
                    Text(
                        text = getEmpty(banner.author),
                        color = Color(0xFF999DA6),
                        fontSize = 12.sp,
                    )
                }
            }
            // The image is 70dp tall to match the row height. Crop fills the rounded 8dp box
            // without letterboxing, and the placeholder shows while the image loads.
            GlideImage(
                modifier = Modifier.width(94.dp).height(70.dp).clip(RoundedCornerShape(8.dp)),
                model = banner.listView,
                contentDescription = "",
                contentScale = ContentScale.Crop,
                loading = placeholder(R.mipmap.ic_placeholder)
            )
        }
        // A divider is drawn under every row, including the last one. Its 24dp top padding
        // separates it from the row content above.
        Divider(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            color = Color(0xFFECEEEF),
            thickness = 0.5.dp,
            startIndent = 0.dp,
        )
    }
}
