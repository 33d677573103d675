/*
 * Gathers device-wide helpers: immersive window setup, device and build queries, clipboard access,
 * intents that open the dialer, browser, store and settings screens, the signing-certificate
 * fingerprint, push payload resolution and battery-optimization settings navigation. Most helpers
 * reach system services through BaseApplication.getApplication() rather than a passed context, so
 * the application object must exist before they run. Failures are mostly caught inside each method
 * and become an empty or null result, a toast, or a fallback callback. The per-ROM settings
 * helpers all go through showActivity, whose onException callback chains one alternative to the
 * next.
 */
package com.melrenia.des.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.MsgInfoExtraBean
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.widget.dialog.ToastDialog
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import rom.RomTypeChecker

object SystemUtil {

    /**
     * Hides the navigation bar and makes both bars transparent. On API 30+ it uses the insets
     * controller; on older levels, or if that path throws, it sets legacy systemUiVisibility
     * flags, so both paths aim at the same immersive sticky state.
     */
    fun setSystemBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // When the controller is null the apply block is skipped, and since nothing
                // throws, the legacy flags are not applied either.
                window.insetsController?.apply {
                    hide(WindowInsets.Type.navigationBars())
                    // An edge swipe shows the bars temporarily, and they hide again without app
                    // code.
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    window.statusBarColor = Color.TRANSPARENT
                    window.navigationBarColor = Color.TRANSPARENT
                }
            } catch (e: Exception) {
                // The error is reported, then the same flag set used below API 30 is applied as
                // the fallback.
                e.toastException("setSystemBar 出错")
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    /**
     * Runs stat on /cache and keeps only the digits of its matching Access lines. Returns "" when
     * the command fails, nothing matches, or the digits equal the sentinel below.
     */
    fun getFactoryTime(): String {
        var result = StringBuilder()
        var time = ""
        var process: java.lang.Process? = null
        try {
            process =
                ProcessBuilder("/system/bin/stat", "/cache").start()
            val input = process.inputStream
            var data = ByteArray(24)
            var len = input.read(data)
            // Reads the output in 24-byte chunks and appends the `len` bytes read each time.
            while (len != -1) {
                result.append(String(data, 0, len))
                len = input.read(data)
            }
            input.close()

            var factoryDate = result.toString()
            var number = factoryDate.split("\n")
            var getNumber = StringBuilder()
            for (s in number) {
                // Lines that also contain "Uid:" are skipped. If several lines still match, their
                // digits are concatenated into one string.
                if (s.contains("Access:") && !s.contains("Uid:")) {
                    for (c in s.toCharArray()) {
                        if (Character.isDigit(c))
                            getNumber.append(c)
                    }
                }
            }
            // When the digits equal this exact sentinel, time stays "". Otherwise every run of
            // nine zeros is removed anywhere in the string, e.g. "120000000005" becomes "125".
            if (getNumber.toString() != "19700101080000000000000") {
                time = getNumber.toString().replace("000000000", "")
            }
        } catch (e: java.lang.Exception) {
            Log.e("getUniquePsuedoID", "getFactoryTime Exception happen to get factory time ")
        } finally {
            // Done in finally so the child process is released even when reading throws.
            process?.destroy()
        }
        Log.e("getUniquePsuedoID", "getFactoryTime time $time")
        return time
    }

    /**
     * 获取系统信息
     *
     * @return
     */
    fun getSystemVersion(): String {
        return "Android " + Build.VERSION.RELEASE
    }

    /**
     * 获取系统语言
     *
     * @return
     */
    fun getSystemLanguage(): String {
        // Gives only the language code of the default locale, so regional variants collapse, e.g.
        // zh_CN and zh_TW both return "zh".
        return Locale.getDefault().language
    }

    /**
     * 获取系统语言列表
     *
     * @return Locale[]
     */
    fun getSystemLanguageList(): Array<Locale> {
        // Lists every locale the runtime supports, not the languages the user has chosen.
        return Locale.getAvailableLocales()
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    fun getSystemModel(): String {
        return Build.MODEL
    }


    /**
     * 获取设备名
     *
     * @return  设备名
     */
    fun getDevice(): String {
        return Build.DEVICE
    }

    /**
     * 是否开启扬声器
     */
    fun isSpeakerphoneOn(): Boolean {
        var audioManager =
            (BaseApplication.getApplication().getSystemService(Context.AUDIO_SERVICE)) as AudioManager
        return audioManager.isSpeakerphoneOn
    }

    /**
     * 系统是否安装sim卡
     */
    fun isTelephonyEnabled(): Boolean {
        var mgr =
            BaseApplication.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        mgr.phoneType
        // Only SIM_STATE_READY counts. Absent, PIN- or PUK-locked and unknown states all give
        // false, which callPhone treats as no card.
        return (mgr.simState == TelephonyManager.SIM_STATE_READY)
    }

    /**
     * 获取设备和ROM的首次启动时间
     */
    fun getFirstBoot(): String? {
        try {
            // SystemProperties is reached by reflection. An empty property becomes null, while a
            // reflection failure returns "", so callers see null and "" for different cases.
            return (Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
                .invoke(null, "ro.runtime.firstboot") as String?)?.ifEmpty { null }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 拨打电话
     */
    fun callPhone(context: Context, phone: String) {
        // Without a ready SIM a toast is shown instead. ACTION_DIAL only pre-fills the number in
        // the dialer, so the user still places the call.
        if (isTelephonyEnabled()) {
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phone")
                context.startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.toastException("拨打电话出错")
            }
        } else {
            ToastDialog.show("请插入电话卡")
        }
    }

    /**
     * 打开url
     */
    fun openBrowser(context: Context, url: String) {
        try {
            // NEW_TASK lets this start from a non-activity context. If no app can handle the URL,
            // the exception is only logged and nothing opens.
            var intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun copy(text: String, isToast: Boolean = true) {
        val clipboard = BaseApplication.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", text)
        // This replaces whatever the user had on the clipboard. The toast appears only when
        // isToast is true, which is the default.
        clipboard.setPrimaryClip(clip)
        if (isToast) {
            ToastDialog.show("复制成功")
        }
    }

    fun clearClip() {
        try {
            if (BaseApplication.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) != null &&
                BaseApplication.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) is ClipboardManager
            ) {
                val cmb = BaseApplication.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Clears by writing an empty plain-text clip. Any failure is only logged.
                cmb.setPrimaryClip(ClipData.newPlainText("", ""))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCopy(): String {
        val clipboardManager: ClipboardManager =
            BaseApplication.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = clipboardManager.primaryClip
        // Only the first item is read. An item with no text, such as a URI-only clip, yields "".
        return if (clipData != null && clipData.itemCount > 0) {
            clipData.getItemAt(0).text?.toString() ?: ""
        } else {
            ""
        }
    }

    /**
     * 检查应用是否安装
     */
    fun isAppInstall(packageName: String): Boolean {
        var packageManager = BaseApplication.getApplication().packageManager
        // A launch intent exists only for apps with a launcher activity. Apps without one are
        // still detected through getPackageInfo, and only NameNotFoundException gives false.
        if (packageManager.getLaunchIntentForPackage(packageName) != null) {
            return true
        } else {
            try {
                packageManager.getPackageInfo(packageName, 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return false
        }
    }

    fun getAppVersionInfo(context: Context): PackageInfo? {
        var packageManager: PackageManager = context.packageManager
        var pi: PackageInfo? = null
        try {
            // Returns null only if the app's own package cannot be resolved. Callers must handle
            // that null.
            pi = packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return pi
    }

    fun getChannelName(key: String = "UMENG_CHANNEL"): String {
        // Gives "" when the APK carries no channel; the key argument is not
        // read.
        return ChannelReaderUtil.getChannel(BaseApplication.getApplication()) ?: ""
    }

    /**
     * Opens this app's details page in system settings. If that start throws, it opens the general
     * settings screen instead. The fallback start is not guarded, so an exception there reaches
     * the caller.
     */
    fun openDetailOnly(context: Context) {
        try {
            var localIntent = Intent()
            localIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            localIntent.putExtra("packageName", context.packageName)
            localIntent.addCategory(Intent.CATEGORY_DEFAULT)
            localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            localIntent.data = Uri.fromParts("package", context.packageName, null);
            context.startActivity(localIntent)
        } catch (e: Exception) {
            var intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", context.packageName)
            intent.action = "android.settings.SETTINGS"
            context.startActivity(intent)
        }

    }

    /**
     * 判断是否为64位机器
     */
    fun is64bit(): Boolean {
        // True as soon as the device lists any 64-bit ABI.
        if (Build.SUPPORTED_64_BIT_ABIS == null || Build.SUPPORTED_64_BIT_ABIS.isEmpty()) {
            return false
        }
        return true
    }

    /**
     * Returns the SHA-1 of the first signing certificate as uppercase hex pairs joined by colons,
     * e.g. bytes 0x0A, 0xFF give "0A:FF". It returns null when the package or the algorithm is
     * unavailable.
     */
    fun getSHA1(context: Context): String? {
        try {
            val info: PackageInfo = context.getPackageManager().getPackageInfo(
                context.getPackageName(), PackageManager.GET_SIGNATURES
            )
            val cert: ByteArray = info.signatures!![0].toByteArray()
            val md: MessageDigest = MessageDigest.getInstance("SHA1")
            val publicKey: ByteArray = md.digest(cert)
            val hexString = StringBuffer()
            for (i in publicKey.indices) {
                val appendString =
                    Integer.toHexString(0xFF and publicKey[i].toInt()).uppercase(
                        Locale.US
                    )
                // Integer.toHexString drops a leading zero, so single-digit bytes are padded: 0x0A
                // gives "A", which becomes "0A".
                if (appendString.length == 1) hexString.append("0")
                hexString.append(appendString)
                hexString.append(":")
            }
            val result: String = hexString.toString()
            // Removes the colon left after the last pair. The digest is never empty, so the string
            // is at least three characters long.
            return result.substring(0, result.length - 1)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 跳转应用商店
     */
    fun openMarket(activity: Context, packageName: String) {
        try {
            // Uses the market scheme, so it needs an installed store app. Without one, the
            // exception is swallowed silently.
            val uri: Uri = Uri.parse("market://details?id=" + packageName)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: java.lang.Exception) {
        }
    }

    fun getPush(intent: Intent?): AliPushBean? {
        // The sources are tried in a fixed order: push extras, then the deep link, then
        // handleIntent. The first non-null result wins, and the result is null if all three give
        // null.
        var bean: AliPushBean? = AliChannelUtils.parsePushExtra(intent)
        if (bean == null) {
            bean = h5Shema(intent)
            if (bean == null) {
                bean = handleIntent(intent)
            }
        }
        return bean
    }

    /**
     * 获取H5 JS服务端的跳转
     */
    fun h5Shema(intent: Intent?): AliPushBean? {
        try {
            if (intent != null) {
                val data = intent.data

                // Only a URI whose host is exactly "open" and whose "extra" query value is
                // non-empty produces a bean. The scheme is not checked, and any exception returns
                // null.
                if (data != null && (data.host?.equals("open") == true)) {
                    val extraParam = data.getQueryParameter("extra")
                    if (extraParam != null && extraParam.isNotEmpty()) {
                        val bean = AliPushBean()
                        bean.sourceString = "从推送"

                        val msgInfo = MsgInfoBean()
                        msgInfo.msgClassify = "2"
                        msgInfo.msgType = "1"

                        val eventExtra = MsgInfoExtraBean()
                        eventExtra.eventkey = "appscheme_click"
                        eventExtra.eventname = "deeplink跳转"
                        eventExtra.soure = 982

                        // The raw query value goes into msgInfo unchanged, and msgInfo is
                        // serialized as JSON into bean.wwyy.
                        msgInfo.extra = extraParam;

                        bean.wwyy = msgInfo.toJson()
                        return bean
                    }
                }

            }
        } catch (e: java.lang.Exception) {
        }
        return null
    }

    /**
     * 需要权限<uses-permission android:name="android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS" />
     * 直接弹窗设置
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun requestIgnoreBatteryOptimizations() {
        try {
            // This is started from the application context, which is why NEW_TASK is set. Any
            // failure, such as a missing handler, is only logged.
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.data = Uri.parse("package:" + BaseApplication.getApplication().packageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            BaseApplication.getApplication().startActivity(intent);
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查是否添加到省电白名单（6.0以上）
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun isIgnoringBatteryOptimizations(): Boolean {
        var isIgnoring = false;
        // Stays false when the power service is unavailable.
        val powerManager = BaseApplication.getApplication().getSystemService(Context.POWER_SERVICE) as PowerManager?;
        powerManager?.let {
            isIgnoring = it.isIgnoringBatteryOptimizations(BaseApplication.getApplication().getPackageName());
        }
        return isIgnoring;
    }

    //跳转至各手机省电白名单设置
    fun requestIgnoreBatteryOptimizationsByPhone() {
        // The first matching ROM check wins, in this order. Unmatched devices get a toast asking
        // the user to report the model through feedback.
        if (RomTypeChecker.isHuawei()) {
            goHuaweiSetting()
        } else if (RomTypeChecker.isOppo()) {
            goOPPOSetting()
        } else if (RomTypeChecker.isVivo()) {
            goVIVOSetting()
        } else if (RomTypeChecker.isMeizu()) {
            goMeizuSetting()
        } else if (RomTypeChecker.isXiaomi()) {
            goXiaomiSetting()
        } else if (RomTypeChecker.isSamsung()) {
            goSamsungSetting()
        } else if (RomTypeChecker.isLetv()) {
            goLetvSetting()
        } else if (RomTypeChecker.isSmartisan()) {
            goSmartisanSetting()
        } else {
            ToastDialog.show("目前该机型暂未适配，请在“意见反馈”里提供手机型号")
        }
    }

    fun goHuaweiSetting() {
        // Tries two components in turn through onException. If the second also throws, it falls
        // back to this app's details screen.
        showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity") {
            showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity") {
                openDetailOnly(BaseApplication.getApplication())
            }
        }
    }

    fun goXiaomiSetting() {
        // No fallback is given, so on failure nothing opens.
        showActivity("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
    }

    fun goOPPOSetting() {
        // Each level passes the next attempt as its onException, so an attempt runs only when the
        // one before it threw.
        showActivity("com.coloros.phonemanager") {
            showActivity(
                "com.oppo.safe",
                null
            ) {
                showActivity("com.coloros.safecenter")
            }
        }
    }

    fun goVIVOSetting() {
        showActivity("com.iqoo.secure")
    }

    private fun goMeizuSetting() {
        showActivity("com.meizu.safe")
    }

    private fun goSamsungSetting() {
        showActivity("com.samsung.android.sm_cn",
            null
        ) {
            showActivity("com.samsung.android.sm")
        }
    }

    private fun goLetvSetting() {
        showActivity(
            "com.letv.android.letvsafe",
            "com.letv.android.letvsafe.AutobootManageActivity"
        )
    }

    private fun goSmartisanSetting() {
        showActivity("com.smartisanos.security")
    }

    /**
     * Finishes every activity in the task affinity first. It then kills each listed process other
     * than its own, and kills its own process last.
     */
    fun Activity.killAppProcess() {
        //注意~这个代码并不能保证所有的进程都被杀死,如果有的进程设置了FLAG_KILL_CHILD属性.那么当他的父进程被kill时,它会把它的子进程全部杀死
        //所以.这里要先执行ActivityCompat.finishAffinity(this),才能保证所有的activity被干掉,然后再把进程干掉

        ActivityCompat.finishAffinity(this)

        val mActivityManager = getSystemService(
            Context.ACTIVITY_SERVICE) as ActivityManager
        val mList = mActivityManager.runningAppProcesses


        for (runningApp in mList) {
            // Its own pid is skipped here, so the process running this loop survives until the
            // others are killed.
            if (runningApp.pid != android.os.Process.myPid())
                Process.killProcess(runningApp.pid)
        }

        //保险起见  杀死自己进程
        Process.killProcess(Process.myPid())
        // Reached only if killProcess on its own pid returns.
        System.exit(0)
    }


    /**
     * 安卓原生跳转指定应用的 activity
     * @param packageName String
     * @param activityDir String
     * @param onException (() -> Unit)?
     */
    fun showActivity(
        packageName: String,
        activityDir: String? = null,
        onException: (() -> Unit)? = null
    ) {
        try {
            // A null or empty activityDir uses the package's launch intent. Otherwise it builds an
            // explicit component intent with NEW_TASK, because it is started from the application
            // context.
            val intent = if (activityDir.isNullOrEmpty()) {
                BaseApplication.getApplication().packageManager.getLaunchIntentForPackage(packageName)
            } else {
                Intent().apply {
                    component = ComponentName(packageName, activityDir)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

            // When the package has no launch intent, the intent is null and nothing starts. No
            // exception is thrown, so onException is not called in that case.
            intent?.let {
                BaseApplication.getApplication().startActivity(intent)
            }
        } catch (e: Exception) {
            // Runs only when resolving or starting throws, such as when the component is missing
            // or not exported. Callers use it to chain the next alternative.
            onException?.invoke()
        }
    }


}
