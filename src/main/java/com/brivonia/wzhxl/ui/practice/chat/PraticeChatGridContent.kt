/*
 * Fills a lazy grid with one tool cell per tab in the chat screen's view model. Each cell draws an
 * icon in a white rounded square above the tab's name. A click is routed by that name: most tabs
 * log an event and open a team web page, the image tab goes through the photo picker or a
 * permission prompt, and the end tab starts PraticeChatEndCompose. Values from the chat activity
 * and the shared PraticeChatData are read when the click happens, not when the grid is built.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.showTipPermission
import com.melrenia.des.widget.dialog.ToastDialog

// Grid of chat room tools; each tab runs its own action when clicked.
internal class PraticeChatGridContent(
    private val chat: PraticeChatCompose,
    private val launcherPhoto: ManagedActivityResultLauncher<String, List<Uri>>,
    private val permissionsState: MutableState<Boolean>,
    private val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val permissions: List<String>
) : (LazyGridScope) -> Unit {

    /**
     * Because the class is a (LazyGridScope) -> Unit, an instance can be handed straight to a lazy
     * grid as its content block.
     */
    override fun invoke(gridScope: LazyGridScope) {
        // Emits one cell per entry of tabList, in list order, reading the list each time this
        // block runs.
        gridScope.items(chat.viewCheckModel.tabList) { item ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable {
                        // Dispatch needs an exact match on the displayed name, so a tab whose name
                        // fits no branch is drawn but does nothing on click.
                        when (item.name) {
                            "我要投诉" -> {
                                // Each web-page branch logs a click event with the shared
                                // upProperty first, then builds a hash route whose enter parameter
                                // is chatRoomType and passes it, with the activity, to jumpUrlWeb.
                                UpLogHelper.logDpTrainPlay(
                                    "togethermyteam_chat_complaint",
                                    "小队聊天室_我要投诉_点击",
                                    PraticeChatData.upProperty
                                )
                                "#/togetherTeamFeedbackForm?teamId=${PraticeChatData.teamId}&enter=${PraticeChatData.chatRoomType}".jumpUrlWeb(chat)
                            }

                            "队长指南" -> {
                                // The document id comes from the loaded config; if config is null,
                                // the safe call makes the string template write null as the
                                // documentId.
                                UpLogHelper.logDpTrainPlay(
                                    "togethermyteam_chat_leader",
                                    "小队聊天室_队长指南_点击",
                                    PraticeChatData.upProperty
                                )
                                "#/document?documentId=${chat.viewCheckModel.config?.leaderDocumentId}&enter=${PraticeChatData.chatRoomType}".jumpUrlWeb(chat)
                            }

                            "入队须知" -> {
                                // Same pattern as the guide branch, but it reads memberDocumentId
                                // instead of leaderDocumentId.
                                UpLogHelper.logDpTrainPlay(
                                    "togethermyteam_chat_teamnotice",
                                    "小队聊天室_入队须知_点击",
                                    PraticeChatData.upProperty
                                )
                                "#/document?documentId=${chat.viewCheckModel.config?.memberDocumentId}&enter=${PraticeChatData.chatRoomType}".jumpUrlWeb(chat)
                            }

                            "图片" -> {
                                // Tabs flagged isRecom are stopped here with a fixed toast, before
                                // any permission check.
                                if (item.isRecom) {
                                    ToastDialog.show("暂不支持操作")
                                    return@noRippleClickable
                                }
                                if (permissionsState.value) {
                                    launcherPhoto.launch("image/*")
                                } else {
                                    // Without access, PermissionRequestAction is built from the
                                    // permission launcher and permission list and passed as the
                                    // callback to showTipPermission.
                                    chat.showTipPermission(
                                        1,
                                        "当前操作需要读取您的系统相册，开启后支持便捷上传图片，可随时关闭",
                                        callback = PermissionRequestAction(
                                            launcher,
                                            permissions
                                        )
                                    )
                                }
                            }

                            "时长记录" -> {
                                // Opens the duration record page, keyed by teamId like the
                                // complaint and practice-record pages.
                                UpLogHelper.logDpTrainPlay(
                                    "togethermyteam_chat_timeall",
                                    "小队聊天室_时长记录_点击",
                                    PraticeChatData.upProperty
                                )
                                "#/togetherTeamRecordDuration?teamId=${PraticeChatData.teamId}&enter=${PraticeChatData.chatRoomType}".jumpUrlWeb(chat)
                            }

                            "练习记录" -> {
                                UpLogHelper.logDpTrainPlay(
                                    "togethermyteam_chat_record",
                                    "小队聊天室_练习记录_点击",
                                    PraticeChatData.upProperty
                                )
                                "#/togetherTeamRecord?teamId=${PraticeChatData.teamId}&enter=${PraticeChatData.chatRoomType}".jumpUrlWeb(chat)
                            }

                            "提前结束练习" -> {
                                // For a flagged end tab, item.link is shown as the toast text
                                // instead, and no event is logged.
                                if (item.isRecom) {
                                    ToastDialog.show(item.link)
                                    return@noRippleClickable
                                }
                                UpLogHelper.logDpTrainPlay(
                                    "togethermyteam_chat_end",
                                    "小队聊天室_提前结束练习_点击",
                                    PraticeChatData.upProperty
                                )
                                // chat serves as the Context for the explicit Intent that opens
                                // the end-practice screen.
                                chat.startActivity(Intent(chat, PraticeChatEndCompose::class.java))
                            }
                        }

                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon tile takes 80% of the cell width and stays square through
                // aspectRatio(1f).
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .aspectRatio(1f)
                        .background(Color.White, shape = RoundedCornerShape(10.dp)),
                    contentAlignment = Alignment.Center
                ) {

                    // item.icon must be set for every tab, because !! throws NullPointerException
                    // during composition otherwise; the icon fills half the tile width and is kept
                    // square.
                    Image(
                        painter = painterResource(id = item.icon!!),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .aspectRatio(1f)
                    )

                }

                // Flagged tabs get the lighter grey text, matching the clicks blocked above for 图片
                // and 提前结束练习; maxLines = 1 keeps each name on a single line.
                Text(
                    text = getEmpty(item.name),
                    modifier = Modifier.padding(top = 5.dp),
                    color = if (item.isRecom) Color(0xFFC2C5C9) else Color(0xFF656A73),
                    fontSize = 12.sp,
                    maxLines = 1
                )
            }
        }
    }
}
