package com.brivonia.wzhxl.ui.practice.chat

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

/**
 * Renders <a> tags and bare URLs as blue underlined spans tagged "URL", and known [name] emoji as
 * inline bitmaps. A tap reports the URL under it, or "" anywhere else.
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
    // Alternatives are tried left to right at each position, so an <a> tag wins over the bare URL
    // in its href. Group 1 marks a tag (2 is href, 3 is text), group 4 a bare URL and group 5 an
    // emoji name. "." stops at newlines, so a tag split across lines is not matched as a tag.
    val pattern = Regex(
        "(<a\\s+[^>]*?href=['\"]([^'\"]+)['\"][^>]*?>(.*?)</a>)" + // 带标签的 href
                "|([a-zA-Z][\\w+.-]*://[\\w.-]+)" + // 纯链接，例如 https://... 或 ftp://...
                "|\\[(\\w+)]" // 表情格式 [emoji]
    )

    val map = FaceManager.getEmojiListMap()
    val builder = buildAnnotatedString {
        var lastIndex = 0
        pattern.findAll(text).forEach { match ->
            val matchValue = match.value
            // Copies the plain text between the previous match and this one. range.last is
            // inclusive, hence the +1 below.
            append(text.substring(lastIndex, match.range.first))
            lastIndex = match.range.last + 1

            if (match.groups[1] != null) {
                // 处理带 URL 的 <a> 标签
                val url = match.groups[2]?.value ?: ""
                val anchorText = match.groups[3]?.value ?: url
                pushStringAnnotation(tag = "URL", annotation = url)
                withStyle(
                    style = SpanStyle(
                        color = Color.Blue,
                        textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline
                    )
                ) {
                    append(anchorText)
                }
                pop()
            } else if (match.groups[4] != null) {
                // 处理单纯的 URL
                val url = matchValue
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
                // matchValue keeps the brackets, so the map is looked up by keys like "[smile]",
                // not by group 5 alone.
                val emojiName = matchValue

                if (map[emojiName] != null) {
                    val key = emojiName

                    // The id must equal a key of inlineContent, which is built from the same map.
                    // The bracketed name is the alternate text.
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
        // Appends the text after the last match, or the whole text when nothing matched.
        append(text.substring(lastIndex))
    }
    // Kept across recompositions so the gesture block, started once for key Unit, reads the latest
    // layout.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val pressIndicator = Modifier
        .pointerInput(Unit) {
            detectTapGestures(
                onLongPress = {
                    onLongPress()
                },
                onTap = { pos ->
                    layoutResult.value?.let { layoutSnapshot ->

                        val off = layoutSnapshot.getOffsetForPosition(
                            pos
                        )
                        // A zero-width range returns the annotations covering the tapped offset.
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
    var onTextLayout: (TextLayoutResult) -> Unit = {}
    // 每个表情对应一个内联图片
    val inlineContent = map.mapValues { item ->
        InlineTextContent(
            Placeholder(25.sp, 25.sp, PlaceholderVerticalAlign.Center)
        ) {
            androidx.compose.foundation.Image(
                painter = BitmapPainter(item.value.asImageBitmap()),
                contentDescription = null,
                modifier = Modifier.size(30.dp)
            )
        }
    }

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
