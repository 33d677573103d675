/*
 * Builds the course section of a main-page tab in Jetpack Compose from three LiveData lists on
 * MainModel. The primary courses become full-width rows, and the secondary courses become a grid
 * of cards below a "精选好课" heading. The grid is a single four-column row on tablets and rows of two
 * on other devices. Every card click logs an event through UpLogHelper and then hands the course
 * id and business type to RouteUrlHelper. The "换一换" button asks the view model to refresh the
 * courses, shows a spinner until its callback runs, and then calls the caller's onclickChange.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.CourseItemBean
import com.brivonia.wzhxl.utils.noRippleClickable
import com.brivonia.wzhxl.utils.titleBar
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.RouteUrlHelper
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero

/**
 * Stacks the title bar, the primary rows and the optional secondary block in one white column. The
 * column is not scrollable itself, so every item is composed at once and the enclosing page has to
 * provide any scrolling. Recomposition follows each LiveData emission, because the three lists are
 * read through observeAsState.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun itemCourse(fragmentMain: FragmentActivity, viewModel: MainModel, onclickChange: () -> Unit) {
    // Starting from an empty list means the first frame, before the LiveData holds a value,
    // renders only the title bar.
    val courseList by viewModel.courseList.observeAsState(arrayListOf())
    val courseListSecondary by viewModel.courseListSecondary.observeAsState(arrayListOf())
    // On phones only the size of this list is used, as the number of two-card rows. Its elements
    // are never read.
    val tagIds by viewModel.courseIndexes.observeAsState(arrayListOf())
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // The click logs the "more courses" event first and then opens a relative course-list
        // route through jumpUrlWeb with fixed query parameters, such as tagId=0 and
        // fromSource=appCourse.
        titleBar(
            "经典必读",
            "更多课程",
            R.mipmap.ic_title_course,

            onClick = {
                UpLogHelper.logIndex(
                    "preset_course_more_click",
                    "经典必读_更多课程_点击"
                )
                "#/courseList?fromSource=appCourse&tagId=0&enter=appCourse_click&sortType=0&excludeType=0"
                    .jumpUrlWeb(fragmentMain)
            })
        // The index is passed on so that itemCourseNew can drop the top gap for the first row
        // only.
        courseList.forEachIndexed { index, courseItemBean ->
            itemCourseNew(courseItemBean, fragmentMain, index)

        }
        // The heading, the grid and the refresh button are all skipped when there are no secondary
        // courses. The refresh button therefore cannot be reached from an empty secondary list.
        if (!courseListSecondary.isNullOrEmpty()) {

            Text(
                "精选好课",
                modifier = Modifier.padding(start = 16.dp, top = 18.dp, bottom = 16.dp),
                color = colorResource(id = R.color.text_main),
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp
            )

            // The result is read on every recomposition and chooses between one fixed four-column
            // row and a variable number of two-column rows.
            val isTabletDevice = DensityUtil.isTabletDevice(fragmentMain)
            if (isTabletDevice) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 11.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Only the first four secondary courses are shown here, and any further
                    // entries are ignored. With four weighted slots and three 11 dp gaps, every
                    // card has the same width whatever the list size is.
                    repeat(4) { indexEd ->
                        if (indexEd >= courseListSecondary.size) {
                            // An empty weighted box keeps the missing slot's width. With two
                            // courses, for example, slots 2 and 3 stay blank and the first two
                            // cards keep a quarter of the row each.
                            Box(modifier = Modifier.weight(1f))
                        } else {
                            itemCourseGrid(
                                fragmentMain,
                                courseListSecondary[indexEd],
                                weight = Modifier.weight(1f)
                            )
                        }
                        // The gap is added after slots 0, 1 and 2 but not after the last one, so
                        // the row ends flush with its end padding.
                        if (indexEd != 3) {
                            Spacer(modifier = Modifier.width(11.dp))
                        }
                    }
                }
            } else {
                // One row is emitted for each entry of tagIds, and each row shows up to two
                // secondary courses.
                tagIds.forEachIndexed { index, _ ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 11.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Row n reads entries 2n and 2n+1. With three rows, for example, the pairs
                        // are (0,1), (2,3) and (4,5).
                        val index0 = index * 2
                        val index1 = index * 2 + 1
                        itemCourseGrid(
                            fragmentMain,
                            courseListSecondary[index0],
                            weight = Modifier.weight(1f)
                        )
                        Spacer(modifier = Modifier.width(11.dp))
                        // When the list has an odd length, the last row's second slot becomes an
                        // empty weighted box, so the single card keeps half the width instead of
                        // stretching.
                        if (courseListSecondary.size > index1) {
                            itemCourseGrid(
                                fragmentMain,
                                courseListSecondary[index1],
                                weight = Modifier.weight(1f)
                            )
                        } else {
                            Box(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
            // This is the refresh button area below the grid, padded to line up with the grid
            // cards.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 9.dp, end = 16.dp, bottom = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The spinner state lives in this composition only and starts cleared after a
                // configuration change. It is reset by the refresh callback.
                var isLoading by remember { mutableStateOf(false) }
                // The pill is 34 dp tall and clickable without a ripple. Its content switches
                // between the label and a small spinner.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(34.dp)
                        .background(
                            Color(0xFFF2F4F5),
                            shape = MaterialTheme.shapes.extraLarge
                        )
                        .noRippleClickable {
                            // The flag is set before the refresh request, so the next frame shows
                            // the spinner in place of the label.
                            isLoading = true
                            // The change event is logged before the refresh request is made.
                            UpLogHelper.logIndex(
                                "preset_course_change_click",
                                "经典必读_换一换_点击"
                            )
                            // The callback first notifies the caller through onclickChange and
                            // then clears the spinner. When refreshCourses invokes it depends on
                            // the view model.
                            viewModel.refreshCourses {
                                onclickChange.invoke()
                                isLoading = false
                            }
                        }, contentAlignment = Alignment.Center
                ) {

                    // Only this flag decides which child is drawn. While it is true, the "换一换"
                    // text is not composed.
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(15.dp),
                            color = colorResource(id = R.color.color_main),
                            strokeWidth = 1.dp,
                            strokeCap = StrokeCap.Round,
                        )
                    } else {
                        Text(
                            text = "换一换", color = Color(0xFF656A73),
                            fontWeight = FontWeight.Bold,
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }

    }
}

/**
 * Draws one secondary-course card: an image with a type tag and an optional ranking badge, a
 * two-line title, a status or price line, and a dashed box holding the recommendation reason. The
 * weight parameter comes in as a ready-made modifier because Modifier.weight exists only inside a
 * RowScope. This function is not a RowScope extension, so each caller builds the weighted modifier
 * inside its own Row.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun itemCourseGrid(
    fragmentMain: FragmentActivity,
    courseItemBean: CourseItemBean,
    weight: Modifier
) {

    // The weighted modifier from the caller comes first, so the card takes its share of the row
    // before fillMaxWidth fills that share.
    Column(
        weight
            .fillMaxWidth()
            .noRippleClickable {
                // The log properties carry the business type, course type and id, with
                // courserecommend set to 1. Cards from itemCourseNew send 0, which lets the logs
                // tell the grid apart from the primary list.
                var upPropertyBean = UpPropertyBean()
                upPropertyBean.businesstype = courseItemBean.businessType.toIntOrZero()
                upPropertyBean.coursetype = courseItemBean.courseType
                upPropertyBean.courseid = courseItemBean.id
                upPropertyBean.courserecommend = 1
                UpLogHelper.logIndex(
                    "preset_course_click",
                    "经典必读_业务_点击",
                    upPropertyBean
                )
                // The same course id and converted business type go to RouteUrlHelper together
                // with the event name used for logging.
                RouteUrlHelper.getHomePageUrl(
                    fragmentMain,
                    courseItemBean.id,
                    courseItemBean.businessType.toIntOrZero(),
                    "preset_course_click"
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The background and the 0.5 dp border both use an 8 dp rounded shape, so the grey fill
        // and the outline share the same corners.
        Box(
            Modifier
                .fillMaxWidth()
                .background(Color(0xFFF8F8FA), shape = RoundedCornerShape(8.dp))
                .border(
                    0.5.dp, Color(0xFFECEEEF),
                    RoundedCornerShape(
                        8.dp
                    )
                ), contentAlignment = Alignment.TopStart
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
            ) {
                // The height follows the width through the fixed ratio. A 146 dp wide image box,
                // for example, gets about 108 dp of height. The clip rounds the image corners and
                // also cuts off anything a child draws past the box.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.3518518f)
                        .clip(RoundedCornerShape(8.dp))
                        .clipToBounds(),
                    contentAlignment = Alignment.TopStart

                ) {

                    // Crop fills the whole box and cuts off whatever overflows. The placeholder
                    // mipmap is shown while the image loads.
                    GlideImage(
                        getEmpty(courseItemBean.listView),
                        "",
                        modifier = Modifier
                            .fillMaxSize(),
                        loading = placeholder(R.mipmap.ic_placeholder),
                        contentScale = ContentScale.Crop
                    )

                    // The type tag is aligned to the bottom-end corner, and 8 dp of padding keeps
                    // it off the rounded edge.
                    itemBusinessTag(
                        getEmpty(courseItemBean.courseTypeString),
                        Modifier
                            .padding(8.dp)
                            .align(Alignment.BottomEnd)
                    )
                    // The badge is drawn only when the ranking text is both non-null and
                    // non-empty.
                    courseItemBean.rankingString?.let {
                        if (it.isNotEmpty()) {
                            // The offset moves the badge 1 dp up and to the left. Because the
                            // parent box clips, part of the white border on those two edges falls
                            // outside and is not drawn.
                            Box(
                                modifier = Modifier
                                    .offset((-1).dp, (-1).dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // In RoundedCornerShape(8, 0, 8, 8) the top-end corner is the only
                                // square one. The badge has a blue-to-light-blue vertical
                                // gradient, and the border and the background use the same shape.
                                Text(
                                    getEmpty(courseItemBean.rankingString),
                                    modifier = Modifier
                                        .border(
                                            1.dp,
                                            Color.White,
                                            RoundedCornerShape(8.dp, 0.dp, 8.dp, 8.dp)
                                        )
                                        .background(
                                            Brush.verticalGradient(
                                                listOf(
                                                    Color(
                                                        0xFF0191FE
                                                    ), Color(0xFFAFE5FF)
                                                )
                                            ),
                                            RoundedCornerShape(8.dp, 0.dp, 8.dp, 8.dp)
                                        )
                                        .padding(
                                            vertical = 5.dp,
                                            horizontal = 3.dp
                                        ),
                                    color = Color.White,
                                    fontSize = 9.sp,
                                    lineHeight = 10.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
                // Setting minLines and maxLines both to 2, together with the 50 dp minimum height,
                // makes every title take two lines. Cards in the same row therefore keep their
                // price lines level even when a name is short.
                Text(
                    getEmpty(courseItemBean.name),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(
                            min = 50.dp
                        )
                        .padding(top = 8.dp),
                    color = colorResource(id = R.color.text_main),
                    fontWeight = FontWeight.Medium, fontSize = 12.sp,
                    lineHeight = 14.sp,
                    textAlign = TextAlign.Start,
                    maxLines = 2, minLines = 2, overflow = TextOverflow.Ellipsis
                )

                // Course type "4" shows a training status, and every other type shows price
                // information.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // Without weights the two texts sit side by side, and the status follows the
                    // count text directly.
                    if (courseItemBean.courseType == "4") {
                        Text(
                            getEmpty(courseItemBean.textNumbTwo),
                            color = Color(0xFF999DA6),
                            fontSize = 11.sp,
                            lineHeight = 11.sp,
                            textAlign = TextAlign.Start,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Text(
                            getEmpty(courseItemBean.latestStage?.trainStatusString),
                            color = Color(0xFFFA4A3E),
                            fontWeight = FontWeight.Bold,
                            fontSize = 11.sp,
                            lineHeight = 12.sp,
                            textAlign = TextAlign.Start,
                            modifier = Modifier,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    } else {
                        // The weight lets this text take all the space the price label leaves.
                        // That pushes the label to the end and ellipsizes long text before it can
                        // overlap the label.
                        Text(
                            getEmpty(courseItemBean.textNumbTwo),
                            color = Color(0xFF999DA6),
                            fontSize = 11.sp,
                            lineHeight = 11.sp,
                            textAlign = TextAlign.Start,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier
                                .padding(end = 3.dp)
                                .weight(1f)
                        )
                        // A free course shows only "免费". The free-period text is considered only
                        // for paid courses.
                        if (courseItemBean.isFreePrice) {
                            Text(
                                text = "免费", color = Color(0xFF0CCC8C),
                                maxLines = 1,
                                fontWeight = FontWeight.Bold,
                                fontSize = 11.sp,
                                lineHeight = 11.sp,
                                textAlign = TextAlign.Start,
                                modifier = Modifier
                            )
                        } else {
                            // The free-period string is shown only when the flag converts to true.
                            // Otherwise the end of the row stays empty.
                            if (courseItemBean.haveFreePeriods.toBooleanNonNull()) {
                                Text(
                                    getEmpty(courseItemBean.haveFreePeriodsString),
                                    modifier = Modifier,
                                    color = Color(0xFFFA4A3E),
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 11.sp,
                                    lineHeight = 11.sp,
                                    textAlign = TextAlign.Start,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }
            }

        }

        // This box takes its height from the reason text. The canvas below is stretched to match
        // it and does not change the measured size.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // matchParentSize lets the canvas use the box size after the text has been measured,
            // so the dashed outline always fits the text area.
            Canvas(
                modifier = Modifier.matchParentSize()
            ) {
                // The stroke width and the 4-on, 4-off dash lengths are raw pixels, not dp. The
                // corner radius is converted from 8 dp. The gradient runs from light blue at the
                // top to white, so the lower part of the outline fades into the white background.
                drawRoundRect(
                    style = Stroke(
                        width = 1f,
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(4f, 4f), phase = 0f
                        )
                    ),
                    cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx()),
                    brush =
                    Brush.verticalGradient(
                        listOf(
                            Color(0xFFADCAFF),
                            Color.White
                        )

                    )
                )
            }

            // Setting minLines and maxLines both to 3 keeps this box the same height on every
            // card, and longer reasons end with an ellipsis.
            Text(
                text = getEmpty(courseItemBean.recommendReason),
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp, top = 12.dp, bottom = 8.dp),
                color = Color(0xFF656A73),
                fontSize = 11.sp,
                lineHeight = 12.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis, maxLines = 3, minLines = 3
            )
        }


    }
}

/**
 * Draws one full-width primary-course row. It has a 70 dp text column with the name, a count and
 * price, and a 96 by 72 dp image beside it. Below come optional feature tags, an optional
 * recommendation box and a divider. The click logs the event with courserecommend 0 and routes
 * through RouteUrlHelper in the same way as the grid card.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun itemCourseNew(courseItemBean: CourseItemBean, fragmentMain: FragmentActivity, index: Int) {
    // The feature list is read once per composition and drives the tag row further down.
    var taglist = courseItemBean?.features
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .noRippleClickable {
                // The same properties as the grid card's click are set, except that
                // courserecommend is 0.
                var upPropertyBean = UpPropertyBean()
                upPropertyBean.businesstype = courseItemBean.businessType.toIntOrZero()
                upPropertyBean.coursetype = courseItemBean.courseType
                upPropertyBean.courseid = courseItemBean.id
                upPropertyBean.courserecommend = 0

                UpLogHelper.logIndex(
                    "preset_course_click",
                    "经典必读_业务_点击",
                    upPropertyBean
                )
                RouteUrlHelper.getHomePageUrl(
                    fragmentMain,
                    courseItemBean.id,
                    courseItemBean.businessType.toIntOrZero(),
                    "preset_course_click"
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first row gets no top gap, so it sits right under the title bar. Later rows get 24
        // dp, which sits below the previous row's divider.
        Spacer(modifier=Modifier.height(if(index==0) 0.dp else 24.dp))
        // The fixed 70 dp height keeps the text column and the image aligned in every row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 24 dp end padding keeps the text away from the image, and the weight gives the
            // column all the width the 96 dp image leaves.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(70.dp)
                    .padding(end = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    getEmpty(courseItemBean.name),
                    modifier = Modifier,
                    color = colorResource(id = R.color.text_main),
                    fontWeight = FontWeight.Medium, fontSize = 15.sp,
                    lineHeight = 15.sp,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    getEmpty(courseItemBean.textNumb),
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color(0xFF999DA6),
                    fontSize = 12.sp,
                    lineHeight = 12.sp,
                    textAlign = TextAlign.Start,
                    maxLines = 1, overflow = TextOverflow.Ellipsis
                )
                // The weighted row takes the height left over after the name and count. Bottom
                // alignment then pins the price line to the bottom of the 70 dp column.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // A free course shows "免费" in green. A paid course shows the price, the
                    // free-period text and a struck-through original price in a row.
                    if (courseItemBean.isFreePrice) {
                        Text(
                            text = "免费", color = Color(0xFF0CCC8C),
                            modifier = Modifier,
                            fontWeight = FontWeight.Bold, fontSize = 12.sp,
                            lineHeight = 12.sp
                        )
                    } else {
                        Text(
                            getEmpty(courseItemBean.price),
                            modifier = Modifier,
                            color = Color(0xFFFA4A3E),
                            fontWeight = FontWeight.Bold, fontSize = 14.sp,
                            lineHeight = 14.sp
                        )
                        // The smaller 12 sp texts get 1 dp of bottom padding, which raises them
                        // slightly next to the 14 sp price while all three stay bottom-aligned.
                        Text(
                            getEmpty(courseItemBean.haveFreePeriodsString),
                            modifier = Modifier.padding(
                                start = 4.dp,
                                bottom = 1.dp
                            ),
                            color = Color(0xFFFA4A3E),
                            fontWeight = FontWeight.Bold, fontSize = 12.sp,
                            lineHeight = 12.sp
                        )
                        // The line-through decoration marks this value as the price before the
                        // current one.
                        Text(
                            getEmpty(courseItemBean.originalPrice),
                            modifier = Modifier.padding(
                                start = 4.dp,
                                bottom = 1.dp
                            ),
                            color = Color(0xFFC2C5C9),
                            fontSize = 12.sp,
                            lineHeight = 12.sp,
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                }
            }
            // The clip rounds the corners of the image and of both overlays, because all of them
            // are children of this box.
            Box(
                modifier = Modifier
                    .width(96.dp)
                    .height(72.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // The image URL is passed directly here, not through getEmpty as the grid card
                // does. The 1 dp padding insets the picture inside the clipped box.
                GlideImage(
                    courseItemBean.listView,
                    "",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(1.dp),
                    loading = placeholder(R.mipmap.ic_placeholder),
                    contentScale = ContentScale.Crop
                )
                itemBusinessTag(
                    getEmpty(courseItemBean.courseTypeString),
                    Modifier
                        .padding(5.dp)
                        .align(Alignment.BottomEnd)
                )
                // The badge is drawn only for a non-null, non-empty ranking string. Unlike the
                // grid card, it is not offset.
                courseItemBean.rankingString?.let {
                    if (it.isNotEmpty()) {
                        // fillMaxHeight makes the badge as tall as the image box. The top-end
                        // corner is the only square one, as in the grid card's badge.
                        Text(
                            getEmpty(courseItemBean.rankingString),
                            modifier = Modifier
                                .fillMaxHeight()
                                .border(
                                    1.dp,
                                    Color.White,
                                    RoundedCornerShape(8.dp, 0.dp, 8.dp, 8.dp)
                                )
                                .background(
                                    Brush.verticalGradient(
                                        listOf(
                                            Color(0xFF0191FE),
                                            Color(0xFFAFE5FF)
                                        )
                                    ),
                                    RoundedCornerShape(8.dp, 0.dp, 8.dp, 8.dp)
                                )
                                .padding(vertical = 5.dp, horizontal = 3.dp),
                            color = Color.White,
                            fontSize = 9.sp,
                            lineHeight = 10.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

        // The tag row is added only when the course has features. LazyRow composes only the tags
        // that fit on screen and scrolls sideways when there are more.
        if (!taglist.isNullOrEmpty()){
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                items(taglist!!.size) { tagIndex ->
                    itemCourseNewTagItem(taglist!![tagIndex])
                }
            }
        }

        // The recommendation box appears only for a non-empty reason. The grid card always
        // reserves its three lines instead.
        if (!courseItemBean.recommendReason.isNullOrEmpty()){
            Box(modifier = Modifier
                .wrapContentSize()
                .padding(top = 8.dp), contentAlignment = Alignment.TopStart) {
                // This is the same dashed gradient outline as in the grid card, stretched to the
                // box that wrapContentSize sizes around the text.
                Canvas(
                    modifier = Modifier.matchParentSize()
                ) {
                    drawRoundRect(
                        style = Stroke(
                            width = 1f,
                            pathEffect = PathEffect.dashPathEffect(
                                floatArrayOf(4f, 4f), phase = 0f
                            )
                        ),
                        cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx()),
                        brush =
                        Brush.verticalGradient(
                            listOf(
                                Color(0xFFADCAFF),
                                Color.White
                            )

                        )
                    )
                }

                // This text fills the width, so the outline spans the whole row. It has more top
                // padding than the grid card's version and is limited to two lines without a
                // minimum.
                Text(
                    text = getEmpty(courseItemBean.recommendReason),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 12.dp, top = 15.dp, bottom = 12.dp),
                    color = Color(0xFF656A73),
                    fontSize = 12.sp,
                    lineHeight = 14.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }

        // The 24 dp top padding separates the row's content from the hairline. The next row's 24
        // dp spacer adds the same gap below it.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            color = Color(0xFFECEEEF),
            thickness = 0.5.dp,
        )


    }
}

/** One feature label of a course card, a small grey tag. */
@Composable
private fun itemCourseNewTagItem(tag: com.brivonia.wzhxl.model.MarketConfigFeatureBean) {
    // The background comes before the padding in the chain, so the grey rounded fill also covers
    // the 4 dp by 1 dp padding around the name.
    Text(
        text = getEmpty(tag.name),
        modifier = Modifier
            .background(Color(0xFFF2F4F5), RoundedCornerShape(3.dp))
            .padding(horizontal = 4.dp, vertical = 1.dp),
        color = Color(0xFF656A73),
        fontSize = 10.sp,
    )
}
