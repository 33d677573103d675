/*
 * Drives the account settings screen: it shows the cached user's phone, email, wechat, nickname
 * and avatar, and sends each row's tap to a handler that opens another screen, a web page, a
 * dialog or a presenter call. onCodeSent reads UserInfoCache and redraws the rows. It also sets
 * isSelected on the email and wechat texts, and the click handlers read that flag to choose
 * between binding and unbinding. A new avatar goes from the camera or the gallery, through the two
 * result launchers, into startUcrop, then to onActivityResult, where Luban compresses it before
 * the presenter uploads it. Cache clearing and cache-size reading run off the main thread, and
 * after a wechat bind or unbind the main-looper handler schedules an MQTT restart.
 */
package com.brivonia.login_ali.setting

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.box.BoxManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivitySettingBinding
import com.brivonia.login_ali.databinding.DialogAvatarBinding
import com.yalantis.ucrop.UCrop
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.activity.SecurityActivity
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.arouter.MqttProvider
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.initMqtt
import com.melrenia.des.common.model.PeriodBean_
import com.melrenia.des.common.model.PriveBean
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.clearSession
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.delete
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.getCarmePermission
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.getWritePermiss
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.loadCircle
import com.melrenia.des.utils.loginTologin
import com.melrenia.des.utils.setMidEmail
import com.melrenia.des.utils.setMidPhone
import com.melrenia.des.utils.setMidWechatName
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.DefaultDialog
import com.melrenia.des.widget.dialog.DialogLoginOut
import com.melrenia.des.widget.dialog.WechatBindPop
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import com.melrenia.des.utils.PreferencesDataStoreManager

/**
 * Acts as the StepView for its own SettingPresenter, which initPresenter creates with this
 * activity as the view.
 */
@Route(path = "/login/set")
class SettingActivity : TitleActivity<SettingPresenter>(), StepView {
    /**
     * Set in bindView. Every use goes through ?., so calls made while it is null do nothing.
     */
    var binding: ActivitySettingBinding? = null
        private set

    override fun getLayout(): Int {
        return R.layout.activity_setting
    }

    /**
     * Turns on the event-bus subscription whose MessageEvent deliveries reach onMessageEvent
     * below.
     */
    override val isRegisterEventBus: Boolean get() {
        return true
    }

    override var isInjectARouter = true

    /**
     * Clears the stored session before the screen closes.
     */
    override fun onStepFinished() {
        clearSession()
        finish()
    }

    override fun initPresenter(): SettingPresenter {
        return SettingPresenter(this)
    }

    /**
     * Holds the MediaStore row created just before the camera starts; the TakePicture callback
     * reads it back to know which image to crop.
     */
    private var imageUri: Uri? = null
    /**
     * Both launchers are lateinit and are assigned in initViewAndData. Launching one before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var takePictureLauncher: ActivityResultLauncher<Uri>
    private lateinit var getImageLauncher: ActivityResultLauncher<String>
    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivitySettingBinding.bind(view)
    }

    /**
     * The launchers are registered first because AndroidX only allows registerForActivityResult
     * before the activity reaches STARTED. Wiring the rows and loading the profile come after.
     */
    @SuppressLint("SetTextI18n")
    override fun initViewAndData() {
        //activity生命周期里注册
        takePictureLauncher = registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { result ->
            if (result && imageUri != null) {
                // TakePicture reports true only when the camera wrote an image into imageUri, so a
                // cancelled shot never reaches the cropper.
                startUcrop(imageUri!!)
            }
        }


        getImageLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            if (uri != null) {
                // GetContent returns null when the user leaves the picker without choosing.
                startUcrop(uri)
            }
        }

        mTitleBar?.setTitle("设置")


        // A single PriveBean serves all four policy rows; each handler reads a different URL field
        // from it.
        val priveBean = ApiH5.createPrivacyBean()
        binding?.privacyRow?.setOnClickListener {
            onPrivacyClick(priveBean, it)
        }
        binding?.secuRow?.setOnClickListener {
            onServiceClick(priveBean, it)
        }
        binding?.otherSecuRow?.setOnClickListener {
            onUserInfoClick(priveBean, it)
        }
        binding?.otherInfoRow?.setOnClickListener {
            onOtherInfoClick(priveBean, it)
        }
        binding?.accountRow?.setOnClickListener {
            onSecurityClick(it)
        }

