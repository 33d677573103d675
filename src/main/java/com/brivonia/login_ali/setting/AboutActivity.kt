/*
 * Shows the app's version on the about screen, checks for updates through SettingPresenter,
 * downloads the APK with DownHelper and lets the user install it. initViewAndData fetches version
 * data into appVersion and, on Wi-Fi with an update available, starts the download or shows its
 * status at once. Taps on the version row then start the update or install the file.
 * renderDownloadStatus rewrites versionText with either progress or a clickable install link.
 * appVersion and versionText's selected flag are the state shared across these steps.
 */
package com.brivonia.login_ali.setting

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivityAboutBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.NetUtil
import com.melrenia.des.utils.hasPermission
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.openDetail
import com.melrenia.des.utils.startInstallPermissionSettingActivity
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import apk.ApkInstallUtil
import java.io.File

class AboutActivity : TitleActivity<SettingPresenter>(), StepView {

    /**
     * Set in bindView, so it is null before that and every use goes through safe calls.
     */
    var binding : ActivityAboutBinding? = null
        private set
    /**
     * Null until a getAppVersion callback stores a result; read by the click handlers and by
     * renderDownloadStatus.
     */
    private var appVersion: APPVersionBean? = null

    private val layoutId = R.layout.activity_about

    override fun bindView(view: View) {
        super.bindView(view)
        binding =ActivityAboutBinding.bind(view)

    }

    override fun initPresenter(): SettingPresenter {
        return SettingPresenter(this)
    }

    override fun onCodeSent() {

    }

    override fun initViewAndData() {

        mTitleBar?.setTitle("关于我们")
        // Skipped when either the router config or its value is null; otherwise the value goes to
        // loadWithRadiu with radius 8.
        ARouterUtil.getRouterConfig()?.getCurrentVersionCode()?.let {
            binding?.settingLogo?.loadWithRadiu(it, 8)
        }
        // Name followed by the code in parentheses; for example, name 1.2.0 and code 12 give
        // 1.2.0(12).
        val versionText = SpannableStringBuilder()
        versionText.append(ARouterUtil.getVersionName())
        versionText.append("(${ARouterUtil.getVersionCode()})")

        val newVersion = SpannedString(versionText)

        binding?.versionNewText?.toSolidColor(
            Color.parseColor("#FFFA4A3E"),
            0,
            0,
            true
        )

        binding?.versionText?.text = newVersion
        mPresenter?.getAppVersion {
            appVersion = it
            // Auto-download happens only on Wi-Fi with an update available. An empty filePath
            // means no file exists yet, so the download starts with a callback that does nothing.
            // Otherwise the existing status is rendered.
            if (NetUtil.isWifi(BaseApplication.getInstance()) && it.canUpdate == true) {
                if (appVersion?.filePath.isNullOrEmpty()) {
                    DownHelper.downloadApk(appVersion, false, false) { fileSize, downProgress, success, error ->

                    }
                } else {
                    updateDownloadStatus()
                }
            }
            // The badge follows canUpdate, and a null value counts as no update.
            if (it.canUpdate == true) {
                binding?.versionNewText?.viewVisible()
            } else {
                binding?.versionNewText?.viewGone()
            }
        }
        // LinkMovementMethod is what lets InstallSpan receive clicks inside versionText. The
        // transparent highlight stops the pressed span from being tinted.
        binding?.versionText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.versionText?.highlightColor = Color.TRANSPARENT
        binding?.versionRow?.setOnClickListener(::onUpdateClick)
        binding?.versionRow?.setOnLongClickListener(::onUpdateLongClick)

    }


