/*
 * Shows a full-screen form where the user edits a team name of up to 13 characters and submits it
 * through the view model. The text field starts from PraticeChatData.teamName, or empty when that
 * is null, and keeps its value in saveable state, with a character counter updated in the same
 * change handler. The right-hand header text sends the current text to viewModel.updateRoomName
 * and closes the screen from that call's callback; the back image closes it without sending
 * anything. A small spinner is drawn over the form whenever viewModel.getLoading() returns true,
 * and phones are locked to portrait.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.theme.AppTheme
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.utils.DensityUtil

class PraticeChatNameCompose : ComponentActivity() {
    /**
     * viewModels() ties the model to this activity, so the same instance survives configuration
     * changes such as rotation on tablets.
     */
    private val viewModel: PraticeChatMangeModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false) //内容显示到状态栏后面
        // Orientation is forced only when the device is not reported as a tablet, so tablets can
        // still rotate.
        if (!DensityUtil.isTabletDevice(this)) {
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }
        setContent {
            AppTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    val systemUiController = rememberSystemUiController()
                    val useDarkIcons = true
                    // SideEffect runs after every successful composition. The bar icons stay dark
                    // because the screen behind them is always white.
                    SideEffect {
                        systemUiController.setSystemBarsColor(color = Color.Transparent, darkIcons = useDarkIcons)
                        systemUiController.setNavigationBarColor(Color.Transparent, darkIcons = useDarkIcons)
                    }
                    // This Box stacks the form column and the optional spinner; the spinner is
                    // declared last, so it is drawn on top and centred over the form.
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                    ) {
                        // systemBarsPadding keeps the header and field out from under the status
                        // and navigation bars, because the window content is laid out behind them.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .systemBarsPadding(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The seed value is read only on the first composition; after that,
                            // rememberSaveable keeps the user's edits across recreation instead of
                            // reloading teamName.
                            var textEdit by rememberSaveable { mutableStateOf(PraticeChatData.teamName ?: "") }
                            Box (modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp),
                                contentAlignment = Alignment.Center
                            ){
                                // Tapping back calls finish() directly, so any unsaved edit is
                                // dropped and the view model is not called.
                                Image(
                                    painter = painterResource(R.mipmap.ic_pratice_chat_back),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(start = 15.dp)
                                        .align(Alignment.CenterStart)
                                        .noRippleClickable {
                                            finish()
                                        }
                                )
                                // The title has no alignment modifier and sits centred through the
                                // parent Box's contentAlignment.
                                Text(
                                    text = "修改小队名称",
                                    modifier = Modifier
                                        ,
                                    color = colorResource(id = R.color.text_main),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                                Text(
                                    text = "确定",
                                    modifier = Modifier
                                        .align(Alignment.CenterEnd)
                                        .padding(horizontal = 20.dp, vertical = 5.dp)
                                        .noRippleClickable {
                                            // finish() runs inside the lambda passed to
                                            // updateRoomName, so the screen closes only if and
                                            // when the view model invokes that callback. The text
                                            // is sent as it is, which may be empty, and each tap
                                            // makes a separate call.
                                            viewModel.updateRoomName(textEdit) {
                                               finish()
                                            }
                                        },
                                    color = Color(0xff6ea6e5),
                                    fontSize = 14.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                            Divider(color = Color(0xffe3e5e5), thickness = 0.5.dp)
                            // The counter is kept in its own saveable state rather than derived on
                            // each composition, so it must be rewritten whenever textEdit changes;
                            // seeded with "Alpha", it starts as "5/13".
                            var textLength by rememberSaveable { mutableStateOf("${textEdit.length}/13") }
                            Box (modifier = Modifier
                                .padding(horizontal = 20.dp, vertical = 24.dp)
                                .background(Color(0xfff8f8fa), RoundedCornerShape(12.dp)) ,
                                contentAlignment = Alignment.CenterStart
                            ){
                                Row(modifier = Modifier
                                    .fillMaxWidth()
                                    .height(68.dp)
                                    .padding(horizontal = 16.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // For example, pasting 20 characters keeps only the first 13,
                                    // and the counter then reads "13/13".
                                    BasicTextField(
                                        value = textEdit,
                                        onValueChange = {
                                            textEdit = if(it.length>13){
                                                it.take(13)
                                            }else{
                                                it
                                            }
                                            textLength = "${textEdit.length}/13"
                                        },
                                        modifier = Modifier.weight(1f),
                                        textStyle =  TextStyle(
                                            color = colorResource(id = R.color.text_main),
                                            fontSize = 16.sp
                                        )
                                    )
                                    // The counter is plain text and cannot be tapped or edited; it
                                    // only mirrors textLength.
                                    Text(textLength, color = Color(0xff999da6), fontSize = 16.sp)
                                }
                            }
                        }
                        // This is checked on each composition of the outer Box; when it returns
                        // true, a 15 dp spinner appears over the form, but the form can still be
                        // tapped.
                        if (viewModel.getLoading()) {
                            CircularProgressIndicator(modifier = Modifier
                                .size(15.dp)
                                .align(Alignment.Center),color = colorResource(id = R.color.color_main),strokeWidth = 2.dp,
                                strokeCap = StrokeCap.Round)
                        }
                    }
                }
            }
        }
    }
}
