/*
 * Collects Compose building blocks that many screens share: canvas drawings (an animated beam, a
 * dimmed overlay with a rounded-rectangle hole, a speech bubble with a pointer), clickable
 * activity images for a side float and a full-screen notice, loading and badge indicators, a title
 * row, an HTML text view, two dialogs, and a helper that puts an inline icon into text. BeamEffect
 * drives three floats from one infinite transition. All three share the same 1000 ms restart
 * cycle, and BeamEffect reads them only inside the Canvas draw block, where drawBeamEffect turns
 * them into a centred rounded bar. Taps go through noRippleClickable, so they react without a
 * ripple. The activity images log an event with the pop's upProp through UpLogHelper before they
 * hand off to handleMarketPopClick or the caller's callback. Apart from remembered animation and
 * interaction objects, the functions hold no state; the caller's Boolean flags and callbacks
 * decide when dialogs show and close.
 */
package com.brivonia.wzhxl.utils

import android.content.Context
import android.text.Spanned
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.text.HtmlCompat
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.ui.main.mainpager.pxToDp
import com.melrenia.des.common.model.PopBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.toIntOrZero

/**
 * compose 工具类
 */

/**
 * 光束动画效果
 */
@Composable
fun BeamEffect(modifier: Modifier,color: androidx.compose.ui.graphics.Color) {
    // 创建 InfiniteTransition，用于管理动画效果
    val infiniteTransition =
        rememberInfiniteTransition(label = "")

    // 动画控制光束的宽度，从窄到宽循环
    val beamWidth = infiniteTransition.animateFloat(
        50f, 1000f, // 初始宽度和最终宽度
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000, // 动画持续1000毫秒
                delayMillis = 0, // 动画开始前無延遲
                easing = LinearOutSlowInEasing // 缓动效果
            ),
            repeatMode = RepeatMode.Restart // 每次循環開始重置
        ),
        label = ""
    )

    // 动画控制光束的高度，从高到低循环
    val beamHeight = infiniteTransition.animateFloat(
        10f, 2f, // 初始高度和最終高度
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000, // 動畫持續1000毫秒
                delayMillis = 0, // 動畫開始前無延遲
                easing = LinearOutSlowInEasing // 緩動效果
            ),
            repeatMode = RepeatMode.Restart // 每次循環開始重置
        ),
        label = ""
    )

    // 動畫控制光束的透明度，從高到低循環
    val beamAlpha = infiniteTransition.animateFloat(
        1f, 0.1f, // 初始透明度和最終透明度
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000, // 動畫持續1000毫秒
                delayMillis = 0, // 動畫開始前無延遲
                easing = LinearOutSlowInEasing // 緩動效果
            ),
            repeatMode = RepeatMode.Restart // 每次循環開始重置
        ),
        label = ""
    )
    // 創建一個Canvas用於繪製光束效果
    androidx.compose.foundation.Canvas(modifier = modifier.fillMaxWidth()) {
        // 繪製光束效果
        drawBeamEffect(beamWidth.beamWidth, beamAlpha.beamAlpha,color, beamHeight.beamHeight)
    }
}

/**
 * 从给定的状态中读取束光宽度的浮点数值。
 */
private inline val State<Float>.beamWidth: Float get() = value

/**
 * 读取光束的高度。
 */
private inline val State<Float>.beamHeight: Float get() = value

/**
 * 读取光束的透明度。
 */
private inline val State<Float>.beamAlpha: Float get() = value

/** 在Compose中创建一个带镂空区域的遮罩组件。
 * @param modifier 用于自定义组件的修饰符，例如填充，背景等。
 * @param hollowCenter 镂空区域的定位点：x 为左边，y 为参考纵坐标。
 * @param hollowRadius 镂空区域的宽度。
 * @param hollowHeight 镂空区域的高度，默认为35.dp对应的像素值。
 * @param topLeftL 镂空区域顶部相对 hollowCenter.y 向上的偏移，默认为11f。
 *
 */
