/*
 * Builds the practice-team info screen in Compose. It has a header with a back button, a
 * four-column member grid, rows for the avatar, name, notice and details, and a red exit button.
 * Displayed values come from PraticeChatData, and the clicks on the back button and the notice,
 * detail and exit rows go to the wrapped PraticeChatManageCompose. Saveable local state holds two
 * dialog flags, a member-count string and the tips text. Click handlers write that state, and the
 * end of Content reads it to decide which dialog to compose over the layout, along with a spinner
 * while the view model reports loading.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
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
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.utils.noRippleClickable
import com.brivonia.wzhxl.utils.tipDialog
import com.melrenia.des.utils.toIntOrZero

/**
 * Draws only the screen. Navigation, editing, exit checks and the exit itself go to the compose
 * instance passed in.
 */
internal class PraticeChatManageComposeContent(private val compose: PraticeChatManageCompose) {
    companion object {
        // The dialog flags and tip text the click actions write.
        fun setIsShowDialog(state: MutableState<Boolean>, show: Boolean) { state.value = show }
        /**
         * Has the same body as setIsShowDialog, so which dialog flag changes depends only on the
         * state object the caller passes.
         */
        fun setIsShowDialogExitTeam(state: MutableState<Boolean>, show: Boolean) { state.value = show }
        /**
         * Replaces the whole string held by the state; it does not append to it.
         */
        fun setTips(state: MutableState<String>, tips: String) { state.value = tips }
    }

