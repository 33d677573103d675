/*
 * Shows the WeChat login screen. The WeChat button goes ahead only when the agreement image is
 * selected; it logs the tap and calls loginWechat with state 2. The phone button logs its tap and
 * opens mobile login with loginSource. The WeChat response comes back on the event bus: a
 * WechatResp with state 2 sends its code to LoginPresenter.loginByWechat, and onLoginSuccess then
 * opens MeMainActivity, posts the login and closes. Every view access goes through binding?, so
 * listeners attached before bindView runs would be skipped silently.
 */
package com.brivonia.meditation.business.mine.login

import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.meditation.R
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.MeMainActivity
import com.brivonia.meditation.databinding.ActivityWechatLoginMBinding
import com.brivonia.commonlibrary.loginWechat
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.eventPostLogin
import com.melrenia.des.utils.spanLogin
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero

/*
 *@desc 微信授权登录
 */
@Route(path = "/meditation/WechatActivity")
class WeChatActivity: MBaseActivity<LoginPresenter>(), WeChatLoginView {

    private val layoutRes = R.layout.activity_wechat_login_m
    /**
     * onMessageEvent below depends on receiving the WeChat response and login events from the bus.
     */
    override val isRegisterEventBus = true
    private var binding: ActivityWechatLoginMBinding? = null
    override var isFitSystem: Boolean = false
    override var isFullTranBar: Boolean = true
    override var statusBarColor = R.color.transparent
    /**
     * Read once from the launching intent's "key_source_login" extra, defaulting to 0, and
     * forwarded to mobile login.
     */
    val loginSource: Int by lazy {
        intent.getIntExtra("key_source_login", 0)
    }

    /**
     * Click handlers are private extensions on the activity, so they reach binding, toast and
     * finish through the receiver.
     */
    companion object {

        /**
         *@desc 微信登录
         */
        private fun WeChatActivity.onWechatLoginClick(view: View) {
            // 当前选中协议
            if (!binding?.imgLoginAgreeChose?.isSelected.toBooleanNonNull()) {
                // While the agreement image is not selected, the login stops here with a toast.
                toast("请阅读并同意 使用协议 和 隐私政策")
                return
            }
            UpLogHelper.logLoginIndex(
                "pagelogin-wechat",
                "APP登录页_微信登录"
            )
            // The 2 passed here is the state onMessageEvent checks; responses carrying any other
            // state are ignored.
            loginWechat(this, 2)
        }

        /**
         *@desc 手机登录
         */
        private fun WeChatActivity.onMobileLoginClick(view: View) {
            UpLogHelper.logLoginIndex(
                "pagelogin-mobile",
                "APP登录页_手机登录"
            )
            ARouterUtil.openMobileLogin(loginSource)
        }

        /**
         *@desc 关闭页面
         */
        private fun WeChatActivity.onCloseClick(view: View) {
            // The cancel event is posted before finishing, so listeners learn the login was
            // abandoned.
            eventPost(MessageEvent.MSG_LOGIN_CANCEL)
            finish()
        }

        /**
         *@desc 选中协议
         */
        private fun WeChatActivity.onAgreementCheckClick(view: View) {
            toggleAgreementChecked()
        }

        /**
         * Flips the agreement selection. Both the image click and the agreement text's span use
         * it.
         */
        private fun WeChatActivity.toggleAgreementChecked() {
            binding?.imgLoginAgreeChose?.apply {
                isSelected = !binding?.imgLoginAgreeChose?.isSelected.toBooleanNonNull()
            }
        }
    }

    override fun initPresenter() = LoginPresenter(this)

    override fun bindView(view: View) {
        super.bindView(view)
        // The binding is built from the view inflated by the base class and kept for later
        // null-safe access.
        binding = ActivityWechatLoginMBinding.bind(view)
    }

    override fun onLoginFinished() {
    }

    override fun getLayout(): Int = layoutRes

    override fun initViewAndData() {
        binding?.tvWechatLogin?.defaultGradBg(dip(50))
        // 默认颜色
        binding?.tvWechatPhone?.toSolidColor(Color.parseColor("#4CFFFFFF"), isRound = true)

        // Each listener forwards the clicked view to its companion handler.
        binding?.tvWechatLogin?.setOnClickListener { onWechatLoginClick(it) }
        binding?.tvWechatPhone?.setOnClickListener { onMobileLoginClick(it) }
        binding?.imgWechatClose?.setOnClickListener { onCloseClick(it) }
        binding?.imgLoginAgreeChose?.setOnClickListener { onAgreementCheckClick(it) }

        // Tapping the span in the agreement text toggles the agreement, the same as tapping the
        // image.
        binding?.tvLoginAgreement?.spanLogin(
            color = Color.parseColor("#FF198ADD"),
            start = "",
            onClick = { toggleAgreementChecked() }
        )
    }

    override fun hasTitleBar(): Boolean = false

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            // A login finished elsewhere also closes this screen.
            MessageEvent.MSG_LOGIN -> {
                finish()
            }
            MessageEvent.MSG_LOGIN_WECHAT -> {
                val weChatEvent = event.msg
                if (weChatEvent is WechatResp) {
                    // Only responses whose state parses to 2, the value sent by
                    // onWechatLoginClick, start the presenter's WeChat login.
                    if (weChatEvent.state.toIntOrZero() == 2) {
                        mPresenter.loginByWechat(weChatEvent.code)
                    }
                }
            }
        }
    }

    override fun onLoginSuccess(it: UserInfoBean?) {
        // Order: toast, open the main activity, post the login event with the user info, then
        // close this screen.
        toast("登录成功")
        startAct(MeMainActivity::class.java)
        eventPostLogin(it)
        finish()
    }

    override fun onLoginError(msg: String?) {
    }
}