@Composable
fun HollowMask(
    modifier: Modifier = Modifier,
    hollowCenter: Offset,
    hollowRadius: Float,
    hollowHeight: Float = ToPx(35.dp),
    topLeftL: Float = 11f,
) {
    // Draw order matters here: the hole is cut from a full-size rectangle path, and the clip is
    // set before the fill, so only the area outside the hole gets darkened. With hollowCenter (40,
    // 300), topLeftL 11, hollowRadius 200 and hollowHeight 105 px, the hole spans x 40..240 and y
    // 289..394.
    androidx.compose.foundation.Canvas(modifier = modifier.fillMaxSize()) {
        // topLeftL goes through toDp() and back through toPx() on the same density, so it ends up
        // as the same pixel count. It lifts the hole's top above hollowCenter.y, while
        // hollowCenter.x is used directly as the left edge.
        val maskLeftTop = Offset(hollowCenter.x, hollowCenter.y - topLeftL.toDp().toPx())
        // hollowRadius is used as the hole's full width, not as a radius, and hollowHeight as its
        // height, both in pixels.
        val maskSize = Size(hollowRadius, hollowHeight)
        // The corner radius is fixed at 8 dp, converted with the canvas density, and applied
        // equally to all four corners below.
        val maskCornerRDp = 8.dp.toPx()
        val hollowPath = Path().apply {
            addRoundRect(
                RoundRect(
                    rect = Rect(
                        left = maskLeftTop.x,
                        top = maskLeftTop.y,
                        right = maskLeftTop.x + maskSize.width,
                        bottom = maskLeftTop.y + maskSize.height
                    ),
                    topLeft = CornerRadius(maskCornerRDp, maskCornerRDp),
                    topRight = CornerRadius(maskCornerRDp, maskCornerRDp),
                    bottomLeft = CornerRadius(maskCornerRDp, maskCornerRDp),
                    bottomRight = CornerRadius(maskCornerRDp, maskCornerRDp),
                )
            )
        }
        // Covers the whole canvas, so the difference below leaves everything except the hole.
        val wholePath = Path().apply { addRect(Rect(0f, 0f, size.width, size.height)) }
        // op writes its result back into wholePath, which is both the receiver and path1, so after
        // this line wholePath is the canvas minus the rounded hole.
        wholePath.op(path1 = wholePath, path2 = hollowPath, operation = PathOperation.Difference)
        // Intersect limits drawing to wholePath, so the translucent black rect fills the canvas
        // everywhere but the hole, which stays fully see-through.
        clipPath(wholePath, clipOp = ClipOp.Intersect) { drawRect(Color(0x88000000)) }
    }
}

/**
 * dp 转 px
 */
@Composable
fun ToPx(dp: Dp): Float {
    // Reads the Density of the current composition (the local is named context but holds a
    // Density), so the result depends on the screen density where it is composed.
    val context = LocalDensity.current
    // run makes the Density the receiver so that Dp.toPx() is available; for example, 35.dp at
    // density 3 gives 105f.
    return context.run { dp.toPx() }
}

/**
 * 绘制光束效果
 */
fun DrawScope.drawBeamEffect(width: Float, alpha: Float, color: androidx.compose.ui.graphics.Color, animatedHeight: Float) {
    // The bar is centred horizontally and starts at y 0. On a 400 px wide canvas, width 50 puts
    // topLeft at x 175, and width 1000 puts it at x -300, so the bar extends beyond both canvas
    // edges. alpha replaces the colour's own alpha rather than scaling it.
    drawRoundRect(
        color = color.copy(alpha = alpha),
        topLeft = Offset(size.width / 2f - width / 2, 0f),
        size = Size(width, animatedHeight),
        cornerRadius = androidx.compose.ui.geometry.CornerRadius(20f, 20f)
    )
}

/**
 * 绘制带有三角形的气泡。
 *
 * @param size 气泡的尺寸。
 * @param bubbleColor 气泡的颜色。
 * @param borderColor 边框的颜色。
 * @param trianglePosition 三角形的位置，可为TOP、BOTTOM、LEFT、RIGHT。
 * @param triangleHeight 三角形的高度。
 * @param triangleWidth 三角形的宽度。
 * @param offset 位置的偏移量。
 * @param cornerRadius 气泡边角的半径。
 */
