/*
 * First step of changing the account's phone number. It shows the cached number with the middle
 * digits masked. The next button stops accounts with no mobile, or whose mobile equals openUserId.
 * For all others it asks the presenter to send a code, and only in that callback opens
 * ChangePhoneStep2 with the number.
 */
package com.brivonia.login_ali.setting

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivityChangePhoneStep1Binding
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.fillIntentArguments
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toSolidColor

@Route(path = "/login/changeMobile")
class ChangePhoneStep1 : TitleActivity<StepPresenter>(), CodeVerifyView {
    private var binding: ActivityChangePhoneStep1Binding? = null
    override var isInjectARouter: Boolean = true
    private val layoutId = R.layout.activity_change_phone_step1

    override fun initPresenter(): StepPresenter {
        return StepPresenter(this)
    }

    override fun bindView(rootView: View) {
        super.bindView(rootView)
        binding = ActivityChangePhoneStep1Binding.bind(rootView)
    }

    override fun getLayout(): Int {
        return layoutId
    }

    override fun initViewAndData() {
        mTitleBar?.setTitle("更换手机号")
        val phone = getEmpty(UserInfoCache.getCachedUser()?.mobile)
        // For "12345678901" this shows "+86 123****8901"; with three or fewer characters the label
        // keeps its layout text.
        if (phone.length > 3) {
            val first = phone.substring(0, 3)
            val last = phone.substring(phone.length - 4, phone.length)
            binding?.photoText?.text = "+86 ${first}****$last"
        }
        binding?.nextText?.toSolidColor(colorRes(R.color.color_main), isCircle = true)

        binding?.nextText?.setOnClickListener {
            val user = UserInfoCache.getCachedUser()
            val mobile = user?.mobile
            val openUserId = user?.openUserId
            // An account whose mobile is missing or equals its openUserId is treated as a
            // phone-login account and may not unbind.
            if (mobile == null || mobile == openUserId) {
                toast("手机登录用户不允许解绑手机")
                return@setOnClickListener
            }
            mPresenter?.sendLoginCode {
                val intent = Intent(this, ChangePhoneStep2::class.java)
                // Passes the number read when the screen opened, not the mobile just re-read from
                // the cache.
                fillIntentArguments(intent, arrayOf("phone" to phone))
                startActivity(intent)
            }

        }

    }
}
