/*
 * Runs the account cancellation consent screen. It builds a red and bold warning text around the
 * user's masked contact and runs a countdown that keeps the next button inactive. It also offers
 * an agreement link that opens a web page in an overlay. The contact is masked once in
 * initViewAndData and stored in maskedContact, which showCancelledDialog reuses later. The handler
 * and the click listener share countdown: the button only acts once the handler has counted it
 * down to zero. Users with a mobile number are sent to AccountActivity; all others confirm here
 * and call the presenter's close.
 */
package com.melrenia.des.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import app.datetime.formatMillis
import com.evnevel.kcr.baselibs.R
import app.resource.ViewIds

import com.evnevel.kcr.baselibs.databinding.ActivityCancelAgreeBinding
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.gradientRound
import com.melrenia.des.utils.isTalk
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.logout
import com.melrenia.des.utils.setMidEmail
import com.melrenia.des.utils.setMidPhone
import com.melrenia.des.utils.setMidWechatName
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.TitltDialog

/**
 * 注销 同意
 */
class CancelAgreeActivity : TitleActivity<CancelPresenter>() , BaseCallback{

    /**
     * Created lazily by AgreementSpan on the first link tap and kept afterwards, so later taps
     * only show the overlay again instead of replacing the fragment.
     */
    private var h5Fragment: BaseH5Fragment2<*>? = null
    /**
     * Null until bindView runs, which is why every view access below goes through safe calls.
     */
    var binding: ActivityCancelAgreeBinding? = null
        private set
    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityCancelAgreeBinding.bind(view)
    }

    override fun initPresenter(): CancelPresenter = CancelPresenter(this)

    override fun getLayout(): Int = R.layout.activity_cancel_agree

    override fun initListener() {
        super.initListener()
        binding?.tvAccoutNext?.setOnClickListener {
            UpLogHelper.logMineIndexWithDefaults(
                "account_close_risk_click","app_我的_个人中心_账号注销_风险确认_点击"
            )
            // Taps during the countdown are ignored; nothing is logged for the risk step either,
            // since the log call above already ran.
            if(countdown == 0) {
                // Only accounts without a mobile number confirm cancellation in this dialog; any
                // account with one is handed to AccountActivity instead.
                if(UserInfoCache.getCachedUser()?.mobile.isNullOrEmpty()){
                    var blogOutHint = "注销后，您在晨星平台所有关联产品（如看见心理APP等）的账号数据将同步清除。是否确认注销？"
                    var dialogOffset = 0
                    // The talk variant changes only the warning wording and passes a dialog offset
                    // of 30 instead of 0.
                    if(isTalk()){
                        blogOutHint = "注销后，您在看见心理（包括看见心理APP、看见心理平台小程序）的账号数据将同步清除。是否确认注销？"
                        dialogOffset = 30
                    }
                    TitltDialog("您正在注销申请",blogOutHint, "再想想", "确认注销", dialogOffset,false){
                        // The cancellation request is sent only when the dialog callback receives
                        // false.
                        if(!it){
                            showLoading("")
                            UpLogHelper.logMineIndexWithDefaults(
                                "account_close_confirm","app_我的_个人中心_账号注销_确认注销_点击"
                            )
                            mPresenter?.close {
                                dismissLoading()
                                // The close callback's value decides the outcome: only a null or
                                // empty value leads to the final dialog; otherwise the loading
                                // indicator is simply dismissed.
                                if(it.isNullOrEmpty()){
                                    showCancelledDialog()
                                }
                            }
                        }
                    }.show(supportFragmentManager)
                }else{
                    startActivity(Intent(this, AccountActivity::class.java))
                }
            }
        }
    }
    private fun showCancelledDialog() {
        val content = SpannableStringBuilder()
        content.append("您的账号")
        // Arguments are evaluated left to right, so the start is the length before appending and
        // the end is the length after it; with "您的账号" (4 chars) and an 11-char masked contact, the
        // red span covers indices 4 to 15.
        content.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFA4A3E")),
            content.length,
            content.append(maskedContact).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The date shown is the device's current time when this dialog is built, not a time
        // returned by the server.
        content.append("已于${System.currentTimeMillis().formatMillis("yyyy年MM月dd日 HH:mm:ss")}申请注销，目前无法登录和使用。")
        val contentStr = SpannedString(content)
        // The dialog has no second button and cannot be dismissed; its callback ignores its
        // argument and always logs out locally, opens the main screen and closes this activity.
        TitltDialog("已注销", contentStr, "我知道了", null, if(isTalk())30 else 0,false) {
            logout(false)
            ARouterUtil.openMain()
            finish()
        }.apply {
            isCancelable = false
        }.show(supportFragmentManager)

    }

    // 每秒刷新“下一步”按钮的倒计时，结束后切换为可点击样式
    private var contentHandle =
        @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            // Each message with what == 1 is one tick; because the handler uses the main looper,
            // it may update the button directly.
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    1 -> {
                        // Starting from 11, the first tick shows 10s; the tick that reaches 0
                        // arrives about ten seconds after the first one and stops rescheduling.
                        countdown--

                        if (countdown == 0) {
                            binding?.tvAccoutNext?.text = "我已确认，下一步"
                            if (isTalk()) {
                                binding?.tvAccoutNext?.gradientRound(Color.parseColor("#FF7591FF"),Color.parseColor("#FF6685FF"))
                            } else {
                                binding?.tvAccoutNext?.toSolidColor(
                                    colorRes(this@CancelAgreeActivity, R.color.text_main),
                                    isEnable = true
                                )
                            }
                            binding?.tvAccoutNext?.setTextColor(Color.WHITE)
                        }else{
                            // The next tick is queued before the label changes, so the chain keeps
                            // running until countdown reaches 0 or onDestroy clears the queue.
                            sendEmptyMessageDelayed(1,1000)
                            binding?.tvAccoutNext?.text = "我已确认，下一步(${countdown}s)"
                        }
                    }
                }
            }
        }
    /**
     * Shared with the click listener, which acts only when this is exactly 0; it starts at 11
     * because the first tick decrements before anything is displayed.
     */
    var countdown = 11

    /**
     * Filled while the content text is built in initViewAndData and read again by
     * showCancelledDialog, so both show the same masked value.
     */
    private var maskedContact = ""

    override fun initViewAndData() {
        // The zero delay starts the countdown right away.
        contentHandle.sendEmptyMessageDelayed(1,0)
        mTitleBar?.setTitle("账号注销")

        binding?.tvAccoutTitle?.text = SpannedString(SpannableStringBuilder().also {
            it.append("请先确认注销的")
            // The same append-inside-setSpan pattern makes the bold span cover exactly the
            // appended phrase.
            it.setSpan(StyleSpan(Typeface.BOLD), it.length, it.append("账号及影响：").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        })
        // Tapping the overlay background hides it, the same way the close icon and the back key
        // do.
        binding?.fraCancelTop?.setOnClickListener {
            binding?.fraCancelTop?.viewGone()
        }
        binding?.linCancelContain?.cornerColor(Color.WHITE, dip(this, 16), dip(this,16))

        binding?.tvAccoutContent?.toSolidColor(Color.parseColor("#FFF2F4F5"),dip(this,8))
        binding?.tvAccoutContent?.text = SpannedString(SpannableStringBuilder().also { spannable->
            spannable.append("将对账号")
            // This records where the contact starts, so both the colour span and the bold span
            // cover only the masked contact.
            val contactStart = spannable.length
            val userInfoBean = UserInfoCache.getCachedUser()
            // The contact source is chosen in priority order: mobile first, then WeChat name, then
            // email; getEmpty is applied to the chosen field before masking.
            if (!userInfoBean?.mobile.isNullOrEmpty()) {
                maskedContact = setMidPhone(getEmpty(userInfoBean?.mobile))
            } else if (!userInfoBean?.wechatName.isNullOrEmpty()) {
                maskedContact = setMidWechatName(getEmpty(userInfoBean?.wechatName))
            } else {
                maskedContact = setMidEmail(getEmpty(userInfoBean?.email))
            }
            spannable.append(maskedContact)
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFFA4A3E")), contactStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), contactStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.append("进行")
            val permanentStart = spannable.length
            // The newline is appended inside the span, so the red styling ends after the line
            // break.
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFFA4A3E")), permanentStart, spannable.append("永久注销操作\n").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), permanentStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            spannable.append("请您务必仔细阅读，充分理解以下内容：\n\n")

            spannable.append("1.账号注销是")
            val irreversibleStart = spannable.length
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFFA4A3E")), irreversibleStart, spannable.append("不可逆操作").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), irreversibleStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.append("，成功注销后您将\n")
            // The talk variant lists four numbered consequences and names only its own products;
            // the other variant lists five, adding membership and points items.
            if(isTalk()){
                spannable.append("• 无法登录或使用该账号\n• 自动放弃所有账号资产及权益 (包括但不限于)：\n① 咨询、倾诉、团体等套餐/单次订单记录(如有)将被清空卡券(如有)将被清空\n② 卡券(如有)将被清空\n③ 第三方账号绑定（微信/邮箱等）将被解除\n")
                spannable.append("④ ")
                val productStart = spannable.length
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFFA4A3E")), productStart, spannable.append("看见心理APP、看见心理平台小程序").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), productStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.append("账号数据同步清除，且无法再登录或使用\n\n")
            }else{
                spannable.append("• 无法登录或使用该账号\n• 自动放弃所有账号资产及权益 (包括但不限于)：\n① 订单记录、学习记录(如有)将被清空\n② 卡券、积分(如有)将被清空\n③ 已开通的会员权益(如听书、冥想)将被关闭\n④ 第三方账号绑定（微信/邮箱等）将被解除\n")
                spannable.append("⑤ ")
                val productStart = spannable.length
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFFA4A3E")), productStart, spannable.append("晨星心理旗下产品（如H5网页、PC网页、看见心理APP、绵羊心理师APP、晨星心理专家版APP等）").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), productStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.append("的账号数据同步清除，且无法再登录或使用\n\n")
            }
            spannable.append("2.注销后，系统会提供保留期\n• 180天：自注销成功之日起计算，您可通过联系平台客服申请账号恢复（需完成身份验证）\n• 超过180天的：您的账号以及该账号下的权益和信息数据将永久销毁，并无法再通过任何途径恢复")
        })
        // Without a scrolling movement method, the long consent text could not scroll inside its
        // view.
        binding?.tvAccoutContent?.movementMethod = ScrollingMovementMethod()
        binding?.tvAccoutAgree?.text = SpannedString(SpannableStringBuilder().also {
            it.append("点击【确认】即代表您已经同意")
            val linkStart = it.length
            // The span is given a null colour, so the link colour comes from the
            // ForegroundColorSpan applied right after it.
            it.setSpan(AgreementSpan(null,this@CancelAgreeActivity), linkStart, it.append("《用户注销协议》").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            it.setSpan(ForegroundColorSpan(Color.parseColor("#FF01A6FE")), linkStart, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        })
        // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
        // highlight removes the pressed background on the link.
        binding?.tvAccoutAgree?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvAccoutAgree?.highlightColor = Color.TRANSPARENT
        // Both branches leave the button enabled but grey; the countdown check in the click
        // listener is what actually blocks early taps.
        if(isTalk()){
            binding?.tvAccoutNext?.toSolidColor(Color.parseColor("#FFD4D6DD"),isEnable = true)
            binding?.tvAccoutNext?.setTextColor(Color.WHITE)
        }else{
            binding?.tvAccoutNext?.toSolidColor(Color.parseColor("#FFF2F4F5"),isEnable = true)
            binding?.tvAccoutNext?.setTextColor(Color.parseColor("#FFC2C5C9"))
        }
    }
    /**
     * Opens the cancellation agreement: it shows the overlay, wires the close icon, and on first
     * use creates the web fragment from ApiH5's account URL and commits it into the overlay
     * container.
     */
    class AgreementSpan(private val color: Int?, private val activity: CancelAgreeActivity) : ClickableSpan()  {
        override fun onClick(widget: View) {
            val url = ApiH5.createPrivacyBean()
            activity.binding?.fraCancelTop?.viewVisible()
            activity.binding?.imgCancelClose?.setOnClickListener {
                activity.binding?.fraCancelTop?.viewGone()
            }
            // Posting runs the fragment setup after the overlay's visibility change has been
            // queued, rather than during the span's click handling.
            activity.binding?.frameCancelAgree?.post{
                if(activity.h5Fragment == null) {
                    activity.h5Fragment = ARouterUtil.getRouterConfig()?.createH5Fragment(
                        H5ParamBean().apply {
                            this.url = ApiH5.HOST_H5 + url.urlAccount
                            this.source = 6
                            this.immersive = 1
                            this.bgcolor = 0
                        })
                    // commitNowAllowingStateLoss commits synchronously and does not throw if the
                    // activity's state has already been saved.
                    activity.supportFragmentManager.beginTransaction().replace(ViewIds.fra_cancel_agree, activity.h5Fragment!!).commitNowAllowingStateLoss()
                }
            }

        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The link is drawn without an underline; its colour is overridden only when a
            // non-null colour was passed.
            ds.isUnderlineText = false
            color?.let {
                ds.color = it
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing pending ticks stops the handler from touching views after the activity is
        // destroyed.
        contentHandle.removeCallbacksAndMessages(null)
    }

    /**
     * 是否拦截物理按键返回：协议弹层可见时先将其隐藏
     */
    override fun onBackIntercept(): Boolean {
        // Returning true consumes the back press, so the first press closes the overlay and only a
        // later press reaches the default handling.
        if(binding?.fraCancelTop?.isVisiable().toBooleanNonNull()){
            binding?.fraCancelTop?.viewGone()
            return true
        }
        return super.onBackIntercept()
    }
    override val isRegisterEventBus = true
}
