/*
 * Draws the "end practice early" screen: a header with a back button, a three-step vertical
 * progress list, a rules card pinned to the bottom, and overlays for loading and for a
 * confirmation dialog. Which icon, colour, label and button each step shows is chosen from the
 * shared PraticeChatData.closeStatus, with values 0 to 3 handled. Extra text and flags come from
 * compose.closeModel. The class keeps no state of its own: it only reads these sources on each
 * composition and forwards every tap to the wrapped PraticeChatEndCompose, which owns the request
 * flow.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.utils.noRippleClickable
import com.brivonia.wzhxl.utils.tipDialog

/**
 * Holds only the PraticeChatEndCompose it renders for; all data is read through it or through the
 * global PraticeChatData, so callers must create the model and status before composing.
 */
internal class PraticeChatEndComposeOnCreateContent(private val compose: PraticeChatEndCompose) {

    /**
     * Builds the whole screen in one composable; every status-dependent branch re-reads
     * closeStatus and closeModel during composition, so they show whatever values those sources
     * hold when composition runs.
     */
    @Composable
    fun Content() {
        val systemUiController = rememberSystemUiController()
        // Status bar icons are drawn dark in both modes, as the screen background stays white.
        val darkTheme = true
        // SideEffect runs after every successful composition, so the transparent status bar is
        // applied again whenever this screen recomposes.
        SideEffect {
            systemUiController.setStatusBarColor(
                color = Color.Transparent,
                darkIcons = darkTheme
            )
        }
        // The outer Box layers its children: the Column is drawn first and the loading spinner and
        // dialog after it, so those overlays sit on top of the content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // systemBarsPadding keeps the content clear of the transparent status bar set above,
            // and of the navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is centred across the full 48dp-high bar while the back icon is pinned
                // to the start, so the title stays centred whatever the icon's width.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Tapping the back icon calls compose.finish(); no request state is touched
                    // here.
                    Image(
                        painter = painterResource(id = R.mipmap.ic_pratice_chat_back),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 15.dp)
                            .align(Alignment.CenterStart)
                            .noRippleClickable { compose.finish() })

