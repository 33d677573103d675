/*
 * Shows the settings screen. initViewAndData fills in the masked phone number, the cache size and
 * the rows that depend on login, once. onResume refreshes the biometric rows each time the screen
 * comes back. Clicks registered with this are matched by id in onViewClick, and the other rows use
 * method references or lambdas that open activities or web pages. Logout goes through a
 * confirmation dialog and PPresenterSetting.loginout, whose success callback clears the session
 * and opens the bind-phone route. Either login event from the event bus closes the screen.
 */
package com.brivonia.login_ali.setting

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.login_ali.R
import com.brivonia.login_ali.ViewIds
import com.brivonia.login_ali.databinding.ActivityPsettingBinding
import com.melrenia.des.activity.SecurityActivity
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.biometric.BiometricPromptUtils
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.clearSession
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.isProfessTalk
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.loginTologin
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.DialogLoginOut

@Route(path = "/login/set_P")
class PActivitySetting : TitleActivity<PPresenterSetting>(), RegisterView {
    /**
     * Null until bindView runs, so every use goes through ?. and does nothing before binding.
     */
    private var binding: ActivityPsettingBinding? = null


    fun getBinding():ActivityPsettingBinding?{
        return binding
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityPsettingBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.activity_psetting

    override fun initViewAndData() {
        mTitleBar?.setTitle("设置")

        // Masks the middle of the cached mobile number by keeping the first three and last four
        // characters, so 13812345678 becomes 138****5678. A number of three characters or fewer
        // leaves telText unchanged.
        val user = UserInfoCache.getCachedUser()
        val phone = user?.mobile.getEmpty()
        if (phone != null) {
            if (phone.isNotEmpty() && phone.length > 3) {
                binding?.telText?.apply {
                    val start = phone.substring(0, 3)
                    val end = phone.substring(phone.length - 4, phone.length)
                    text = "$start****$end"
                }
            }
        }

        if (isProfessTalk()) {
            binding?.rlyMineTip?.viewGone()
        }

        // The security row is made visible only for a logged-in user, but its click listener is
        // attached either way.
        if (isLogin()) {
            binding?.rlySecurity?.viewVisible()
        }

        // Security opens through a method reference, while the next four rows pass this and are
        // matched by id in onViewClick.
        binding?.rlySecurity?.setOnClickListener(this::openSecurity)
        binding?.rlyClear?.setOnClickListener(this)
        binding?.tvLogout?.setOnClickListener(this)
        binding?.rlyQuickLogin?.setOnClickListener(this)
        binding?.rlyMineTip?.setOnClickListener(this)

        // imageCacheSize runs on an io thread and its result is written to tvCacheSize on the main
        // thread. The error callback is empty, so a failure leaves the label as it was.
        var ob1 = Observable.just(this)
            .subscribeOn(Schedulers.io())
        var ob2 = ob1.map {
            imageCacheSize(this)
        }.observeOn(AndroidSchedulers.mainThread())

        ob2.subscribe({
            binding?.tvCacheSize?.text = it
        }, {

        })

        // The policy URLs are read once here. Each row opens its URL only when it is non-null, and
        // passes 800 to jumpUrlWeb.
        val privateBean = ApiH5.createPrivacyBean()
        // 点击 《隐私政策》
        binding?.rlyPrivacy?.setOnClickListener { view ->
            val url =  privateBean.urlPrvie
            url?.jumpUrlWeb(this, null, 800)
        }
        // 点击 《用户服务协议》
        binding?.rlyServe?.setOnClickListener { view ->
            val url =  privateBean.urlServe
            url?.jumpUrlWeb(this, null, 800)
        }
        binding?.rlyUserInfo?.setOnClickListener { view ->
            val url =  privateBean.urlUserInfo
            url?.jumpUrlWeb(this, null, 800)
        }
        binding?.rlyOtherInfo?.setOnClickListener { view ->
            val url =  privateBean.urlOtherInfo
            url?.jumpUrlWeb(this, null, 800)
        }


        // 提醒设置
        binding?.rlyNotify?.setOnClickListener(this::openNotifySetting)
        // 通用设置
        binding?.rlyGeneral?.setOnClickListener(this::openGeneralSetting)
        // 应用权限
        binding?.rlyPermission?.setOnClickListener(this::openPermission)
        // 进行debug模式切换
        binding?.rlyPermission?.setOnLongClickListener(this::onDebugLongClick)
        // 关于产品
        binding?.rlyAbout?.setOnClickListener(this::openAbout)
    }

    override var isInjectARouter = true
    private val registerEventBus: Boolean = true


    /**
     * Always returns registerEventBus, which is fixed at true.
     */
    override val isRegisterEventBus: Boolean get() = registerEventBus

    override fun initPresenter(): PPresenterSetting {
        return PPresenterSetting(this)
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Either login message finishes the activity. Other messages get only the base handler
        // called above.
        when (event.what) {
            MessageEvent.MSG_LOGIN -> {
                finish()
            }
            MessageEvent.MSG_LOGIN_FINISH_SPLASH -> {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a change made in the quick login setting shows up on
        // return. The quick login row's visibility follows biometric support.
        val hasBio = BiometricPromptUtils.checkBiometricSupport()
        binding?.rlyQuickLogin?.viewShow(hasBio)
        // 是否是当前生物识别账号
        val bioUserKey = spf.getString("spf_biometric_userkey")
        // The tip is hidden only when the user is logged in and the stored biometric key is
        // non-empty and equals the cached user's userKey. An empty key or a logged-out state
        // always shows it.
        if (isLogin()) {
            val equal = if (bioUserKey.isNullOrEmpty()) {
                false
            } else UserInfoCache.getCachedUser()?.userKey == bioUserKey
            binding?.tvBiometricTip?.viewShow(!equal)
        } else {
            binding?.tvBiometricTip?.viewShow(true)
        }
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            ViewIds.rly_mine_tip -> {
                // The greetings page opens only when loginTologin returns true.
                if (loginTologin()) {
                    var url = "${ApiH5.hostH5}zxs/index.html?#/greetings?"
                    url.jumpUrlWeb(this)
                }
            }
            ViewIds.rel_setting_quick_login -> {
                ARouterUtil.openQuickSetting()
            }
            ViewIds.rel_setting_clear -> {
                UpLogHelper.logWithPageWithDefaults(
                    "app_setting_clear",
                    "app_我的_个人中心_清楚缓存"
                )
                // The label is set to the cleared text before cleanImageCache runs, and the size
                // is not recomputed afterwards.
                toast("已清空")
                binding?.tvCacheSize?.text = "已清空"
                cleanImageCache(this)
            }
            ViewIds.tv_setting_logout -> {
                // The dialog callback starts the logout. clearSession and the bind-phone route
                // with -1 run only inside the presenter's success callback.
                DialogLoginOut {
                    mPresenter.loginout {
                        clearSession()
                        ARouterUtil.openBindPhone(this, -1)
                    }
                }.show(supportFragmentManager)
            }
            ViewIds.rel_setting_privacy -> {
                val param =
                    "${ApiH5.hostH5}${ApiH5.previewUrl}"
                param.jumpUrlWeb(this, null, 800)
            }
        }
    }

    private fun openSecurity(v: View?) {
        val intent = Intent(this, SecurityActivity::class.java)
        startActivity(intent)
    }

    // 应用权限
    private fun openPermission(v: View?) {
        val intent = Intent(this, PermisstionActivity::class.java)
        startActivity(intent)
    }

    /**
     * Flips the stored spf_DEBUG flag with a synchronous commit and toasts the new value.
     * Returning false leaves the long press unconsumed, so Android can still deliver the normal
     * click to openPermission on release.
     */
    private fun onDebugLongClick(v: View?): Boolean {
        val spBoolean = "spf_DEBUG"
        val debug = spf.getBoolean(spBoolean, false)
        spf.putBoolean(spBoolean, !debug).commit()
        toast("调试模式为 ${!debug}")
        return false
    }

    // 关于产品
    private fun openAbout(v: View?) {
        val intent = Intent(this, AboutActivity::class.java)
        startActivity(intent)
    }

    // 通用设置
    private fun openGeneralSetting(v: View) {
        val intent = Intent(this, GeneralSettingActivity::class.java)
        startActivity(intent)
    }

    private fun openNotifySetting(v: View) {
        // Notify settings open only when loginTologin returns true.
        if (loginTologin()){
            val intent = Intent(this, NotifySettingActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
