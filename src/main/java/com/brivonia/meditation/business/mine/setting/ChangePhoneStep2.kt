/*
 * A screen that checks a 4-digit verification code for a phone number and then acts according to
 * the "soure" extra. If source is 0, it verifies the code through verifyLoginCode and opens
 * ChangePhoneStep3. If source is 3, it calls bindTel; any other value calls changeBindMobile, and
 * both then store the new mobile on the cached user and open SettingActivity. A main-looper
 * handler runs a 60-second resend countdown. The countdown starts on entry, restarts after each
 * successful resend, and is cleared in onDestroy.
 */
package com.brivonia.meditation.business.mine.setting

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.R
import com.brivonia.meditation.databinding.ActivityChangePhoneStep2MBinding
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.setMidPhone

class ChangePhoneStep2 : MBaseActivity<StepPresenter>(), StepView {
    private val layoutId = R.layout.activity_change_phone_step2_m
    /**
     * The key is read as "soure" with a default of 0, so a missing extra gives the old-number
     * flow. ChangePhoneStep3 passes 1, which reaches the changeBindMobile branch.
     */
    val source by lazy { intent.getIntExtra("soure", 0) }
    val phone by lazy { intent.getStringExtra("phone") }
    /**
     * Seconds left before a resend is allowed; starting from 60, the first tick shows "59s".
     */
    var countdown = 60
    // Message 1 ticks the resend countdown once per second
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // Each tick decrements the count and then either stops at 0 by showing the
                    // resend label, or posts itself again one second later. From 60, that makes 59
                    // labelled ticks (59s down to 1s) before the 60th tick ends the chain.
                    countdown--
                    if (countdown == 0) {
                        binding?.tvPhoneCode?.text = "重新获取验证码"
                        binding?.tvPhoneCode?.setTextColor(Color.parseColor("#FF198ADD"))
                    } else {
                        binding?.tvPhoneCode?.setTextColor(Color.parseColor("#ff969cb3"))
                        binding?.tvPhoneCode?.text = "${countdown}s后可以重新获取验证码"
                        sendEmptyMessageDelayed(1, 1000)
                    }
                }
            }
        }
    }
    /**
     * This is null until bindView runs, which is why every view access goes through ?.
     */
    var binding: ActivityChangePhoneStep2MBinding? = null

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityChangePhoneStep2MBinding.bind(view)
    }

    override fun initPresenter(): StepPresenter = StepPresenter(this)
    override fun getLayout(): Int = layoutId

    override fun onDestroy() {
        // This drops the pending tick so the self-reposting chain stops touching views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initViewAndData() {
        if (source == 0) {
            mTitleBar?.setTitle("旧手机号验证")
            binding?.tvPhotoNext?.text = "下一步"
        } else {
            mTitleBar?.setTitle("绑定新手机号")
            binding?.tvPhotoNext?.text = "完成"
        }

        // The countdown starts as soon as the screen opens; this screen sends no code at that
        // point.
        handler.sendEmptyMessageDelayed(1, 1000)
        binding?.tvPhone?.text = "+86 ${phone.getEmpty().setMidPhone()}"
        // The button's selected state is true only at exactly 4 characters, and the click listener
        // treats that state as "enabled".
        binding?.verifyCode?.setInputCompleteListener { text, s ->
            binding?.tvPhotoNext?.isSelected = s.length == 4
            if (s.length == 4) {
                binding?.tvPhotoNext?.setTextColor(Color.WHITE)
                binding?.tvPhotoNext?.defaultGradBg()
            } else {
                binding?.tvPhotoNext?.setTextColor(colorRes(R.color.alpha_45_white))
                binding?.tvPhotoNext?.defaultGradBg(isSelect = true)
            }
        }
        // This sets the same dimmed look as the not-4 branch, because no code has been entered
        // yet.
        binding?.tvPhotoNext?.setTextColor(colorRes(R.color.alpha_45_white))
        binding?.tvPhotoNext?.defaultGradBg(isSelect = true)
        binding?.tvPhotoNext?.setOnClickListener {
            if (it.isSelected) {
                val code = binding?.verifyCode?.content
                if (source == 0) {
                    // A null or empty error counts as success; on failure the screen stays where
                    // it is.
                    mPresenter?.verifyLoginCode(code.getEmpty()) { err ->
                        if (err.isNullOrEmpty()) {
                            startActivity(Intent(this@ChangePhoneStep2, ChangePhoneStep3::class.java))
                        }
                    }
                } else if (source == 3) {
                    mPresenter?.bindTel(code.getEmpty(), phone.getEmpty()) { err ->
                        if (err.isNullOrEmpty()) {
                            // The cached user gets the new mobile so that later reads of
                            // UserInfoCache see it.
                            val user = UserInfoCache.getCachedUser()
                            user?.mobile = phone
                            UserInfoCache.saveUser(user)
                            startActivity(Intent(this@ChangePhoneStep2, SettingActivity::class.java))
                        }
                    }
                } else {
                    mPresenter?.changeBindMobile(code.getEmpty(), phone.getEmpty()) { err ->
                        if (err.isNullOrEmpty()) {
                            val user = UserInfoCache.getCachedUser()
                            user?.mobile = phone
                            UserInfoCache.saveUser(user)
                            // Only the change-mobile branch broadcasts the user-info update event.
                            eventPost(MessageEvent.MSG_APP_UPDATE_USERINFO)
                            startActivity(Intent(this@ChangePhoneStep2, SettingActivity::class.java))
                        }
                    }
                }
            } else {
                toast("请填写验证码")
            }
        }
        binding?.tvPhoneCode?.setOnClickListener {
            if (source == 0) {
                mPresenter?.sendLoginCode { err ->
                    if (err.isNullOrEmpty()) {
                        // The count resets to 60, and pending ticks are removed first; otherwise
                        // two chains would run and the count would drop twice per second.
                        countdown = 60
                        handler.removeMessages(1)
                        handler.sendEmptyMessageDelayed(1, 1000)
                    }
                }
            } else {
                mPresenter?.sendAuthCode(phone.getEmpty()) { err ->
                    if (err.isNullOrEmpty()) {
                        countdown = 60
                        handler.removeMessages(1)
                        handler.sendEmptyMessageDelayed(1, 1000)
                    }
                }
            }


        }

    }
}