    /**
     * The opt-in is required because GlideImage and placeholder come from Glide's experimental
     * Compose API.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun Content() {
        // rememberSaveable keeps these flags across configuration changes, so an open dialog
        // reappears after rotation.
        var showTeamNameDialog by rememberSaveable { mutableStateOf(false) }
        var showExitTeamDialog by rememberSaveable { mutableStateOf(false) }
        // Kept as a String, not an Int, because it is passed straight through as the tip text of
        // exitPop. It starts at "0" until checkExitTeam reports a count.
        var memberCount by rememberSaveable { mutableStateOf("0") }
        val systemUiController = rememberSystemUiController()
        // Fixed to true because the status bar colour set below is always white, so light icons
        // would not show.
        val useDarkIcons = true
        // Passed to editTeamName as the current value. The lambda given there is the only way it
        // gets updated.
        var tips by rememberSaveable { mutableStateOf("") }

        // SideEffect runs after every successful recomposition, so the status bar colour is
        // reapplied each time. Icons stay dark because the status bar is always white.
        SideEffect {
            systemUiController.setStatusBarColor(color = Color.White, darkIcons = useDarkIcons)
        }

        // The outer white Box fills the whole screen, including behind the system bars. The grey
        // Column inside then shows grey only in the gaps between white rows.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
        ) {
            // systemBarsPadding keeps the rows out from under the status and navigation bars. The
            // grey background shows through wherever a Spacer separates white sections.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
                    .background(Color(0xFFF2F4F5))
            ) {
                // contentAlignment centres the title across the full width. The back icon
                // overrides this with its own CenterStart alignment, so the title stays centred
                // regardless of the icon's width.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .height(48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_pratice_chat_back),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 15.dp)
                            .align(Alignment.CenterStart)
                            .noRippleClickable {
                                // Leaving the screen is delegated entirely to the compose
                                // instance.
                                compose.finish()
                            }
                    )
                    Text(
                        text = "小队信息",
                        color = colorResource(id = R.color.text_main),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold
                    )
                }
                Divider(
                    color = Color(0xFFE3E5E5),
                    thickness = 0.5.dp,
                )
                // The grid gets weight(1f), so it takes the full row width left after any other
                // children.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Team members, four per row
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentPadding = PaddingValues(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(15.dp),
                        horizontalArrangement = Arrangement.spacedBy(0.dp)
                    ) {
                        // Receives the LazyGridScope of the grid, so the items it adds are laid
                        // out four to a row with the 15dp vertical spacing set above.
                        MemberGridContent(this)
                    }
                }

                // This 8dp gap is not given a background, so it shows the Column's grey as a
                // section break.
                Spacer(modifier = Modifier.height(8.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(start = 16.dp, end = 19.dp)
                        .height(54.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = "小队头像", color = Color(0xFF656A73), fontSize = 14.sp)
                    // Glide shows the small placeholder until the avatar URL loads. The image is
                    // clipped to a 32dp square with 7dp rounded corners.
                    GlideImage(
                        model = PraticeChatData.teamDetail.avatar,
                        contentDescription = "小队头像",
                        modifier = Modifier
                            .size(32.dp, 32.dp)
                            .clip(RoundedCornerShape(7.dp)),
                        loading = placeholder(R.mipmap.ic_placeholder_small)
                    )
                }

                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = Color(0xFFECEEEF),
                    thickness = 0.5.dp,
                    startIndent = 16.dp
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(start = 16.dp, end = 19.dp)
                        .height(54.dp)
                        .noRippleClickable {
                            // Only the leader may rename the team; others get a hint dialog
                            if (PraticeChatData.leader) {
                                // Hands over the current tips value together with a setter.
                                // editTeamName can then store new text into this saveable state
                                // without owning it.
                                compose.editTeamName(tips) { tips = it }
                            } else {
                                // Only raises the flag. The dialog itself is composed at the end
                                // of Content, and only when the user is not the leader.
                                showTeamNameDialog = true
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "小队名称", color = Color(0xFF656A73), fontSize = 14.sp)
                    // A null team name shows as blank. weight(1f) pushes the arrow to the right
                    // edge.
                    Text(
                        text = PraticeChatData.teamName ?: "",
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 10.dp),
                        color = colorResource(id = R.color.text_main),
                        fontSize = 14.sp,
                        textAlign = TextAlign.End
                    )
                    Image(
                        painter = painterResource(id = R.mipmap.ic_pratice_chat_arrow),
                        contentDescription = "设置小队名称"
                    )
                }
                Divider(
                    color = Color(0xFFECEEEF),
                    thickness = 0.5.dp,
                    startIndent = 16.dp
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(start = 16.dp, end = 19.dp)
                        .height(54.dp)
                        .noRippleClickable {
                            compose.editTeamNotice()
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "小队公告", color = Color(0xFF656A73), fontSize = 14.sp)
                    // Both null and empty notices show the "not set" text. A long notice is cut to
                    // one line with an ellipsis so the row keeps its 54dp height.
                    Text(
                        text = PraticeChatData.teamIntro?.takeIf { it.isNotEmpty() } ?: "未设置",
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 10.dp),
                        color = colorResource(id = R.color.text_main),
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        textAlign = TextAlign.End
                    )
                    Image(
                        painter = painterResource(id = R.mipmap.ic_pratice_chat_arrow),
                        contentDescription = "设置小队公告",
                    )
                }
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = Color(0xFFECEEEF),
                    thickness = 0.5.dp,
                    startIndent = 16.dp
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(start = 16.dp, end = 19.dp)
                        .height(54.dp)
                        .noRippleClickable {
                            compose.openTeamDetail()
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = "小队详情", color = Color(0xFF656A73), fontSize = 14.sp)
                    Image(
                        painter = painterResource(id = R.mipmap.ic_pratice_chat_arrow),
                        contentDescription = "设置小队详情",
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Tapping this Box starts the exit flow. It asks first and never exits directly.
                Box(
                    modifier = Modifier
                        .height(55.dp)
                        .background(Color.White)
                        .fillMaxWidth()
                        .noRippleClickable {
                            // checkExitTeam gets two callbacks. onCount stores the member count
                            // later shown by exitPop, and the trailing lambda sets whether the
                            // exit dialog should appear.
                            compose.checkExitTeam(onCount = { memberCount = it }) {
                                showExitTeamDialog = it
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "退出练习小队",
                        modifier = Modifier,
                        color = Color(0xFFFA4A3E),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // Shared by both exit dialogs. It asks the compose instance to leave the team and then
            // hides the dialog.
            val dealConfirm = {
                compose.exitTeam()
                showExitTeamDialog = false
            }

            // Declared after the Column inside the Box, so the 15dp spinner draws on top of the
            // content, centred, while loading is reported.
            if (compose.peekViewModel().isLoading()) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(15.dp)
                        .align(Alignment.Center),
                    color = colorResource(id = R.color.color_main),
                    strokeWidth = 2.dp,
                    strokeCap = StrokeCap.Round
                )
            }
            if (showExitTeamDialog) {
                // Picks the dialog. toIntOrZero turns a non-numeric status into 0. For example,
                // status "2" for a non-leader goes to exitPop, while "abc" becomes 0 and goes to
                // the generic warning, as does any status for the leader.
                if (PraticeChatData.teamDetail.teamStatus.toIntOrZero() != 2 || PraticeChatData.leader) {
                    tipDialog(tip = "退群即退出该练习小队。退群后，所有聊天内容均不保留，确认退出吗？",
                        showDialog = showExitTeamDialog,
                        title = "退群提醒",
                        style = 1,
                        button1 = "仍要退出",
                        button2 = "取消",
                        // The left button ("cancel" in tipDialog's terms) is the one that leaves.
                        onConfirmation = { if (it == "cancel") dealConfirm() else showExitTeamDialog = false },
                        onDismissRequest = {
                            showExitTeamDialog = false
                        },
                    )
                } else {
                    // Gets memberCount as its tip, so it shows whatever count checkExitTeam last
                    // reported, or "0" if none arrived.
                    compose.exitPop(
                        tip = memberCount,
                        showDialog = showExitTeamDialog,
                        // "1" is the second button (cancel); the first one leaves.
                        onConfirmation = { if (it != "1") dealConfirm() else showExitTeamDialog = false },
                        onDismissRequest = {
                            showExitTeamDialog = false
                        }
                    )
                }
            }
            // For non-leaders this dialog is always composed, and showDialog decides whether it is
            // visible. For the leader it is never composed, which matches the name row never
            // raising the flag on the leader's path.
            if (!PraticeChatData.leader) {
                tipDialog(tip = "只有队长可以修改小队名称哦",
                    showDialog = showTeamNameDialog,
                    onConfirmation = {
                        showTeamNameDialog = false
                    },
                    onDismissRequest = {
                        showTeamNameDialog = false
                    }
                )
            }
        }
    }
}
