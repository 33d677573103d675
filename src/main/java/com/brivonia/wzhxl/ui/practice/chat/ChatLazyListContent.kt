/*
 * Builds the chat list's items from the screen's model: an optional loading header, one row per
 * message, and an optional loading footer. ChatLazyListContent is passed to a LazyColumn as its
 * content lambda. Each message row picks its look from sortIndex and hands ordinary chat bubbles
 * back to the screen's itemLeft or itemRigth. Message rows are keyed by ChatKeyProvider, and the
 * header and footer by fixed strings.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull

import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource

/**
 * Keeps the screen, the shared popup modifier ref, the list state and the optional keyboard
 * controller, and forwards them to the bubble builders.
 */
internal class ChatLazyListContent(
    private val compose: PraticeChatCompose,
    private val modifierPop: Ref.ObjectRef<Modifier.Companion>,
    private val listState: LazyListState,
    private val keyboardController: SoftwareKeyboardController?
) : (LazyListScope) -> Unit {
    /**
     * Items go header, messages, footer. The index from itemsIndexed counts within msgList only,
     * so the first message is index 0 even when the header is shown.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // The String key "9999" cannot equal a message key, since message keys are Int identity
        // hashes.
        if (compose.viewCheckModel.showHeader) lazyColumn.item(key = "9999") { Column { PraticeLayoutViewHeader(compose.viewCheckModel) } }
        val msgList = compose.viewCheckModel.msgList
        // Keys come from object identity, so replacing a message with an equal but new object
        // gives its row a new key and fresh item state.
        lazyColumn.itemsIndexed(msgList, key = ChatKeyProvider) { index, item ->
            when (item.sortIndex) {
                // sortIndex 41 is a centred grey notice of msgText with 1dp bottom padding.
                41 -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 1.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = item.msgText.getEmpty(), color = Color(0xFFB6B8BC), fontSize = 12.sp)
                    }
                }

                42 -> {
                    // Only msgClassify "1" renders content, and "3" gives an empty Spacer. Any
                    // other value, including a null msgInfoBean, emits nothing for the row.
                    if (item.msgInfoBean?.msgClassify == "1") when {
                        item.msgInfoBean?.msgType == "3"
                                || item.msgInfoBean?.msgType == "1"
                                || item.msgInfoBean?.msgType == "11" -> {
                            // isOwn picks the side: itemRigth when true, itemLeft otherwise.
                            // modifierPop.element is read as each row composes, so a new element
                            // set on the shared ref reaches rows composed afterwards.
                            if (item.msgInfoBean?.isOwn.toBooleanNonNull()) compose.itemRigth(item, modifierPop.element, index, listState, keyboardController)
                            else compose.itemLeft(item, modifierPop.element, index, listState, keyboardController)
                        }

                        // Type "8" is a centred notice of content, with 13dp bottom padding
                        // instead of 1dp.
                        item.msgInfoBean?.msgType == "8" -> {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 13.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = item.msgInfoBean?.content.getEmpty(),
                                    color = Color(0xFFB6B8BC),
                                    fontSize = 12.sp
                                )
                            }
                        }

                        else -> Spacer(Modifier)
                    }
                    else if (item.msgInfoBean?.msgClassify == "3") Spacer(Modifier)
                }
                /**提示文字与“去开启”入口，点击打开设置*/
                43 -> {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 1.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = item.msgText.getEmpty(), modifier = Modifier.padding(end = 8.dp), color = Color(0xFFB6B8BC), fontSize = 12.sp)
                        // The link word and the arrow image both call openSettion, so tapping
                        // either opens the settings.
                        Text(text = "去开启", modifier = Modifier
                            .padding(end = 1.dp)
                            .noRippleClickable { compose.openSettion() }, color = Color(0xFF4F90DB), fontSize = 12.sp)
                        Image(
                            painter = painterResource(id = R.mipmap.ic_like_arrow),
                            contentDescription = "",
                            modifier = Modifier.noRippleClickable { compose.openSettion() },
                            colorFilter = ColorFilter.tint(Color(0xFF4F90DB))
                        )
                    }
                }

                else -> Spacer(Modifier)
            }
        }
        // The footer needs a non-empty list as well as showFooter. With zero messages and
        // showFooter true, no footer is added.
        if (compose.viewCheckModel.msgList.size > 0 && compose.viewCheckModel.showFooter) lazyColumn.item(key = "8888") { PraticeLayoutViewFooter(compose.viewCheckModel) {} }
    }
}

/** Row key of the message list: the row's own identity, so keys stay unique while rows move. */
internal object ChatKeyProvider : (Int, UploadMsgState) -> Any {
    /**
     * The index is ignored, so a row's key does not change when messages are inserted before it.
     */
    override fun invoke(index: Int, item: UploadMsgState): Any = System.identityHashCode(item)
}

/** The newest-side end of the list: a spinner while newer history pages load. */
@Composable
internal fun PraticeLayoutViewHeader(model: PraticeChatModel) {
    if (model.isLoadingMore) listSpinner()
}

/** The older-side end of the list: a spinner while an older page loads. */
@Composable
internal fun PraticeLayoutViewFooter(model: PraticeChatModel, onClick: () -> Unit) {
    if (model.isLoadingUp) listSpinner()
}

/**
 * Shared by the header and the footer: a 15dp round-capped spinner in the main colour, centred in
 * a full-width box padded 8dp.
 */
@Composable
private fun listSpinner() {
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(15.dp),
            color = colorResource(R.color.color_main),
            strokeWidth = 2.dp,
            strokeCap = StrokeCap.Round
        )
    }
}
