/*
 * Runs the second step of a phone change: the user enters a 4-digit code, and the value of the
 * "soure" extra picks one of two paths. With 0 it checks a login code for the current phone and
 * then opens ChangePhoneStep3. With any other value it binds the phone passed in the intent,
 * updates the cached user and opens settings. A main-looper handler runs a 60-second resend
 * countdown, and onResendClick reads the same countdown field before it resends. The first tick is
 * queued in initViewAndData, and onDestroy clears any ticks still pending.
 */
package com.brivonia.login_ali.setting

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivityChangePhoneStep2Binding
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.setMidPhone
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.views.verify.VerifyEditText

class ChangePhoneStep2 : TitleActivity<StepPresenter>(), CodeVerifyView {

    var binding: ActivityChangePhoneStep2Binding? = null
    private val layout: Int = R.layout.activity_change_phone_step2
    /**
     * Defaults to 0 when the extra is absent, so a missing extra selects the old-phone
     * verification path.
     */
    val type: Int by lazy { intent.getIntExtra("soure", 0) }

    val phone: String? by lazy { intent.getStringExtra("phone") }
    /**
     * Seconds left before a resend is allowed; the handler counts it down and a successful resend
     * sets it back to 60.
     */
    var countdown = 60

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityChangePhoneStep2Binding.bind(view)
    }

    /**
     * Each message 1 lowers countdown by one and queues the next tick 1000 ms later. Starting from
     * 60, the 60th tick brings it to 0 and stops the chain.
     */
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                countdown--
                if (countdown == 0) {
                    binding?.phoneCodeText?.text = "重新获取验证码"

                    binding?.phoneCodeText?.setTextColor(colorRes(R.color.color_main))
                } else {
                    binding?.phoneCodeText?.setTextColor(Color.parseColor("#ff969cb3"))
                    binding?.phoneCodeText?.text = "${countdown}s后可以重新获取验证码"
                    sendEmptyMessageDelayed(1, 1000)
                }
            }
        }
    }

    override fun initPresenter(): StepPresenter = StepPresenter(this)

    override fun initViewAndData() {
        if (type == 0) {
            mTitleBar?.setTitle("旧手机号验证")
            binding?.nextText?.text = "下一步"
        } else {
            mTitleBar?.setTitle("绑定新手机号")
            binding?.nextText?.text = "完成"
        }
        // The first tick lands one second after the screen shows, turning 60 into 59.
        handler.sendEmptyMessageDelayed(1, 1000)
        binding?.phoneText?.text = "+86 ${setMidPhone(phone.getEmpty())}"
        binding?.codeInput?.setInputCompleteListener { input, text ->
            onCodeChanged(input, text)
        }
        binding?.nextText?.toSolidColor(colorRes(R.color.color_main_40), 0, 0, true)
        binding?.nextText?.setOnClickListener { onNextClick(it) }
        binding?.phoneCodeText?.setOnClickListener { onResendClick(it) }
    }

    private fun onCodeChanged(text: VerifyEditText?, s: String) {
        // The isSelected flag doubles as the enabled state that onNextClick checks, so any length
        // other than 4 blocks submission.
        if (s.length == 4) {
            binding?.nextText?.isSelected = true
            binding?.nextText?.toSolidColor(colorRes(R.color.color_main), 0, 0, true)
        } else {
            binding?.nextText?.isSelected = false
            binding?.nextText?.toSolidColor(colorRes(R.color.color_main_40), 0, 0, true)
        }
    }

    private fun onNextClick(view: View) {

        if (view.isSelected) {
            //type = 0 更改手机号，1绑定手机号
            if (type == 0) {
                mPresenter?.verifyLoginCode(binding?.codeInput?.content.getEmpty()) {
                    // ChangePhoneStep3 opens only for a truthy result; any other result leaves the
                    // user on this screen.
                    if (it.toBooleanNonNull()) {
                        startActivity(Intent(this, ChangePhoneStep3::class.java))
                    }
                }
            } else {
                mPresenter?.bindTel(
                    binding?.codeInput?.content.getEmpty(),
                    phone.getEmpty()
                ) {
                    // A null or empty result counts as success. The cached user's mobile is saved
                    // before settings opens.
                    if (it == null || it.isEmpty()) {
                        val cachedUser = UserInfoCache.getCachedUser()
                        cachedUser?.mobile = phone
                        UserInfoCache.saveUser(cachedUser)
                        ARouterUtil.openSettings()
                    }
                }
            }
        } else {
            toast("请填写验证码")
        }
    }

    private fun onResendClick(view: View) {
        // Taps are ignored while the countdown runs. Because the chain has stopped at 0, a restart
        // here creates only one tick sequence.
        if (countdown <= 0) {
            if (type == 0) {
                mPresenter?.sendLoginCode {
                    if (it == null || it.isEmpty()) {
                        countdown = 60
                        handler.sendEmptyMessageDelayed(1, 1000)
                    }
                }
            } else {
                mPresenter?.sendAuthCode(phone.getEmpty()) {
                    if (it == null || it.isEmpty()) {
                        countdown = 60
                        handler.sendEmptyMessageDelayed(1, 1000)
                    }
                }
            }
        }
    }

    override fun getLayout(): Int = layout


    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued ticks so the handler no longer touches the binding after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
