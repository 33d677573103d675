/*
 * First step of changing the phone number. It shows the cached mobile masked. On "next", accounts
 * whose mobile differs from openUserId ask the presenter to send a code, and its callback opens
 * ChangePhoneStep2 with the number as the "phone" extra. An account whose mobile matches
 * openUserId gets a toast instead.
 */
package com.brivonia.meditation.business.mine.setting

import android.content.Intent
import android.view.View
import com.brivonia.meditation.R
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.databinding.ActivityChangePhoneStep1MBinding
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.fillIntentArguments
import com.melrenia.des.utils.getEmpty

/**
 * 更换手机号码第一步
 */
class ChangePhoneStep1 : MBaseActivity<StepPresenter>(), StepView {

    private var binding: ActivityChangePhoneStep1MBinding? = null
    override fun initPresenter() = StepPresenter(this)

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityChangePhoneStep1MBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.activity_change_phone_step1_m

    override fun initViewAndData() {
        mTitleBar?.setTitle("更换手机号")
        val tel = UserInfoCache.getCachedUser()?.mobile.getEmpty()
        // Masks the middle digits, so "13812345678" shows as "+86 138****5678". Numbers of three
        // characters or fewer leave the layout's own text.
        if (tel.length > 3) {
            binding?.tvPhoto?.text = "+86 ${tel.substring(
                0,
                3
            )}****${tel.substring(tel.length - 4, tel.length)}"
        }
        binding?.tvPhotoNext?.defaultGradBg()
        binding?.tvPhotoNext?.setOnClickListener {
            val bean = UserInfoCache.getCachedUser()
            // A mobile equal to openUserId blocks the change.
            if (bean?.mobile != null && bean?.mobile != bean?.openUserId) {
                mPresenter?.sendLoginCode {
                    val intent = Intent(this, ChangePhoneStep2::class.java)
                    // Passes tel as read when the screen was set up, not bean's current mobile.
                    fillIntentArguments(intent, arrayOf("phone" to tel))
                    startActivity(intent)
                }
            } else {
                toast("手机登录用户不允许解绑手机")
            }
        }
    }

}
