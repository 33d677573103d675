/*
 * Builds a settings screen whose switches start from stored boolean preferences and are wired
 * through setSwitch to callbacks that log the change, show a toast or call the server. The binding
 * is created in bindView, and every view access goes through it as a nullable value. The Q&A
 * switch starts from the stored value and is rebuilt from the server value when the two differ;
 * each later toggle posts the new value back. onResume re-reads overlay and notification
 * permission from the system so those switches follow changes made elsewhere. A long press on the
 * system row flips a stored debug flag and, when it turns on, reloads the user box from a remote
 * config.
 */
package com.melrenia.des.activity

import android.util.Log
import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.box.BoxManager
import com.evnevel.kcr.baselibs.R
import io.reactivex.schedulers.Schedulers
import com.evnevel.kcr.baselibs.databinding.ActivitySystemSettingBinding
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.common.http.*
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.common.model.QaSettingBean
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.*

class SystemSettingActivity : SampleActivity(){


    // Stays null until bindView runs; getBinding returns it as is, so callers must handle null.
    private var binding: ActivitySystemSettingBinding? = null
    fun getBinding(): ActivitySystemSettingBinding? {
        return binding
    }
    override fun getLayout(): Int = R.layout.activity_system_setting

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivitySystemSettingBinding.bind(view)
    }

    override fun initViewAndData() {
        mTitleBar?.setTitle("系统权限申请")
        // Defaults are true except for the Wi-Fi and exo flags, so with nothing stored those two
        // switches start off.
        val flag = spf.getBoolean("spf_play_back",true)
        val msgFlag = spf.getBoolean("spf_accept_msg",true)
        val wifiFlag = spf.getBoolean("spf_wifi_play",false)
        val webFlag = spf.getBoolean("spf_webview_type",true)
        val pushFlag = spf.getBoolean("spf_push_own",true)
        val exoPlay = spf.getBoolean("spf_play_exo",false)
        val farmNotify = spf.getBoolean("spf_farm_notify",true)

        // Only when isWZH() returns true are these three rows made visible here.
        if(isWZH())
        {
            binding?.playSettingLayout?.viewVisible()
            binding?.playbackSettingLayout?.viewVisible()
           binding?.farmSettingLayout?.viewVisible()
        }

        // Also makes the Q&A row visible and starts the server request for its stored value.
        getQaSetting()

        setSwitch(farmNotify, binding?.farmSettingSwitch, 90)
        {
            it->
            UpLogHelper.logAppSetting("petdone_notify_switch", "任务完成通知_开关_点击");
        }

        setSwitch(flag, binding?.playbackSettingSwitch, 80)
        {
            it->
        }
        setSwitch(exoPlay, binding?.playSwitch, 60){
                it->
            toast("切换成功，重新播放起效")
        }

        setSwitch(pushFlag, binding?.ownSettingSwitch, 50){
                it->
        }
        setSwitch(msgFlag, binding?.settingSwitch, 0)
        {
            it->
            UpLogHelper.logAppSetting("app_setting_notify", "app_我的_个人中心_接收通知")

        }
        setSwitch(webFlag, binding?.webviewSwitch, 5)
        {
            it->
            toast("切换成功，需重新启动起效")
            var webType="";
            // On the x5webview choice initX5 runs at once, while the toast asks for a restart; the
            // chosen type name is sent with the log event.
            if(it)
            {
                webType="x5webview"
                BaseApplication.getApplication().initX5();
            }
            else
                webType="android_webview"

            UpLogHelper.logAppSettingWithBean("app_setting_webview", "app_我的_个人中心_webview内核切换",UpPropertyBean().apply {
                name=webType
            });
        }
        setSwitch(wifiFlag, binding?.wifiSettingSwitch, 1)
        {
                it->
            UpLogHelper.logAppSetting("app_setting_wifi", "app_我的_个人中心_非wifi下载");
        }

        binding?.systemSettingLayout?.setOnClickListener {
            "#/androidSettingV2".jumpUrlWeb(this@SystemSettingActivity, "权限管理", 0, false, 0)
        }
        //长按切换调试模式
        binding?.systemSettingLayout?.setOnLongClickListener {
            // The flag is inverted, for example false becomes true, and commit writes it before
            // config uses the new value.
            var isDebug=spf.getBoolean("spf_DEBUG",false)
            spf.putBoolean("spf_DEBUG",!isDebug).commit()
            toast("调试模式为 ${!isDebug}")
            config(!isDebug)
            // Returning false leaves the long press unconsumed, so the view's click handling can
            // still run afterwards.
            false
        }
    }

    //抓包配置获取
    private fun config(open:Boolean) {
        if (open) {
            val mapc = HashMap<String, String>();
            mapc["key"] = "wwyy_capture_config_key"

            PresenterUtils.asyncError<String>(createUserApi.getPlatformConfiguration(mapc).subscribeOn(Schedulers.io()), this)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    var configBean: ConfigBean? = null
                    it.data?.let { it1 ->
                        configBean = it1.fromJson(ConfigBean::class.java)
                    }
                    // The box is emptied before the users are checked, so a response with no users
                    // leaves it empty.
                    val box = BoxManager.getCAUserBox()
                    box?.removeAll();
                    // The null test is already covered by isNullOrEmpty; users are stored only
                    // when the list has entries.
                    if (configBean?.users != null && !configBean?.users.isNullOrEmpty()) {
                        configBean?.users?.let { BoxManager.getCAUserBox()?.put(it) }
                        Log.e("SplashActivity", "从applaction 到 config 的初始化时间 isSave=${configBean?.users?.size}")
                    }
                }, {
                   it.toastException("getConfig出错")
                })
        }
        else
        {
            // Turning debug off only writes this flag and leaves the box contents as they are.
            spf.putBoolean("spf_sll_CA_NAME",false).commit()

        }
    }

    fun getQaSetting()
    {
        binding?.qaSettingLayout?.viewVisible()
        val isQaOpen = spf.getBoolean("spf_setting_qa_open",true)
        setSwitch(isQaOpen, binding?.qaSettingSwitch, 10)
        {
            UpLogHelper.logAppSetting("app_setting_qa", "app_我的_问答_接收通知");
            LogUtils.logd("app_setting_qa ${it}")
            updateQaSetting(it)
        }

        val params: HashMap<String, String> =
            hashMapOf()
        // The request is sent with an empty parameter map; loading is dismissed on both success
        // and error.
        PresenterUtils.asyncError<QaSettingBean>(userService.getQaSetting(params).subscribeOn(Schedulers.io()), this)
            .subscribe({
                dismissLoading()
                val flag = it.data?.msgNotify.toBooleanNonNull()
                // Only a server value that differs from the stored one is saved and shown.
                if(flag!=isQaOpen) {
                    spf.putBoolean("spf_setting_qa_open",flag).commit()
                    // The old listener is removed first, so that setting the checked state here
                    // does not fire it and post the value back to the server.
                    binding?.qaSettingSwitch?.setOnCheckedChangeListener(null)
                    setSwitch(flag, binding?.qaSettingSwitch, 10)
                    { isOpen ->
                        UpLogHelper.logAppSetting("app_setting_qa", "app_我的_问答_接收通知");
                        LogUtils.logd("app_setting_qa ${isOpen}")
                        updateQaSetting(isOpen)
                    }
                }
            },{
                dismissLoading()
            })
    }

    // Shows loading before the request and dismisses it whether the update succeeds or fails; the
    // value is sent under msgNotify as text.
    fun updateQaSetting(isOpen:Boolean) {
        showLoading("")
        PresenterUtils.asyncError<Any>(userService.updateQaSetting(hashMapOf("msgNotify" to isOpen.toStr())).subscribeOn(Schedulers.io()), this)
                    .subscribe({
                        dismissLoading()
                    },{
                        dismissLoading()
                    })
    }

    override fun onResume() {
        super.onResume();
        // Read on every resume, so granting or revoking overlay permission in system settings
        // shows up when the user comes back.
        var flag = FloatWindowManager.getInstance().hasOverlayPermission(BaseApplication.getApplication())
        // Detached before the state is reset so that the programmatic change does not reach the
        // previous callback.
        binding?.floatSettingSwitch?.setOnCheckedChangeListener(null)
        setSwitch(flag, binding?.floatSettingSwitch, 4)
        {
            it->
        }

       // Taken from the system each time, not from preferences, so this switch mirrors the app's
       // actual notification permission.
       var notifyFlag= NotificationManagerCompat.from(this).areNotificationsEnabled()
        binding?.notifySettingSwitch?.setOnCheckedChangeListener(null)
        setSwitch(notifyFlag, binding?.notifySettingSwitch, 2)
        {
            it->
        }

    }


}
