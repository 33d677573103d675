/*
 * Shows a screen where the user picks up to four interest tags from sections that open one by one,
 * then either confirms the picks or skips. ActivityInteresting decodes the section list from a
 * JSON intent extra and hands it to interesting, whose onclick callback decides where to go next.
 * interesting owns two state lists: the chosen children and the indices of open sections. It
 * passes both to each expandItem, so the four-item cap applies across all sections, and expandItem
 * draws each header through parentItemText. With a ModalBottomSheetState, the same composable can
 * be shown in a sheet, and it clears its state whenever that sheet hides.
 */
package com.brivonia.wzhxl.ui.splash

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.gson.Gson
import com.brivonia.wzhxl.model.ParentItem
import com.brivonia.wzhxl.theme.AppTheme
import com.brivonia.wzhxl.ui.main.mainpager.MainResp
import com.melrenia.des.common.arouter.ARouterUtil
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.InteretingBean
import com.brivonia.wzhxl.ui.main.mainpager.pxToDp
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.toIntOrZero
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ActivityInteresting : ComponentActivity() {

    /**
     * Runs edge to edge: the window draws behind the system bars, so the bottom spacer in
     * interesting adds navigation bar padding itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                val systemUiController = rememberSystemUiController()
                val useDarkIcons = !isSystemInDarkTheme()
                // SideEffect reapplies the bar colours after every successful composition. Icons
                // are dark only when the system is in light mode, so they stay readable on the
                // light gradient.
                SideEffect {
                    systemUiController.setSystemBarsColor(color = Color.Transparent, darkIcons = useDarkIcons)
                    systemUiController.setNavigationBarColor(color = Color.Transparent, darkIcons = useDarkIcons)
                }
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // The extra may be missing, in which case parentJson is null.
                    val parentJson = intent.getStringExtra("parent")
                    // Parse the parent items passed as JSON; fall back to an empty list on failure
                    val parentList = remember {
                        var parentLis:List<ParentItem>? = null
                        try {
                            val gson = Gson()
                            val type = object : com.google.gson.reflect.TypeToken<List<ParentItem?>?>() {}.type
                            parentLis = gson.fromJson(parentJson, type)
                        } catch (e:Exception) {
                            e.printStackTrace()
                        }
                        mutableStateOf<List<ParentItem>>(ArrayList<ParentItem>().also {
                            if (parentLis != null) {
                                it.addAll(parentLis)
                            }
                        })
                    }
                    // isStart = true selects the full-screen layout, so the height argument of 0f
                    // is never read. The callback's first flag tells whether the user confirmed a
                    // selection, and its url argument is ignored here.
                    interesting(true, 0f, parentItems = parentList, onclick = { selected, _ ,url->
                        if (selected) {
                            // On confirm, the current parent list is posted, and navigation plus
                            // finish() happen only inside the completion callback. The activity
                            // therefore stays open until that call reports back.
                            val mainResp = MainResp()
                            mainResp.postInterestedTags(parentList.value.toMutableList()) {
                                ARouterUtil.navigate(40)
                                finish()
                            }

                        } else {
                            // Skipping navigates and finishes at once, with nothing posted.
                            ARouterUtil.navigate(40)
                            finish()
                        }
                    })

                }
            }
        }
    }
}

/**
 * Draws one section: its header and, once the section is open, a two-column grid of its children.
 * A child counts as selected when selectedIndices holds that exact instance, matched by reference
 * (===), so an equal but distinct object would not match. Tapping a header only ever adds
 * parentIndex to expanded. Nothing in this file removes it except the sheet-hide reset in
 * interesting, so a section cannot be collapsed by tapping again.
 */
@Composable
internal fun expandItem(
    parent: ParentItem,
    parentIndex: Int,
    selectedIndices: SnapshotStateList<InteretingBean>,
    expanded: SnapshotStateList<Int>
) {
    Column(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Parent Item
        parentItemText(
            name = parent.title,
            expanded = expanded.contains(parentIndex)
        ) {
            if (!expanded.contains(parentIndex)) {
                expanded.add(parentIndex)
            }
        }
        // Child Items in Grid
        if (expanded.contains(parentIndex)) {
            // The first section uses taller nominal rows than the rest. These values only size the
            // grid container; each cell is drawn at a fixed 35 dp.
            val itemHeight = if (parentIndex == 0) 54f else 40f
            val itemVerticalSpacing = 11f
            // 两列网格所需的行数
            val rowCount = (parent.children?.size.toIntOrZero() + 1) / 2
            // The grid sits inside a LazyColumn with scrolling turned off, so it needs a fixed
            // height. The extra 32 covers the 16 dp top and bottom padding. Example: 5 children in
            // section 0 gives rowCount 3 and a height of 3·54 + 2·11 + 32 = 216 dp.
            val totalHeight = rowCount * itemHeight + ((rowCount - 1) * itemVerticalSpacing) + 32f
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                horizontalArrangement = Arrangement.spacedBy(itemVerticalSpacing.dp),
                verticalArrangement = Arrangement.spacedBy(itemVerticalSpacing.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(totalHeight.dp)
                    .padding(top = 16.dp, bottom = 16.dp)
                    .animateContentSize {
                            initialValue, targetValue -> {
                    }
                    },
                // 添加过渡动画
                userScrollEnabled = false
            ) {
                // No keys are given, so cells are identified by position.
                items(
                    count=parent.children?.size.toIntOrZero(),
                    key = null
                ) { index ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(35.dp)// 设置每个Item的固定高度
                            .clip(shape = MaterialTheme.shapes.extraLarge)
                            .background(
                                if (selectedIndices.any {
                                        // A selected cell gets a transparent base fill so that
                                        // only the gradient layer below shows.
                                        it === parent.children?.get(index)
                                    }) Color.Transparent else getRbg(0xFFEDE3FE), MaterialTheme.shapes.extraLarge
                            )
                            .background(
                                brush =
                                if (selectedIndices.any {
                                        // This second background layer is the gradient. Unselected
                                        // cells pass all-white colours and alpha 0, so the layer
                                        // is invisible and the light fill above shows instead.
                                        it === parent.children?.get(index)
                                    }) getVerticalGradientMain() else getVerticalGradientMain(
                                    Color.White,
                                    Color.White,
                                    Color.White
                                ),
                                shape = MaterialTheme.shapes.extraLarge,
                                alpha = if (selectedIndices.any {
                                        it === parent.children?.get(index)
                                    }) 1.05f else 0f,
                            )
                            .noRippleClickable {
                                // Tapping toggles the cell. An already-selected child is found by
                                // identity and removed.
                                if (selectedIndices.any {
                                        it === parent.children?.get(index)
                                    }) {
                                    selectedIndices.remove(
                                        selectedIndices.find {
                                            it === parent.children?.get(index)
                                        }
                                    )
                                } else {
                                    // The list keeps insertion order. When a fifth pick arrives,
                                    // the oldest is dropped, so picking A, B, C, D and then E
                                    // leaves B, C, D, E.
                                    selectedIndices.add(parent.children!![index])
                                    if (selectedIndices.size > 4) {
                                        selectedIndices.removeAt(0) // 移除第一个选中项
                                    }
                                }
                            }
                            .padding(horizontal = 16.dp, vertical = 9.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Selected labels are white on the gradient; unselected ones use the
                        // purple accent.
                        Text(
                            text = parent.children?.get(index)?.name.orEmpty(),
                            color = if (selectedIndices.any {
                                    it === parent.children?.get(index)
                                }) Color.White else getRbg(0xFFA980FE),
                            fontWeight = FontWeight(700),
                            fontSize = 12.sp,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the whole picker and reports results only through onclick. The arguments are (false,
 * false, "") for skip, or whatever confirmInterest passes on confirm, with a null url turned into
 * "". isStart switches between a full-screen page and a panel that is pxToDp(height) tall with
 * rounded top corners. sheetState is read only to reset state when a sheet closes.
 */
@Composable
fun interesting(
    isStart: Boolean = true,
    height: Float = 300f,
    parentItems: MutableState<List<ParentItem>>,
    sheetState: ModalBottomSheetState? = null,
    onclick: (Boolean, Boolean,String) -> Unit
) {
    // Coroutines launched here are tied to this composable and are cancelled when it leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // Holds the chosen children in pick order and is shared with every expandItem.
    val selectedIndices = remember { mutableStateListOf<InteretingBean>() }
    val expanded = remember { mutableStateListOf<Int>(0) }
    // Section 0 starts open. The list is seeded once inside remember, so recomposition adds
    // nothing to it.
    sheetState?.let {
        // The effect is keyed on sheetState, so it restarts if a different state object is passed
        // in. distinctUntilChanged means only a change in visibility triggers the reset, not
        // repeated equal values.
        LaunchedEffect(sheetState) {
            snapshotFlow { sheetState.isVisible }
                .distinctUntilChanged()
                .collect {
                    // On hide, the sheet returns to its initial state: no picks, and only section
                    // 0 open.
                    if (!it) {
                        selectedIndices.clear()
                        expanded.clear()
                        expanded.add(0)
                        // selectedCount is reset inside the loop over children. Sections whose
                        // children list is null or empty therefore keep their previous count.
                        parentItems.value.forEach { item ->
                            item.children?.forEach { child ->
                                item.selectedCount = 0
                            }
                        }
                    }
                }
        }
    }
    // Both layouts share the same diagonal gradient; only the panel variant has a fixed height and
    // rounded top corners.
    Box(
        modifier = if (isStart) Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    listOf(Color(0xFFFAFDFF), Color(0xFFE0F5FF))
                )
            )
        else Modifier
            .fillMaxWidth()
            .height(pxToDp(height))
            .background(
                Brush.linearGradient(
                    listOf(Color(0xFFFAFDFF), Color(0xFFE0F5FF))
                ),
                shape = androidx.compose.foundation.shape.RoundedCornerShape(
                    topStart = 16.dp, topEnd = 16.dp
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // 背景图片
        Image(
            painter = painterResource(id = R.mipmap.ic_interet_header),
            contentDescription = "背景图",
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = if (isStart) 0.dp else (-40).dp),
            contentScale = ContentScale.FillWidth
        )
        // In the panel the header image is shifted up by 40 dp, so the spacer is shortened by the
        // same 40 dp to keep the list starting just below the image.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Spacer(modifier = Modifier.height(if (isStart) 164.dp else (164-40).dp))
            // weight(1f) lets the list take all the height left between the spacer and the bottom
            // bar, and it scrolls within that space.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Each section gets a copy of its ParentItem, but selection and open state come
                // from the shared lists, not from the item.
                items(
                    count = parentItems.value.size, key = null
                ) { index ->
                    expandItem(
                        parentItems.value[index].copy(),
                        index,
                        selectedIndices = selectedIndices,
                        expanded = expanded
                    )
                }
            }
            // The bar is 60 dp tall and its row 56 dp, aligned to the bottom. The gift image is
            // aligned to the top end, so it sits at the bar's upper edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(color = Color.White)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(end = 16.dp)
                        .align(Alignment.BottomEnd),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = "随便看看",
                        color = Color(0xFF656A73),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(16.dp)
                            .noRippleClickable {
                                // The logged entry point is "first" on the full-screen page and
                                // "recommend" in the panel, before the skip is reported.
                                UpLogHelper.logIndexUpLog(
                                    "interest_click_cancel",
                                    "随便看看_点击",
                                    UpPropertyBean().apply {
                                        enter = if (isStart) "first" else "recommend"
                                    }
                                )
                                onclick(false, false, "")
                            }
                    )
                    // The confirm button has a grey base. It gets the colour gradient and becomes
                    // clickable only while at least one child is picked.
                    Box(
                        Modifier
                            .height(40.dp)
                            .weight(1f)
                            .align(Alignment.CenterVertically)
                            .clip(MaterialTheme.shapes.extraLarge)
                            .background(
                                color = Color(0xFFF2F4F5), MaterialTheme.shapes.extraLarge
                            )
                            .let {
                                if (selectedIndices.size > 0) it.background(
                                    brush = Brush.horizontalGradient(
                                        listOf(Color(0xFF01A6FE), Color(0xFF11CCF7), Color(0xFF00DE98))
                                    ),
                                    shape = MaterialTheme.shapes.extraLarge
                                ) else it
                            }
                            .noRippleClickable(
                                enabled = selectedIndices.size > 0
                            ) {
                                // confirmInterest is handed the live selection and the parent
                                // list, and is run in this composable's scope, so it is cancelled
                                // if the picker leaves composition first.
                                coroutineScope.launch {
                                    // Saves the picks and hands the knowledge page to onclick.
                                    confirmInterest(selectedIndices, parentItems, isStart) { finish, refresh, url -> onclick(finish, refresh, url.orEmpty()) }
                                }
                            }
                    ) {
                        // The text colour follows the same rule as the button: white when
                        // something is picked, grey when nothing is.
                        Text(
                            text = "确定",
                            color = if (selectedIndices.size > 0) Color.White else Color(
                                0xFFC2C5C9
                            ),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }

                }
                //礼物
                Image(
                    painter = painterResource(id = R.mipmap.ic_interet_gift),
                    contentDescription = "新人礼包",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 16.dp),
                    contentScale = ContentScale.Inside
                )
            }
            // Only the full-screen page, which draws behind the navigation bar, reserves space for
            // it below the bottom bar.
            if (isStart) {
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }
    }
}

/**
 * Draws a section header as a rounded, tinted row with the name on the left. It calls click on
 * every tap; any decision about opening the section is left to the caller.
 */
@Composable
fun parentItemText(
    name: String,
    expanded: Boolean,
    click: () -> Unit
) {
    // heightIn sets only a 34 dp minimum, so a name that wraps can make the row taller.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(34.dp)
            .background(
                color = Color(0x3394B2E4),
                MaterialTheme.shapes.extraLarge
            )
            .noRippleClickable { click() }
    ) {

        // Text composable to display the name
        Text(
            text = name,
            color = Color(0xFF335386),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Left,
            modifier = Modifier.padding(start = 16.dp)
        )
        // The arrow shows only while the section is closed. After it opens, the header is just the
        // name.
        if (!expanded) {
            // Icon composable to represent the navigation arrow
            Image(
                painter = painterResource(
                    id = R.mipmap.ic_interet_arrow_close
                ),
                contentDescription = "箭头",
                modifier = Modifier.padding(start = 10.dp, end = 19.dp)
            )
        }
    }

}
