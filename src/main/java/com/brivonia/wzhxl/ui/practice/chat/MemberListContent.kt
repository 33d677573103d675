/*
 * Builds the rows of a lazy list of mentionable members, each with a round avatar loaded by Glide,
 * a bold name and a thin bottom divider. Tapping a row passes that member to
 * compose.viewCheckModel.selectMember, then waits 300 ms on the given scope before asking the
 * keyboard controller to show the keyboard. The class is itself a function of LazyListScope, so it
 * can be passed straight in as lazy list content.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.utils.getEmpty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The keyboard controller may be null; taps then still select the member, but no keyboard is
 * shown.
 */
class MemberListContent(private val compose: PraticeChatCompose, private val scope:CoroutineScope,private val keyboardController:SoftwareKeyboardController?) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalGlideComposeApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope){
            // The list is read from PraticeChatData each time this content runs, and the row count
            // is its size at that moment; an empty list gives no rows.
            val list = PraticeChatData.mentionableMembers
            // Rows are identified only by their position, with no key.
            items(list.size) { index ->
                val bean = list[index]
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(76.dp)
                        .noRippleClickable {
                            // 选中成员后延迟弹出键盘
                            compose.viewCheckModel.selectMember(bean)
                            // The delay runs in a coroutine so that the click handler returns at
                            // once, and the member is already selected by then.
                            scope.launch {
                                delay(300)
                                keyboardController?.show()
                            }
                        }, contentAlignment = Alignment.TopStart) {
                    // The avatar and name share one row, centred vertically, while the divider is
                    // aligned to the Box's bottom edge.
                    Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        //列表头像
                        GlideImage(
                            model = bean.avatar,
                            contentDescription = "头像",
                            Modifier
                                .width(44.dp)
                                .height(44.dp)
                                .clip(CircleShape),
                            loading = placeholder(R.mipmap.icon_def_avatar),

                            )
                        //名字
                        Text(
                            text = getEmpty(bean.name),
                            modifier = Modifier.padding(start = 8.dp),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )

                    }
                    //下划线
                    Divider(color = Color(0xFFECEEEF),
                        modifier = Modifier.align(Alignment.BottomEnd),
                        thickness = 0.5.dp
                    )
                }
            }
        }
    }

}