    /**
     * versionText.isSelected acts as a first-tap marker. The first tap sets it, then fetches the
     * version if none is cached or starts the update. Later taps either show a downloading toast
     * while no file path exists or install the file.
     */
    private fun onUpdateClick(view: View) {
        if (!binding?.versionText?.isSelected.toBooleanNonNull()) {
            binding?.versionText?.isSelected=true
            if (appVersion == null) {
                mPresenter?.getAppVersion {
                    appVersion = it
                    startAppUpdate(it)
                }
            } else if (appVersion?.canUpdate == true) {
                if (appVersion?.filePath.toBooleanNonNull()) {
                    startAppUpdate(appVersion)
                } else {
                    // Off Wi-Fi no download has started yet: start it here (downloadApk skips
                    // while one runs).
                    startAppUpdate(appVersion)
                    toast("正在下载，请稍候安装！")
                }
            }
        } else {
            if (appVersion?.filePath.isNullOrEmpty()) {
                if (appVersion?.canUpdate.toBooleanNonNull()) {
                    toast("正在下载，请稍候")
                }
            } else {
                installApk()
            }
        }
    }

    /**
     * Without an update this shows the already-latest toast. With an empty filePath it downloads,
     * and each callback re-renders the status. Otherwise it renders the status directly.
     */
    fun startAppUpdate(it: APPVersionBean?) {
        if (it?.canUpdate == true) {
            if (it.filePath.isNullOrEmpty()) {
                DownHelper.downloadApk(it, false, false) { fileSize, downProgress, success, error ->
                    updateDownloadStatus()
                }
            } else {
                updateDownloadStatus()
            }
        } else {
            toast("当前是最新版本")
        }
    }

    private fun updateDownloadStatus() {
        // Routing through runOnUiThread lets download callbacks call this without touching views
        // off the main thread.
        runOnUiThread(::renderDownloadStatus)
    }

    /**
     * Clicking the span calls installApk. The underline is removed, and the paint colour is
     * replaced only when color is non-null.
     */
    class InstallSpan(val color: Int?,private val activity: AboutActivity) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            activity.installApk()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            color?.let {
                ds.color = color
            }
        }
    }

    private fun renderDownloadStatus() {
        val versionText = SpannableStringBuilder()
        // For version 1.3 the text is 1.3下载完成 (7 characters), so both spans cover indexes 7 to 13,
        // the six characters of the install label.
        if (appVersion?.getLoadprogress() == 100) {
            versionText.append("${appVersion?.getVersion()}下载完成")
            val colorSpan = ForegroundColorSpan(
                Color.parseColor("#FFFF0000")
            )
            val startSpan = versionText.length
            val span = InstallSpan(null,this)
            versionText.append(" 点击安装 ")
            versionText.setSpan(span, startSpan, versionText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            versionText.setSpan(
                colorSpan,
                startSpan,
                versionText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            // At 45% the text is 正在下载 plus " 45% ", so the red span covers indexes 4 to 9.
            versionText.append("正在下载")
            val colorSpan = ForegroundColorSpan(
                Color.parseColor("#FFFF0000")
            )
            val startSpan = versionText.length
            versionText.append(" ${appVersion?.getLoadprogress()}% ")
            versionText.setSpan(
                colorSpan,
                startSpan,
                versionText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        val newVersion = SpannedString(versionText)
        binding?.versionText?.text = newVersion
    }

    /**
     * On API 26 and later the check uses canRequestPackageInstalls; earlier versions check
     * REQUEST_INSTALL_PACKAGES. When allowed, it installs the file at filePath through the
     * provider authority, and an empty path does nothing. When not allowed, it opens the
     * install-permission settings and falls back to openDetail if that throws.
     */
    private fun installApk() {
        val canInstall = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            packageManager.canRequestPackageInstalls()
        else
            hasPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
        if (canInstall) {
            val file = appVersion?.filePath?.toString().orEmpty()
            if (!appVersion?.filePath.isNullOrEmpty()) {
                ApkInstallUtil.install(
                    this,
                    File(file),
                    ApkInstallUtil.getAuthority(this)
                )
            }
        } else try {
            startInstallPermissionSettingActivity()
        } catch (e: Exception) {
            openDetail(this)
        }
    }

    /**
     * Returning true consumes the long press, so no click follows it.
     */
    private fun onUpdateLongClick(view: View): Boolean {
        mPresenter.getUpLoadFile()
        return true
    }

    override fun getLayout(): Int {
        return layoutId
    }

    override fun onStepFinished() {
    }

    override fun onResume() {
        super.onResume()

    }
}
