/*
 * Renders the audiobook recommendation section of the main page in Compose: a title bar, an
 * optional promotional banner built from NewbieActInfoBean, and a horizontally scrolling row
 * holding one featured columnist card plus up to two smaller free-audio cards. itemBook builds the
 * whole section and calls itemBookSmall once for each free-audio entry it shows. The featured card
 * saves its own pixel height and its header's pixel height into saveable state from
 * onGloballyPositioned. The first frame therefore lays out with zeros, and a later recomposition
 * uses the measured sizes to place the author tag and to size the free-audio column. Every
 * clickable area first logs an event through UpLogHelper.logIndex and then navigates, either
 * through a web route string or through RouteUrlHelper.getHomePageUrl.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.BookItemBean
import com.brivonia.wzhxl.model.BookRecomBean
import com.brivonia.wzhxl.model.NewbieActInfoBean
import com.brivonia.wzhxl.utils.noRippleClickable
import com.brivonia.wzhxl.utils.titleBar
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.RouteUrlHelper
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toIntOrZero

/**
 * Builds the section from bean and newbieActInfo. Either may be null, and a null drops only its
 * own part (the banner or the card row), while the title bar is always drawn. iconWidth is a pixel
 * width that is converted with pxToDp and scaled to size the card, the cover and the free-audio
 * column. fragmentMain is used for tablet detection and as the navigation context.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun itemBook(
    bean: BookRecomBean?,
    newbieActInfo: NewbieActInfoBean?,
    iconWidth: Float,
    fragmentMain: FragmentActivity,
    viewModel: MainModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        titleBar(
            "听书·大咖推荐",
            "更多听书",
            R.mipmap.ic_title_book
        ) {
        }
        //顶部横幅图片
        if (newbieActInfo!=null){
            // This outer box is the stacking parent. The clickable banner is its first child, and
            // the corner badge and gift tip are later children, so they draw on top of the banner
            // at TopStart and TopEnd.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ){
                // Top padding is 0dp only when newText and tipText both come out false through
                // toBooleanNonNull. If either overlay is shown, the banner moves down 8dp so the
                // overlays, aligned to the outer box's top, overhang the banner's top edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = if (!newbieActInfo.newText.toBooleanNonNull() && !newbieActInfo.tipText.toBooleanNonNull()) 0.dp else 8.dp
                        )
                        .noRippleClickable {
                            // The guide click is logged before navigating. The type property is
                            // set only when typeState is non-null, so otherwise the event carries
                            // no type.
                            UpLogHelper.logIndex("preset_book_guide_click","听书大咖推荐_听书会员引导_点击",UpPropertyBean().apply {
                                if (newbieActInfo?.typeState != null) {
                                    type = newbieActInfo?.typeState.toString()
                                }
                            })
                            // isOnActivity picks the destination: true opens #/libraryNe, and
                            // anything else opens #/libraryDetail with openPay=1 in its query.
                            if (newbieActInfo.isOnActivity.toBooleanNonNull()) {
                                "#/libraryNe".jumpUrlWeb(fragmentMain)
                            } else {
                                "#/libraryDetail?openPay=1".jumpUrlWeb(fragmentMain)
                            }
                        }
                ){
                    // The background image sets the banner's height: aspectRatio makes height
                    // equal to width divided by 5.0441175, so a 343dp-wide banner is about 68dp
                    // tall.
                    Image(
                        painter = painterResource(id = R.mipmap.ic_book_gif_bg),
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(5.0441175f),
                        contentDescription = ""
                    )
                    // This fixed 37dp row is centred over the background and matches the 37dp
                    // icon, so the two text lines and the button must fit that height.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(37.dp)
                            .align(Alignment.Center)
                            .padding(start = 12.dp, end = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_book_gif),
                            modifier = Modifier.size(37.dp),
                            contentDescription = ""
                        )
                        // weight(1f) gives the text column whatever width the icon and the button
                        // leave. SpaceBetween pins the title to the top and the subtitle to the
                        // bottom of the 37dp height.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .padding(start = 10.dp, end = 2.dp),
                            verticalArrangement = Arrangement.SpaceBetween
                        ){
                            // The title joins titleText and the view model's countdownText value,
                            // each passed through getEmpty, with no separator. A line height equal
                            // to the font size keeps it compact.
                            Text(
                                text = newbieActInfo.titleText.getEmpty()+viewModel.countdownText.value.getEmpty(),
                                color = Color(0xFF7A552C),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 13.sp
                            )
                            // The subtitle comes from sutText; its 11sp line height equals the
                            // font size, so both lines fit in the 37dp row.
                            Text(
                                text = newbieActInfo.sutText.getEmpty(),
                                color = Color(0xFF7A552C),
                                fontSize = 11.sp,
                                lineHeight = 11.sp
                            )
                        }
                        //按钮
                        Box(
                            modifier = Modifier
                                .heightIn(min = 28.dp)
                                .widthIn(min = 72.dp)
                                .align(Alignment.CenterVertically)
                                .background(
                                    brush = Brush.horizontalGradient(
                                        listOf(
                                            Color(0xFFFFD88A),
                                            Color(0xFFFCC065)
                                        )
                                    ),
                                    shape = MaterialTheme.shapes.extraLarge
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The button label comes from butText. The surrounding box has a
                            // minimum size of 72dp by 28dp, so a short or empty label still shows
                            // a full gradient pill.
                            Text(
                                text = newbieActInfo.butText.getEmpty(),
                                color = Color(0xFF663F1D),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
                //角标
                if (newbieActInfo.newText.toBooleanNonNull()){
                    // The badge is composed only when newText converts to true. It sits at the
                    // outer box's top-left, inside the 8dp space the banner leaves above itself.
                    Image(
                        painter = painterResource(id = R.mipmap.ic_book_gif_tip),
                        modifier = Modifier.align(Alignment.TopStart).width(53.dp).height(29.dp),
                        contentDescription = "新人专享"
                    )
                }
                //礼包
                if (newbieActInfo.tipText.toBooleanNonNull()){
                    // tipText does two jobs: through toBooleanNonNull it decides whether this
                    // block is composed, and its own text is shown in the pill. CenterHorizontally
                    // centres the 7dp by 4dp arrow image under the pill.
                    Column(
                        modifier = Modifier.align(Alignment.TopEnd).padding(top = 1.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ){
                        Text(
                            text = newbieActInfo.tipText.getEmpty(),
                            color = Color.White,
                            fontSize = 10.sp,
                            lineHeight = 10.sp,
                            modifier = Modifier
                                .background(
                                    brush = Brush.linearGradient(
                                        listOf(
                                            Color(0xFFFF8169),
                                            Color(0xFFFD4036)
                                        )
                                    ),
                                    shape = RoundedCornerShape(50.dp)
                                )
                                .padding(horizontal = 9.dp, vertical = 3.dp)
                        )
                        Image(
                            painter = painterResource(id = R.mipmap.ic_book_gift_arrow),
                            modifier = Modifier.width(7.dp).height(4.dp),
                            contentDescription = "箭头"
                        )
                    }
                }
            }
        }
        // 大咖
        if (bean?.columnistBook != null) {
            // The horizontal scroll state is remembered, so the scroll position survives the
            // recompositions triggered by the height updates below.
            val scrollState = rememberScrollState() // 横向滚动状态
            // Card width is 0.6933333 times the Dp value that pxToDp returns for iconWidth. For
            // example, 400dp gives about 277dp, which is clamped to 260dp unless DensityUtil
            // reports a tablet, where no cap applies.
            var cardWidth = pxToDp(iconWidth) * 0.6933333f // 卡片宽度，非平板最大 260dp
            if (cardWidth > 260.dp && !DensityUtil.isTabletDevice(fragmentMain)) {
                cardWidth = 260.dp
            }
            // Holds the measured pixel height of the whole featured card. The card's
            // onGloballyPositioned callback writes it, and the free-audio column reads it for its
            // height. It stays 0 until the first layout pass reports a size.
            var heightRight by rememberSaveable { mutableStateOf(0) }
            // Holds the measured pixel height of the card's header box. While it is 0 the author
            // tag is not composed; once set, it positions the tag.
            var heightHearter by rememberSaveable { mutableStateOf(0) }
            // The scroll lets the card and the free-audio column exceed the screen. With a 260dp
            // card, 16dp start padding, and a column 0.65 times a 375dp width plus its 8dp and
            // 16dp padding, the content is about 544dp wide.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp)
                    .horizontalScroll(scrollState),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                var homeMainPageBean = bean.columnistBook
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .noRippleClickable {
                            // A click on the featured card always logs isfree as 0. The small
                            // cards instead derive isfree from isFreePrice. The card's id and name
                            // go into mainid and name.
                            UpLogHelper.logIndex(
                                "preset_book_click",
                                "听书大咖推荐_业务_点击",
                                UpPropertyBean().apply {
                                    isfree = 0
                                    mainid = homeMainPageBean?.id
                                    name = homeMainPageBean?.name
                                }
                            )
                            // Navigation uses the card id, the literal 1, and the same event key
                            // that was just logged.
                            RouteUrlHelper.getHomePageUrl(
                                fragmentMain,
                                homeMainPageBean?.id,
                                1,
                                "preset_book_click"
                            )
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Card height follows from width: aspectRatio 1.6129032 makes a 260dp card
                    // about 161.2dp tall. The border comes after clip, so it follows the same 8dp
                    // rounded outline, and onGloballyPositioned stores the resulting pixel height
                    // in heightRight.
                    Box(
                        modifier =
                            Modifier
                                .width(cardWidth)
                                .aspectRatio(1.6129032f)
                                .clip(RoundedCornerShape(8.dp))
                                .border(
                                    0.5.dp,
                                    Color(0xFFFFECBE),
                                    RoundedCornerShape(8.dp)
                                )
                                .onGloballyPositioned {
                                    heightRight = it.size.height
                                }
                    ) {
                        // This column stacks the header and the recommend strip: the header takes
                        // its aspect-ratio height, and the strip takes whatever remains through
                        // weight.
                        Column(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // Header height is the width times 84/200. On a 260dp card that is
                            // 109.2dp, which leaves about 52dp of the 161.2dp card for the
                            // recommend strip. The header's pixel height is saved into
                            // heightHearter for placing the author tag.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(200f/84f)
                                    .background(
                                        color = Color(0xFFFFFAEE),
                                        shape = RoundedCornerShape(8.dp)
                                    )
                                    .onGloballyPositioned {
                                        heightHearter = it.size.height
                                    }
                            ){
                                // The header background fills the box. FillWidth scales it to the
                                // header width and keeps its aspect ratio.
                                Image(
                                    painter = painterResource(id = R.mipmap.ic_course_sort_bg),
                                    contentDescription = "",
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.FillWidth
                                )
                                Row(
                                    modifier = Modifier.fillMaxSize().padding(12.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ){
                                    // Cover width is 0.16 of pxToDp(iconWidth), capped at 60dp
                                    // except on tablets. A 375dp value gives exactly 60dp, and the
                                    // 40/54 aspect ratio below then makes the cover 81dp tall.
                                    var heightMin = pxToDp(iconWidth) * 0.16f // 封面宽度，非平板最大 60dp
                                    if (heightMin > 60.dp && !DensityUtil.isTabletDevice(fragmentMain)) {
                                        heightMin = 60.dp
                                    }
                                    Box(
                                        modifier = Modifier
                                            .width(heightMin)
                                            .aspectRatio(40/54f)
                                    ){
                                        // Glide loads shelfPicture, cropped to fill the cover box
                                        // and clipped to 4dp corners, and shows ic_placeholder
                                        // while loading.
                                        GlideImage(
                                            model = homeMainPageBean?.shelfPicture,
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .clip(RoundedCornerShape(4.dp)),
                                            contentScale = ContentScale.Crop,
                                            contentDescription = "",
                                            loading = placeholder(R.mipmap.ic_placeholder),
                                        )
                                        // The featured cover always shows the VIP label, with no
                                        // free-price check. The label is pinned to the cover's
                                        // bottom-right and rounded only on its top-start and
                                        // bottom-end corners.
                                        Text(
                                            text = "VIP免费",
                                            color = Color(0xFF663F1D),
                                            fontSize = 9.sp,
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Center,
                                            lineHeight = 9.sp,
                                            modifier = Modifier
                                                .background(
                                                    brush = Brush.horizontalGradient(
                                                        listOf(
                                                            Color(0xFFFFD88A),
                                                            Color(0xFFFCC065)
                                                        )
                                                    ),
                                                    shape = RoundedCornerShape(
                                                        topStart = 4.dp,
                                                        bottomEnd = 4.dp
                                                    )
                                                )
                                                .align(Alignment.BottomEnd)
                                                .height(14.dp)
                                                .padding(horizontal = 4.dp),
                                        )
                                    }
                                    // The title block takes the width left after the cover. Its
                                    // 16dp top padding lowers the name and play count relative to
                                    // the cover's top, and both lines are single-line with an
                                    // ellipsis.
                                    Column(
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(start = 8.dp, top = 16.dp)
                                            .align(Alignment.Top)
                                    ){
                                        Text(
                                            text = homeMainPageBean?.name.getEmpty(),
                                            color = Color(0xFF663F1D),
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Bold,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                        Text(
                                            text = homeMainPageBean?.totalPlayNumString.getEmpty(),
                                            color = Color(0xB3663F1D),
                                            fontSize = 12.sp,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                }
                            }
                            // weight(1f) makes the recommend strip fill the height left under the
                            // header, which is about 52dp in the 260dp example.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .background(
                                        brush = Brush.verticalGradient(
                                            listOf(
                                                Color(0xFFFFEEC6),
                                                Color(0xFFFFF3D1)
                                            )
                                        )
                                    )
                            ) {
                                // Setting both minLines and maxLines to 2 keeps the text exactly
                                // two lines tall, so short text does not shrink it and long text
                                // ends in an ellipsis. At a 16sp line height that is 32sp plus
                                // 16dp of padding, about 48dp at default font scale.
                                Text(
                                    text = homeMainPageBean?.recommend.getEmpty(),
                                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                                    color = Color(0xFF663D18),
                                    fontSize = 11.5.sp,
                                    textAlign = TextAlign.Start,
                                    lineHeight = 16.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    minLines = 2
                                )
                            }
                        }
                        // 作者标签，贴在头部区域底边
                        if (heightHearter > 0) {
                            // The tag's top padding is the header height minus 24dp, and the tag
                            // column is 38dp tall. Its upper 24dp therefore overlaps the header
                            // and its last 14dp the strip; with a 109.2dp header the tag spans
                            // 85.2dp to 123.2dp from the card's top.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(top = pxToDp(heightHearter.toFloat()) - 24.dp)
                            ) {
                                Column(
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .height(38.dp),
                                    horizontalAlignment = Alignment.End
                                ) {
                                    // The author pill is rounded on every corner except
                                    // bottom-end, the corner that lies against the card's right
                                    // edge just above the strip.
                                    Box(
                                        modifier = Modifier
                                            .height(30.dp)
                                            .background(
                                                brush = Brush.horizontalGradient(
                                                    listOf(
                                                        Color(0xFFFFD88A),
                                                        Color(0xFFFCC065)
                                                    )
                                                ),
                                                shape = RoundedCornerShape(
                                                    topStart = 20.dp,
                                                    topEnd = 20.dp,
                                                    bottomStart = 20.dp
                                                )
                                            ),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = homeMainPageBean?.author.getEmpty(),
                                            modifier = Modifier.padding(horizontal = 14.dp),
                                            color = Color(0xFF663F1D),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Bold,
                                            lineHeight = 12.sp
                                        )
                                    }
                                    // This 12dp by 8dp strip is filled with the pill's end colour,
                                    // then covered by a box in the recommend strip's top gradient
                                    // colour that is rounded only at top-end. The pill colour
                                    // therefore stays visible only in that curved corner, under
                                    // the pill's square bottom-end corner.
                                    Row(
                                        modifier = Modifier
                                            .width(12.dp)
                                            .height(8.dp)
                                            .background(Color(0xFFFCC065))
                                    ) {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .background(
                                                    color = Color(0xFFFFEEC6),
                                                    shape = RoundedCornerShape(topEnd = 8.dp)
                                                )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Free audios appear beside the card only when the list has at least one entry.
                // freeBooksCount comes from freeBooks?.size through toIntOrZero, and the !!
                // indexing below depends on a positive count meaning the list exists.
                val freeBooks = bean.freeAudios
                val freeBooksCount = freeBooks?.size.toIntOrZero()
                if (freeBooksCount > 0) {
                    // Column height copies the card's measured pixel height, so both columns line
                    // up. While heightRight is still 0 on the first frame, this column is 0dp
                    // tall, and it grows after the card reports its size. Width is 0.65 of
                    // iconWidth converted with pxToDp.
                    Column(
                        modifier = Modifier
                            .padding(start = 8.dp, end = 16.dp)
                            .height(pxToDp(heightRight.toFloat()))
                            .width(pxToDp(0.65f * iconWidth)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // 只在有超过1个元素时才显示第二个
                        if (freeBooksCount >= 2) {
                            // With two or more entries, only indices 0 and 1 are drawn, weighted
                            // equally around an 8dp gap. A 161.2dp column gives each card 76.6dp.
                            itemBookSmall(freeBooks!![0], Modifier.weight(1f), fragmentMain)
                            Spacer(modifier = Modifier.height(8.dp))
                            itemBookSmall(freeBooks!![1], Modifier.weight(1f), fragmentMain)
                        } else {
                            // With one entry, the weighted Spacer fills the second slot. The
                            // single card keeps the top half of the height instead of stretching
                            // over the full column.
                            itemBookSmall(freeBooks!![0], Modifier.weight(1f), fragmentMain)
                            Spacer(modifier = Modifier.height(8.dp))
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one compact free-audio card whose size comes entirely from the caller's modifier. That
 * modifier is applied first, so the caller's weight in the parent Column sets the height. The card
 * fills the width and clips, borders and paints its background with the same 8dp rounding as the
 * featured card.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun itemBookSmall(bean:BookItemBean, modifier: Modifier, activity:FragmentActivity){
    Box(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .border(
                0.5.dp,
                Color(0xFFFFECBE),
                RoundedCornerShape(8.dp)
            )
            .background(
                color = Color(0xFFFFFAEE),
                shape = RoundedCornerShape(8.dp)
            )
            .noRippleClickable {
                // isfree is logged from isFreePrice through toInt, with mainid and name taken from
                // the bean. The event key is the same one the featured card uses.
                UpLogHelper.logIndex(
                    "preset_book_click",
                    "听书大咖推荐_业务_点击",
                    UpPropertyBean().apply {
                        isfree = bean.isFreePrice.toInt()
                        mainid = bean.id
                        name = bean.name
                    }
                )
                // This is the same route call as the featured card, made with this item's id and
                // the literal 1.
                RouteUrlHelper.getHomePageUrl(activity, bean?.id, 1, "preset_book_click")
            },
    ){
        // The background image fills the card; FillWidth scales it to the card width and keeps its
        // aspect ratio.
        Image(
            painter = painterResource(id = R.mipmap.ic_course_sort_small_bg),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth
        )
        // The content row has 9dp padding on every side, and the cover's fillMaxHeight uses the
        // height left inside it.
        Row(
            modifier = Modifier.padding(9.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cover fills the available row height and takes its width as 0.7 of that height.
            // In a 76.6dp card, the 9dp padding leaves 58.6dp, giving a cover about 41dp wide.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(0.7f)
                    .clip(RoundedCornerShape(4.dp))
            ){
                // Glide loads shelfPicture, cropped to the cover, and shows ic_placeholder while
                // loading. Corner clipping comes from the enclosing box.
                GlideImage(
                    model = bean.shelfPicture,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    contentDescription = "",
                    loading = placeholder(R.mipmap.ic_placeholder),
                )
                // The label follows isFreePrice: the free text when true, the VIP-free text
                // otherwise. Its top-start and bottom-end corners are 8dp here, against 4dp on the
                // featured cover.
                Text(
                    text = if (bean.isFreePrice) "免费" else "VIP免费",
                    color = Color(0xFF663F1D),
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 9.sp,
                    modifier = Modifier
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFFFD88A),
                                    Color(0xFFFCC065)
                                )
                            ),
                            shape = RoundedCornerShape(
                                topStart = 8.dp,
                                bottomEnd = 8.dp
                            )
                        )
                        .align(Alignment.BottomEnd)
                        .height(14.dp)
                        .padding(horizontal = 4.dp),
                )
            }
            // The text column takes the width left after the cover and its 10dp start padding.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // The name passes through getEmpty, like every text in this file, and is cut to
                // one line with an ellipsis.
                Text(
                    text = bean.name.getEmpty(),
                    modifier = Modifier,
                    color = Color(0xFF663F1D),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    lineHeight = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The play count sits 10dp below the name and is also limited to one line with an
                // ellipsis.
                Text(
                    text = bean.totalPlayNumString.getEmpty(),
                    color = Color(0xFF663F1D),
                    fontSize = 10.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .padding(top = 10.dp)
                )
            }
        }
    }
}
