/*
 * Two composables share one MainModel and one ModalBottomSheetState. itemIcon draws a horizontal
 * strip of FunMainBean icons. Tapping an icon whose type passes toBooleanNonNull opens it and logs
 * a click. Any other icon sets pager mode 1 and shows the sheet. funIcon is the sheet content: it
 * reorders the same MutableState list in place, and "完成" saves the current order through
 * saveIconList before hiding the sheet.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.utils.noRippleClickable
import com.brivonia.wzhxl.utils.openFunMainItem
import com.melrenia.des.common.model.box.FunMainBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.widget.dialog.ToastDialog
import kotlinx.coroutines.launch
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.rememberReorderableLazyListState

/**
 * Renders the sort sheet. data.value must be non-null while this composes, because the list reads
 * it with !!. A drag writes the new order straight back into data, so every holder of that state
 * sees it before any save happens.
 */
@Composable
fun funIcon(mainmodel: MainModel, data: MutableState<List<FunMainBean>?>, dialogHeight: Float, sheetState: ModalBottomSheetState) {
    // The click callbacks are not coroutines, so this scope is needed to call the suspending
    // hide().
    val scope = rememberCoroutineScope()

    // dialogHeight is passed through pxToDp before it is used as the height. Only the two top
    // corners are rounded, and the gray background shows in every gap around the header and the
    // rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(pxToDp(dialogHeight))
            .background(
                color = Color(0xFFF5F5F5),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before background here, so the white fill starts 2dp below the top. That
        // 2dp strip shows the gray column behind it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(top = 2.dp)
                .background(
                    color = Color.White
                )
        ) {
            //左-取消
            Text(
                text = "取消",
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 24.dp).noRippleClickable {
                    // Cancel only hides the sheet. Moves already written into data.value stay
                    // there and are not reverted.
                    scope.launch {
                        sheetState.hide()
                    }
                },
                color = colorResource(R.color.text_main),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )

            //中间-功能排序
            Text(
                text = "功能排序",
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.text_main),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            //右-完成
            Text(
                text = "完成",
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = 24.dp).noRippleClickable {
                    // The toast is shown before the save runs, and it shows even when data.value
                    // is null and nothing is saved. hide() is called last, after saveIconList
                    // returns.
                    scope.launch {
                        ToastDialog.show("设置成功")
                        data.value?.let { mainmodel.saveIconList(it) }
                        sheetState.hide()
                    }
                },
                color = Color(0xFF01A6FE),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }

        // onMove copies the list, removes the item at from.index and inserts it at to.index.
        // Example: [A,B,C,D] with from 0 and to 2 gives [B,C,D] after removal, then [B,C,A,D].
        // Assigning a new list, rather than changing the old one, triggers recomposition.
        val state = rememberReorderableLazyListState(
            onMove = { from, to ->
                val list = data.value!!.toMutableList()
                list.add(to.index, list.removeAt(from.index))
                data.value = list
            }
        )
        // weight(1f) gives the list all height left under the 64dp header. reorderable and
        // detectReorderAfterLongPress are applied to the list itself, so a drag can start with a
        // long press anywhere on a row.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .reorderable(state)
                .detectReorderAfterLongPress(state)
                .weight(1f),
            state = state.listState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Rows are produced by index, and each one re-reads data.value, so they follow the
            // latest order after every move.
            items(data.value!!.size) { index ->
                val item = data.value!![index]
                // The bean itself is the reorder key, so two equal beans would share a key.
                // isDragging is true only for the row being dragged.
                ReorderableItem(state, key = item, index = index) { isDragging ->
                    val elevation = animateDpAsState(if (isDragging) 16.dp else 0.dp)
                    // Shadow comes before the background, so the animated elevation (0dp at rest,
                    // 16dp while dragging) lifts the whole rounded white row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(54.dp)
                            .shadow(elevation.value)
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(8.dp)
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier.padding(start = 12.dp)
                        ) {
                            // ContentScale.Inside scales a large picture down to fit the 34dp box
                            // but never scales a small one up. The small placeholder shows both
                            // while loading and on failure.
                            GlideImage(
                                model = item.picture,
                                contentDescription = "",
                                modifier = Modifier.size(34.dp),
                                contentScale = ContentScale.Inside,
                                loading = placeholder(R.mipmap.ic_placeholder_small),
                                failure = placeholder(R.mipmap.ic_placeholder_small)
                            )
                        }

                        // weight(1f) lets the name take all free width, which pushes the drag
                        // image to the end of the row.
                        Text(
                            text = item.name.empty,
                            modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
                            color = colorResource(R.color.text_main),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 14.sp
                        )

                        // This image has no gesture handler of its own. It only marks the row as
                        // draggable.
                        Image(
                            painter = painterResource(R.mipmap.ic_fun_drag),
                            contentDescription = "",
                            modifier = Modifier.padding(end = 16.dp)
                        )
                    }
                }
            }
        }
    }
}

