/*
 * Fills a lazy grid with one cell per entry in PraticeChatData.onlineMembers. Each cell is a 44dp
 * circular avatar loaded by Glide, with a single-line name below it. The object is itself the
 * grid-content function, so it can be passed wherever a LazyGridScope builder is expected. The
 * list is read each time the builder runs, so the grid shows whatever members are stored at that
 * moment.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.brivonia.wzhxl.R
import com.melrenia.des.utils.getEmpty

/**
 * The opt-in is required because GlideImage and placeholder belong to Glide's experimental Compose
 * API.
 */
@OptIn(ExperimentalGlideComposeApi::class)
object MemberGridContent : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        // No key is given, so cells are matched by position; a member joining or leaving shifts
        // the later cells.
        gridScope.items(PraticeChatData.onlineMembers) { bean ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The small placeholder image is shown while the avatar URL loads.
                GlideImage(
                    model = bean.avatar,
                    contentDescription = "小队头像",
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape),
                    loading = placeholder(R.mipmap.ic_placeholder_small),
                )
                // One line with an ellipsis keeps a long name from growing the cell and unevening
                // the grid rows.
                Text(
                    bean.name.getEmpty(),
                    modifier = Modifier.padding(top = 3.dp),
                    fontSize = 12.sp,
                    color = Color(0xFF656A73),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
