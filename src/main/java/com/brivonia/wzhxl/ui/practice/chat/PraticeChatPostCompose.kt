/*
 * Shows a team announcement in a full-screen text field and lets a team leader switch it into
 * editing and then publish it. Nearly all state sits in PraticeChatMangeModel: the intro text, the
 * getIntroEditable() flag (when true the field is read-only and the button reads "编辑", when false
 * it is editable and the button reads "发布"), the loading flag and two dialog flags. Clicks set
 * those flags and the dialogs clear them, so each recomposition just reads the view model.
 * Publishing goes through a confirm dialog that calls updateIntro; leaving with changed text goes
 * through a discard dialog.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.theme.AppTheme
import com.brivonia.wzhxl.utils.noRippleClickable
import com.brivonia.wzhxl.utils.tipDialog
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.widget.dialog.ToastDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Activity hosting the announcement screen; the back arrow in its title bar calls onBackPressed,
 * so the arrow and the system back both pass the same unsaved-change check.
 */
class PraticeChatPostCompose : ComponentActivity() {
    /**
     * Activity-scoped view model, so the intro text and flags outlive configuration changes, while
     * the plain remembered values in setContent are rebuilt.
     */
    private val viewModel: PraticeChatMangeModel by viewModels()

    /**
     * Blocks leaving only while the field is editable (getIntroEditable() false) and its text
     * differs from PraticeChatData.teamIntro. For example, stored "abc" and typed "abcd" show the
     * close dialog and stay on the screen. Unchanged text, or the read-only state, finishes
     * normally.
     */
    override fun onBackPressed() {
        if (!viewModel.getIntroEditable()) {
            if (viewModel.getIntro().text != PraticeChatData.teamIntro) {
                viewModel.setShowCloseDialog(true)
                return
            }
        }
        super.onBackPressed()
    }


