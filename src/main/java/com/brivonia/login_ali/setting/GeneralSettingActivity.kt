/*
 * Builds the general settings screen from locally stored flags and, for signed-in users, server
 * notice settings. On create, a signed-in user's personalized-recommendation switch is set only
 * after the presenter returns the server settings, and each toggle goes back through loadData.
 * When isWZH is true, the home-page, floating-window, playback and widget rows are revealed and
 * wired up. onResume re-reads the overlay permission and the default home tab, so changes made on
 * other screens show on return.
 */
package com.brivonia.login_ali.setting

import android.view.View
import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivityGeneralSettingBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.isWZH
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.setSwitch
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewVisible

/** The name of the tab the app opens on (spf_default_home, chosen on the home configuration page). */
private fun getDefaultHome(): String =
    listOf("发现", "知识", "学习", "咨询", "我的").getOrElse(getSpf().getInt("spf_default_home", 0)) { "发现" }

class GeneralSettingActivity : TitleActivity<NotifyPresenter>(), SettingView {
    private val layoutId = R.layout.activity_general_setting

    private var binding: ActivityGeneralSettingBinding? = null
    /**
     * mPresenter, which holds this presenter, serves both getNoticeSettings and loadData.
     */
    override fun initPresenter(): NotifyPresenter {
        return NotifyPresenter(this)
    }

    override fun bindView(view: View) {
        super.bindView(view)

        // Binding stays null until bindView runs, so every view access below uses safe calls.
        binding = ActivityGeneralSettingBinding.bind(view)
    }

    override fun getLayout(): Int {
        return layoutId
    }

    override fun initViewAndData() {
        mTitleBar?.setTitle("通用设置")

        // With no stored value the local flag reads true.
        val own = getSpf().getBoolean("spf_push_own", true)
        if (isLogin()) {
            mPresenter?.getNoticeSettings { data ->

                //此处刷新
                if (data?.PERSONALIZED_RECOMMEND.toBooleanNonNull() != own) {
                    // When the server's PERSONALIZED_RECOMMEND disagrees with the local flag, the
                    // presenter is asked to update the settings.
                    loadData()
                }
                // The switch is set only after the server reply; each later toggle calls loadData
                // again.
                setSwitch(own, binding?.switchSettingOwn, 50) {
                    loadData()
                }
            }
        } else {
            // Signed out, the switch only mirrors the local flag and its callback does nothing.
            setSwitch(own, binding?.switchSettingOwn, 50) { }
        }


        // 是否WZH 版本
        if (isWZH()) {
            val playBack = getSpf().getBoolean("spf_play_back", true)
            setSwitch(playBack, binding?.switchSettingPlayBack, 80) { }
            //首页配置
            binding?.relSettingHome?.viewVisible()
            //设置 悬浮窗
            binding?.rlySettingFloat?.viewVisible()
            binding?.tvSettingFloat?.viewVisible()

            // 设置回看
            binding?.rlySettingPlayBack?.viewVisible()
            binding?.tvSettingPlayBack?.viewVisible()

            binding?.relSettingHome?.setOnClickListener { onHomeConfigClick(it) }
            // An index outside 0..4, for example 7, falls back to "发现".
            binding?.tvSettingHomeBind?.text = getDefaultHome()

            //添加桌面小部件
            binding?.relSettingWidget?.viewVisible()
            binding?.relSettingWidget?.setOnClickListener { onWidgetClick(it) }

        }
    }

    override fun onResume() {
        super.onResume()
        //设置 悬浮窗
        val hasOverlayPermission = FloatWindowManager.getInstance()
            .hasOverlayPermission(BaseApplication.getApplication())
        // Detaches any listener left from an earlier resume before setSwitch applies the current
        // permission state.
        binding?.switchSettingFloat?.setOnCheckedChangeListener(null)
        setSwitch(hasOverlayPermission, binding?.switchSettingFloat, 4) { }


        // Refreshed on every resume, because the home page opened by onHomeConfigClick can change
        // spf_default_home.
        binding?.tvSettingHomeBind?.text = getDefaultHome()
    }

    private fun onHomeConfigClick(view: View) {
        ARouterUtil.openHome()
        UpLogHelper.logAppSettingWithDefaults(
            "app_setting_homeConfig",
            "app_设置_点击首页配置"
        )
    }

    private fun onWidgetClick(view: View) {
        //添加桌面小部件
        UpLogHelper.logAppSettingWithDefaults(
            "my_setting_widget_click", "我的页_设置" + "_添加桌面小组件_点击"
        )
        "#/howToSetSimpleWidget".jumpUrlWeb(this)
    }

    /**
     * Shared by the mismatch check and the switch callback.
     */
    private fun loadData() {
        mPresenter?.updateSelfSettings()
    }
}
