/*
 * Account-cancellation screen: it shows the cached user's masked phone number, lets the user
 * request an SMS code and enter a 4-digit code, then confirms deletion through a dialog. The
 * presenter sends the code and closes the account. Each of its callbacks continues only when the
 * returned string is null or empty. A main-looper Handler runs a 60-second resend countdown by
 * reposting message 1 each second until zero. Submitting is gated by the button's selected state,
 * which is set only once the code is complete.
 */
package com.melrenia.des.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.evnevel.kcr.baselibs.databinding.ActivityCancelUBinding
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.logout
import com.melrenia.des.utils.setMidPhone
import com.melrenia.des.widget.dialog.TitltDialog
import com.melrenia.des.widget.views.verify.VerifyEditText
import com.evnevel.kcr.baselibs.R
import app.resource.DrawableResIds

class CancelCountActivity : TitleActivity<CancelPresenter>(), CancelView {

    override fun initPresenter(): CancelPresenter {
        return CancelPresenter(this)
    }

    private val layoutId = R.layout.activity_cancel_u
    /**
     * Returned by isRegisterEventBus, so this screen always asks the base class to register it.
     */
    private val registerEventBus = true
    var binding: ActivityCancelUBinding? = null
        private set
    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityCancelUBinding.bind(view)
    }


    override fun getLayout(): Int {
        return layoutId
    }

    override fun initViewAndData() {
        mTitleBar?.setTitle("注销帐号")
        binding?.tvCancelTitle?.text = "注销后，您账号的所有信息&历史订单将全部清空，无法找回"

        // app type 3 uses the dark color scheme
        if(ARouterUtil.getAppType()==3){
            binding?.contentLayout?.setBackgroundColor(Color.parseColor("#FF2B374F"))
            binding?.tvPhone?.setTextColor(-0x1)
            binding?.vetCode?.setmCursorDrawable(DrawableResIds.edit_cursor_shape_code_m)
            binding?.vetCode?.setLineDefaultColor(colorRes(this, R.color.alpha_15_white))
            binding?.vetCode?.setLineFocusColor(colorRes(this, R.color.alpha_70_white))
            binding?.tvPhoneCode?.setTextColor(colorRes(this, R.color.alpha_45_white))
        }else{
            binding?.contentLayout?.setBackgroundColor(-0x1)
            binding?.tvPhone?.setTextColor(colorRes(this, R.color.text_main))
            binding?.vetCode?.setmCursorDrawable(DrawableResIds.edit_cursor_shape_code)
            binding?.vetCode?.setLineFocusColor(colorRes(this, R.color.alpha_70_black))
            binding?.vetCode?.setLineDefaultColor(colorRes(this, R.color.alpha_15_black))
            binding?.tvPhoneCode?.setTextColor(Color.parseColor("#FF198ADD"))
        }


        val user = UserInfoCache.getCachedUser()
        // The mobile may be null when no user is cached, so getEmpty is applied before masking.
        val realMobile = (user?.mobile).getEmpty()
        val mPhone = "+86 ${setMidPhone(realMobile)}"
        binding?.tvPhone?.text = mPhone

        binding?.vetCode?.setInputCompleteListener { text, s -> onInputComplete(text, s) }

        binding?.tvPhotoNext?.setTextColor(colorRes(this, R.color.alpha_45_white))
        binding?.tvPhotoNext?.defaultGradBg(isSelect = true)
        binding?.tvPhotoNext?.setOnClickListener {onSubmitClick(it)}

        binding?.tvPhoneCode?.setOnClickListener { onSendCodeClick(it) }
    }

    /**
     * The countdown starts only after a successful send. removeMessages(1) drops any chain still
     * pending, so a second tap restarts at 60 instead of running two chains that would each
     * decrement once per second.
     */
    private fun onSendCodeClick(view: View) {
        mPresenter?.sendLoginCode {
            if (it.isNullOrEmpty()) {
                countdown = 60
                handler.removeMessages(1)
                handler.sendEmptyMessageDelayed(1, 1000)
            }
        }
    }

    private fun onSubmitClick(it: View) {
        // The selected flag is set in onInputComplete only when exactly 4 characters are entered,
        // so a shorter code shows a toast instead of the dialog.
        if (it.isSelected) {
            TitltDialog("确认注销账号？",
                "注销后，您账号的所有信息&历史订单将全部清空，无法找回",
                "确定", "取消"
            ) { confirmed ->
                if (confirmed) {
                    // On success the session is logged out, the login screen opens, and this
                    // activity finishes.
                    mPresenter?.close(binding?.vetCode?.content) { result ->
                        if (result.isNullOrEmpty()) {
                            logout(false)
                            ARouterUtil.openLogin(this)
                            finish()
                        }
                    }
                }
            }
                .show(supportFragmentManager)
        } else {
            toast("请填写验证码")
        }
    }

    private fun onInputComplete(text: VerifyEditText, s: String) {
        // Both the selected state and the button styling are recomputed on every completion event,
        // so deleting a digit disables submit again.
        binding?.tvPhotoNext?.isSelected = s.length == 4
        if (s.length == 4) {
            binding?.tvPhotoNext?.setTextColor(-0x1)
            binding?.tvPhotoNext?.defaultGradBg()
        } else {
            binding?.tvPhotoNext?.setTextColor(colorRes(this, R.color.alpha_45_white))
            binding?.tvPhotoNext?.defaultGradBg(isSelect = true)
        }
    }

    override val isRegisterEventBus: Boolean
        get() = registerEventBus

    /**
     * This value is shared with the handler. It is set to 60, and the first tick after one second
     * makes it 59 and shows "59s…". After 60 ticks it reaches 0: the resend label is restored and
     * no further message is posted.
     */
    var countdown: Int = 60


    @SuppressLint("HandlerLeak")
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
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


    override fun onDestroy() {
        super.onDestroy()
        // Clearing all pending messages stops the countdown from updating views after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null)
    }

}
