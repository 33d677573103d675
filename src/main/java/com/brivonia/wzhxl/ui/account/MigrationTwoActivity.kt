/*
 * Shows the second step of an account migration flow as a Compose screen that lists three
 * conditions and checks one of them, whether WeChat is unbound, from the cached user's unionid.
 * The activity only hosts the content and finishes itself when a logout event arrives.
 * MigrationContent keeps two saveable flags: isUnBind decides the condition row and what the
 * bottom button does, and showpop drives the confirmation dialog. Confirming that dialog calls the
 * unbind service; on success it flips isUnBind, clears the WeChat fields in UserInfoCache and
 * saves them. Once isUnBind is true, the button opens MigrationThreeActivity and passes the cached
 * mobile number as the "phone" extra.
 */
package com.brivonia.wzhxl.ui.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivonia.wzhxl.R
import com.melrenia.des.utils.PresenterUtils
import com.brivonia.wzhxl.theme.AppTheme
import com.brivonia.wzhxl.utils.noRippleClickable
import com.brivonia.wzhxl.utils.tipDialog
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.registerEvent
import com.melrenia.des.utils.setMidPhone
import com.melrenia.des.utils.unregisterEvent
import com.melrenia.des.widget.dialog.ToastDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the migration-conditions screen and closes it on logout; every layout and all interaction
 * live in MigrationContent, which gets this instance so it can finish it and start the next
 * screen.
 */
class MigrationTwoActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before setContent, so a logout event posted while the UI is being
        // built still reaches onMessageEvent; onDestroy undoes it with unregisterEvent.
        registerEvent(this)
        setContent {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Passes the activity itself rather than a plain Context because the
                    // composable calls finish() on it and uses it as the source of the next Intent
                    // and the web jump.
                    MigrationContent(this)
                }
            }
        }
    }

    /**
     * Pairs with registerEvent in onCreate; without it this finished activity would keep being a
     * subscriber.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    /**
     * Runs on the main thread, so finish() can be called directly; any event whose what is not
     * MSG_LOGINOUT is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.what == MessageEvent.MSG_LOGINOUT) {
            finish()
        }
    }
}

/**
 * Builds the whole screen; the local unbindWechat function and the dialog at the end share the two
 * state variables declared at the top of the Box.
 */