fun DrawScope.drawBubbleWithTriangle(
    size: Size,
    bubbleColor: Color,
    borderColor: Color,
    trianglePosition: TrianglePosition,
    triangleHeight: Float,
    triangleWidth: Float,
    offset: Float,
    cornerRadius: Float
) {
    // The pointer and the body are built as separate paths and merged only at the end, so each
    // branch below has to place its triangle exactly against the body's edge.
    val triangle = Path()
    // Half the base width, used to spread the base corners on either side of the pointer's centre
    // line.
    val halfTriangleWidth = triangleWidth / 2

    // Calculate triangle points based on position
    when (trianglePosition) {
        // Apex on the top edge, base on the line y = triangleHeight where the body starts. For
        // example, size 200 x 100, triangleHeight 10, triangleWidth 20 and offset 0 give apex
        // (100, 0) and base corners (110, 10) and (90, 10).
        TrianglePosition.TOP -> {
            triangle.apply {
                // offset moves the pointer along the edge away from its centre; a positive value
                // moves it right here and in BOTTOM.
                moveTo(size.width / 2 + offset, 0f)
                lineTo(size.width / 2 + halfTriangleWidth + offset, triangleHeight)
                lineTo(size.width / 2 - halfTriangleWidth + offset, triangleHeight)
                lineTo(size.width / 2 + offset, 0f)
                close()
            }
        }

        // Mirror of TOP: the apex is on the bottom edge and the base is at size.height -
        // triangleHeight, which is where the BOTTOM body ends.
        TrianglePosition.BOTTOM -> {
            triangle.apply {
                moveTo(size.width / 2 + offset, size.height)
                lineTo(size.width / 2 + halfTriangleWidth + offset, size.height - triangleHeight)
                lineTo(size.width / 2 - halfTriangleWidth + offset, size.height - triangleHeight)
                lineTo(size.width / 2 + offset, size.height)
                close()
            }
        }

        // For the side positions, triangleWidth sets both the pointer's depth and the length of
        // its base along y, and triangleHeight is not read. A positive offset moves the pointer
        // down.
        TrianglePosition.LEFT -> {
            triangle.apply {
                // Apex on the left edge at the vertical centre plus offset; the base lies on x =
                // triangleWidth, matching the LEFT body's left edge.
                moveTo(0f, size.height / 2 + offset)
                lineTo(triangleWidth, size.height / 2 + halfTriangleWidth + offset)
                lineTo(triangleWidth, size.height / 2 - halfTriangleWidth + offset)
                lineTo(0f, size.height / 2 + offset)
                close()
            }
        }

        // Apex on the right edge; the base lies on x = size.width - triangleWidth, matching the
        // RIGHT body's right edge.
        TrianglePosition.RIGHT -> {
            triangle.apply {
                moveTo(size.width, size.height / 2 + offset)
                lineTo(
                    size.width - triangleWidth,
                    size.height / 2 + halfTriangleWidth + offset
                )
                lineTo(size.width - triangleWidth, size.height / 2 - halfTriangleWidth + offset)
                lineTo(size.width, size.height / 2 + offset)
                close()
            }
        }
    }

    // Draw bubble shape
    val bubbleShape = Path().apply {
        // The body is the full size minus the strip the pointer sticks into, so body and pointer
        // touch only along the pointer's base.
        when (trianglePosition) {
            TrianglePosition.TOP -> {
                // The body starts below the pointer: in the 200 x 100 example it spans y 10..100,
                // with cornerRadius used on both axes of every corner.
                addRoundRect(
                    RoundRect(
                        left = 0f,
                        top = triangleHeight,
                        right = size.width,
                        bottom = size.height,
                        cornerRadius,
                        cornerRadius
                    )
                )
            }

            TrianglePosition.BOTTOM -> {
                // The body ends above the pointer, at size.height - triangleHeight.
                addRoundRect(
                    RoundRect(
                        left = 0f,
                        top = 0f,
                        right = size.width,
                        bottom = size.height - triangleHeight,
                        cornerRadius,
                        cornerRadius
                    )
                )
            }

            TrianglePosition.LEFT -> {
                // The body starts right of the pointer, at x = triangleWidth.
                addRoundRect(
                    RoundRect(
                        left = triangleWidth,
                        top = 0f,
                        right = size.width,
                        bottom = size.height,
                        cornerRadius,
                        cornerRadius
                    )
                )
            }

            TrianglePosition.RIGHT -> {
                // The body stops at size.width - triangleWidth, leaving room for the pointer on
                // the right.
                addRoundRect(
                    RoundRect(
                        left = 0f,
                        top = 0f,
                        right = size.width - triangleWidth,
                        bottom = size.height,
                        cornerRadius,
                        cornerRadius
                    )
                )
            }
        }
    }

    // Combine bubble and triangle
    val path = Path().apply {
        // XOR keeps the areas covered by exactly one of the two paths. Body and pointer share only
        // an edge, so the result is their joint outline as one path, used for both the fill and
        // the stroke.
        op(
            path1 = bubbleShape,
            path2 = triangle,
            operation = PathOperation.Xor
        )
    }

    // Draw the combined shape
    drawPath(
        path = path,
        color = bubbleColor,
    )
    // The border is stroked after the fill, so it sits on top. Its width is 0.5 dp converted with
    // the canvas density, and the stroke is centred on the path edge.
    drawPath(
        path = path,
        color = borderColor,
        style = Stroke(0.5f.dp.toPx())
    )
}

