/*
 * Runs the account-cancellation screen, where the user confirms their phone number with an SMS
 * code before asking to close the account. initViewAndData styles the views for the isTalk or
 * default look, shows the masked phone number, and enables the next button once four code
 * characters are typed. Tapping next opens a confirm dialog, then sends the code through the
 * presenter's close call; an empty or null result shows a final dialog that logs out and returns
 * to the main screen. The code button starts a 60-second countdown that the Handler drives one
 * tick per second, and onDestroy cancels it.
 */
package com.melrenia.des.activity

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.evnevel.kcr.baselibs.databinding.ActivityAccountCancelBinding
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.gradientRound
import com.melrenia.des.utils.isTalk
import com.melrenia.des.utils.logout
import com.melrenia.des.utils.setMidPhone
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.TitltDialog
import app.datetime.formatMillis
import com.evnevel.kcr.baselibs.R

class AccountActivity : TitleActivity<CancelPresenter>(), CancelView {

    /**
     * Set in bindView and read null-safely everywhere, so view updates are skipped while it is
     * null.
     */
    var binding: ActivityAccountCancelBinding? = null
        private set

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityAccountCancelBinding.bind(view)
    }

    private val layoutId: Int = R.layout.activity_account_cancel

    override fun initPresenter() = CancelPresenter(this)
    override fun getLayout(): Int = layoutId

    /**
     * Seconds left before a new code may be requested; 0 or less means the code button is active
     * again.
     */
    var countdown = 0

    //验证码倒计时，每秒刷新一次
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Each message 1 takes one second off the countdown. Above zero it shows the seconds left
        // and posts itself again after 1000 ms; at zero it restores the active text and colour and
        // posts nothing more. Starting from 60, the first tick shows 59 and the 60th tick, about a
        // minute later, ends the chain.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    countdown--
                    if (countdown == 0) {
                        binding?.tvPhoneCode?.text = "重新获取验证码"
                        binding?.tvPhoneCode?.setTextColor(colorRes(this@AccountActivity, R.color.color_main))
                        if (isTalk()) {
                            binding?.tvPhoneCode?.setTextColor(Color.parseColor("#FF6685FF"))
                        }
                    } else {
                        binding?.tvPhoneCode?.setTextColor(Color.parseColor("#FFC2C5C9"))
                        if (isTalk()) {
                            binding?.tvPhoneCode?.setTextColor(Color.parseColor("#FFD1D2D9"))
                        }
                        binding?.tvPhoneCode?.text = "${countdown}s后可以重新获取验证码"
                        sendEmptyMessageDelayed(1, 1000)
                    }
                }
            }
        }
    }

    override fun initViewAndData() {
        mTitleBar?.title = "手机号验证"
        binding?.tvPhotoNext?.text = "申请注销"
        val user = UserInfoCache.getCachedUser()
        val phone = user?.mobile
        if (isTalk()) {
            binding?.tvAccoutTip?.setTextColor(Color.parseColor("#FF818599"))
            binding?.vetCode?.setLineDefaultColor(Color.parseColor("#FFE7EAEE"))
            binding?.tvPhoneCode?.setTextColor(Color.parseColor("#FF6685FF"))

            binding?.tvPhotoNext?.toSolidColor(Color.parseColor("#FFD4D6DD"), isRound = true)
            binding?.tvPhotoNext?.setTextColor(Color.WHITE)
        } else {
            binding?.tvPhotoNext?.toSolidColor(Color.parseColor("#FFF2F4F5"), isRound = true)
            binding?.tvPhotoNext?.setTextColor(Color.parseColor("#FFC2C5C9"))
            binding?.tvPhoneCode?.setTextColor(colorRes(this, R.color.color_main))
        }
        val midPhone = setMidPhone(getEmpty(phone))
        binding?.tvPhone?.text = "+86 $midPhone"
        // Four entered characters mark the next button as selected, and the click handler reads
        // that flag as its enabled state; any other length clears it and restores the inactive
        // colours.
        binding?.vetCode?.setInputCompleteListener { text, s ->
            if (s.length == 4) {
                binding?.tvPhotoNext?.isSelected = true
                if (isTalk()) {
                    binding?.tvPhotoNext?.gradientRound(Color.parseColor("#FF7591FF"), Color.parseColor("#FF6685FF"))
                } else {
                    binding?.tvPhotoNext?.toSolidColor(colorRes(this, R.color.text_main), isRound = true)
                }
                binding?.tvPhotoNext?.setTextColor(Color.WHITE)
            } else {
                binding?.tvPhotoNext?.isSelected = false
                if (isTalk()) {
                    binding?.tvPhotoNext?.toSolidColor(Color.parseColor("#FFD4D6DD"), isRound = true)
                } else {
                    binding?.tvPhotoNext?.toSolidColor(Color.parseColor("#FFF2F4F5"), isRound = true)
                    binding?.tvPhotoNext?.setTextColor(Color.parseColor("#FFC2C5C9"))
                }
            }
        }
        binding?.tvPhotoNext?.setOnClickListener {
            if (it.isSelected) {
                val inputCode = binding?.vetCode?.content

                UpLogHelper.logMineIndexWithDefaults(
                    "account_close_veify_click", "app_我的_个人中心_账号注销_校验手机号_下一步_点击"
                )

                // The confirm text and the dialog's fifth argument both depend on isTalk, as they
                // do in showCancelledDialog.
                val msg =
                    if (isTalk()) "注销后，您在星河（包括星河APP、星河平台小程序）的账号数据将同步清除。是否确认注销？" else "注销后，您在林远平台所有关联产品（如星河APP等）的账号数据将同步清除。是否确认注销？"
                TitltDialog(
                    "您正在注销申请", msg, "再想想", "确认注销", if (isTalk()) 30 else 0, false
                ) { it ->
                    if (!it) {
                        showLoading("")
                        mPresenter?.close(inputCode) {
                            dismissLoading()
                            // A null or empty string from the presenter counts as success; any
                            // other value leaves the user on this screen.
                            if (it.isNullOrEmpty()) {
                                showCancelledDialog()
                            }
                        }

                        UpLogHelper.logMineIndexWithDefaults(
                            "account_close_confirm", "app_我的_个人中心_账号注销_确认注销_点击"
                        )
                    }
                }.show(this.supportFragmentManager)
            } else {
                toast("请填写验证码")
            }
        }
        binding?.tvPhoneCode?.setOnClickListener {
            sendLoginCode()
        }
    }

    private fun sendLoginCode() {
        // Taps while a countdown is running are ignored, so no new code is requested.
        if (countdown <= 0) {
            mPresenter?.sendLoginCode {//验证码回调
                if (it.isNullOrEmpty()) {
                    countdown = 60
                    // Dropping any queued tick before posting a new one keeps a single chain
                    // running, so the countdown cannot fall two seconds per second.
                    handler.removeMessages(1)
                    handler.sendEmptyMessageDelayed(1, 1000)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears all pending ticks so the Handler does not update views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    private fun showCancelledDialog() {
        val user = UserInfoCache.getCachedUser()
        val phone = user?.mobile
        val midPhone = setMidPhone(getEmpty(phone))

        val spannableString = SpannableStringBuilder()
        spannableString.append("您的账号")
        val spannableString2 = ForegroundColorSpan(Color.parseColor("#FFFA4A3E"))
        // Taking the start offset before appending the number makes the red span cover exactly the
        // masked phone number and none of the surrounding text.
        val start = spannableString.length
        spannableString.append(midPhone)
        spannableString.setSpan(
            spannableString2, start, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The timestamp is the moment this dialog is built, not a time returned by the server.
        val time = System.currentTimeMillis().formatMillis("yyyy年MM月dd日 HH:mm:ss")

        spannableString.append("已于${time}申请注销，目前无法登录和使用。")
        val msg = SpannedString(spannableString)
        val titltDialog = TitltDialog(
            "已注销", msg, "我知道了", null, if (isTalk()) 30 else 0, false
        ) {
            logout(false)
            ARouterUtil.openMain()
            finish()
        }
        // With cancel disabled, only the dialog's button closes it, and that callback logs out,
        // opens the main screen and finishes this activity.
        titltDialog.isCancelable = false
        titltDialog.show(supportFragmentManager)
    }

}