@Composable
private fun MigrationContent(activity: MigrationTwoActivity) {
    Box(modifier = Modifier.fillMaxSize()) {
        // True while the unbind confirmation dialog is visible; set by the "go to unbind" link and
        // by the bottom button when the user is not yet unbound, cleared by every dialog callback.
        var showpop by rememberSaveable {
            mutableStateOf(false)
        }
        // The initial value is computed only on first composition: true when the cached user is
        // null or has a null or empty unionid. rememberSaveable keeps it across configuration
        // changes, so afterwards only a successful unbindWechat changes it.
        var isUnBind by rememberSaveable {
            mutableStateOf(
                UserInfoCache.getCachedUser()?.unionid.isNullOrEmpty()
            )
        }

        // systemBarsPadding comes before background, so white fills only the area inside the
        // system bar insets; the inset strips show the Surface background color.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header / Title Bar
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                contentAlignment = Alignment.Center
            ) {
                // The clickable modifier follows the horizontal padding, so the tap target is the
                // image area inside that padding and not the full 19 dp margins.
                Image(
                    painter = painterResource(id = R.mipmap.icon_back_black),
                    contentDescription = "返回",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .height(32.dp)
                        .padding(horizontal = 19.dp)
                        .clickable { activity.finish() }
                )
                Text(
                    text = "账号迁移",
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.text_main),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // Aligned to the bottom of the 48 dp header box, it acts as the separator line
                // under the title.
                Divider(
                    modifier = Modifier.align(Alignment.BottomStart),
                    color = Color(0xFFF5F5F5)
                )
            }

            // Hint Section
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 40.dp, bottom = 16.dp)
            ) {
                // Two spans of the same grey and size; only the second, the "conditions:" label,
                // is bold.
                Text(text = buildAnnotatedString {
                    withStyle(SpanStyle(color = Color(0xFF656A73), fontSize = 14.sp)) {
                        append("请先确认账号是否满足")
                    }
                    withStyle(
                        SpanStyle(
                            color = Color(0xFF656A73),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append("迁移条件：")
                    }
                })
            }

            // Content Section
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .background(Color(0xFFF2F4F5), shape = RoundedCornerShape(8.dp))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // First condition: the current account's phone number, highlighted in red
                    // bold.
                    Text(text = buildAnnotatedString {
                        withStyle(SpanStyle(color = colorResource(id = R.color.text_main), fontSize = 14.sp)) {
                            append("• 请确认当前账号")
                        }
                        withStyle(
                            SpanStyle(
                                color = Color(0xFFFA4A3E),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // Read from UserInfoCache on every recomposition, so the line shows
                            // the cached mobile after it passes through getEmpty and then
                            // setMidPhone.
                            val phone = getEmpty(UserInfoCache.getCachedUser()?.mobile).setMidPhone()
                            append("${phone}是否可用")
                        }
                    })
                    // Kept in a local so the onClick lambda below can look up annotations in the
                    // same string that is displayed.
                    var testService: AnnotatedString
                    testService = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = Color(0xFF656A73),
                                fontSize = 12.sp
                            )
                        ) {
                            append("      若手机号不可用，")
                        }

                        // Never popped, so the annotation runs to the end of the text and covers
                        // exactly the blue link appended next. The prefix is 6 spaces plus 8
                        // characters, so the annotation spans offsets 14 to 18.
                        pushStringAnnotation(
                            tag = "clickable",
                            annotation = "请联系客服"
                        )
                        withStyle(
                            SpanStyle(
                                color = Color(0xFF01A6FE),
                                fontSize = 12.sp
                            )
                        ) {

                            append("请联系客服")
                        }
                    }
                    // getStringAnnotations with start == end returns annotations that contain the
                    // tapped offset. A tap on the grey prefix (offset 0–13) finds nothing and does
                    // nothing, while offsets 14–18 log the event and open the customer-service
                    // page.
                    ClickableText(
                        text = testService,
                        modifier = Modifier.padding(top = 4.dp),
                        onClick = { offset ->
                            // Only react when the click lands on the "clickable" annotation
                            testService.getStringAnnotations(
                                tag = "clickable", start = offset,
                                end = offset
                            )
                                .firstOrNull()?.let { annotation ->
                                    LogUtils.logd("getStringAnnotations $annotation")
                                    // The analytics event is logged before the jump, so it is
                                    // recorded even if the web page fails to open.
                                    UpLogHelper.logMigrateWithDefaults(
                                        "migrate_service_click",
                                        "app_我的_个人中心_账号迁移_联系客服_点击"
                                    )
                                    "#/splitflow?sceneCode=pcode784555955938037760".jumpUrlWeb(activity)
                                }
                        }
                    )
                    // Second condition, the one the code actually checks: whether WeChat is
                    // unbound. The row below shows the result.
                    Text(text = buildAnnotatedString {
                        withStyle(SpanStyle(color = colorResource(id = R.color.text_main), fontSize = 14.sp)) {
                            append("• 请确认当前账号")
                        }
                        withStyle(
                            SpanStyle(
                                color = Color(0xFFFA4A3E),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append("是否已解绑微信")
                        }
                    }, modifier = Modifier.padding(top = 12.dp))

                    // Recomposes when isUnBind changes, so a successful unbind swaps the red
                    // "unbound" icon and link for the "meets condition" icon and text without
                    // leaving the screen.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Four spaces indent the icon roughly under the text after the bullet
                        // above.
                        Text(text = "    ")
                        // The "unbound" branch only shows status. The else branch offers the link
                        // that opens the confirmation dialog.
                        if (isUnBind) {//已解绑
                            Image(
                                painter = painterResource(id = R.mipmap.ic_migrat_bind),
                                contentDescription = ""
                            )
                            Text(
                                text = buildAnnotatedString {
                                    withStyle(
                                        SpanStyle(
                                            color = Color(0xFF656A73),
                                            fontSize = 12.sp
                                        )
                                    ) {
                                        append("符合条件")
                                    }
                                }
                            )
                        } else {
                            Image(
                                painter = painterResource(id = R.mipmap.ic_migrat_unbind),
                                contentDescription = ""
                            )
                            // Same pattern as testService: the 12-character grey prefix is
                            // followed by an open annotation over offsets 12–16, the blue "go to
                            // unbind" link.
                            var testWechatTip: AnnotatedString
                            testWechatTip = buildAnnotatedString {
                                withStyle(
                                    SpanStyle(
                                        color = Color(0xFF656A73),
                                        fontSize = 12.sp
                                    )
                                ) {
                                    append("不符合条件。您尚未解绑，")
                                }

                                pushStringAnnotation(
                                    tag = "clickable",
                                    annotation = "请前往解绑"
                                )
                                withStyle(
                                    SpanStyle(
                                        color = Color(0xFF01A6FE),
                                        fontSize = 12.sp
                                    )
                                ) {

                                    append("请前往解绑")
                                }
                            }
                            // Taps inside the annotated link open the confirmation dialog; taps on
                            // the grey prefix fall through with no effect.
                            ClickableText(
                                text = testWechatTip,
                                modifier = Modifier,
                                onClick = { offset ->
                                    testWechatTip.getStringAnnotations(
                                        tag = "clickable", start = offset,
                                        end = offset
                                    )
                                        .firstOrNull()?.let { annotation ->
                                            LogUtils.logd("getStringAnnotations $annotation")
                                            // Opening the dialog is the only state change here;
                                            // the actual unbind waits until the user confirms in
                                            // tipDialog.
                                            showpop = true
                                            UpLogHelper.logMigrateWithDefaults(
                                                "migrate_unbindwechat_click",
                                                "app_我的_个人中心_账号迁移_微信解绑_点击"
                                            )
                                        }
                                }
                            )
                        }
                    }
                    // Third condition, that the new account has a usable WeChat bound. The code
                    // has no check for it, only the text and the following hint asking the user to
                    // log in and check.
                    Text(text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = colorResource(R.color.text_main),
                                fontSize = 14.sp
                            )
                        ) {
                            append("• 请确认")
                        }
                        withStyle(
                            SpanStyle(
                                color = Color(0xFFFA4A3E),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append("新账号是否已经绑定可用微信")
                        }
                    }, modifier = Modifier.padding(top = 2.dp))
                    Text(text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = Color(0xFF656A73),
                                fontSize = 12.sp
                            )
                        ) {
                            append("     请自行登录检查")
                        }
                    }, modifier = Modifier.padding(top = 0.dp))
                }
            }

            // A fixed notice under the condition card about old-phone verification; nothing on
            // this screen performs that verification.
            Text(
                text = "为了保障您的账号安全，需对旧手机号进行验证",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                color = Color(0xFF656A73),
                fontSize = 14.sp
            )

            // Fixed 60 dp gap, so the button sits at a set distance below the notice and is not
            // pinned to the screen bottom.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
            )

            // Bottom Button
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .height(44.dp)
                    .background(Color(0xFF01A6FE), RoundedCornerShape(50.dp))
                    .noRippleClickable {
                        // Only the WeChat condition gates progress. When it is unmet, the tap
                        // opens the same confirmation dialog as the link instead of moving on.
                        if (isUnBind) {
                            UpLogHelper.logMigrateWithDefaults(
                                "migrate_condition_click",
                                "app_我的_个人中心_账号迁移_迁移条件确认_点击"
                            )
                            // This activity is not finished, so pressing back on the next screen
                            // returns here.
                            val intent = Intent(activity, MigrationThreeActivity::class.java)
                            val userBean = UserInfoCache.getCachedUser()
                            // The cached user is read again at click time, so a change saved to
                            // UserInfoCache after the screen opened is what gets passed.
                            intent.putExtra("phone", getEmpty(userBean?.mobile))
                            activity.startActivity(intent)
                        } else {
                            // Lets the user unbind straight from the button instead of searching
                            // for the link.
                            showpop = true
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "我已确认，下一步",
                    color = Color.White,
                    fontSize = 16.sp
                )
            }
        }

        // Dialog
        fun unbindWechat() {
            // The unbind request is sent with an empty parameter map.
            val map = HashMap<String, String>()
            // with(PresenterUtils) puts asyncError in scope as a receiver-based helper; its result
            // is what subscribe is called on.
            with(PresenterUtils) {
                userService.unBindWeChat(map).asyncError<String>()
            }.subscribe({ result ->
                if ("1" == result.code) {
                    // Setting the saveable state here recomposes the condition row and unlocks the
                    // bottom button in the same screen.
                    isUnBind = true
                    val userBean = UserInfoCache.getCachedUser()
                    // Clearing unionid and saving keeps the cache consistent with the server, so
                    // the next entry to this screen computes isUnBind as true from the cache.
                    userBean?.wechatName = null
                    userBean?.unionid = null
                    // If no user is cached, both assignments above are skipped and saveUser
                    // receives null.
                    UserInfoCache.saveUser(userBean)
                    ToastDialog.show("解绑成功")
                } else {
                    // Any result code other than "1" leaves isUnBind and the cache unchanged and
                    // only shows the server's message.
                    ToastDialog.show(result.message)
                }
            }, {
            })
        }
        // Shown whenever showpop is true. Both callbacks clear showpop first, so the dialog closes
        // before any network call starts.
        tipDialog(
            tip = "迁移账号前，需要提前解除绑定微信。确定要解除绑定吗？",
            showDialog = showpop,
            title = "提示",
            style = 1,
            button1 = "暂不解绑",
            button2 = "确认解绑",
            onConfirmation = { button ->
                showpop = false
                if (button == "confirm") {
                    // Only the "confirm" button value triggers the request; any other button value
                    // just closes the dialog.
                    unbindWechat()
                }
            },
            onDismissRequest = { showpop = false }
        )
    }
}