/**
 * 创建一个带有流程图标的组件。
 *
 *
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun iconFlow(
    fragmentMain: Context?,
    rightFlow: PopBean,
    modifier: Modifier,
    onClick: () -> Unit,
) {

    // Each margin is read from the pop's marketConfigPopBean through the null-safe call, then
    // passed through toIntOrZero and pxToDp before it becomes padding.
    val leftPadding = pxToDp(rightFlow.marketConfigPopBean?.start.toIntOrZero().toFloat())
    val topPadding = pxToDp(rightFlow.marketConfigPopBean?.top.toIntOrZero().toFloat())
    val rightPadding = pxToDp(rightFlow.marketConfigPopBean?.end.toIntOrZero().toFloat())
    val bottomPadding = pxToDp(rightFlow.marketConfigPopBean?.bottom.toIntOrZero().toFloat())

    // The caller's modifier comes first and the configured margins after it, so the margins sit
    // inside whatever size or placement the caller sets.
    Box(
        modifier
            .padding(
                start = leftPadding,
                end = rightPadding,
                top = topPadding,
                bottom = bottomPadding
            )
    ) {
        // A fixed 65 dp tall box holds a 60 dp image at the bottom, leaving a 5 dp strip at the
        // top; the close icon, aligned top-end, overlaps the image's top-right corner.
        Box(
            modifier = Modifier.height(65.dp)
        ) {
            // Loads rightFlow.imgUrl through Glide, showing the placeholder while it loads; Fit
            // keeps the whole image inside the 60 dp square.
            GlideImage(
                model = rightFlow.imgUrl,
                contentDescription = "",
                modifier = Modifier
                    .width(60.dp)
                    .align(Alignment.BottomCenter)
                    .height(60.dp)
                    .noRippleClickable {
                        // The tap is logged with the pop's upProp first; then handleMarketPopClick
                        // receives the pop and the context passed in as fragmentMain.
                        UpLogHelper.logIndex("activity_click", "侧边活动_点击", rightFlow.upProp)
                        handleMarketPopClick(rightFlow, fragmentMain)
                    },
                contentScale = ContentScale.Fit,
                loading = placeholder(R.mipmap.ic_placeholder),
            )
            // Declared after the GlideImage, so it is drawn above it and receives taps where the
            // two overlap. Its padding comes before noRippleClickable, so the padding moves the
            // icon in from the box edges but is not part of its tap area.
            Image(
                painterResource(R.mipmap.ic_close_flow),
                "关闭",
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(start = 10.dp, top = 3.dp, end = 2.dp, bottom = 10.dp)
                    .noRippleClickable {
                        UpLogHelper.logIndex("activity_close", "侧边活动_关闭", rightFlow.upProp)
                        // Only the close icon calls onClick; the caller decides how the float is
                        // hidden.
                        onClick()
                    })
        }
    }
}


/**
 * Composable function to display a loading indicator or a message indicating that there are no more items to load.
 *
 * @param hasMore Boolean flag to indicate if there is more data to load.
 */
