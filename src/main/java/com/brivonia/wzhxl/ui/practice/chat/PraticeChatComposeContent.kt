/*
 * Builds the whole practice chat screen as one composable, reading its flags and data from
 * compose.viewCheckModel and PraticeChatData and passing each tap to a small action object, such
 * as SendMessageAction or InviteClickAction, that is built and invoked on the spot. The screen is
 * a white Box whose first child is either a loading spinner or the main column. That column holds
 * the header, a reversed message list, the team action bar, and the input area with optional
 * function and emoji panels. Overlays composed after it (full-screen text, message popup, mention
 * panel, image pager, tip dialog) stack on top in that order, and a modal bottom sheet sits
 * outside the Box. The permission and photo-picker launchers are registered once at the top and
 * passed down to the function grid, and a rememberSaveable flag records whether both storage
 * permissions are held.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.core.content.ContextCompat
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.utils.noRippleClickable
import com.brivonia.wzhxl.utils.tipDialog
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.showUGCDialog
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Wraps a PraticeChatCompose and draws its chat screen. Apart from that reference it holds no
 * state, so everything shown is read from compose.viewCheckModel and PraticeChatData on each
 * recomposition, and every remembered value lives in the composition that invoke creates.
 */
class PraticeChatComposeContent(private val compose: PraticeChatCompose) {
    companion object {
        // The photo permission flag the permission callback writes and reads back.
        fun setBooleanState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
        /**
         * Reads state.value. When called during composition, this read subscribes that composition
         * to later writes made through setBooleanState.
         */
        fun getBooleanState(state: MutableState<Boolean>): Boolean = state.value
    }


