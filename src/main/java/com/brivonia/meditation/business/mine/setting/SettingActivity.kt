/*
 * Shows the meditation app's settings screen: account binding, nickname, avatar, cache, version
 * and several switches. onStepComplete redraws the account rows from UserInfoCache. It runs on
 * resume, on new intents and after a WeChat unbind, and while logged in it stores "not bound" in
 * the isSelected flag of the bind labels, which the click handlers read. The avatar path runs from
 * the permission check through the Matisse picker and a UCrop square crop to onActivityResult,
 * then Luban compression and the presenter upload. WeChat binding leaves through loginWechat with
 * state 3 and returns in onMessageEvent. Each switch goes through bindSwitch and
 * compoundButtonCheckedChange, which either save a preference or open a system settings page,
 * chosen by a type code.
 */
package com.brivonia.meditation.business.mine.setting

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.meditation.R
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.databinding.ActivitySettingMBinding
import com.brivonia.commonlibrary.loginWechat
import com.brivonia.login_ali.setting.cleanImageCache
import com.brivonia.meditation.util.requireLogin
import com.brivonia.meditation.view.pop.WechatUnbindPopup
import com.yalantis.ucrop.UCrop
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.activity.CancelCountActivity
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.FileSizeUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.MyDefaultMediaFilter
import com.melrenia.des.utils.NetUtil
import com.melrenia.des.utils.clearSession
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.getWritePermiss
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.loadCircle
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.openNotify
import com.melrenia.des.utils.setMidPhone
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.AppUpdatePop2
import com.melrenia.des.widget.dialog.DialogLoginOut
import github.leavesczy.matisse.GlideImageEngine
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseContract
import github.leavesczy.matisse.MediaResource
import github.leavesczy.matisse.MediaType
import app.box.BoxManager
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * ARouter registers the screen under this path, so other modules can open it by route instead of
 * by class.
 */
@Route(path = "/meditation/SET")
class SettingActivity : MBaseActivity<SettingPresenter>(), LoginStepView {
    override fun getLayout(): Int = R.layout.activity_setting_m
    override val isRegisterEventBus: Boolean
        get() = true
    override fun initPresenter(): SettingPresenter {
        return SettingPresenter(this)
    }

    /**
     * Set in bindView; every use is null-safe, so a handler that runs without a binding does
     * nothing.
     */
    private var binding: ActivitySettingMBinding? = null

    /**
     * Lazily registered picker result handler. It uses only the first picked item and gives its
     * URI to UCrop. The square crop result comes back through onActivityResult under
     * UCrop.REQUEST_CROP. The crop target is a file with the picked name in the app-specific
     * Pictures directory.
     */
    val mediaPickerLauncher: ActivityResultLauncher<Matisse> by lazy {
        registerForActivityResult(MatisseContract()) { result: List<MediaResource>? ->
            LogUtils.logd("registerForActivityResult result=${result?.size}")
            // A cancelled picker gives null or an empty list, so nothing is cropped.
            if (result.isNullOrEmpty()) {
                return@registerForActivityResult
            }
            val mediaResource = result[0]
            mediaResource.uri
            mediaResource.path
            val fileName = mediaResource.name
            mediaResource.mimeType
            LogUtils.logd("registerForActivityResult mediaResource=${mediaResource.toJson()}  ${mediaResource.uri.path}")

            // getExternalFilesDir can return null when external storage is unavailable; the safe
            // call then skips mkdirs.
            val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (!dir?.exists().toBooleanNonNull()) {
                dir?.mkdirs()
            }
            val url = Uri.fromFile(File(dir, fileName))
            // Crop the picked image to a square before it is uploaded
            UCrop.of(mediaResource.uri, url).withAspectRatio(1F, 1F).start(this)
        }
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivitySettingMBinding.bind(view)
    }

