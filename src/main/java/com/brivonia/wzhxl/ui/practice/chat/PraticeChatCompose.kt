/*
 * Renders a team chat room with Compose, and hosts it in an activity. RichTextWithEmojiBitmap
 * turns a message string into annotated text with tappable links and inline emoji bitmaps, and
 * reports taps and long presses to its caller. The activity stores the team id in PraticeChatData,
 * initializes its model, sets the content and registers for EventBus events; onDestroy undoes the
 * registration and clears the id. Arriving chat messages for the open room go to the model. Rows
 * choose a left or right layout, and each bubble shows either an image (msgType "3") or rich text.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.registerEvent
import com.melrenia.des.utils.unregisterEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivonia.wzhxl.module_chat.emoji.FaceManager
import com.melrenia.des.utils.LogUtils
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import androidx.compose.ui.Alignment
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.getEmpty

/**
 * Builds one AnnotatedString by scanning the text with a regex, tagging links with "URL"
 * annotations and replacing known emoji names with inline bitmaps. A tap is mapped to a character
 * offset through the last stored layout. onTap gets the annotated URL at that offset, or "" when
 * the tap hits no link or no layout exists yet.
 */
@Composable
fun RichTextWithEmojiBitmap(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = TextStyle.Default,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTap: ((String) -> Unit)? = null,
    onLongPress: () -> Unit
) {
    val pattern = Regex(
        "(<a\\s+[^>]*?href=['\"]([^'\"]+)['\"][^>]*?>(.*?)</a>)" + // 带标签的 href
                "|([a-zA-Z][\\w+.-]*://[\\w.-]+(?:[/?#][\\w\\-.~:/?#@!$&'()*+,;=%]*)?)" + // 纯链接，例如 https://... 或 ftp://...
                "|\\[(\\w+)]" // 表情格式 [emoji]
    )

    // The lookup below uses the whole matched text, brackets included, for example "[smile]", as
    // the key into this map.
    val map = FaceManager.emojiListMap
    val builder = buildAnnotatedString {
        // End of the previous match; the text between matches is copied through unchanged.
        var lastIndex = 0
        pattern.findAll(text).forEach { match ->
            val matchValue = match.value
            // findAll returns non-overlapping matches in order, so range.first is never below
            // lastIndex.
            append(text.substring(lastIndex, match.range.first))
            // range.last is inclusive, hence the +1.
            lastIndex = match.range.last + 1

            // Group 1 is non-null only when the anchor alternative matched.
            if (match.groups[1] != null) {
                // 处理带 URL 的 <a> 标签
                val url = match.groups[2]?.value ?: ""
                val anchorText = match.groups[3]?.value ?: url
                // The annotation covers only the appended body text. Taps find it by the "URL"
                // tag.
                pushStringAnnotation(tag = "URL", annotation = url)
                withStyle(
                    style = SpanStyle(
                        color = Color.Blue,
                        textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline
                    )
                ) {
                    append(anchorText)
                }
                // Closes the annotation so that later text is not tagged with this URL.
                pop()
            } else if (match.groups[4] != null) {
                // 处理单纯的 URL
                val url = matchValue
                // A bare link is annotated with its own text.
                pushStringAnnotation(tag = "URL", annotation = url)
                withStyle(
                    style = SpanStyle(
                        color = Color.Blue,
                        textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline
                    )
                ) {
                    append(url)
                }
                pop()
            } else if (match.groups[5] != null) {
                val emojiName = matchValue

                // Known names become inline content whose id equals the key in inlineContent, with
                // the name as alternate text. Unknown names such as "[foo]" stay literal.
                if (map[emojiName] != null) {
                    val key = emojiName

                    appendInlineContent(key, emojiName)
                } else {
                    // 非表情文字，正常显示
                    append(emojiName)

                }
            } else {
                // 不是链接或表情，正常显示文本
                append(matchValue)
            }
        }
        // Appends the tail after the last match. With no match at all, this is the whole text.
        append(text.substring(lastIndex))
    }
    // Kept across recompositions so the gesture block, restarted only when its keys change, reads
    // the latest layout.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // The pointerInput keys restart gesture detection whenever the text or either callback
    // changes.
    val pressIndicator = Modifier
        .pointerInput(builder, onTap, onLongPress) {
            detectTapGestures(
                onLongPress = {
                    onLongPress()
                },
                onTap = { pos ->
                    layoutResult.value?.let { layoutSnapshot ->

                        val off = layoutSnapshot.getOffsetForPosition(
                            pos
                        )
                        builder
                            .getStringAnnotations("URL", off, off)
                            .firstOrNull()
                            ?.let { annotation ->
                                LogUtils.logd("annotation ${annotation.item}")
                                onTap?.invoke(annotation.item)
                            } ?: onTap?.invoke("")
                    } ?: onTap?.invoke("")
                },
            )
        }
    // Hook run after each layout once it has been stored. It is empty by default.
    var onTextLayout: (TextLayoutResult) -> Unit = {}
    // 每个表情对应一个内联图片
    val inlineContent = map.mapValues { item ->
        InlineTextContent(
            Placeholder(25.sp, 25.sp, PlaceholderVerticalAlign.Center)
        ) {
            // Every entry of the emoji map gets content, whether or not the text uses it. The
            // image is sized at 30.dp inside a placeholder that reserves 25.sp, centered on the
            // line.
            androidx.compose.foundation.Image(
                painter = BitmapPainter(item.value.asImageBitmap()),
                contentDescription = null,
                modifier = Modifier.size(30.dp)
            )
        }
    }

    // The gesture modifier is chained after the caller's modifier. Storing each layout is what
    // lets the tap handler convert positions to offsets.
    BasicText(
        text = builder,
        modifier = modifier.then(pressIndicator),
        style = style,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        overflow = overflow,
        maxLines = maxLines,
        inlineContent = inlineContent,
    )
}