    /**
     * Declared as an operator so that a caller can write content() inside a composable. It must be
     * called from composition, because it uses remember, effects and activity-result launchers,
     * and those registrations last only as long as the call site stays composed.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // This scope is bound to the composition: its coroutines are cancelled when invoke leaves
        // composition. It is handed to the scroll collector, the mention panel and its reset
        // action, and the bottom sheet content, so they can launch work outside an effect.
        val coroutineScope = rememberCoroutineScope()
        val systemUiController = rememberSystemUiController()
        val useDarkIcons = true
        // SideEffect runs after every successful composition. The icons stay dark, as the screen
        // behind the transparent status bar is always white.
        SideEffect {
            systemUiController.setStatusBarColor(color = Color.Transparent, darkIcons = useDarkIcons)
        }

        // 选择多个文件
        val launcherPhoto = rememberLauncherForActivityResult(
            ActivityResultContracts.GetMultipleContents(), PhotoUrisHandler(compose)
        )
        // Both storage permissions must be granted for the flag below to become true. The same
        // list is also handed to PraticeChatGridContent together with launcher.
        val permissionsToRequest = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        // rememberSaveable keeps this flag across configuration changes. It starts false, is
        // overwritten by the check below, and is passed to PermissionResultHandler together with
        // the photo launcher.
        val permissionsState = rememberSaveable { mutableStateOf(false) }
        // Set up permission launcher
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = PermissionResultHandler(launcherPhoto, permissionsState)
        )
        val context = LocalContext.current
        // Check permissions when the composable is first launched
        LaunchedEffect(Unit) {
            // Keyed on Unit, this effect runs once each time the composable enters composition,
            // including after recreation, and replaces any saved flag with the live result. The
            // all check needs every entry granted: with read granted but write denied, the flag
            // becomes false.
            permissionsState.value = permissionsToRequest.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        }
        // Runs on first composition and again whenever PraticeChatData.loadError changes to a new
        // value, cancelling any earlier run. Each run calls finishIfLoadError with compose.
        LaunchedEffect(PraticeChatData.loadError) {
            finishIfLoadError(compose)
        }

        // This is called straight from composition, so showUGCDialog is invoked again on every
        // recomposition while showUgcDialog stays true. Its callback is empty.
        if (compose.viewCheckModel.showUgcDialog) {
            compose.showUGCDialog {
            }
        }
        // Later children of this Box draw over earlier ones, so the overlays after the
        // spinner/column branch cover the chat. They sit outside that if/else, so they can appear
        // even while isLoadingDown is true.
        Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
            val controller = LocalSoftwareKeyboardController.current
            // While isLoadingDown is true, only the centred spinner is composed. The list state,
            // effects and input text remembered inside the else branch are dropped, and they are
            // created anew once loading ends.
            if (compose.viewCheckModel.isLoadingDown) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(30.dp)
                        .align(Alignment.Center),
                    color = colorResource(id = R.color.color_main),
                    strokeWidth = 3.dp,
                    strokeCap = StrokeCap.Round
                )
            } else {

                // systemBarsPadding keeps the content off the status and navigation bars.
                // imePadding then shrinks the column by the keyboard height, so the input row
                // stays visible above the keyboard.
                Column(
                    modifier = Modifier.fillMaxSize().systemBarsPadding().imePadding()
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This is a fixed 48dp header; the back arrow calls compose.finish() directly,
                    // with no action object.
                    Row(
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.mipmap.ic_pratice_chat_back),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 15.dp).noRippleClickable {
                                compose.finish()
                            }
                        )
                        // weight(1f) gives the title all the width the three icons leave, which
                        // pushes the two action icons to the right edge. A long title is cut at
                        // one line instead of ending in an ellipsis.
                        Text(
                            text = PraticeChatData.title,
                            modifier = Modifier.weight(1f).padding(start = 7.dp),
                            color = colorResource(id = R.color.text_main), fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Left,
                            overflow = TextOverflow.Clip,
                            maxLines = 1
                        )
                        // OpenTeamScheduleAction, and OpenChatMoreAction on the next icon, are
                        // built anew on each tap and invoked at once with only compose.
                        Image(
                            painter = painterResource(R.mipmap.ic_pratice_chat_sche),
                            contentDescription = "日程",
                            modifier = Modifier.padding(start = 13.dp, end = 9.dp).noRippleClickable { OpenTeamScheduleAction(compose)() }
                        )
                        // fillMaxHeight is applied before the click modifier, so this icon reacts
                        // to taps across the full 48dp header height and not only within the image
                        // bounds.
                        Image(
                            painter = painterResource(R.mipmap.ic_pratice_chat_more),
                            contentDescription = "更多",
                            modifier = Modifier.fillMaxHeight().padding(start = 9.dp, end = 22.dp).noRippleClickable { OpenChatMoreAction(compose)() }
                        )
                    }
                    Divider(color = Color(0xFFE3E5E5), thickness = 0.5.dp)
                    // 聊天内容区域（中间）
                    val listState = rememberLazyListState()
                    // listState comes from remember, so this key never changes and the collector
                    // starts once. Its run() executes in the effect's coroutine, which is
                    // cancelled when this branch leaves composition.
                    LaunchedEffect(listState) {
                        ScrollSnapshotCollector(listState, compose, coroutineScope).run()
                    }
                    // With reverseLayout, the item at index 0 sits at the bottom. Each new
                    // scrollTrigger value therefore jumps the list to that bottom end without
                    // animation, and the effect also runs once on first composition.
                    LaunchedEffect(compose.viewCheckModel.scrollTrigger) {
                        listState.scrollToItem(0)
                    }
                    // The first-unread jump (scrollIndex) scrolls to its row.
                    LaunchedEffect(compose.viewCheckModel.toPosition()) {
                        // The key is the value toPosition() returns during composition, so the
                        // effect restarts only when that value differs from the last one. Asking
                        // for the same target twice in a row does not scroll again.
                        ToPositionEffect(compose, listState).run()
                    }
                    // weight(1f) lets the message area take whatever height the header, bars and
                    // input leave. It shrinks when a panel opens or the keyboard appears.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .background(Color(0xFFF2F4F5))
                    ) {
                        // Modifier shared with the list items
                        var itemModifier: Modifier = Modifier
                        // Tapping empty list space hides the soft keyboard. controller is null
                        // when no keyboard controller is available, and then the tap does nothing.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .noRippleClickable {
                                    controller?.hide()
                                },
                            state = listState,
                            contentPadding = PaddingValues(
                                start = 16.dp,
                                top = 25.dp,
                                end = 16.dp,
                                bottom = 16.dp
                            ),
                            reverseLayout = true
                        ) {
                            // Wraps the base Modifier in a Ref holder and passes it, with
                            // listState and controller, to ChatLazyListContent. That object is
                            // then applied to this LazyListScope to emit the message items.
                            ChatLazyListContent(compose, Ref.ObjectRef<Modifier.Companion>().apply { element = Modifier }, listState, controller)(this)
                        }
                        // The jump badge appears only when upIndexMsgText is non-empty. Tapping it
                        // hands listState to onClickNewMsg.
                        if (!compose.viewCheckModel.upIndexMsgText.isNullOrEmpty()) {
                            Box(modifier = Modifier.align(Alignment.TopEnd).padding(top = 25.dp)) {
                                // Only the left corners are rounded, so the badge reads as a tab
                                // attached to the right edge. The shadow uses clip = false so its
                                // blur is drawn outside the shape, and the background repeats the
                                // same shape.
                                Row(
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .height(36.dp)
                                        .shadow(
                                            8.dp,
                                            RoundedCornerShape(topStart = 50.dp, bottomStart = 50.dp),
                                            clip = false
                                        )
                                        .background(
                                            Color.White,
                                            RoundedCornerShape(topStart = 50.dp, bottomStart = 50.dp)
                                        )
                                        .padding(start = 10.dp)
                                        .noRippleClickable { compose.viewCheckModel.onClickNewMsg(listState) },
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(
                                        painter = painterResource(R.mipmap.ic_pratice_msg_up),
                                        contentDescription = "向上索引消息",
                                        modifier = Modifier.size(12.dp)
                                    )
                                    Text(
                                        text = compose.viewCheckModel.upIndexMsgText,
                                        modifier = Modifier.padding(start = 3.dp, end = 11.dp),
                                        color = Color(0xFF6EA6E5),
                                        fontSize = 12.sp
                                    )
                                }
                            }
                        }
                    }
                    Divider(color = Color(0xFFE3E5E5), thickness = 0.5.dp)
                    // The action bar collapses to a plain 15dp strip only when inviting is not
                    // allowed and the user is a joined member of a team chat. In every other case,
                    // the row below is drawn.
                    if (!compose.viewCheckModel.canInviteTeam && compose.viewCheckModel.isTeamChat
                        && compose.viewCheckModel.isTeamJoined
                    ) {
                        Spacer(
                            modifier = Modifier.height(15.dp).fillMaxWidth().background(Color(0xFFF6F8F9))
                        )
                    } else {
                        Row(
                            modifier = Modifier.fillMaxWidth().background(Color(0xFFF6F8F9))
                                .padding(top = 7.dp, bottom = 10.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The notice badge is hidden only for a team chat the user has joined.
                            // Without invite rights, that same pair produced the strip above
                            // instead.
                            if (!(compose.viewCheckModel.isTeamChat && compose.viewCheckModel.isTeamJoined)) {
                                Box(
                                    modifier = Modifier.wrapContentWidth()
                                        .padding(start = 10.dp, top = 2.dp, end = 8.dp)
                                ) {
                                    BadgedBox(
                                        badge = { Badge() },
                                        modifier = Modifier.wrapContentWidth()
                                    ) {
                                        // EnableMessageNoticeContent is applied to the BadgedBox
                                        // scope as the badged content. Badge() with no content
                                        // draws only a small dot.
                                        EnableMessageNoticeContent(compose)(this)
                                    }
                                }
                            }
                            if (compose.viewCheckModel.canInviteTeam) {
                                // The start padding is 0dp only when the chat is neither a team
                                // chat nor joined; in that case the notice box before it already
                                // adds 8dp at its end. For example, with isTeamChat and
                                // isTeamJoined both true the notice box is gone, so the invite
                                // button gets 10dp from the edge.
                                Box(
                                    modifier = Modifier.wrapContentWidth()
                                        .padding(
                                            start = if (!compose.viewCheckModel.isTeamChat && !compose.viewCheckModel.isTeamJoined) 0.dp else 10.dp,
                                            top = 2.dp,
                                            end = 8.dp
                                        )
                                        .background(Color.White, RoundedCornerShape(50.dp))
                                        .noRippleClickable { InviteClickAction(compose)() },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        "邀请入队",
                                        modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
                                        color = Color(0xFF4F90DB),
                                        fontSize = 14.sp
                                    )
                                }
                                // Only a team leader sees the join-application button. The outer
                                // Box aligns its children to TopEnd, so the dot below lands on the
                                // button's top-right corner.
                                if (PraticeChatData.isTeamLeader) {
                                    Box(contentAlignment = Alignment.TopEnd) {
                                        Box(
                                            modifier = Modifier.wrapContentWidth().padding(top = 2.dp)
                                                .background(Color.White, RoundedCornerShape(50.dp))
                                                .noRippleClickable { ApplyClickAction(compose)() },
                                            contentAlignment = Alignment.Center
                                        ) {
                                            Text(
                                                "入队申请",
                                                modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
                                                color = Color(0xFF4F90DB),
                                                fontSize = 14.sp
                                            )
                                        }
                                        // A 50dp corner radius on an 8dp box is clamped to half
                                        // the size, so this draws a full circle. It shows only
                                        // while hasJoinApply is true.
                                        if (compose.viewCheckModel.hasJoinApply) {
                                            Box(modifier = Modifier.padding(end = 1.dp)) {
                                                Box(
                                                    modifier = Modifier.size(8.dp)
                                                        .background(Color(0xFFFA4A3E), RoundedCornerShape(50.dp))
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This input text is shared by the edit field, the send/function slot and
                    // SendMessageAction. remember keeps it across recompositions, but not across
                    // configuration changes or a trip through the loading branch.
                    var textState: MutableState<String> = remember { mutableStateOf("") }
                    Box(modifier = Modifier.fillMaxWidth().background(Color(0xFFF6F8F9))) {
                        val keyboardHeight = rememberSaveable { mutableStateOf(0) }
                        val view = LocalView.current
                        // Created once for this composition from KeyboardHeightState(compose),
                        // then handed to KeyboardLayoutEffect.
                        val keyboardHeightState = remember { KeyboardHeightState(compose)() }
                        DisposableEffect(view) {
                            // DisposableEffect needs a DisposableEffectResult back, so
                            // KeyboardLayoutEffect applied to this scope must return one. Its
                            // cleanup runs when view changes or the input area leaves composition,
                            // and for a new view the effect starts again.
                            KeyboardLayoutEffect(view, compose, listState, keyboardHeightState)(this)
                        }
                        Column(modifier = Modifier.fillMaxWidth()) {
                            Row(
                                modifier = Modifier.fillMaxWidth().heightIn(min = 50.dp)
                                    .padding(start = 10.dp, bottom = 7.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                Column(modifier = Modifier.weight(1f)) {
                                    // heightIn(30.dp, 250.dp) lets a multi-line input grow from a
                                    // single line up to 250dp, and no taller.
                                    Box(
                                        modifier = Modifier.fillMaxWidth()
                                            .background(Color.White, RoundedCornerShape(8.dp))
                                            .padding(5.dp)
                                            .heightIn(30.dp, 250.dp),
                                        contentAlignment = Alignment.CenterStart
                                    ) {
                                        // A frozen chat swaps the editor for static text, so
                                        // nothing can be typed; textState keeps whatever it
                                        // already held.
                                        if (compose.viewCheckModel.isChatFrozen) {
                                            Text(
                                                "聊天已冻结",
                                                modifier = Modifier.fillMaxWidth(),
                                                color = Color(0xFFC2C5C9),
                                                fontSize = 16.sp,
                                                textAlign = TextAlign.Start
                                            )
                                        } else {
                                            // The editor receives the shared textState and the
                                            // keyboard controller, so its edits show up in the
                                            // send/function slot through textState.
                                            compose.EmojiEditTextField(
                                                Modifier.animateContentSize().fillMaxWidth(),
                                                textState,
                                                controller
                                            )
                                        }
                                    }
                                    if (compose.viewCheckModel.hasQuoteMsg) {
                                        Spacer(modifier = Modifier.height(5.dp))
                                        Row(
                                            modifier = Modifier.fillMaxWidth()
                                                .background(Color(0xFFE4E7E9), RoundedCornerShape(8.dp)),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // quoteMsg is nullable, so each part goes through
                                            // getEmpty before being joined as nickname, colon,
                                            // content. The result is cut to two lines with an
                                            // ellipsis.
                                            RichTextWithEmojiBitmap(
                                                modifier = Modifier.padding(
                                                    start = 16.dp,
                                                    top = 3.dp,
                                                    end = 2.dp,
                                                    bottom = 3.dp
                                                ).weight(1f),
                                                text = getEmpty(compose.viewCheckModel.quoteMsg?.nickName) + ":" +
                                                        getEmpty(compose.viewCheckModel.quoteMsg?.content),
                                                style = TextStyle(
                                                    color = Color(0xFF999DA6),
                                                    fontSize = 12.sp,
                                                    textAlign = TextAlign.Start,
                                                ),
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 2,
                                                onLongPress = {
                                                }
                                            )
                                            // A 30dp size with 8dp padding leaves a 14dp icon
                                            // inside a larger tap area. ClearSelectionAction
                                            // handles the tap.
                                            Image(
                                                painter = painterResource(R.mipmap.ic_pratice_clear),
                                                contentDescription = "取消引用",
                                                modifier = Modifier.size(30.dp).padding(8.dp).noRippleClickable { ClearSelectionAction(compose)() }
                                            )
                                        }
                                    }
                                }
                                // KeyboardToggleAction gets the controller and listState for
                                // switching between the emoji panel and the keyboard. The click
                                // stays attached while the chat is frozen; only the icon changes
                                // to the disabled image.
                                Box(
                                    modifier = Modifier.height(40.dp).padding(start = 10.dp, end = 5.dp)
                                        .noRippleClickable { KeyboardToggleAction(compose, controller, listState)() },
                                    contentAlignment = Alignment.Center
                                ) {
                                    if (compose.viewCheckModel.isChatFrozen) {
                                        Image(
                                            painter = painterResource(R.mipmap.ic_pratice_emjio_disable),
                                            contentDescription = "表情"
                                        )
                                    } else {
                                        // While the emoji panel is open, the icon shows the
                                        // keyboard image; otherwise it shows the emoji image.
                                        Image(
                                            painter = painterResource(
                                                if (compose.viewCheckModel.showEmojiPanel) R.mipmap.ic_pratice_keyborad
                                                else R.mipmap.ic_chat_emjio
                                            ),
                                            contentDescription = "表情"
                                        )
                                    }
                                }
                                // Tapping this slot invokes FunctionPanelAction.
                                // animateContentSize smooths the width change when the icon and
                                // the send label swap.
                                Box(
                                    modifier = Modifier.height(40.dp).animateContentSize()
                                        .padding(start = 5.dp, end = 10.dp)
                                        .noRippleClickable { FunctionPanelAction(compose, listState, controller)() },
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The send label replaces the function icon as soon as
                                    // textState holds any character, including only whitespace.
                                    // SendMessageAction receives textState inside a Ref holder.
                                    if (!textState.value.isNullOrEmpty()) {
                                        Text(
                                            "发送",
                                            modifier = Modifier
                                                .background(Color(0xFF6EA6E5), RoundedCornerShape(4.dp))
                                                .padding(horizontal = 5.dp, vertical = 2.dp)
                                                .noRippleClickable { SendMessageAction(compose, Ref.ObjectRef<MutableState<String>>().apply { element = textState })() },
                                            color = Color.White,
                                            fontSize = 15.sp
                                        )
                                    } else {
                                        Image(
                                            painter = painterResource(R.mipmap.ic_pratice_fun),
                                            contentDescription = "功能区"
                                        )
                                    }
                                }
                            }
                            // Read from LocalConfiguration, so both grids below recompose with new
                            // column counts when the device rotates.
                            val orientation = LocalConfiguration.current.orientation
                            LaunchedEffect(orientation) {
                            }
                            // This panel is composed below the input row, so opening it pushes the
                            // row up and shrinks the message list through its weight.
                            if (compose.viewCheckModel.showFunctionPanel) {
                                Divider(color = Color(0xFFE3E5E5), thickness = 0.5.dp)
                                // Phones always use 4 columns; tablets use 8 in landscape (2 is
                                // Configuration.ORIENTATION_LANDSCAPE) and 5 otherwise.
                                // PraticeChatGridContent receives both launchers, the saved
                                // permission flag and the permission list.
                                LazyVerticalGrid(
                                    columns = if (DensityUtil.isTabletDevice(compose)) {
                                        if (orientation == 2) GridCells.Fixed(8) else GridCells.Fixed(5)
                                    } else {
                                        GridCells.Fixed(4)
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    contentPadding = PaddingValues(
                                        start = 23.dp,
                                        top = 14.dp,
                                        end = 23.dp,
                                        bottom = 20.dp
                                    ),
                                    verticalArrangement = Arrangement.spacedBy(16.dp),
                                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                                    userScrollEnabled = true,
                                    content = PraticeChatGridContent(compose, launcherPhoto, permissionsState, launcher, permissionsToRequest)
                                )
                            }
                            if (compose.viewCheckModel.showEmojiPanel) {
                                Divider(color = Color(0xFFE3E5E5), thickness = 0.5.dp)
                                Box(modifier = Modifier.fillMaxWidth()) {
                                    // The emoji grid uses the same rule with 8 columns on phones,
                                    // and 20 for tablets in landscape or 15 otherwise. Its height
                                    // stays between 150dp and 250dp and scrolls inside that.
                                    LazyVerticalGrid(
                                        columns = if (DensityUtil.isTabletDevice(compose)) {
                                            if (orientation == 2) GridCells.Fixed(20) else GridCells.Fixed(15)
                                        } else {
                                            GridCells.Fixed(8)
                                        },
                                        modifier = Modifier.fillMaxWidth().heightIn(150.dp, 250.dp),
                                        contentPadding = PaddingValues(
                                            start = 20.dp,
                                            top = 20.dp,
                                            end = 20.dp,
                                            bottom = 70.dp
                                        ),
                                        verticalArrangement = Arrangement.spacedBy(15.dp),
                                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                                        userScrollEnabled = true,
                                        content = EmojiGridContent(compose)
                                    )
                                    // The delete button is aligned to the Box's bottom-right
                                    // corner and drawn after the grid, so it floats over it. The
                                    // grid's 70dp bottom padding lets the last rows scroll out
                                    // from under the button, and DeleteInputAction handles each
                                    // tap.
                                    Row(
                                        modifier = Modifier
                                            .padding(end = 20.dp, bottom = 20.dp)
                                            .background(Color.White, RoundedCornerShape(8.dp))
                                            .align(Alignment.BottomEnd)
                                            .noRippleClickable { DeleteInputAction(compose)() },
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Image(
                                            painter = painterResource(R.mipmap.face_delete),
                                            contentDescription = "表情删除",
                                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

            }
            // This full-screen reader covers everything drawn before it while fullScreenText is
            // non-empty, and a tap anywhere calls showReferMsg(null). Arrangement.Center centres
            // short text vertically, while verticalScroll lets longer text scroll.
            if (!compose.viewCheckModel.fullScreenText.isNullOrEmpty()) {
                val scrollState = rememberScrollState()
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(scrollState)
                        .systemBarsPadding().background(Color.White).noRippleClickable {
                            compose.viewCheckModel.showReferMsg(null)
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    RichTextWithEmojiBitmap(
                        modifier = Modifier.padding(20.dp).fillMaxWidth(),
                        text = compose.viewCheckModel.fullScreenText,
                        style = TextStyle(
                            color = colorResource(id = R.color.text_main),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Start,
                        ),
                        overflow = TextOverflow.Ellipsis,
                        onTap = {
                        },
                        onLongPress = {
                        }
                    )
                }
            }
            if (compose.viewCheckModel.showMsgPopup) {
                var popupXOffset by remember { mutableStateOf(0f) }
                var popupYOffset by remember { mutableStateOf(0f) }
                // Until this effect runs after the block's first composition, both offsets are 0.
                // Its key is true whenever this block exists, so clickOffset is copied once per
                // opening and later changes are not followed. toInt truncates, so 120.7 becomes
                // 120 pixels.
                LaunchedEffect(compose.viewCheckModel.showMsgPopup) {
                    popupXOffset = compose.viewCheckModel.clickOffset.x
                    popupYOffset = compose.viewCheckModel.clickOffset.y
                }
                // A Popup with default properties calls onDismissRequest on back press and outside
                // taps. Closing is left to CloseMenuAction.
                Popup(
                    alignment = Alignment.TopStart,
                    offset = IntOffset(popupXOffset.toInt(), popupYOffset.toInt()),
                    onDismissRequest = {
                        CloseMenuAction(compose)()
                    }
                ) {
                    PraticeChatComposeMsgPopupContent(compose)()
                }
            }

            // The mention picker is anchored to the bottom of the screen Box, above the navigation
            // bar, and sized between 100dp and 400dp. animateContentSize animates changes in its
            // height.
            if (compose.viewCheckModel.showAtPanel) {
                Box(
                    modifier = Modifier.fillMaxWidth().navigationBarsPadding().animateContentSize()
                        .heightIn(100.dp, 400.dp)
                        .align(Alignment.BottomStart)
                        .background(
                            Color.White,
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                        )
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(50.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "选择提醒人",
                            modifier = Modifier.align(Alignment.Center),
                            color = colorResource(id = R.color.text_main), fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Image(
                            painter = painterResource(R.mipmap.ic_pratice_colse_at),
                            contentDescription = "关闭弹窗",
                            modifier = Modifier.padding(12.dp).fillMaxHeight().align(Alignment.TopEnd).noRippleClickable {
                                // Tapping the close icon invokes ViewCheckResetAction with compose
                                // and the composition's coroutine scope.
                                ViewCheckResetAction(compose, coroutineScope)()
                            }
                        )
                    }
                    // padding(top = 50.dp) starts the list just below the 50dp header Box that
                    // shares its parent. MemberListContent is applied to this scope with the
                    // coroutine scope and keyboard controller.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().padding(top = 50.dp),
                        contentPadding = PaddingValues(start = 25.dp, end = 25.dp, bottom = 25.dp)
                    ) {
                        MemberListContent(compose, coroutineScope, controller)(this)
                    }
                }
            }
            if (compose.viewCheckModel.showImagePreview) {
                // initialPage is read only when the pager state is first created. This block
                // leaves composition when showImagePreview turns false, so each reopening builds a
                // fresh state that starts at previewIndex. The page-count lambda reads
                // previewImageList.size each time the pager asks.
                val pagerState = rememberPagerState(initialPage = compose.viewCheckModel.previewIndex) {
                    compose.viewCheckModel.previewImageList.size
                }
                // The empty NestedScrollConnection keeps the interface's default methods, which
                // consume no scroll or fling.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize().background(Color.Black)
                        .nestedScroll(object : NestedScrollConnection {})
                ) {
                    // PagerImagePage is invoked with the PagerScope and the index of each page the
                    // pager composes.
                    PagerImagePage(compose)(this, it)
                }
            }

            // Back presses and outside taps are disabled and both callbacks are empty, so this
            // dialog stays up for as long as tipMessage is non-empty.
            if (!compose.viewCheckModel.tipMessage.isNullOrEmpty()) {
                tipDialog(
                    tip = compose.viewCheckModel.tipMessage,
                    showDialog = true,
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                    onConfirmation = {

                    },
                    onDismissRequest = {

                    },
                )
            }
        }
        // Composed outside the screen Box, this ModalBottomSheet shows in its own window above the
        // rest of the screen. With skipPartiallyExpanded = true, it opens fully expanded with no
        // half-open stop.
        if (compose.viewCheckModel.showBottomSheet) {
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // onDismissRequest is the ResetInputEmpty object itself, so it must be a () -> Unit.
            // Swiping the sheet down calls it as well, and the sheet never clears showBottomSheet
            // on its own.
            ModalBottomSheet(
                // Android返回键或点击外部时触发
                onDismissRequest = ResetInputEmpty(compose),
                modifier = Modifier,
                sheetState = sheetState,
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                ),
                containerColor = Color.White,
                dragHandle = null,
            ) {

                // with() makes the SheetContent instance the receiver for calling its Content().
                // It is built with the coroutine scope, sheetState and compose.
                with(SheetContent(coroutineScope, sheetState, compose)) { Content() }

            }

        }
    }
}