    /**
     * Keeps the screen in step with the cached user. While logged in, the phone and WeChat bind
     * labels have isSelected true exactly when that account is not bound, so handlers can read the
     * flag instead of the cache.
     */
    override fun onStepComplete() {
        if (isLogin()) {
            binding?.rlySettingLogout?.viewVisible()
            binding?.rlySettingCancel?.viewVisible()
            val userInfo = UserInfoCache.getCachedUser()
            val bindPhone = userInfo?.mobile.empty
            if (!bindPhone.isNullOrEmpty()) {
                binding?.tvSettingTel?.text = bindPhone.setMidPhone()
                binding?.tvSettingWechatBind?.setTextColor(colorRes(R.color.alpha_70_white))
                binding?.tvSettingTelBind?.text = "已绑定"
                binding?.tvSettingTelBind?.viewGone()
                binding?.tvSettingTelBind?.isSelected = false
            }else{
                binding?.tvSettingTelBind?.isSelected = true
                binding?.tvSettingTelBind?.text = "去绑定"
                binding?.tvSettingTel?.text = ""
                binding?.tvSettingWechatBind?.setTextColor(Color.parseColor("#FF198ADD"))
            }
            binding?.tvSettingName?.text= UserInfoCache.getCachedUser()?.nickname

            val nickname = UserInfoCache.getCachedUser()?.nickname
            // A missing or empty nickname shows a prompt to set one rather than a blank label.
            if(!nickname.isNullOrEmpty()) {
                binding?.tvSettingName?.text = UserInfoCache.getCachedUser()?.nickname
            }else{
                binding?.tvSettingName?.text = "请设置昵称"
            }


            val userinfo = UserInfoCache.getCachedUser()
            val wechat = userinfo?.unionid
            // A non-empty cached unionid counts as a bound WeChat account. The bind label is
            // hidden when bound and shows a call to bind otherwise.
            var isbindWeixin = !wechat.isNullOrEmpty()
            if(isbindWeixin) {
                binding?.tvSettingWechatBind?.viewGone()
            }else{
                binding?.tvSettingWechatBind?.viewVisible()
                binding?.tvSettingWechat?.text = ""
            }
            binding?.tvSettingWechatBind?.text = if(isbindWeixin)"已绑定" else "去绑定"
            binding?.tvSettingWechatBind?.isSelected = !isbindWeixin
            binding?.tvSettingWechatBind?.setTextColor(if(isbindWeixin) colorRes(R.color.alpha_70_white) else Color.parseColor("#FF198ADD"))

            binding?.imgSettingAvatarPhoto?.loadCircle(UserInfoCache.getCachedUser()?.avatar)


        } else {
            // Logged out: the logout and cancellation rows are hidden and the phone label reads
            // not logged in. The other rows keep what they showed before.
            binding?.rlySettingLogout?.viewGone()
            binding?.rlySettingCancel?.viewGone()
            binding?.tvSettingTelBind?.text = "未登录"
        }
    }

