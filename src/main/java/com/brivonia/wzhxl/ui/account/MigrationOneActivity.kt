/*
 * Shows the first step of account migration: a screen that names the account to be migrated, lists
 * what migration does to it, and holds back the next-step button behind a ten-second countdown.
 * onCreate logs a visit, hooks the activity into the event system and builds the Compose tree. The
 * countdown lives in three remembered state values that a LaunchedEffect updates once per second,
 * and the button reads them for its label, its opacity and whether a tap does anything. Once the
 * countdown has finished, a tap logs a click and starts MigrationTwoActivity, and this screen
 * stays on the back stack. registerEvent in onCreate is paired with unregisterEvent in onDestroy,
 * and between those two calls a logout message closes the screen.
 */
package com.brivonia.wzhxl.ui.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.theme.AppTheme
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.registerEvent
import com.melrenia.des.utils.setMidPhone
import com.melrenia.des.utils.unregisterEvent
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.ThreadMode

/**
 * The route annotation lets the routing library open this activity by its path string, so callers
 * need not reference the class.
 */
@Route(path = "/main/migrat")
class MigrationOneActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before setContent so the logout subscriber below is already active
        // while the screen is built; it must stay paired with unregisterEvent in onDestroy.
        registerEvent(this)
        // The visit event is logged once per onCreate, so a recreated activity (for example after
        // rotation) logs a second visit.
        UpLogHelper.logMigrateWithDefaults("migrate_visit", "app_我的_个人中心_账号迁移_访问")
        setContent {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // 倒计时状态
                    var remainingTime by remember { mutableStateOf(10) }
                    // The initial label has to match the initial remainingTime of 10, because the
                    // effect first rewrites it only after a full one-second delay. These values
                    // use remember, not rememberSaveable, so a recreated activity starts the
                    // countdown again from 10.
                    var timeString by remember { mutableStateOf("我已确认，下一步(10s)") }
                    // While isRunning is true the button is drawn at half opacity and ignores
                    // taps. It is also the LaunchedEffect key, so flipping it restarts the effect.
                    var isRunning by remember { mutableStateOf(true) }

                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .systemBarsPadding()
                            .background(Color.White),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // 顶部标题栏
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // 返回按钮
                            Image(
                                painter = painterResource(id = R.mipmap.icon_back_black),
                                contentDescription = "返回",
                                modifier = Modifier
                                    .height(32.dp)
                                    .align(Alignment.CenterStart)
                                    .padding(start = 19.dp, end = 19.dp)
                                    .clickable {
                                        // The clickable modifier comes after the padding, so the
                                        // 19dp insets on each side of the icon are not part of the
                                        // tap area.
                                        finish()
                                    }
                            )

                            // 标题
                            Text(
                                text = "账号迁移",
                                color = colorResource(R.color.text_main),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.align(Alignment.Center)
                            )

                            // 底部分割线
                            Divider(
                                color = Color(0xFFF5F5F5),
                                modifier = Modifier.align(Alignment.BottomStart)
                            )
                        }


                        // 提示文本
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, top = 40.dp, bottom = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Two spans share a colour and size, and only the second is bold, so
                            // the heading reads as one sentence with the final phrase emphasised.
                            Text(
                                text = buildAnnotatedString {
                                    withStyle(
                                        style = SpanStyle(
                                            color = Color(0xFF656A73),
                                            fontSize = 14.sp
                                        )
                                    ) {
                                        append("请先确认迁移的")
                                    }

                                    withStyle(
                                        style = SpanStyle(
                                            color = Color(0xFF656A73),
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    ) {
                                        append("账号及影响")
                                    }
                                }
                            )
                        }

                        // 主要内容区域
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp)
                                .background(Color(0xFFF2F4F5), RoundedCornerShape(8.dp)),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top
                        ) {

                            // Alternating spans mix the normal text colour with bold red for the
                            // account number and the key consequences, and the bullet lines are
                            // joined by embedded newlines inside a single Text.
                            Text(
                                text = buildAnnotatedString {
                                    withStyle(
                                        style = SpanStyle(
                                            color = colorResource(R.color.text_main),
                                            fontSize = 14.sp
                                        )
                                    ) {
                                        append("将对账号")
                                    }

                                    withStyle(
                                        style = SpanStyle(
                                            color = Color(0xFFFA4A3E),
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    ) {
                                        // The lookup runs inside the string builder during
                                        // composition. It is repeated whenever this block
                                        // recomposes, including on each countdown tick, because
                                        // timeString is read in the same composable scope.
                                        val bean = UserInfoCache.getCachedUser()
                                        // A missing cached user makes bean?.mobile null, and that
                                        // null goes to getEmpty; what gets shown in that case
                                        // depends on getEmpty and setMidPhone.
                                        append(setMidPhone(getEmpty(bean?.mobile)))
                                    }

                                    withStyle(
                                        style = SpanStyle(
                                            color = colorResource(R.color.text_main),
                                            fontSize = 14.sp
                                        )
                                    ) {
                                        append("进行")
                                    }

                                    withStyle(
                                        style = SpanStyle(
                                            color = Color(0xFFFA4A3E),
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    ) {
                                        append("迁移操作\n")
                                    }

                                    withStyle(
                                        style = SpanStyle(
                                            color = colorResource(R.color.text_main),
                                            fontSize = 14.sp
                                        )
                                    ) {
                                        append("• 订单记录、卡券(如有)将迁移至新账号\n" +
                                                "• 每个账号仅支持一次迁移操作\n" +
                                                "• 迁移完成后，")
                                    }

                                    withStyle(
                                        style = SpanStyle(
                                            color = Color(0xFFFA4A3E),
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    ) {
                                        append("原账号将自动注销")
                                    }

                                    withStyle(
                                        style = SpanStyle(
                                            color = colorResource(R.color.text_main),
                                            fontSize = 14.sp
                                        )
                                    ) {
                                        append("，无法再次登录或恢复")
                                    }
                                },
                                modifier = Modifier.padding(16.dp)
                            )
                        }

                        // 占位高
                        Spacer(modifier = Modifier.fillMaxWidth().height(60.dp))

                        // 倒计时效果
                        LaunchedEffect(isRunning) {
                            // Each pass waits one second and then decrements the counter. Starting
                            // from 10, the label goes through 9s, 8s and so on down to 0s, and the
                            // loop exits after the tenth pass, about ten seconds in.
                            while (remainingTime > 0 && isRunning) {
                                // delay suspends rather than blocks, and it is cancelled if the
                                // effect leaves composition, so closing the screen stops the
                                // countdown.
                                delay(1000)
                                remainingTime--
                                timeString = "我已确认，下一步(${remainingTime}s)"
                            }
                            // The loop can only end with remainingTime at 0, because nothing else
                            // sets isRunning to false. Flipping isRunning here changes the effect
                            // key and relaunches the effect; on that second run the loop is
                            // skipped, and the same values are written again, which leaves the
                            // state as it is.
                            if (remainingTime == 0) {
                                isRunning = false
                                // The seconds suffix is dropped so the finished button reads as a
                                // plain confirmation.
                                timeString = "我已确认，下一步"
                            }
                        }

                        // 最下面的按钮
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp)
                                .height(44.dp)
                                .background(
                                    Color(0xFF01A6FE).copy(alpha = if (isRunning) 0.5f else 1f),
                                    RoundedCornerShape(50.dp)
                                )
                                .noRippleClickable(onClick = {
                                    if (!isRunning) {
                                        // This click event is logged only for taps made after the
                                        // countdown; earlier taps fall through the isRunning check
                                        // without logging anything.
                                        UpLogHelper.logMigrateWithDefaults("migrate_risk_click", "app_我的_个人中心_账号迁移_风险确认_点击")
                                        // 跳转到第二步页面
                                        val intent =
                                            Intent(this@MigrationOneActivity, MigrationTwoActivity::class.java)
                                        // The activity is not finished, so going back from step
                                        // two returns here. Because the countdown has already
                                        // reached 0, the button is active straight away.
                                        startActivity(intent)
                                    }
                                }),
                            contentAlignment = Alignment.Center
                        ) {
                            // The label follows timeString, so it shows the remaining seconds
                            // while counting and the plain confirmation once finished.
                            Text(
                                text = timeString,
                                color = Color.White,
                                fontSize = 16.sp
                            )
                        }
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the subscription made in onCreate, so logout events are not delivered to a
        // destroyed activity.
        unregisterEvent(this)
    }

    /**
     * MAIN thread mode makes EventBus call this method on the UI thread, so calling finish() here
     * needs no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only the logout message closes the screen; every other MessageEvent reaching this
        // subscriber is ignored.
        if (event.what == MessageEvent.MSG_LOGINOUT) {
            finish()
        }
    }

}