@Composable
fun loadingUI(hasMore: Boolean) {
    // A fixed 30 dp row centres the spinner and the label as one group, so the spinner sits just
    // left of the text when hasMore is true.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(30.dp),
        horizontalArrangement = Arrangement.Center, // 居中对齐横向排列
        verticalAlignment = Alignment.CenterVertically // 居中对齐纵向排列
    ) {
        if (hasMore) {
            // Composed only while more items can load; no progress value is passed, so it spins
            // indefinitely.
            CircularProgressIndicator(
                modifier = Modifier.size(15.dp), // 设置进度条的大小
                color = colorResource(R.color.color_main), // 设置进度条的颜色
                strokeWidth = 1.dp, // 设置进度条的宽度
                strokeCap = StrokeCap.Round
            )
        }
        // The label switches with hasMore; when hasMore is false, this text is alone in the
        // centred row. lineHeight equals the 13 sp font size, adding no extra line spacing.
        Text(
            if (hasMore) "正在加载" else "没有更多了",
            Modifier.padding(horizontal = 3.dp),
            colorResource(R.color.text_sub_two),
            13.sp,
            textAlign = TextAlign.Center,
            lineHeight = 13.sp
        )
    }
}

/**
 * 不带水波纹的点击事件
 */
fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        // These entries only describe the modifier to inspection tools; they do not change how
        // clicks behave.
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    },
    factory = {
        val MutableInteractionSource = remember { MutableInteractionSource() }
        // 使用 remember 缓存结果
        Modifier.clickable(
            indication = null, // 禁用 ripple 效果
            interactionSource = MutableInteractionSource,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClick
        )
    }
)

/**
 * 活动跳转
 * @param showDialog 控制对话框显示的布尔值。
 * @param dialogBean 活动消息实体。
 * @param fragmentMain 应用程序的上下文。
 * @param onConfirmation 关闭对话框回调
 * @param onExit 关闭按钮回调
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun pageFlow(
    showDialog: Boolean,
    dialogBean: PopBean?,
    fragmentMain: Context?,
    onConfirmation: () -> Unit,
    onExit: () -> Unit,
) {
    // Modifier order sets the tap area. noRippleClickable comes before padding and fillMaxSize, so
    // the whole dimmed area, including the 33 dp side margins, catches taps with an empty handler
    // and keeps them from reaching whatever lies beneath.
    Box(
        modifier = Modifier
            .background(colorResource(R.color.alpha_30_black))
            .noRippleClickable {
                // 拦截遮罩层的点击
            }
            .padding(horizontal = 33.dp, vertical = 0.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.Center // 居中對齊
    ) {
        // The image and the close button stack vertically and are centred as a group inside the
        // padded area.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // FillWidth scales the image to the column width, which is the available width less 33
            // dp on each side; loading and failure both show the small placeholder.
            GlideImage(
                model = dialogBean?.imgUrl,
                contentDescription = "",
                modifier = Modifier
                    .noRippleClickable {
                        // A tap on the image logs with the pop's upProp, runs
                        // handleMarketPopClick, and then calls onConfirmation. When dialogBean is
                        // null, the null-safe reads pass null on.
                        UpLogHelper.logIndex("notice_click", "活动公告_点击", dialogBean?.upProp)
                        handleMarketPopClick(dialogBean, fragmentMain)
                        onConfirmation()
                    },
                contentScale = ContentScale.FillWidth,
                loading = placeholder(R.mipmap.ic_placeholder_small),
                failure = placeholder(R.mipmap.ic_placeholder_small)
            )
            // The two paddings add up: 10 dp on top from the first plus 10 dp on every side from
            // the second, giving 20 dp above the icon. Both come before noRippleClickable, so only
            // the icon itself is tappable.
            Image(
                painterResource(R.mipmap.icon_dialog_close),
                "关闭",
                Modifier
                    .padding(top = 10.dp, bottom = 0.dp)
                    .padding(10.dp)
                    .noRippleClickable {
                        UpLogHelper.logIndex("notice_close", "活动公告_关闭", dialogBean?.upProp)
                        // Closing only logs and calls onExit; handleMarketPopClick does not run.
                        onExit()
                    })
        }
    }
}

/**
 * Composable function to display a red indicator with an optional unread count.
 *
 * @param unReadCount The unread count to be displayed.
 * @param isPoin Flag indicating whether to show a red dot.
 */