/**
 * The practice team's chat room (route /main/praticeChat, extra teamId). Its screen is built by
 * PraticeChatComposeSurface from the state in viewCheckModel and PraticeChatData.
 */
class PraticeChatCompose : AppCompatActivity() {
    /**
     * The model is scoped to this activity through viewModels and survives configuration changes.
     */
    val viewCheckModel: PraticeChatModel by viewModels()

    /**
     * These callbacks only forward to model actions and hold no state of their own.
     */
    val onCopyClick: () -> Unit = { viewCheckModel.copyActionMsg() }
    val onQuoteClick: () -> Unit = { viewCheckModel.selectEditMsg() }
    val onDeleteClick: () -> Unit = { viewCheckModel.deleteActionMsg() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars; the screen pads itself with systemBarsPadding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Phones are locked to portrait; tablets may rotate.
        if (!DensityUtil.isTabletDevice(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Stored in shared PraticeChatData before the model initializes and before content is set.
        // A missing extra stores null.
        PraticeChatData.teamId = intent.getStringExtra("teamId")
        viewCheckModel.initData()
        // The notification sheet's switch starts from the saved setting.
        viewCheckModel.onCreateActivity { }
        // PraticeChatComposeSurface(this) yields a composable function, which is invoked here as
        // the content.
        setContent { PraticeChatComposeSurface(this)() }
        // Registration makes onMessageEvent receive EventBus events on the main thread until
        // onDestroy.
        registerEvent(this)
    }

    override fun onDestroy() {
        // Unregistering first stops room events before the team id is cleared.
        unregisterEvent(this)
        // No room is open any more: MQTT may connect again (WzhProviderImpl.isUploading).
        PraticeChatData.teamId = null
        super.onDestroy()
    }

    /** A message pushed to this team's room (MQTT hands it on as MSG_CHAT_ARRIVE) joins the list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Events whose payload is not a MsgInfoBean are ignored.
        val msg = event.msg as? MsgInfoBean ?: return
        // Only chat-arrival events whose targetId equals the current team's chatRoomId are added.
        // Messages for other rooms are dropped.
        if (event.what == MessageEvent.MSG_CHAT_ARRIVE && msg.targetId == PraticeChatData.teamDetail.chatRoomId) viewCheckModel.receiveMsg(msg)
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the settings page shows whether notifications were turned on.
        viewCheckModel.refreshNotifyEnabled()
    }

    /** Opens the system page of this app's notification settings. */
    fun openSettion() {
        // The standard app notification settings screen, pointed at this package by
        // EXTRA_APP_PACKAGE.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        startActivity(intent)
    }

    /**
     * Alias used by the notification prompt.
     */
    fun notifyMsgClick() = openSettion()

    /** A message of another member: avatar, name and the bubble. */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun itemLeft(
        item: UploadMsgState,
        modifier: Modifier,
        index: Int,
        listState: LazyListState,
        keyboardController: SoftwareKeyboardController?,
    ) {
        // A row with no message bean renders nothing.
        val msg = item.msgInfoBean ?: return
        // The 60.dp on the far side keeps other members' bubbles away from the right edge.
        Row(modifier = Modifier.fillMaxWidth().padding(start = 15.dp, end = 60.dp, bottom = 13.dp)) {
            // The avatar from the member map for userKey takes precedence, and the one carried on
            // the message is the fallback.
            GlideImage(
                model = PraticeChatData.memberMap[msg.userKey]?.avatar ?: msg.avatar,
                contentDescription = null,
                modifier = Modifier.size(36.dp).clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Column(modifier = Modifier.padding(start = 8.dp)) {
                Text(text = msg.nickName.getEmpty(), color = Color(0xFF8E9196), fontSize = 12.sp)
                // Grey bubble with dark text for other members.
                msgBubble(item, modifier, index, Color(0xFFF2F3F5), Color(0xFF1E2226))
                // The quoted line appears only when the message refers to another message. A click
                // passes the quoted sender's name, or an empty string, to the reply handler.
                msg.referMsgBean?.let { refer ->
                    referLine(refer.contentExtraBean?.name.getEmpty(), refer.content.getEmpty()) {
                        ItemLeftReplyHandler(keyboardController, this@PraticeChatCompose, msg)(refer.contentExtraBean?.name.getEmpty())
                    }
                }
            }
        }
    }

    /** A message of the current user, on the right, with its sending state. */
    @Composable
    fun itemRigth(
        item: UploadMsgState,
        modifier: Modifier,
        index: Int,
        listState: LazyListState,
        keyboardController: SoftwareKeyboardController?,
    ) {
        // A row with no message bean renders nothing.
        val msg = item.msgInfoBean ?: return
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 60.dp, end = 15.dp, bottom = 13.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Status "2" is a failed send: tapping the mark sends it again.
            if (item.status.value == "2") {
                // A tap on the mark passes the whole state item to the model, which sends it
                // again.
                Text(
                    text = "!",
                    modifier = Modifier.padding(end = 6.dp).clickable { viewCheckModel.sentErrorMsg(item) },
                    color = Color(0xFFE5484D),
                    fontSize = 16.sp
                )
            } else if (msg.msgType == "3" && item.progress.value in 1..99) {
                // Shown only for image messages with progress from 1 to 99. For example, 45 shows
                // "45%", while 0 and 100 show nothing.
                Text(text = "${item.progress.value}%", modifier = Modifier.padding(end = 6.dp), color = Color(0xFF8E9196), fontSize = 12.sp)
            }
            Column(horizontalAlignment = Alignment.End) {
                // Blue bubble with white text for the user's own messages.
                msgBubble(item, modifier, index, Color(0xFF6EA6E5), Color.White)
                msg.referMsgBean?.let { refer ->
                    referLine(refer.contentExtraBean?.name.getEmpty(), refer.content.getEmpty()) {
                        ItemRightReplyHandler(keyboardController, this@PraticeChatCompose, msg)(refer.contentExtraBean?.name.getEmpty())
                    }
                }
            }
        }
    }

    /** Text (with links and emoji) or image; a long press opens the copy/quote/delete popup. */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    private fun msgBubble(item: UploadMsgState, modifier: Modifier, index: Int, background: Color, textColor: Color) {
        // Returns without drawing when the message bean is null.
        val msg = item.msgInfoBean ?: return
        // Images prefer the remote url and fall back to the local file path when url is null. A
        // tap opens the preview at this index.
        if (msg.msgType == "3") {
            GlideImage(
                model = msg.msgInfoExtraBean?.url ?: msg.msgInfoExtraBean?.androidFilePath,
                contentDescription = null,
                modifier = modifier.padding(top = 4.dp).size(120.dp).clip(RoundedCornerShape(8.dp))
                    .clickable { viewCheckModel.previewImage(item, index) },
                contentScale = ContentScale.Crop
            )
        } else {
            // A tap reports the URL under the finger, or "". A long press selects this index for
            // the action popup.
            RichTextWithEmojiBitmap(
                modifier = modifier.padding(top = 4.dp).widthIn(max = 260.dp)
                    .background(background, RoundedCornerShape(8.dp)).padding(10.dp),
                text = msg.content.getEmpty(),
                style = TextStyle(color = textColor, fontSize = 15.sp),
                onTap = { url -> viewCheckModel.onMsgItemClick(item, url, this) },
                onLongPress = { viewCheckModel.selectActionMsg(index) }
            )
        }
    }

    /**
     * Quote line rendered as "name：content" (full-width colon), at most two lines, and clickable
     * as a whole.
     */
    @Composable
    private fun referLine(name: String, content: String, onClick: () -> Unit) {
        Text(
            text = "$name：$content",
            modifier = Modifier.padding(top = 4.dp).background(Color(0xFFE4E7E9), RoundedCornerShape(6.dp))
                .clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color(0xFF8E9196),
            fontSize = 12.sp,
            maxLines = 2
        )
    }

    /** One image of the preview pager; a tap closes the preview. */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun ZoomableNetworkImage(item: UploadMsgState) {
        // Uses the same url-then-local-path fallback as the chat bubble. The image is fitted on
        // black.
        val extra = item.msgInfoBean?.msgInfoExtraBean
        GlideImage(
            model = extra?.url ?: extra?.androidFilePath,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().background(Color.Black)
                .pointerInput(Unit) { detectTapGestures(onTap = ZoomableTapDismiss(this@PraticeChatCompose)) },
            contentScale = ContentScale.Fit
        )
    }

    /**
     * The message input: an EmojiEditText (mention and emoji spans) bound to the model, its text
     * mirrored into textState.
     */
    @Composable
    fun EmojiEditTextField(modifier: Modifier, textState: MutableState<String>, controller: SoftwareKeyboardController?) {
        // The factory runs only when the view is created, so the model binding and the text
        // watcher are not attached again on recomposition.
        AndroidView(
            modifier = modifier,
            factory = { context ->
                EmojiEditText(context).apply {
                    hint = "说点什么..."
                    maxLines = 4
                    // The model keeps a reference to this EditText.
                    viewCheckModel.bindInputView(this)
                    // The watcher copies edits into textState and receives the activity and
                    // keyboard controller.
                    addTextChangedListener(EmojiTextWatcher(textState, this@PraticeChatCompose, controller))
                }
            }
        )
    }
}
