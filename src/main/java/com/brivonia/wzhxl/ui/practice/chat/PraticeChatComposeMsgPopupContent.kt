/*
 * Renders the floating action menu for a chat message. It reads the selected message from the
 * check model held by the compose object, and uses that message's status and type to choose the
 * buttons. A status of "2" gives copy and delete buttons, with copy left out when the type is "3".
 * Any other status, null included, gives copy and quote. Each button passes its tap to a click
 * callback held by the same compose object, and a small pointer image sits under the button bar.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.utils.noRippleClickable

/**
 * Holds no state of its own, since the selection and callbacks all come from the compose object,
 * so that object must have its check model and handlers ready before this is shown.
 */
internal class PraticeChatComposeMsgPopupContent(private val compose: PraticeChatCompose) {
    /**
     * Declared as operator invoke so the owner can draw the menu by calling the instance like a
     * composable function.
     */
    @Composable
    operator fun invoke() {
        //操作按钮


        val dataBeanSel=compose.viewCheckModel.selectedMsg()
        // Fixed width of 118dp: with two weighted buttons each gets 59dp, and a lone button gets
        // the full 118dp.
        Column(
            modifier = Modifier.width(118.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            if (dataBeanSel?.status == "2") {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(66.dp)
                        .background(Color(0xFF4B4D52), RoundedCornerShape(8.dp)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Asks the model again rather than reusing the value read above; a null result
                    // gives a null type, which is not "3", so the copy button still shows.
                    if(compose.viewCheckModel.selectedMsg()?.msgType!="3"){
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .noRippleClickable(onClick = compose.onCopyClick),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {


                            Image(
                                painter = painterResource(id = R.mipmap.ic_pratice_copy),
                                contentDescription = "复制"
                            )
                            Text(
                                text = "复制",
                                color = Color.White,
                                fontSize = 14.sp
                            )

                        }
                    }

                    // With copy hidden this is the only weighted child, so the delete button fills
                    // the whole bar.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .height(66.dp)
                            .noRippleClickable(onClick = compose.onDeleteClick),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {


                        Image(
                            painter = painterResource(id = R.mipmap.ic_chat_msg_del),
                            contentDescription = "删除"
                        )
                        Text(
                            text = "删除",
                            color = Color.White,
                            fontSize = 14.sp
                        )

                    }
                }
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(66.dp)
                        .background(Color(0xFF4B4D52), RoundedCornerShape(8.dp)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // fillMaxHeight here and the fixed 66dp on the quote button both match the
                    // 66dp row, so both tap areas cover the full bar height.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .noRippleClickable(onClick = compose.onCopyClick),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {


                        Image(
                            painter = painterResource(id = R.mipmap.ic_pratice_copy),
                            contentDescription = "复制"
                        )
                        Text(
                            text = "复制",
                            color = Color.White,
                            fontSize = 14.sp
                        )

                    }

                    // Quote is offered only when the status is not "2", taking the place of
                    // delete.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .height(66.dp)
                            .noRippleClickable(onClick = compose.onQuoteClick),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {


                        Image(
                            painter = painterResource(id = R.mipmap.ic_pratice_quote),
                            contentDescription = "引用"
                        )
                        Text(
                            text = "引用",
                            color = Color.White,
                            fontSize = 14.sp
                        )

                    }
                }
            }

            //指针
            Image(
                painter = painterResource(id = R.mipmap.ic_pratice_drop),
                contentDescription = "指头",
                modifier = Modifier.height(8.dp)
            )
        }
    }
}