                    // The title reads "End practice early".
                    Text(
                        text = "提前结束练习",
                        modifier = Modifier,
                        color = colorResource(id = R.color.text_main),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
                Divider(color = Color(0xFFE3E5E5), thickness = 0.5.dp)
                // A 36dp gap separates the header divider from step 1.
                Spacer(modifier = Modifier.height(36.dp))
                // Step 1 row: a 28dp icon slot, a label that takes the remaining width, and an
                // optional action button at the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only status 0 shows the dark numbered badge; every other value, including
                    // the failure value 3, shows the exit icon for step 1.
                    if (PraticeChatData.closeStatus == 0) {
                        Box(
                            modifier = Modifier
                                .size(28.dp)
                                .background(
                                    color = Color(0xFF1F2229),
                                    shape = RoundedCornerShape(50.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = "1", color = Color.White, fontSize = 16.sp)
                        }
                    } else {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_pratice_exit),
                            contentDescription = "",
                            modifier = Modifier.size(28.dp)
                        )
                    }
                    // weight(1f) makes the label fill the space between icon and button, which
                    // pushes the "Initiate now" button to the row's end; the label itself reads
                    // "Submit early-end request".
                    Text(
                        text = "发起提前结束申请",
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .weight(1f)
                            .noRippleClickable { },
                        color = colorResource(id = R.color.text_main),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                    )
                    // The "Initiate now" button appears only at status 0 and hands the tap to
                    // compose.ConfirmEndRequestClick().
                    if (PraticeChatData.closeStatus == 0) {
                        Box(
                            modifier = Modifier
                                .size(width = 84.dp, height = 30.dp)
                                .background(
                                    color = Color(0xFF1F2229),
                                    shape = RoundedCornerShape(50.dp)
                                )
                                .noRippleClickable {
                                    compose.ConfirmEndRequestClick()
                                }, contentAlignment = Alignment.Center
                        ) {
                            Text(text = "立即发起", color = Color.White, fontSize = 12.sp)
                        }
                    }
                }

                // Vertical connector between steps: a 0.5dp by 21dp line centred in a 28dp-wide
                // box, so it lines up with the centre of the 28dp step icons, 14dp in from the
                // 24dp row padding.
                Box(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 7.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Box(modifier = Modifier.width(28.dp), contentAlignment = Alignment.Center) {
                        Divider(
                            modifier = Modifier.size(width = 0.5.dp, height = 21.dp),
                            color = Color(0xFFC2C5C9)
                        )
                    }
                }
                // Step 2 row; its icon and its text are picked by two separate when blocks on the
                // same status.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A status outside 0 to 3 matches no branch here or in the text block below,
                    // leaving this row empty.
                    when (PraticeChatData.closeStatus) {
                        0 -> {
                            // At status 0 the "2" badge is grey to show the step is not reached
                            // yet; at status 1 the same badge is dark.
                            Box(
                                modifier = Modifier
                                    .size(28.dp)
                                    .background(
                                        color = Color(0xFFC2C5C9),
                                        shape = RoundedCornerShape(50.dp)
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = "2",
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }

                        1 -> {
                            Box(
                                modifier = Modifier
                                    .size(28.dp)
                                    .background(
                                        color = Color(0xFF1F2229),
                                        shape = RoundedCornerShape(50.dp)
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = "2",
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }

                        2 -> {
                            // Status 2 marks step 2 with the exit icon, the same icon used for
                            // finished steps 1 and 3.
                            Image(
                                painter = painterResource(id = R.mipmap.ic_pratice_exit),
                                contentDescription = "",
                                modifier = Modifier.size(28.dp),
                            )
                        }

                        // Status 3 uses a separate failure icon for step 2.
                        3 -> {
                            Image(
                                painter = painterResource(id = R.mipmap.ic_pratice_exit_fail),
                                contentDescription = "",
                                modifier = Modifier.size(28.dp),
                            )
                        }
                    }
                    when (PraticeChatData.closeStatus) {
                        0 -> {
                            // At status 0 the text comes from closeModel.getStatusText() and is
                            // drawn grey to match the inactive badge.
                            Text(
                                text = compose.closeModel.getStatusText(),
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .weight(1f),
                                color = Color(0xFFC2C5C9),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                            )
                        }

                        1 -> {
                            // At status 1 the same model text is shown in the main text colour.
                            Text(
                                text = compose.closeModel.getStatusText(),
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .weight(1f),
                                color = colorResource(id = R.color.text_main),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                            )
                            if (!compose.closeModel.getAgreeClose()) {
                                Box(
                                    modifier = Modifier
                                        .size(width = 84.dp, height = 30.dp)
                                        .background(
                                            color = Color(0xFF1F2229),
                                            shape = RoundedCornerShape(50.dp)
                                        )
                                        .noRippleClickable {
                                            compose.AgreeEndRequestClick()
                                        }, contentAlignment = Alignment.Center
                                ) {
                                    Text(text = "我同意", color = Color.White, fontSize = 12.sp)
                                }
                            }
                        }

                        2 -> {
                            // Status 2 uses fixed text, "Team members have confirmed agreement",
                            // instead of the model's status text.
                            Text(
                                text = "小队成员已确认同意",
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .weight(1f),
                                color = colorResource(id = R.color.text_main),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                            )
                        }

                        3 -> {
                            // Status 3 uses fixed text, "Team members did not confirm in time".
                            Text(
                                text = "小队成员超时未确认",
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .weight(1f),
                                color = colorResource(id = R.color.text_main),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                            )
                            // The "Apply again" button calls the same ConfirmEndRequestClick() as
                            // the initial "Initiate now" button, so a retry goes through the same
                            // request path as a first attempt.
                            Box(
                                modifier = Modifier
                                    .size(width = 84.dp, height = 30.dp)
                                    .background(
                                        color = Color(0xFF1F2229),
                                        shape = RoundedCornerShape(50.dp)
                                    )
                                    .noRippleClickable {
                                        compose.ConfirmEndRequestClick()
                                    }, contentAlignment = Alignment.Center
                            ) {
                                Text(text = "重新申请", color = Color.White, fontSize = 12.sp)
                            }
                        }
                    }
                }
                // Same connector as between steps 1 and 2, placed between steps 2 and 3.
                Box(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 7.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Box(modifier = Modifier.width(28.dp), contentAlignment = Alignment.Center) {
                        Divider(
                            modifier = Modifier.size(width = 0.5.dp, height = 21.dp),
                            color = Color(0xFFC2C5C9)
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Step 3 counts as done only at status 2; statuses 0, 1 and 3 all keep the
                    // grey "3" badge.
                    if (PraticeChatData.closeStatus != 2) {
                        Box(
                            modifier = Modifier
                                .size(28.dp)
                                .background(
                                    color = Color(0xFFC2C5C9),
                                    shape = RoundedCornerShape(50.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "3",
                                color = Color.White,
                                fontSize = 16.sp
                            )
                        }
                    } else {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_pratice_exit),
                            contentDescription = "",
                            modifier = Modifier.size(28.dp),
                        )
                    }
                    // The "Request complete" label switches from grey to the main text colour only
                    // at status 2, matching the icon choice above.
                    Text(
                        text = "申请完成",
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .weight(1f),
                        color = if (PraticeChatData.closeStatus == 2) colorResource(id = R.color.text_main) else Color(
                            0xFFC2C5C9
                        ),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                    )
                }
                // At status 2 an extra note appears under step 3; it reads that the request passed
                // and the team chat stays open for 72 hours, after which it is frozen.
                if (PraticeChatData.closeStatus == 2) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An empty 28dp box stands in for an icon, so the note's text starts at
                        // the same 28dp + 10dp offset as the step labels above.
                        Box(modifier = Modifier.size(28.dp), contentAlignment = Alignment.TopStart) {

                        }
                        Text(
                            text = "申请已通过，小队群聊仍然开放72小时，结束后群聊被将冻结",
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .weight(1f),
                            color = Color(0xFF999DA6),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Start,
                        )
                    }
                }

                // A weighted spacer inside the full-height Column takes all leftover height, which
                // pushes the rules card to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                // Padding is applied before background, so the grey rounded card is inset by 24dp
                // at the sides and 34dp above and below, and the padding area stays white.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(horizontal = 24.dp, vertical = 34.dp)
                        .background(
                            color = Color(0xFFF8F8FA),
                            shape = RoundedCornerShape(12.dp)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The rules text is one annotated string: a bold 14sp heading ("Rules:")
                    // followed by three 13sp rules.
                    val rules = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        ) {
                            append("规则说明：\n")
                        }
                        withStyle(
                            style = SpanStyle(
                                fontSize = 13.sp,
                            )
                        ) {
                            // The rules say at least 2 team members must agree; the other member
                            // must confirm within 1 hour or the request is void; and a member who
                            // breaks the practice agreement can be reported from the chat's "+"
                            // menu.
                            append("1. 申请提前结束练习，须小组内至少2位成员同意，方可申请成功； ")
                            append("\n")
                            append("2. 单个成员申请后，另一成员须在1小时内确认同意，若超时未确认或不同意，申请则无效；")
                            append("\n")
                            append(" 3. 如因小队成员违反练习约定，可在聊天室「＋」中「我要投诉」，向平台发起举报。")
                        }
                    }
                    // The annotated spans set size and weight, while the colour here applies to
                    // the whole text.
                    Text(
                        text = rules,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                        color = Color(0xFF656A73)
                    )
                }
            }
            // The 15dp spinner is centred over the whole screen while closeModel.getLoading() is
            // true; it does not block taps on the content beneath.
            if (compose.closeModel.getLoading()) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(15.dp)
                        .align(Alignment.Center),
                    color = colorResource(id = R.color.color_main),
                    strokeWidth = 2.dp,
                    strokeCap = StrokeCap.Round
                )
            }
            // The dialog is composed only while getShowCloseDialog() is true; it asks whether to
            // end early even though the team still has unfinished practice sessions.
            if (compose.closeModel.getShowCloseDialog()) {
                // showDialog gets the same flag that guards this block, so it is always true
                // whenever tipDialog is called from here.
                tipDialog(
                    tip = "当前小队仍有未完成的练习日程，确定提前结束吗？",
                    showDialog = compose.closeModel.getShowCloseDialog(),
                    style = 1,
                    button1 = "取消",
                    button2 = "确定",
                    onDismissRequest = {
                        compose.DialogCancelClick()
                    },
                    onConfirmation = {
                        if (it == "confirm") compose.DialogConfirmClick() else compose.DialogCancelClick()
                    }
                )
            }
        }
    }

}
