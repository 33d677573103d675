/*
 * Shows and edits the notification preferences. Server-side settings are fetched through the
 * presenter and mirrored onto switches. Each change sends back a settings bean with only the
 * changed field set. A local preference drives the farm switch. On every resume, the system
 * notification permission is read again and decides whether the server-backed switches can be used
 * and how they are tinted. When notifications are off, tapping a row or the consult frame calls
 * openNotify instead of changing anything.
 */
package com.brivonia.login_ali.setting

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivityNotifySettingBinding
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.NotifySettingBean
import com.melrenia.des.common.model.PostNotifySettingBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.openNotify
import com.melrenia.des.utils.setSwitch
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.utils.isTalk
import com.melrenia.des.utils.isWZH
import com.melrenia.des.widget.dialog.TitltDialog

class NotifySettingActivity : TitleActivity<NotifyPresenter>(), SettingView {
    /**
     * Set in bindView, so it is null until then; every use goes through a safe call.
     */
    var binding: ActivityNotifySettingBinding? = null
        private set

    /*-------------------------------------- override -----------------------------------------*/

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityNotifySettingBinding.bind(view)
    }

    override fun initPresenter() = NotifyPresenter(this)

    override fun getLayout() = R.layout.activity_notify_setting

    override fun initViewAndData() {
        mTitleBar?.setTitle("消息通知")

        // settings
        mPresenter?.getNoticeSettings { settingBean ->
            if(!settingBean?.CONSULT_SERVICE.toBooleanNonNull()) {
                // The hint sits next to the consult switch and is shown exactly when that switch
                // starts unchecked. The click handler shows and hides it again as the value flips.
                binding?.serveText?.viewVisible()
            }

            // the switch only shows the state; taps are handled by its frame
            binding?.serveSwitch?.isEnabled = false
            binding?.serveSwitch?.isClickable = false
            binding?.serveSwitch?.isChecked = settingBean?.CONSULT_SERVICE.toBooleanNonNull()
            // The listener keeps this settingBean (or a new one when it is null), and the click
            // handler updates its CONSULT_SERVICE.
            val consultBean = settingBean ?: NotifySettingBean()
            binding?.switchServerFrame?.setOnClickListener { onConsultSwitchClick(this,consultBean, it) }
            // Each switch posts a fresh bean with just its own field filled. For example, toggling
            // learnSwitch sends a bean whose only set field is LEARNING, wrapped by postSettings.
            setSwitch(settingBean?.LEARNING.toBooleanNonNull(), binding?.learnSwitch) {
                postSettings(this, NotifySettingBean().apply { LEARNING = it.toInt() })
            }
            setSwitch(settingBean?.BENEFITS.toBooleanNonNull(), binding?.rightSwitch) {
                postSettings(this, NotifySettingBean().apply { BENEFITS = it.toInt() })
            }
            setSwitch(settingBean?.COMMUNITY_INTERACTION.toBooleanNonNull(), binding?.communitySwitch) {
                postSettings(this, NotifySettingBean().apply { COMMUNITY_INTERACTION = it.toInt() })
            }
            setSwitch(settingBean?.INTEREST_CONTENT.toBooleanNonNull(), binding?.contentSwitch) {
                postSettings(this, NotifySettingBean().apply { INTEREST_CONTENT = it.toInt() })
            }
        }

        // local settings
        val farmNotify = spf.getBoolean("spf_farm_notify", true)
        binding?.payLayout?.viewVisible()
        binding?.contentNotifyLayout?.viewVisible()
        binding?.communityNotifyLayout?.viewVisible()
        binding?.payText?.viewVisible()

        // The starting state comes from the local preference, which defaults to true when it was
        // never stored. A toggle logs the click, then posts BUTTERFLY_TASK through the same server
        // path as the other switches.
        setSwitch(farmNotify, binding?.farmSwitch, 90) {
            UpLogHelper.logAppSettingWithDefaults(
                "petdone_notify_switch", "任务完成通知_开关_点击"
            )
            postSettings(this, NotifySettingBean().apply { BUTTERFLY_TASK = it.toInt() })
        }

        binding?.serveLayout?.setOnClickListener { onServeLayoutClick(this,it) }
        binding?.learnLayout?.setOnClickListener { onLearnLayoutClick(this,it) }
        binding?.rightLayout?.setOnClickListener { onRightLayoutClick(this,it) }
        binding?.contentNotifyLayout?.setOnClickListener { onContentNotifyLayoutClick(this,it) }
        binding?.tipText?.setOnClickListener { onAgreementLinkClick(this,it) }
        binding?.communityNotifyLayout?.setOnClickListener { onCommunityNotifyLayoutClick(this,it) }

        // The farm row stays hidden unless isWZH() is true.
        if (isWZH()) {
            binding?.farmText?.viewVisible()
            binding?.farmLayout?.viewVisible()
        }

        // This runs after the rows are made visible above, so for isTalk() these three rows end up
        // gone.
        if (isTalk()) {
            binding?.contentNotifyLayout?.viewGone()
            binding?.communityNotifyLayout?.viewGone()
            binding?.learnLayout?.viewGone()
        }
    }

    override fun onResume() {
        super.onResume()

        // Read again on every resume, so a permission change made outside the app shows up when
        // the user returns.
        val isOpen = NotificationManagerCompat.from(this).areNotificationsEnabled()

        // The old listener is cleared first, so setting the checked state here does not fire it.
        // The callback passed below is empty, so this switch only displays the permission.
        binding?.notifySwitch?.setOnCheckedChangeListener(null)
        setSwitch(isOpen, binding?.notifySwitch, 2) {}

        // With permission on, the notifyLayout banner is hidden and the normal track color is
        // used. With it off, the banner shows and the disabled color is used.
        val colorId = if (isOpen) {
            binding?.notifyLayout?.viewGone()
            R.color.switch_track_color_setting
        } else {
            binding?.notifyLayout?.viewVisible()
            R.color.switch_track_color_setting_disable
        }
        val trackTintListOpen = ContextCompat.getColorStateList(this, colorId)

        // serveSwitch is left out because it stays disabled permanently and only gets its tint
        // here. farmSwitch is not touched at all.
        binding?.learnSwitch?.isEnabled = isOpen
        binding?.rightSwitch?.isEnabled = isOpen
        binding?.communitySwitch?.isEnabled = isOpen
        binding?.contentSwitch?.isEnabled = isOpen
        binding?.learnSwitch?.isClickable = isOpen
        binding?.rightSwitch?.isClickable = isOpen
        binding?.communitySwitch?.isClickable = isOpen
        binding?.contentSwitch?.isClickable = isOpen
        binding?.serveSwitch?.trackTintList = trackTintListOpen
        binding?.learnSwitch?.trackTintList = trackTintListOpen
        binding?.rightSwitch?.trackTintList = trackTintListOpen
        binding?.communitySwitch?.trackTintList = trackTintListOpen
        binding?.contentSwitch?.trackTintList = trackTintListOpen
    }

    /*-------------------------------------- private -----------------------------------------*/

    private fun postSettings(activity: NotifySettingActivity, settings: NotifySettingBean) {
        val postNotifySettingBean = PostNotifySettingBean().apply {
            this.settings = settings
        }
        activity.mPresenter?.updateNoticeSettings(postNotifySettingBean)
    }
    private fun openNotifyIfDisabled() {
        val isOpen = NotificationManagerCompat.from(this).areNotificationsEnabled()
        if (!isOpen) {
            openNotify(this)
        }
    }

    /**
     * With notifications off, this only calls openNotify and changes nothing. If consult is on, a
     * dialog that cannot be dismissed asks for confirmation, and only the false choice turns it
     * off. If consult is off, it turns on at once with no dialog.
     */
    private fun onConsultSwitchClick(activity: NotifySettingActivity, settingBean: NotifySettingBean?, view: View?) {
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            openNotify(this)
            return
        }

        if (settingBean?.CONSULT_SERVICE.toBooleanNonNull()) {
            val dialog = TitltDialog("温馨提示","关闭【咨询服务提醒】可能会错过咨询日程和重要咨询消息，确认关闭吗？","暂不关闭", "仍要关闭",
                onClickListener = {
                    binding?.serveSwitch?.isChecked = it
                    if(!it) {
                        // This mutates the bean held by the frame's listener, so the next click
                        // sees the new value and takes the other branch.
                        settingBean?.CONSULT_SERVICE = 0
                        binding?.serveText?.viewVisible()
                        postSettings(activity, NotifySettingBean().apply { CONSULT_SERVICE = 0 })
                    }
                })
            dialog.isCancelable = false
            dialog.show(activity.supportFragmentManager)

        } else {
            // Same shared-bean update, so a later click opens the confirmation dialog.
            settingBean?.CONSULT_SERVICE = 1
            binding?.serveSwitch?.isChecked = true
            postSettings(activity, NotifySettingBean().apply { CONSULT_SERVICE = 1 })
            binding?.serveText?.viewGone()
        }
    }

    /**
     * The row handlers all do the same thing: they act only when notifications are disabled.
     */
    private fun onServeLayoutClick(activity:NotifySettingActivity, view: View?) {
        activity.openNotifyIfDisabled()
    }
    private fun onLearnLayoutClick(activity:NotifySettingActivity, view: View?) {
        activity.openNotifyIfDisabled()
    }
    private fun onRightLayoutClick(activity:NotifySettingActivity, view: View?) {
        activity.openNotifyIfDisabled()
    }
    private fun onContentNotifyLayoutClick(activity:NotifySettingActivity, view: View?) {
        activity.openNotifyIfDisabled()
    }
    private fun onCommunityNotifyLayoutClick(activity:NotifySettingActivity, view: View?) {
        activity.openNotifyIfDisabled()
    }

    private fun onAgreementLinkClick(activity:NotifySettingActivity, view:View?) {
        // The terms link opens ApiH5.documentUrl through jumpUrlWeb, whatever the permission
        // state.
        ApiH5.documentUrl.jumpUrlWeb(activity)
    }


}
