/*
 * Renders a tappable "兴趣定制" bar for the main pager: a 44dp gradient strip holding a label, an icon
 * and a trailing arrow. Tapping it logs a click event, switches the view model's pager mode to 2
 * and then opens the supplied modal bottom sheet through the caller's coroutine scope.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.common.uplog.UpLogHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun itemInterest(
    viewModel: MainModel,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {

        // The gradient runs left to right from an opaque light blue to a tint with alpha 0x4D,
        // about 30 percent (77 of 255). The strip sets no width of its own; it spans the full
        // width only because the Row inside it fills the maximum width.
        Box(modifier = Modifier
            .height(44.dp)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        Color(0xFFE2F5FE),
                        Color(0x4DEAFAFF)
                    )
                )
            )) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .noRippleClickable(
                        onClick = {
                            UpLogHelper.logIndexWithDefaults(
                                "preset_interet_click",
                                "猜你喜欢_兴趣定制_点击"
                            )
                            viewModel.setPagerMode(2)
                            coroutineScope.launch {
                                // show() is a suspending call that animates the sheet, and onClick
                                // cannot suspend, so it is launched in the passed-in scope.
                                sheetState.show()
                            }
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "兴趣定制",
                    color = Color(0xFF335386),
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(start = 16.dp, end = 9.dp)
                )
                Image(painter = painterResource(R.mipmap.ic_like_icon), contentDescription = "")
                // The weighted spacer takes all leftover width, pushing the arrow to the right
                // edge while the label and icon stay at the start.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(R.mipmap.ic_like_arrow),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 21.dp)
                )
            }
        }
    }

}