@Composable
fun redpoint(unReadCount: String?,isPoin:Boolean = false){
    // isPoin picks between two looks. One is a 5 dp minimum dot with a 0 dp border and no text.
    // The other is an 18 dp minimum badge with a 1 dp white border that widens as the count text
    // grows. Both use the theme's extraLarge shape, and the border is drawn over the background.
    Box(
        modifier = Modifier
            .heightIn(min = if (isPoin) 5.dp else 18.dp)
            .widthIn(min = if (isPoin) 5.dp else 18.dp)
            .background(
                colorResource(R.color.red_point),
                shape = MaterialTheme.shapes.extraLarge
            ) // 设置背景色和圆角
            .then(
                Modifier.border(
                    width = if (isPoin) 0.dp else 1.dp,
                    Color.White,
                    shape = MaterialTheme.shapes.extraLarge
                )
            ), // 如果 isPoin 为 false，则设置白色边框
        contentAlignment = Alignment.Center // 使内容居中
    ) {
        // 显示未读消息数量
        if (!isPoin) {
            // Shown only for the badge; unReadCount goes through the empty extension before
            // display, and the 3 dp horizontal padding keeps longer counts off the rounded ends.
            androidx.compose.material3.Text(
                unReadCount.empty,
                modifier = Modifier.padding(horizontal = 3.dp),
                Color.White, 11.sp, textAlign = TextAlign.Center,
                lineHeight = 11.sp,
            )
        }
    }
}

/**
 * The HTML is shown by a view-system TextView embedded through AndroidView; the plain Modifier
 * leaves sizing to the TextView's own measurement.
 */
@Composable
/**
 * 用 TextView 显示 html 文本
 */
fun setGuideText(text: String) {
    // The factory runs once, when the TextView is created. The update block parses and sets the
    // html again, so a different text passed on a later recomposition reaches the view.
    AndroidView(factory = {context ->
        TextView(context).apply {
            //以Html.FROM_HTML_MODE_LEGACY样式解析html字符串，Spanned为可以直接传入到TextView的text属性中的格式
            val spannedValue: Spanned = HtmlCompat.fromHtml(text,HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The text is parsed here as well, so the view has content from the moment it is
            // created.
            setText(spannedValue)
        }
    },
        update = { textView ->
            textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        },
        modifier = Modifier
    )
}

/**
 * 显示一个带有可自定义标题、文本和两个按钮的提示对话框。
 *
 * @param tip 对话框中显示的文本。
 * @param showDialog 控制对话框显示的布尔值。
 * @param dismissOnBackPress 设置是否允许通过按返回键取消对话框。
 * @param title 对话框的标题，默认为'温馨提示'
 * @param style 对话框内容的样式，默认为0。
 * @param button1 第一个按钮的文本，默认为'确定'
 * @param button2 第二个按钮的文本，默认为'取消'
 * @param dismissOnClickOutside 设置是否允许通过点击对话框外部来取消对话框。
 * @param onConfirmation 处理对话框按钮点击事件的函数，接收按钮的文本作为参数。
 * @param onDismissRequest 处理对话框请求取消时的函数。
 */
@Composable
fun tipDialog(
    tip: String,
    showDialog: Boolean,
    dismissOnBackPress: Boolean = true,
    title: String = "温馨提示",
    style: Int = 0,
    button1: String = "确定",
    button2: String = "取消",
    dismissOnClickOutside: Boolean = true,
    onConfirmation: (String) -> Unit, onDismissRequest: () -> Unit
) {
    // 设置对话框显示和隐藏的动画
    AnimatedVisibility(
        visible = showDialog, // 当showDialog为true时对话框显示
        enter = fadeIn(),     // 显示时的动画效果为淡入
        exit = fadeOut()      // 隐藏时的动画效果为淡出
    ) {
        // The Dialog is composed inside AnimatedVisibility, so it stays in composition while the
        // fade-out runs. usePlatformDefaultWidth false lets the card content choose its own width.
        // Back presses and outside taps reach onDismissRequest only when their flags allow them.
        // The title, tip, style, button labels and onConfirmation are all forwarded to
        // TipDialogCardContent.
        Dialog(
            onDismissRequest = { onDismissRequest() },
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,    // 设置是否允许通过按返回键取消对话框
                dismissOnClickOutside = dismissOnClickOutside,  // 设置是否允许通过点击对话框外部来取消对话框
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = true
            )
        ) {
            // 创建对话框的内容，包括标题、文本、按钮等
            TipDialogCardContent(title, tip, style, onConfirmation, button1, button2)
        }
    }
}