//金刚区图标列表：点击打开对应功能，或弹出功能排序面板
@Composable
fun itemIcon(iconList: List<FunMainBean>, fragmentMain: FragmentActivity, sheetState: ModalBottomSheetState, viewModel: MainModel) {
    // The scope is used only to call the suspending show() from the click handler.
    val scope = rememberCoroutineScope()
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 23.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // Items have no explicit keys, so Compose tracks them by position in iconList.
        items(iconList.size) { index ->
            val item = iconList[index]
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .noRippleClickable {
                        // toBooleanNonNull(type) picks the branch. A true type opens the item; any
                        // other value opens the sort sheet.
                        if (item.type.toBooleanNonNull()) {
                            item.openFunMainItem(fragmentMain, "preset_quick_access_item")
                            // The log bean carries the item's type converted with toIntOrZero, its
                            // id and its name. The same "preset_quick_access_item" tag is passed
                            // to openFunMainItem above.
                            val  bean=UpPropertyBean()
                            bean.quicktype=item.type.toIntOrZero()
                            bean.quickidid=item.id
                            bean.quickname=item.name
                            UpLogHelper.logIndex("preset_quick_access_item", "金刚区_资源项_点击", bean)
                        } else {
                            // Mode 1 is set on the model before the sheet is shown, so the mode is
                            // already in place when show() runs.
                            viewModel.setPagerMode(1)
                            scope.launch {
                                sheetState.show()
                            }
                        }
                    }
            ) {
                // The icon and label are anchored to the bottom of the Box. The tag badge is drawn
                // from the top-left over this content.
                Column(
                    modifier = Modifier.align(Alignment.BottomStart),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon is a fixed 42.24dp square, and FillWidth scales the picture to that
                    // width.
                    GlideImage(model = item.picture, contentDescription = "", modifier = Modifier.width(42.24.dp).height(42.24.dp), contentScale = ContentScale.FillWidth, loading = placeholder(R.mipmap.ic_placeholder_small), failure = placeholder(R.mipmap.ic_placeholder_small))
                    Text(
                        text = item.name.empty,
                        modifier = Modifier.padding(top = 5.dp),
                        color = colorResource(R.color.text_main),
                        fontSize = 10.56.sp,
                        lineHeight = 10.56.sp,
                    )
                }

                // The badge is drawn only when tagPicture is non-null and non-empty. offset moves
                // the drawing without changing layout, so the y of -10dp lets the badge stick out
                // above the Box. The x of 27.67dp places it over the icon's right side.
                if (!item.tagPicture.isNullOrEmpty()) {
                    GlideImage(
                        model = item.tagPicture,
                        contentDescription = "",
                        modifier = Modifier.height(20.16.dp).offset(x = 27.67.dp, y = (-10).dp).align(Alignment.TopStart),
                        alignment = Alignment.TopStart,
                        contentScale = ContentScale.FillHeight,
                        loading = placeholder(R.mipmap.ic_placeholder_small)
                    )
                }
            }
        }
    }
}
