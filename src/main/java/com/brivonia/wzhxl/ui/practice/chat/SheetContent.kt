/*
 * Builds the body of a notification-settings bottom sheet: a title bar with a close icon, then one
 * row with a switch for learning reminders. The close icon hides the sheet through the held
 * SheetState on the held coroutine scope, then calls setInputEmpty(false) on the view model. The
 * switch reads its checked state from the view model, writes the new value back through
 * setLearningEnabled, and then posts an update built from the model's value.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.common.model.NotifySettingBean
import com.melrenia.des.common.model.PostNotifySettingBean
import com.melrenia.des.utils.toInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opt-in is required because SheetState belongs to the experimental Material3 API.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SheetContent(private val coroutineScope: CoroutineScope, private val sheetState: SheetState, private val compose: PraticeChatCompose) {
    /**
     * Declared as a ColumnScope extension, so it can only be called from inside a Column's content
     * lambda.
     */
    @Composable
    fun ColumnScope.Content(){

        // A full-width column stacks the title bar above the switch row.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // 顶部标题栏
            Box(
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(top = 16.dp, bottom = 36.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The title is centered by the Box's contentAlignment, while the close icon below
                // overrides this with its own CenterEnd alignment, so both share one line.
                Text(
                    text = "设置消息通知",
                    color = colorResource(R.color.text_main),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )

                Image(
                    painter = painterResource(R.mipmap.ic_close_gray),
                    contentDescription = "关闭",
                    modifier =
                        Modifier.align(Alignment.CenterEnd)
                            .padding(end = 20.dp)
                            .noRippleClickable {
                                // hide() suspends while the sheet animates away, so it must run in
                                // a launched coroutine rather than directly in the click callback.
                                coroutineScope.launch {
                                    sheetState.hide()
                                    // Runs only after hide() has returned, so the flag is reset
                                    // once the sheet is gone; if hide() is cancelled, this line is
                                    // skipped.
                                    compose.viewCheckModel.setInputEmpty(false)
                                }

                            },
                )
            }

            // navigationBarsPadding comes after height(50.dp), so the navigation bar inset is
            // taken out of the 50dp rather than added to it.
            Row(
                modifier =
                    Modifier.fillMaxWidth()
                        .height(50.dp)
                        .navigationBarsPadding(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "学习通知提醒",
                    modifier = Modifier.padding(start = 20.dp),
                    color = colorResource(R.color.text_main),
                    fontSize = 16.sp,
                )

                // The switch keeps no state of its own: checked reflects isLearningEnabled, and
                // the callback first updates the model, then sends the change.
                Switch(
                    checked = compose.viewCheckModel.isLearningEnabled,
                    onCheckedChange = {
                        compose.viewCheckModel.setLearningEnabled(it)
                        compose.viewCheckModel.updateNoticeSettings(
                            PostNotifySettingBean().apply {
                                // Only the LEARNING field is assigned, so the other fields of the
                                // settings bean keep their constructor defaults in the request.
                                settings = (
                                    NotifySettingBean().apply {
                                        // Reads the value back from the model instead of using the
                                        // callback's argument, so the posted value is whatever
                                        // setLearningEnabled left in isLearningEnabled.
                                        LEARNING = compose.viewCheckModel.isLearningEnabled.toInt()
                                    }
                                )
                            }
                        )

                    },
                    modifier = Modifier.padding(end = 20.dp).height(24.dp),
                    colors =
                        SwitchDefaults.colors(
                            checkedThumbColor =
                                Color.White,
                            checkedTrackColor =
                                colorResource(
                                    R.color.color_main
                                ),
                            checkedBorderColor =
                                Color.Transparent,
                            uncheckedThumbColor =
                                Color.White,
                            uncheckedTrackColor =
                                Color(
                                    0xFFECEEEF
                                ),
                            uncheckedBorderColor =
                                Color.Transparent,
                        ),
                )
            }
        }
    }
}