        binding?.resetTelRow?.setOnClickListener {
            onBindMobileClick(it)
        }


        binding?.logoutText?.setOnClickListener {
            onLogoutClick(it)
        }

        // 后台线程计算缓存大小，主线程显示
        Observable.just(this)
            .subscribeOn(Schedulers.io())
            .map {
                // The size is computed on an io thread and shown on the main thread. The error
                // consumer is empty, so a failure leaves clearText as it was laid out.
                imageCacheSize(this)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding?.clearText?.text = it
            }, {

            }
            )

        binding?.nameRow?.setOnClickListener {
            onNicknameClick(it)
        }
        binding?.emailRow?.setOnClickListener {
            onBindEmailClick(it)
        }
        binding?.wechatRow?.setOnClickListener {
            onBindWechatClick(it)
        }
        binding?.avatarRow?.setOnClickListener {
            onAvatarClick(it)
        }
        // clearRow has two gestures: a long press offers to delete downloaded courses, and a tap
        // clears the caches.
        binding?.clearRow?.setOnLongClickListener {
            onDeleteDownloadsLongClick(it)
        }
        binding?.clearRow?.setOnClickListener {
            onClearCacheClick(it)
        }
        binding?.notifyRow?.setOnClickListener {
            onNotifySettingClick(it)
        }
        binding?.systemRow?.setOnClickListener {
            onGeneralClick(it)
        }
        binding?.permissionRow?.setOnClickListener {
            onPermissionClick(it)
        }
        // A long press on permissionRow toggles the debug flag, while a tap opens the permission
        // screen.
        binding?.permissionRow?.setOnLongClickListener {
            onDebugToggleLongClick(it)
        }
        binding?.aboutRow?.setOnClickListener {
            onAboutClick(it)
        }




        // Runs after all listeners are attached, so a wechat-name callback can update a fully
        // wired view.
        refreshProfile()
    }

    /**
     * Copies nothing itself. It picks a destination file under cacheDir/ucrop and starts the 1:1
     * cropper, whose result comes back to onActivityResult as UCrop.REQUEST_CROP.
     */
    private fun startUcrop(uri: Uri) {
        val storageDir = File(cacheDir, "ucrop")
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }

        var name = getFileNameFromUri(this, uri)?.let { File(it).name }
        LogUtils.logd("getFileNameFromUri name=${name}")
        // For example, a DISPLAY_NAME of "IMG_5.jpg" is kept, while null, "", "." or ".." becomes
        // "<currentTimeMillis>.jpg".
        name = if (name.isNullOrEmpty() || name == "." || name == "..") "${System.currentTimeMillis()}.jpg" else name
        var destinationFile = File(storageDir, name)
        // The canonical parent check makes sure the file sits directly in storageDir; otherwise a
        // timestamp name is used instead.
        if (destinationFile.canonicalFile.parentFile != storageDir.canonicalFile) {
            destinationFile = File(storageDir, "${System.currentTimeMillis()}.jpg")
        }
        val destinationUri =
            Uri.fromFile(destinationFile)
        UCrop.of(uri, destinationUri)
            .withAspectRatio(1f, 1f)// 设置裁剪比例，1:1 为正方形
            .start(this)
    }

    /**
     * For a content uri it reads DISPLAY_NAME from the first row of the query, and the cursor is
     * closed by use. A file uri falls back to the last path segment, and any other scheme yields
     * null.
     */
    fun getFileNameFromUri(context: Context, uri: Uri): String? {
        var name: String? = null
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                name = if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                } else {
                    null
                }
            }
        }
        if (name == null && uri.scheme == "file") {
            name = File(uri.path!!).name
        }
        return name
    }

    private fun onNicknameClick(view: View) {
        // The handlers guarded this way only go on when loginTologin returns true.
        if (loginTologin()) {
            UpLogHelper.logEvent("app_setting_nickname", "app_我的_个人中心_昵称")
            ARouterUtil.openChangeName()
        }
    }

    private fun onBindEmailClick(view: View) {
        if (loginTologin()) {
            // onCodeSent sets this flag only when the user has no email, so tapping a row that
            // already shows an email does nothing.
            if (binding?.emailBindText?.isSelected == true) {
                UpLogHelper.logEvent("app_setting_bindemail", "app_我的_个人中心_绑定邮箱")
                ARouterUtil.openEmailBind()
            }
        }
    }


    /**
     * On success it schedules the MQTT restart, which applies only to userType "97". It then posts
     * MSG_WECHAT_UNBIND and redraws the rows from the cache.
     */
    private fun unbindWechatThenRefresh() {
        mPresenter?.unbindWechat {
            // 微信解绑成功
            startMqttHeartbeat()
            eventPost(MessageEvent.MSG_WECHAT_UNBIND)
            // 更新 UI
            this.onCodeSent()
        }
    }


    /**
     * Creates a timestamped JPEG entry under Pictures. The TakePicture contract then writes the
     * photo into the uri this returns.
     */
    private fun insertPictureUri(): Uri {
        val contentValues = ContentValues()
        contentValues.put(
            MediaStore.MediaColumns.DISPLAY_NAME,
            "IMG_${System.currentTimeMillis()}.jpg"
        )
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        contentValues.put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_PICTURES
        )

        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!
    }

    private fun onAvatarClick(view: View) {
        if (loginTologin()) {
            createPop(this, R.layout.dialog_avatar, false) { view, dialog ->
                if (view != null) {
                    // This local binding shadows the activity's binding inside the popup lambda
                    // and refers only to the dialog layout.
                    val binding = DialogAvatarBinding.bind(view)
                    // Only the first two corner arguments are 15dp; the last two are 0.
                    binding.linEmailRoot.cornerColor(
                        Color.WHITE,
                        view.context.dip(15),
                        view.context.dip(15),
                        0,
                        0
                    )
                    // Both options close the popup before asking for permission, so the permission
                    // prompt is not shown over it.
                    binding.takeText.setOnClickListener {
                        dialog.dismiss()
                        UpLogHelper.logEvent("app_setting_portrait", "app_我的_个人中心_头像")
                        getCarmePermission(
                            this,
                            true,
                            "为确保拍照上传头像，建议您同意并开启",
                            null,
                            true
                        ) { success, popup ->
                            popup?.dismiss()
                            if (success) {
                                // A fresh MediaStore entry is made on every granted shot, and
                                // imageUri is set before launch so that the callback can find it.
                                imageUri = insertPictureUri()
                                takePictureLauncher.launch(imageUri!!)
                            } else {
                                toast("你已禁止了相机权限，请手动授权相机权限")
                            }
                        }
                    }

                    binding.photoText.setOnClickListener {
                        dialog.dismiss()
                        getWritePermiss(
                            this,
                            true,
                            "当前操作需要读取您的系统相册，开启后支持便捷上传图片，可随时关闭",
                            null,
                            true
                        ) { success, popup ->
                            if (success) {
                                UpLogHelper.logEvent("app_setting_portrait", "app_我的_个人中心_头像")
                                getImageLauncher.launch("image/*")
                            }
                        }

                    }
                    binding.cancelText.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }.showBottom()
        }
    }

    /**
     * After confirmation, each period's file is deleted while its path is still readable, and only
     * then are the period, course-detail and period-child boxes emptied. An exception stops the
     * loop and is swallowed, which can leave some records in place.
     */
    private fun onDeleteDownloadsLongClick(view: View): Boolean {
        DefaultDialog(this).setContent(
            "是否全部删除已下载课程？",
            "删除",
            "取消",
            textColor = Color.RED
        ) {
            if (it) {
                try {
                    BoxManager.getPeriodBox()?.all?.forEach {
                        it.filePath.delete()
                    }
                    BoxManager.getPeriodBox()?.removeAll()
                    BoxManager.getCourseDetailBox()?.removeAll()
                    BoxManager.getPeriodChildBox()?.removeAll()
                } catch (e: Exception) {
                }
                // 肯定按钮被点击了

            }
        }.show()
        // Returning true consumes the long press, so lifting the finger does not run the row's
        // click handler, onClearCacheClick.
        return true
    }

    /**
     * The UI reports the cache as cleared before any work is done. The image cache is then cleared
     * synchronously on the main thread.
     */
    private fun onClearCacheClick(view: View) {
        UpLogHelper.logEvent("app_setting_clear", "app_我的_个人中心_清楚缓存")
        toast("已清空")
        binding?.clearText?.text = "已清空"
        cleanImageCache(this)
        // clearVideoCache runs on the IO dispatcher, after the UI already shows "已清空".
        lifecycleScope.launch(Dispatchers.IO) {
            clearVideoCache()
        }
    }

    /**
     * From the period box, only records with isDownByBack set to true are removed, together with
     * each one's child target. All meditation records are removed. Exceptions in the box part are
     * swallowed, but the voice folder and saved video paths below are still cleared because they
     * sit outside the try.
     */
    private suspend fun clearVideoCache() {
        try {
            //已保存的，得到音频和视频进行删除
            val list = BoxManager.getPeriodBox()?.query()?.equal(PeriodBean_.isDownByBack, true)
                ?.build()?.find()
            if (!list.isNullOrEmpty()) {
                list?.forEach {
                    it.filePath.delete()
                    it.filePath = null
                    // The child is removed through the relation's target, so a period without a
                    // child relation leaves the child box untouched.
                    if (it.boxPeriodchild != null) {
                        BoxManager.getPeriodChildBox()?.remove(it.boxPeriodchild?.target)
                    }
                }

                BoxManager.getPeriodBox()?.remove(list)
            }

            val meditationPeriods = BoxManager.getPeriodMeditionBox()?.all
            if (!meditationPeriods.isNullOrEmpty()) {
                meditationPeriods.forEach {
                    val filePath = it?.filePath
                    // Null or empty paths are skipped, and a missing file is not treated as an
                    // error.
                    if (!filePath.isNullOrEmpty()) {
                        val file = File(filePath)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
                BoxManager.getPeriodMeditionBox()?.removeAll()
                BoxManager.getPeriodChildMeditionBox()?.removeAll()
            }
        } catch (e: Exception) {
        }
        // 清空默认录音缓存文件夹
        val internalStoragePath = BaseApplication.instance.cacheDir.path + File.separator + "voice"
        val fdelete = File(internalStoragePath)
        // deleteRecursively removes the voice directory together with its contents.
        fdelete.deleteRecursively()

        // Map.forEach with a two-argument lambda needs API 24. Below that the files are left on
        // disk, but clearAllVideoPaths still wipes the stored list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PreferencesDataStoreManager.getAllVideoPaths()
                .forEach { t, u ->
                    LogUtils.logd("getAllVideoPaths $t--$u")
                    val file = File(u)
                    file.delete()
                }
        }
        PreferencesDataStoreManager.clearAllVideoPaths()
    }

    private fun onPermissionClick(view: View) {
        startActivity(Intent(this, PermisstionActivity::class.java))
    }

    private fun onDebugToggleLongClick(view: View): Boolean {
        // Reads spf_DEBUG with a default of false, then writes the inverse synchronously with
        // commit. For example, false becomes true and the toast shows "true".
        val debugOn: Boolean = getSpf().getBoolean("spf_DEBUG", false)
        getSpf().putBoolean("spf_DEBUG", !debugOn).commit()
        toast("调试模式为 ${!debugOn}")
        // Returning true consumes the long press, so the permission screen does not open after
        // release.
        return true
    }


    private fun onAboutClick(view: View) {
        startActivity(Intent(this, AboutActivity::class.java))
    }

    /**
     * Each policy handler hands its URL string to jumpUrlWeb; a null URL does nothing.
     */
    private fun onPrivacyClick(
        priveBean: PriveBean,
        view: View,
    ) {
        priveBean.urlPrvie?.apply {
            jumpUrlWeb(this@SettingActivity)
        }
    }

    private fun onServiceClick(
        priveBean: PriveBean,
        it: View,
    ) {
        priveBean.urlServe?.apply {
            jumpUrlWeb(this@SettingActivity)
        }
    }

    private fun onUserInfoClick(
        priveBean: PriveBean,
        it: View,
    ) {
        priveBean.urlUserInfo?.apply {
            jumpUrlWeb(this@SettingActivity)
        }
    }

    private fun onOtherInfoClick(
        priveBean: PriveBean,
        it: View,
    ) {
        priveBean.urlOtherInfo?.apply {
            jumpUrlWeb(this@SettingActivity)
        }
    }

    private fun onSecurityClick(it: View) {
        startActivity(Intent(this, SecurityActivity::class.java))
    }

    private fun onBindMobileClick(view: View) {
        if (loginTologin()) {
            val bean = UserInfoCache.getCachedUser()
            // Users of type "97" get no action. Others with no mobile number go to the web bind
            // page, and those with a number go to the native change screen.
            if (bean?.userType != "97") {
                if (bean?.mobile.getEmpty().isNullOrEmpty()) {
                    UpLogHelper.logEvent("app_setting_bindMobile", "app_我的_个人中心_绑定手机")
                    //h5的绑定手机页面
                    "#/bindphonenew?shouldBack=1".jumpUrlWeb(this)
                } else {
                    // 去原生界面
                    ARouterUtil.openChangeMobile()
                }
            }
        }

    }

    /**
     * Confirming only logs the event and calls the presenter. Closing the screen is left to
     * onStepFinished or the MSG_LOGINOUT event.
     */
    private fun onLogoutClick(it: View) {
        DialogLoginOut {
            UpLogHelper.logEvent("app_setting_logout", "app_我的_个人中心_退出登录")
            mPresenter.logoutMqttdisconnect()
        }.show(supportFragmentManager)

    }

    private fun onNotifySettingClick(view: View) {
        if (loginTologin()) {
            startActivity(Intent(this, NotifySettingActivity::class.java))
        }

    }

    private fun onGeneralClick(view: View) {
        startActivity(Intent(this, GeneralSettingActivity::class.java))
    }

    /**
     * Only a successful UCrop result carrying data is handled. Luban's ignoreBy(100) leaves files
     * under 100 KB uncompressed, and onSuccess passes the resulting file to the presenter for
     * upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            val resultUri = UCrop.getOutput(data)
            val path = resultUri?.path
            LogUtils.logd("registerForActivityResult result path=${path}")
            Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        showLoading("")
                    }

                    override fun onSuccess(file: File) {
                        mPresenter?.upLoad(file)
                    }

                    // A compression failure dismisses the loading view shown in onStart and
                    // reports that the avatar upload failed.
                    override fun onError(e: Throwable) {
                        dismissLoading()
                        toast("头像上传失败")
                    }

                })
                .launch()
        }
    }

    /**
     * Built lazily on the main looper. Message 1 calls initMqtt(true), and onDestroy drops any
     * message still pending.
     */
    val handler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                if (msg.what == 1) {
                    initMqtt(true) {

                    }
                }
            }
        }
    }

    /**
     * Runs only for userType "97": it closes MQTT now and reconnects 5100 ms later. Earlier
     * pending messages are removed first, so a call at 0 ms and another at 2000 ms give one
     * reconnect, at 7100 ms.
     */
    private fun startMqttHeartbeat() {
        val bean = UserInfoCache.getCachedUser()
        if (bean?.userType == "97") {
            val provider: MqttProvider? = ARouterUtil.getMqttProvider()
            provider?.closeMqtt(true)

            handler.removeMessages(1)
            handler.sendEmptyMessageDelayed(1, 5100)
        }
    }

    /**
     * A selected wechat text means no unionid, so the row starts authorization with state 3, and
     * the result comes back as MSG_LOGIN_WECHAT. For a user who already has a unionid, only
     * userType "99" may unbind.
     */
    private fun onBindWechatClick(view: View) {
        if (loginTologin()) {
            if (binding?.wechatBindText?.isSelected == true) {
                UpLogHelper.logEvent("app_setting_bindWechat", "app_我的_个人中心_绑定微信")
                ARouterUtil.updateLoginByALiState(3)
            } else {
                val bean = UserInfoCache.getCachedUser()
                if (bean?.userType == "99") {
                    WechatBindPop(this) {
                        unbindWechatThenRefresh()
                    }.showBottom()
                } else {
                    toast("当前是微信登录，无法解绑微信账号")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The wechat event is acted on only while the account is still unbound and only when its state
     * is 3, the value passed in onBindWechatClick. Its code is then sent to the presenter to bind.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            MessageEvent.MSG_LOGINOUT -> {
                finish()
            }

            MessageEvent.MSG_LOGIN -> {
                refreshProfile()
            }

            MessageEvent.MSG_LOGIN_WECHAT -> {
                // 微信授权返回后绑定微信
                if (binding?.wechatBindText?.isSelected == true) {
                    (event.msg as? WechatResp)?.let {
                        if (it.state.toIntOrZero() == 3) {
                            mPresenter.bindWechat(it.code.getEmpty()) {
                                startMqttHeartbeat()
                            }
                        }
                    }

                }
            }

        }
    }

    /**
     * A new intent to the running activity redraws the rows from the cached user.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.onCodeSent()
    }

    @SuppressLint("SetTextI18n")
    fun refreshProfile() {
        val bean = UserInfoCache.getCachedUser()
        if (!bean?.unionid.isNullOrEmpty()) {
            mPresenter?.getLatestWechatUser {
                updateWechatName(it?.nickname)
            }
        }
        if (isLogin()) {
            binding?.accountRow?.viewVisible()
        }
    }

    /**
     * An empty name shows a generic "bound" label. Otherwise the masked name is shown, and the
     * cache is saved only when the name has changed.
     */
    private fun updateWechatName(it: String?) {
        if (it.isNullOrEmpty()) {
            binding?.wechatBindText?.text = "已绑定"
        } else {
            val ss = setMidWechatName(it)
            val bean = UserInfoCache.getCachedUser()
            if (bean?.wechatName != it) {
                bean?.wechatName = it
                UserInfoCache.saveUser(bean)
            }
            binding?.wechatBindText?.text = ss
        }
    }

    /**
     * Redraws on every resume, so changes made on the bind or rename screens show up when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        this.onCodeSent()
    }

    @SuppressLint("SetTextI18n")
    override fun onCodeSent() {
        val bean = UserInfoCache.getCachedUser()
        if (bean != null) {
            binding?.logoutText?.viewVisible()
            val phone = bean.mobile.getEmpty()
            if (phone.isNullOrEmpty()) {
                binding?.telBindText?.text = "未绑定"
                binding?.telBindText?.setTextColor(colorRes(R.color.default_red))
            } else {
                binding?.telBindText?.text = setMidPhone(phone)
                binding?.telBindText?.setTextColor(colorRes(R.color.color_A2A6B8))
            }
            if (!bean.countryCode.isNullOrEmpty() && bean.countryCode != "0" &&
                bean.countryCode?.startsWith("86") != true
            ) {
                // 非国内号码
                binding?.resetTelRow?.viewShow(phone.isNullOrEmpty())
            } else if (bean.userType == "97") {
                binding?.resetTelRow?.viewShow(!phone.isNullOrEmpty())
            } else {
                if (!phone.isNullOrEmpty()) {
                    binding?.resetTelRow?.viewShow(true)
                }
            }
            val wechatVisible = bean.unionid.isNullOrEmpty()
            if (!wechatVisible) {
                updateWechatName(bean.wechatName)
                binding?.wechatBindText?.setTextColor(colorRes(R.color.color_A2A6B8))
            } else {
                binding?.wechatBindText?.text = "未绑定"
                binding?.wechatBindText?.setTextColor(colorRes(R.color.default_red))
            }
            // The wechat flag is true when there is no unionid; onBindWechatClick and
            // onMessageEvent read it as "not yet bound".
            binding?.wechatBindText?.isSelected =
                wechatVisible
            val emailVisible = !bean.email.isNullOrEmpty()
            if (emailVisible) {
                binding?.emailBindText?.text = setMidEmail(bean.email.getEmpty())
                binding?.emailBindText?.setTextColor(colorRes(R.color.color_A2A6B8))
            } else {
                binding?.emailBindText?.text = "未绑定"
                binding?.emailBindText?.setTextColor(colorRes(R.color.default_red))
            }
            // The email flag is true only when there is no email, which onBindEmailClick uses to
            // allow binding.
            binding?.emailBindText?.isSelected = !emailVisible
            binding?.emailRow?.viewShow(true)
            binding?.nameText?.text = bean.nickname
            if (!bean.nickname.isNullOrEmpty()) {
                binding?.nameText?.text = bean.nickname
            } else {
                binding?.nameText?.text = "请设置昵称"
            }
            binding?.avatarPhoto?.loadCircle(bean.avatar)
        } else {
            binding?.logoutText?.viewGone()
            binding?.telBindText?.text = "未登录"
            binding?.emailBindText?.text = ""
            binding?.wechatBindText?.text = ""
        }
    }
}