    /**
     * Wires every row once. State that can change while the screen is away is refreshed later by
     * onStepComplete and onResume.
     */
    override fun initViewAndData() {
        // Touch the lazy launcher so it is registered before the activity starts
        val launcher = mediaPickerLauncher
        UpLogHelper.logWithPage(
            "app_mine_setting_show",
            "设置_访问UV",
            "settingindex"
        )
        mTitleBar?.setTitle("设置")
        // The version label starts as a fixed string and gets a marker later if the server reports
        // an update.
        binding?.tvSettingVersion?.text = "6.8.5"

        binding?.rlySettingResetTel?.setOnClickListener {
            if (!requireLogin(this)) return@setOnClickListener
            // Selected means no phone was bound when onStepComplete last ran. The cache is checked
            // again and ChangePhoneStep3 opens only if the number is still empty, so a number
            // bound in the meantime does nothing. An already bound number starts the change flow
            // at ChangePhoneStep1.
            val bindPhone = binding?.tvSettingTelBind?.isSelected
            if(bindPhone.toBooleanNonNull()) {

                val userinfo = UserInfoCache.getCachedUser()
                val phone = userinfo?.mobile
                if (phone.empty.isNullOrEmpty()) {
                    startActivity(Intent(this, ChangePhoneStep3::class.java))
                }
            }else{
                startActivity(Intent(this, ChangePhoneStep1::class.java))
            }
        }

        binding?.rlySettingLogout?.setOnClickListener {
            val loginOut = DialogLoginOut()
            // The dialog only triggers the presenter; the session is cleared and the screen closed
            // after loginOutNext calls back.
            loginOut.logoutLisenter = {
                mPresenter?.loginOutNext {
                    clearSession()
                    finish()
                }
            }
            loginOut.show(supportFragmentManager)
        }
        binding?.rlySettingCancel?.setOnClickListener {
            startActivity(Intent(this, CancelCountActivity::class.java))
        }

        // Compute the cache size off the main thread and show it
        Observable.just(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val formatSize = FileSizeUtil.FormetFileSize(
                    ARouterUtil.getRouterConfig()?.getServerTime().toLongOrZero()
                )
                return@map formatSize
            }
            .subscribe(
                {
                    binding?.tvSettingClear?.text = it
                },
                {
                },
            )

        binding?.relSettingPrivacy?.setOnClickListener {
            (ApiH5.HOST_H5 + "meditation/index.html?#/privacyPolicy").jumpUrlWeb(this)
        }

        binding?.rlySettingName?.setOnClickListener {
            if (!requireLogin(this)) return@setOnClickListener
            startActivity(Intent(this, ChangeNameActivity::class.java))
        }



        binding?.relSettingWechat?.setOnClickListener {
            if (!requireLogin(this)) return@setOnClickListener
            // Selected means not bound, so a tap starts WeChat login with state 3. The result
            // arrives later as a MSG_LOGIN_WECHAT event, and onMessageEvent matches it on that
            // same state.
            val bindWeixin = binding?.tvSettingWechatBind?.isSelected
            if(bindWeixin.toBooleanNonNull()) {
                loginWechat(this, 3)
            }else{
                // Bound: the popup confirms the unbind. When the presenter reports success, the
                // local unionid is blanked and saved, so onStepComplete shows the unbound state
                // without fetching again.
                WechatUnbindPopup(this, {
                    mPresenter?.unbindWechat {
                        val userinfo = UserInfoCache.getCachedUser()
                        userinfo?.unionid = ""
                        UserInfoCache.saveUser(userinfo)
                        onStepComplete()
                    }
                }).showBottom()
            }
        }

        binding?.relSettingAvatar?.setOnClickListener {
            if (!requireLogin(this)) return@setOnClickListener
            // Reading the gallery needs storage permission. The picker opens only when the
            // callback reports the permission granted; a denial does nothing.
            getWritePermiss(
                true,
                "当前操作需要读取您的系统相册，开启后支持便捷上传图片，可随时关闭",
                null,
                true
            ) { b: Boolean, _ ->
                if (b) {
                    // The picker is limited to images, and the launcher uses just the first
                    // result.
                    val matisse = Matisse(
                        1,
                        GlideImageEngine(),
                        MediaType.ImageOnly,
                        true,
                        MyDefaultMediaFilter()
                    )
                    mediaPickerLauncher.launch(matisse)
                }
            }
        }
        // The toast and label change at once, before the background deletion has finished.
        binding?.relSettingClear?.setOnClickListener {
            toast("已清空")
            binding?.tvSettingClear?.text = "已清空"
            cleanImageCache(this)
            // Delete the downloaded meditation files and clear their records
            newThread {
                // Only the period meditation box is scanned for files on disk, and records with an
                // empty path or a missing file are skipped. Both boxes are then emptied whether or
                // not each delete succeeded.
                val listAll = BoxManager.getPeriodMeditionBox()?.all
                if (!listAll.isNullOrEmpty()) {
                    for (item in listAll) {
                        val filePath = item?.filePath
                        if (!filePath.isNullOrEmpty()) {
                            val file = File(filePath)
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                    }
                }
                BoxManager.getPeriodMeditionBox()?.removeAll()
                BoxManager.getPeriodChildMeditionBox()?.removeAll()
            }

        }

        // Defaults on first launch: message acceptance and own push are on, Wi-Fi playback is off.
        val isAccept = spf.getBoolean("spf_accept_msg", true)
        val wifiPlay = spf.getBoolean("spf_wifi_play", false)

        val isPushOwn = spf.getBoolean("spf_push_own", true)

        // The numbers are type codes for compoundButtonCheckedChange: 0 saves spf_accept_msg, 1
        // saves spf_wifi_play and 40 saves spf_push_own.
        bindSwitch(isAccept, binding?.switchSetting, 0) {
        }
        bindSwitch(wifiPlay, binding?.switchSettingWifi, 1) {
        }

        bindSwitch(isPushOwn, binding?.switchSettingPush, 40) {
        }

        binding?.relSettingVersion?.setOnClickListener {
            // A tap fetches the latest version and either shows the update popup or says the app
            // is current.
            mPresenter?.getAppVersion { appversion ->
                showUpdateDialog(appversion)
            }
        }
        // Returning true consumes the long press, so the click handler does not also run.
        binding?.relSettingVersion?.setOnLongClickListener {
            mPresenter.getUpLoadFile()
            return@setOnLongClickListener true
        }

        // The masked phone for the WeChat row is fetched only when a unionid is cached.
        val userinfo = UserInfoCache.getCachedUser()
        val wechat = userinfo?.unionid
        if(!wechat.isNullOrEmpty()) {
            mPresenter?.getLatestWechatUser { encodePhone ->
                encodePhone?.let {
                    setMaskedPhone(it)
                }
            }
        }

        // A version check also runs when the screen opens. On Wi-Fi an available update starts
        // downloading at once, and on any network the label gets a red marker.
        mPresenter?.getAppVersion{ appVersion ->
            if(NetUtil.isWifi(BaseApplication.getApplication()) && appVersion.canUpdate.toBooleanNonNull())
                DownHelper.downloadApk(appVersion, false,false,null)
            if(appVersion.canUpdate.toBooleanNonNull()){
                val sbVersion = SpannableStringBuilder("")
                sbVersion.append("6.8.5 ")
                // start1 marks where the marker begins. "6.8.5 " is six characters, so the red
                // span covers indices 6 up to 9, the three appended characters.
                val start1 = sbVersion.length
                sbVersion.append("有新版")
                sbVersion.setSpan(
                    ForegroundColorSpan(Color.RED),
                    start1,
                    sbVersion.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding?.tvSettingVersion?.text = SpannedString(sbVersion)
            }
        }



    }

    /**
     * Runs the caller's listener, then acts on the type code. Codes 0, 1 and 40 store the new
     * checked state. Codes 2 and 4 ignore it and open the system notification or overlay
     * permission screen, and onResume reads the result back. Any other code only runs the
     * listener.
     */
    private fun compoundButtonCheckedChange(onCheckListener: () -> Unit, type: Int, isChecked: Boolean) {
        onCheckListener()
        when (type) {
            0 -> {
                spf.putBoolean("spf_accept_msg", isChecked).commit()
            }

            1 -> {
                spf.putBoolean("spf_wifi_play", isChecked).commit()
            }
            2 -> {
                openNotify(this)
            }
            4-> {
                FloatWindowManager.getInstance().openPermissionSettings(this)
            }
            40 -> {
                spf.putBoolean("spf_push_own", isChecked).commit()
            }
        }
    }

    /**
     * The initial state is set before the new listener is attached, so that value is not reported
     * as a user change.
     */
    private fun bindSwitch(isAccept: Boolean, compat: SwitchCompat?, type: Int, onCheckListener: () -> Unit) {
        compat?.isChecked = isAccept
        compat?.setOnCheckedChangeListener { buttonView, isChecked ->
            compoundButtonCheckedChange(onCheckListener, type, isChecked)
        }
    }

    /**
     * Called from the version row tap with whatever the presenter returned.
     */
    fun showUpdateDialog(appversion: APPVersionBean?) {
        if (appversion?.canUpdate.toBooleanNonNull()) {
            val pop = AppUpdatePop2(this, appversion)
            pop.show()
        } else {
            toast("当前是最新版本")
        }
    }


    // Keeps the first and last characters and masks the rest with '*'
    private fun setMaskedPhone(phone: String?) {
        if (phone.isNullOrEmpty()) {
            return
        }
        // Example: "abcde" becomes "a***e". Two characters keep the first, so "ab" becomes "a*". A
        // single character is fully hidden.
        val result = when (phone.length) {
            1 -> "*"
            2 -> phone.substring(0, 1) + "*"
            else -> phone.replaceRange(1, phone.length - 1, "*".repeat(phone.length - 2))
        }
        binding?.tvSettingWechat?.text = result
    }

    /**
     * Receives the UCrop result started from the picker launcher. The public Pictures directory is
     * created on every call because Luban writes its compressed output there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
        )
        if (!dir.exists()) {
            dir.mkdirs()
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                if(data!=null) {
                    // Luban's ignoreBy takes a size in KB, so images under 100 KB skip compression
                    // and reach onSuccess unchanged.
                    val resultUri = UCrop.getOutput(data)
                    // Compress the cropped avatar, then upload it
                    Luban.with(this)
                        .load(resultUri?.path)
                        .ignoreBy(1000 / 10)
                        .setTargetDir(dir.absolutePath)
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                                // In this file the loading indicator is dismissed only when no
                                // path is left to upload.
                                showLoading("")
                            }

                            override fun onSuccess(file: File) {
                                mPresenter?.upLoad(file)
                            }

                            override fun onError(e: Throwable) {
                                // Compression failed: upload the cropped image as it is
                                val path = resultUri?.path
                                if (path.isNullOrEmpty()) {
                                    dismissLoading()
                                    toast("头像处理失败")
                                } else {
                                    mPresenter?.upLoad(File(path))
                                }
                            }
                        })
                        .launch()
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            if(data!=null) {
                UCrop.getError(data)
            }

        }
    }

    /**
     * Login results come back here from the event bus, and a logout from anywhere closes this
     * screen.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            MessageEvent.MSG_LOGINOUT -> {
                finish()
            }

            MessageEvent.MSG_LOGIN_WECHAT -> {
                if (event.msg is WechatResp) {
                    val wechat = event.msg as WechatResp
                    // Only state 3 belongs to the bind started from the WeChat row; other login
                    // states are ignored. On success the presenter returns the phone to show
                    // masked.
                    if (wechat.state.toIntOrZero() == 3) {
                        mPresenter.bindWechat( wechat.code.empty ) { encodePhone ->
                            encodePhone?.let {
                                setMaskedPhone(it)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onStepComplete()
    }

    /**
     * Permissions may have changed in system settings while the screen was away, so the overlay
     * and notification switches are rebuilt on each resume.
     */
    override fun onResume() {
        super.onResume()
        onStepComplete()

        val hasPermission = FloatWindowManager.getInstance().hasOverlayPermission(BaseApplication.getApplication())
        // The old listener is detached first. Otherwise setting isChecked in bindSwitch would fire
        // it whenever the state changed and open the settings page again.
        binding?.switchSettingFloat?.setOnCheckedChangeListener(null)
        bindSwitch(hasPermission, binding?.switchSettingFloat, 4) {
        }

        val notifyOpen: Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()
        // Logs whether notifications are enabled as an integer. The listener detach inside apply
        // still runs before bindSwitch below, for the same reason as for the overlay switch.
        UpLogHelper.logIndex("pageindex_isopen_push", "是否开启推送权限", UpPropertyBean().apply {
            binding?.switchSettingNotify?.setOnCheckedChangeListener(null)
            isopend = notifyOpen.toInt()
        })
        bindSwitch(notifyOpen, binding?.switchSettingNotify, 2) {
        }
    }
}