/**
 * 标题栏
 */
@Composable
fun titleBar(title: String, more: String, @DrawableRes id: Int, onClick: () -> Unit) {
    // A top-aligned row with the icon on the left, followed by the pill-shaped "more" button, both
    // packed from the start edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // title serves as the icon's content description; it is not drawn as text.
        Image(
            painterResource(id = id),
            title,
            modifier = Modifier.padding(start = 16.dp, end = 6.dp)
        )
        // padding(end = 16 dp) comes before background, border and click, so the 16 dp gap lies
        // outside the pill and is not tappable. The pill is at least 20 dp tall and grows with its
        // text.
        Row(
            modifier = Modifier
                .heightIn(min = 20.dp)
                .padding(end = 16.dp)
                .background(Color(0xFFF2F4F5), MaterialTheme.shapes.extraLarge)
                .border(
                    0.5.dp,
                    Color(0xFFECEEEF),
                    MaterialTheme.shapes.extraLarge
                )
                .noRippleClickable { onClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Has only a start padding; the arrow's end padding closes the pill on the right.
            androidx.compose.material3.Text(
                more, Modifier.padding(start = 10.dp),
                colorResource(R.color.text_main),
                12.sp,
                lineHeight = 12.sp
            )
            Image(
                painterResource(R.mipmap.ic_main_arrow_more),
                "",
                modifier = Modifier.padding(end = 6.dp)
            )
        }
    }
}

// 实现了一个自定义的、带有可定制标题、内容和按钮文本的提示对话框
@Composable
/**
 *  自定义的、带有可定制标题、内容和按钮文本的提示对话框
 * @param showPopup 控制对话框显示的布尔值。
 * @param title 对话框的标题，默认为'温馨提示'
 * @param content 对话框的内容。
 * @param left 左按钮的文本，默认为'取消'，为空时不显示左按钮
 * @param right 右按钮的文本，默认为'确定'
 * @param onDismiss 当对话框需要消失时的回调函数，参数为是否点击了确定按钮。
 * @param onDismissRequest 当对话框需要消失时的回调函数。
 */
