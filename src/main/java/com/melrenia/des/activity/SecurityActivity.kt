/*
 * Lets the user close or migrate the account. Tapping cancel goes to CancelAgreeActivity when
 * isWZH() or isTalk() is true, and to CancelCountActivity when the cached user has a mobile
 * number. Otherwise it shows a confirm dialog that calls userService.userClose directly. The
 * migrate entry is made visible only when isWZH() is true, and it opens migration only for a
 * cached user type of "99". A logout event delivered to onMessageEvent closes the screen.
 */
package com.melrenia.des.activity

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.content.Intent
import android.view.View
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.ActivitySecurityBinding
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.isTalk
import com.melrenia.des.utils.isWZH
import com.melrenia.des.utils.logout
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.TitltDialog
import java.util.HashMap

class SecurityActivity : SampleActivity() {
    private var binding: ActivitySecurityBinding? = null
    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivitySecurityBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.activity_security


    /**
     * Enabled for the logout handling in onMessageEvent below.
     */
    override val isRegisterEventBus: Boolean = true


    override fun initViewAndData() {
        mTitleBar?.setTitle("账号安全")

        if (isWZH()) {
            binding?.settingMove?.viewVisible()
        }
        binding?.settingCancel?.setOnClickListener {
            UpLogHelper.logMineIndex(
                "account_close_click",
                "app_我的_个人中心_账号注销_访问"
            )
            // The isWZH()/isTalk() check comes first, so those users go to the agreement screen
            // whether or not a mobile number is cached.
            if (isWZH() || isTalk()) {
                startActivity(Intent(this, CancelAgreeActivity::class.java))
            } else {
                val bean = UserInfoCache.getCachedUser()
                // A missing cached user counts as having no mobile number, so it also gets the
                // direct-close dialog.
                if (bean?.mobile.isNullOrEmpty()) {
                    val dialog = TitltDialog(
                        title = "确认注销账号？",
                        content = "注销后，您账号的所有信息&历史订单将全部清空，无法找回",
                        sure = "确定",
                        leftText = "取消"
                    ) { t: Boolean ->
                        if (t) {
                            showLoading("")
                            // On success the user is logged out, launch main opens and this screen
                            // closes. On failure the loading view is dismissed and a message is shown.
                            userService.userClose(HashMap()).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                                    dismissLoading()
                                    logout(false)
                                    ARouterUtil.openLaunchMain(this)
                                    finish()
                                }, {
                                    dismissLoading()
                                    toast("注销失败，请稍后重试")
                                })
                        }
                    }
                    dialog.show(supportFragmentManager)
                } else {
                    startActivity(Intent(this, CancelCountActivity::class.java))
                }

            }
        }
        binding?.settingCancel?.setOnLongClickListener {
            ApiH5.isDebug
            true
        }

        binding?.settingMove?.setOnClickListener {
            val bean = UserInfoCache.getCachedUser()
            // Only a cached user type of "99" may migrate. Any other type, or a null user, gets
            // the toast instead.
            if (bean?.userType == "99") {
                ARouterUtil.openMigrate()
            } else {
                toast("该功能仅对手机号码登录用户开放")
            }
        }
    }


    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            // The logout event (MSG_LOGINOUT) closes this screen.
            MessageEvent.MSG_LOGINOUT -> {
                finish()
            }

        }
    }
}