    /**
     * Draws edge to edge and locks phones to portrait while tablets keep rotating.
     * updateIntroEditable runs before setContent, so whatever it sets is already in place when the
     * first composition reads the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (!DensityUtil.isTabletDevice(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        viewModel.updateIntroEditable()
        setContent {
            AppTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    val systemUiController = rememberSystemUiController()
                    val useDarkIcons = true
                    // The focus requester is shared by the startup effect, the edit click and the
                    // text field, so all three can focus the same field.
                    val focusRequester = remember { FocusRequester() }
                    // Scroll state is shared between the scrolling text box and the edit click,
                    // which scrolls it to the bottom.
                    val scrollState = rememberScrollState()
                    val scope = rememberCoroutineScope()
                    // Runs after every successful recomposition, so the bars stay transparent and
                    // the icons dark over the white screen.
                    SideEffect {
                        systemUiController.setStatusBarColor(
                            color = Color.Transparent,
                            darkIcons = useDarkIcons
                        )
                        systemUiController.setNavigationBarColor(
                            color = Color.Transparent,
                            darkIcons = useDarkIcons
                        )
                    }
                    // Saved across recreation, unlike the other local values; drives only the
                    // frozen-team dialog.
                    var isShowDialog by rememberSaveable { mutableStateOf(false) }
                    val keyboard = LocalSoftwareKeyboardController.current
                    // Keyed on Unit, so it runs once each time this content enters composition. It
                    // opens the keyboard only when there is no stored announcement yet (null or
                    // empty), waiting 300 ms before focusing the field.
                    LaunchedEffect(Unit) {
                        if (PraticeChatData.teamIntro.isNullOrEmpty()) {
                            LogUtils.logd("requestFocus 内容为空，默认弹出键盘")
                            scope.launch {
                                delay(300L)
                                focusRequester.requestFocus()
                                keyboard?.show()
                            }
                        }
                    }
                    // Outer box that lets the progress indicator and the dialogs sit on top of the
                    // column.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // systemBarsPadding and imePadding keep the content clear of the bars and
                        // the keyboard, since the window draws edge to edge.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .systemBarsPadding()
                                .imePadding(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // 48 dp title bar with the back arrow at the start, the title centred
                            // and, for leaders only, the action text at the end.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(48.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                //返回
                                Image(
                                    painter = painterResource(R.mipmap.ic_pratice_chat_back),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(start = 15.dp)
                                        .align(Alignment.CenterStart)
                                        .noRippleClickable {
                                            onBackPressed()
                                        }
                                )

                                Text(
                                    text = "小队公告",
                                    color = colorResource(R.color.text_main),
                                    modifier = Modifier,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )


                                //编辑、发布
                                if (PraticeChatData.leader) {
                                    // Shown only when PraticeChatData.leader is true; its label
                                    // and click both branch on getIntroEditable().
                                    Text(
                                        text = if (viewModel.getIntroEditable()) "编辑" else "发布",
                                        modifier = Modifier
                                            .align(Alignment.CenterEnd)
                                            .padding(horizontal = 20.dp, vertical = 5.dp)
                                            .noRippleClickable {
                                                // Status 5 opens the frozen-team dialog and skips
                                                // both editing and publishing.
                                                if (PraticeChatData.teamStatus == 5) {
                                                    isShowDialog = true
                                                } else {
                                                    if (viewModel.getIntroEditable()) {
                                                        // Entering edit mode makes the field writable,
                                                        // focuses it and places a collapsed cursor at the
                                                        // end. For example, a 12-character text gets
                                                        // TextRange(12). It then shows the keyboard and,
                                                        // after 300 ms, scrolls to maxValue so the cursor at
                                                        // the end is in view.
                                                        viewModel.setIntroEditable(false)
                                                        focusRequester.requestFocus()
                                                        viewModel.setIntro(
                                                            viewModel.getIntro().copy(
                                                                selection = TextRange(viewModel.getIntro().text.length)
                                                            ))
                                                        keyboard?.show()
                                                        scope.launch {
                                                            delay(300L)
                                                            scrollState.animateScrollTo(scrollState.maxValue)
                                                        }
                                                    } else {
                                                        // While editing, a non-empty text opens the publish
                                                        // confirmation and an empty one shows a toast
                                                        // instead, so an empty announcement is never sent.
                                                        if (viewModel.getIntro().text.isNotEmpty()) {
                                                            viewModel.setShowExitDialog(true)
                                                        } else {
                                                            ToastDialog.show("请填写公告")
                                                        }
                                                    }
                                                }
                                            },
                                        color = if (!viewModel.getIntroEditable()) {
                                            // The label turns gray only while editing with empty
                                            // text, which is the case the click rejects; otherwise
                                            // it stays blue.
                                            if (viewModel.getIntro().text.isNullOrEmpty()) {
                                                Color.Gray
                                            } else {
                                                Color(0xFF6EA6E5)
                                            }
                                        } else Color(0xFF6EA6E5),
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                            Divider(
                                color = Color(0xFFE3E5E5),
                                thickness = 0.5.dp
                            )
                            // weight(1f) gives the text area all the height left below the title
                            // bar and divider, and verticalScroll lets long text scroll inside it.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(horizontal = 20.dp, vertical = 20.dp)
                                    .verticalScroll(scrollState),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The value is held in the view model and each edit is written
                                // back through setIntro, so the text survives recreation. Because
                                // readOnly takes the raw getIntroEditable() flag, true blocks
                                // typing.
                                BasicTextField(
                                    value = viewModel.getIntro(),
                                    onValueChange = { viewModel.setIntro(it) },
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .focusRequester(focusRequester)
                                        .onFocusChanged {
                                            // Any time the field gains focus, including by a tap,
                                            // the keyboard is shown.
                                            if (it.isFocused) {
                                                keyboard?.show()
                                            }
                                        },
                                    readOnly = viewModel.getIntroEditable(),
                                    textStyle = TextStyle(
                                        color = colorResource(id = R.color.text_main),
                                        fontSize = 16.sp
                                    ),
                                    cursorBrush = SolidColor(Color(0xFF01A6FE)),
                                )
                            }

                        }
                        // Drawn centred over the content whenever the view model reports loading.
                        if (viewModel.getLoading()) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .size(15.dp)
                                    .align(Alignment.Center),
                                color = colorResource(id = R.color.color_main),
                                strokeWidth = 2.dp,
                                strokeCap = StrokeCap.Round
                            )
                        }
                        // Only the "confirm" result finishes the activity. Any other result or a
                        // dismissal just clears the flag, leaving the edited text in place.
                        if (viewModel.getShowCloseDialog()) {
                            tipDialog(
                                tip = "返回将不保留编辑内容",
                                showDialog = viewModel.getShowCloseDialog(),
                                style = 1,
                                button1 = "取消",
                                button2 = "确认返回",
                                onDismissRequest = {
                                    viewModel.setShowCloseDialog(false)
                                },
                                onConfirmation = {
                                    if (it == "confirm") {
                                        finish()
                                    }
                                    viewModel.setShowCloseDialog(false)
                                },
                            )
                        }
                        // Publish confirmation. Its flag is cleared after any result, confirmed or
                        // not.
                        if (viewModel.getShowExitDialog()) {
                            tipDialog(
                                tip = "发布该公告会通知全部小队成员",
                                showDialog = viewModel.getShowExitDialog(),
                                style = 1,
                                button1 = "取消",
                                button2 = "确认发布",
                                onDismissRequest = {
                                    viewModel.setShowExitDialog(false)
                                },
                                onConfirmation = {
                                    if (it == "confirm") {
                                        // Confirming first sets the flag back to true, which makes
                                        // the field read-only. It then sends the current text to
                                        // updateIntro with finish as its callback.
                                        viewModel.setIntroEditable(true)
                                        viewModel.updateIntro(viewModel.getIntro().text) { finish() }
                                    }
                                    viewModel.setShowExitDialog(false)
                                },
                            )
                        }
                        //当前小队已冻结，无法编辑公告
                        if (isShowDialog) {
                            // Both buttons and a dismissal reset the saved flag to close the
                            // frozen-team dialog.
                            tipDialog(
                                tip = "当前小队已冻结，无法编辑公告",
                                showDialog = isShowDialog,
                                onConfirmation = {
                                    isShowDialog = false
                                },
                                onDismissRequest = {
                                    isShowDialog = false
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