fun titleDialog(
    showPopup: Boolean, title: String = "温馨提示", content: String,
    left: String? = "取消", right: String = "确定",
    onDismiss: (Boolean) -> Unit, onDismissRequest: () -> Unit
) {
    // When showPopup is false nothing is composed, so the dialog disappears at once with no exit
    // animation.
    if (showPopup) {
        // Back presses and outside taps call onDismissRequest, which is kept separate from
        // onDismiss, the callback that the buttons inside the dialog use.
        Dialog(
            onDismissRequest = { onDismissRequest() },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        )
        {
            // The children of this box are layered in order: the gradient strip, the white fade,
            // the content column, and then the close icon on top.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 55.dp)
                    .background(
                        Color.White, RoundedCornerShape(8.dp)
                    ), contentAlignment = Alignment.TopStart
            ) {
                // A translucent horizontal gradient across the top 50 dp, with only the top
                // corners rounded to match the card.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    Color(0x99A1E0FF),
                                    Color(0x99BDFFF1),
                                )
                            ), RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                        )
                )
                // Drawn over the previous strip in the same place. Its vertical gradient runs from
                // transparent to white, so the coloured band fades into the white card toward its
                // bottom.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    Color.White
                                )
                            ), RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                        )
                )
                // The column starts at the card's top, so the title's 28 dp top padding places it
                // over the gradient band.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // 添加标题
                    Text(
                        title,
                        modifier = Modifier.padding(top = 28.dp, bottom = 20.dp),
                        color = colorResource(R.color.text_main),
                        fontSize = 18.sp, fontWeight = FontWeight.Medium,
                    )
                    Text(
                        content,
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 28.dp),
                        color = Color(0xFF656A73),
                        fontSize = 14.sp,
                    )
                    // A 44 dp tall button row with 20 dp margins at the sides and bottom.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp)
                            .height(44.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // A null or empty left label removes both the left button and its spacer,
                        // and the right button's weight of 1 then fills the whole row. With both
                        // buttons shown, each takes half of what is left after the 10 dp spacer.
                        if (!left.isNullOrEmpty()) {
                            // The left button reports false through onDismiss.
                            Box(
                                modifier = Modifier.weight(1f).fillMaxHeight().background(
                                        color = Color(0xFFF2F4F5), shape = RoundedCornerShape(50.dp)
                                    ).noRippleClickable { onDismiss(false) }, contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = left,
                                    color = Color(0xFF656A73),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                        // The right button reports true, and it is the only path that passes true
                        // to onDismiss.
                        Box(
                            modifier = Modifier.weight(1f).fillMaxHeight().background(
                                    color = colorResource(R.color.text_main), shape = RoundedCornerShape(50.dp)
                                ).noRippleClickable { onDismiss(true) }, contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = right,
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
                // Last child, so it is drawn above the column and takes taps in the top-right
                // corner. Its 13 dp padding comes before noRippleClickable, so the padding is
                // outside its tap area.
                Image(
                    painterResource(R.mipmap.ic_close_gray),
                    "关闭",
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(13.dp)
                        .noRippleClickable {
                            // The close icon acts like the left button and reports false; it does
                            // not call onDismissRequest.
                            onDismiss(false)
                        })
            }
        }
    }
}

/** The text helpers that the feed items call as `ComposeUtil.x`. */
object ComposeUtil {
    /** The feed titles' text helper. */
    val helper get() = this

    /** Plain text as the annotated text that Compose's Text takes. */
    fun toAnnotated(text: String): androidx.compose.ui.text.AnnotatedString =
        androidx.compose.ui.text.AnnotatedString(text)

    /**
     * [text] with its first [marker] drawn as the image [imageRes], [width] x [height] sp, e.g. an icon
     * before a teacher's or an answer's text.
     */
    fun buildInlineImageText(
        text: String, marker: String, @DrawableRes imageRes: Int, width: Int, height: Int = width
    ): AnnotatedTextWithInlineContent {
        // Builds the text in three pieces around the first match of marker; any later occurrences
        // stay as plain text.
        val builder = androidx.compose.ui.text.AnnotatedString.Builder()
        // Example: text "[i]Teacher" with marker "[i]" gives at 0, so the prefix is empty, the
        // marker becomes an inline slot, and "Teacher" follows.
        val at = text.indexOf(marker)
        // With no match, the text is appended unchanged, and the text never refers to the inline
        // content map built below.
        if (at < 0) {
            builder.append(text)
        } else {
            builder.append(text.substring(0, at))
            // The marker serves as both the inline content id and its alternate text; the id must
            // equal the key in the returned map for Text to find the image.
            builder.appendInlineContent(marker, marker)
            builder.append(text.substring(at + marker.length))
        }
        // The slot is sized in sp, so it scales with the font size setting like the surrounding
        // text, and it is centred vertically on the text line.
        val placeholder = androidx.compose.ui.text.Placeholder(
            width.sp, height.sp, androidx.compose.ui.text.PlaceholderVerticalAlign.Center
        )
        // The image fills the placeholder slot exactly; the null content description leaves it out
        // of accessibility.
        val content = androidx.compose.foundation.text.InlineTextContent(placeholder) {
            Image(painterResource(imageRes), null, Modifier.fillMaxSize())
        }
        // Pairs the annotated text with a one-entry map keyed by marker; both must be given to
        // Text together for the slot to render.
        return AnnotatedTextWithInlineContent(builder.toAnnotatedString(), mapOf(marker to content))
    }
}
