/*
 * Shows a full-screen popup for one APPVersionBean, with the release notes as a list of lines, the
 * title and version, and a cancel button that is hidden when the update is forced. The update
 * button tries three paths in turn: the device's app store when a stored per-vendor flag allows
 * it, installing an APK that was already downloaded, or starting a new download through
 * DownHelper. The button's selected state marks that a download has started, and its text tells a
 * running download apart from a finished one. Closing the popup writes the version code and the
 * current time to shared preferences.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.MarketBean
import com.melrenia.des.common.model.VersionBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.down.DownHelper
import com.melrenia.des.push.vivo.VivoPushRegister
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.oval
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.openDetail
import com.melrenia.des.utils.startInstallPermissionSettingActivity
import com.melrenia.des.utils.viewShow
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.DialogAppUpdate2Binding
import com.evnevel.kcr.baselibs.databinding.ItemUpdateBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import apk.ApkInstallUtil
import app.push.oppo.OppoPushRegister
import huawei.HuaweiPushRegister
import app.push.xiaomi.MiPushRegister
import honor.HonorPushRegister
import java.io.File

class AppUpdatePop2(var fragmentActivity: FragmentActivity, var appVersionBean: APPVersionBean?) : BasePopupWindow(fragmentActivity) {

    fun isForce() = appVersionBean?.force.toBooleanNonNull()

    override fun getLayout(context: Context): View = View.inflate(context, R.layout.dialog_app_update2, null)

    /**
     * Sets the window to match the parent on both axes, binds the content view, and wires every
     * click handler before filling in the version data.
     */
    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        setAnimationStyle(R.style.scale_in)//缩放动画
        width = ViewGroup.LayoutParams.MATCH_PARENT   //重新设置所能获得的空间
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = false //不获取焦点
        isOutsideTouchable = false //点击外部不消失
        contentView?.run {
            val mBinding = DialogAppUpdate2Binding.bind(this)
            //更新
            mBinding.vUpdateBg.cornerColor(Color.WHITE, 0, 0, context.dip(8), context.dip(8))
            mBinding.tvUpdateSure.solidColor(context.colorRes(R.color.color_main), isSelected = true)
            mBinding.tvUpdateVersion.solidColor(Color.WHITE, isSelected = true)
            //取消更新
            mBinding.tvUpdateCancel.setOnClickListener {
                UpLogHelper.upLogWithDefaults("pageindex_app_update_cancel", "点击取消提醒", "version")
                dismiss()
            }
            //单击更新
            mBinding.tvUpdateSure.setOnClickListener {
                UpLogHelper.upLogWithDefaults("pageindex_app_update_click", "点击立即更新", "version")
                // A missing or empty market JSON skips the store path and goes straight to the
                // install or download logic.
                val market = getSpf().getString("spf_platform_market")
                if (!market.isNullOrEmpty()) {
                    val marketBean = market.fromJson(MarketBean::class.java)
                    // Only the first vendor check that passes picks the flag, so the order
                    // matters. A device that passes both the Oppo and Huawei checks uses the oppo
                    // flag, and a device that passes none uses other.
                    val isMarket = when (true) {
                        OppoPushRegister.isSupported() -> marketBean?.oppo
                        HuaweiPushRegister.isSupported() -> marketBean?.huawei
                        VivoPushRegister.isSupported() -> marketBean?.vivo
                        MiPushRegister.isMiuiPushSupported() -> marketBean?.xiaomi
                        HonorPushRegister.isSupported() -> marketBean?.honor
                        else -> marketBean?.other
                    }
                    if (isMarket.toBooleanNonNull()) {
                        // If opening the store throws, the exception is swallowed and the click
                        // goes on to the download path.
                        try {
                            SystemUtil.openMarket(fragmentActivity, fragmentActivity.packageName)
                            return@setOnClickListener
                        } catch (e: Exception) {
                        }
                    }
                }
                //下载中，尚未完成
                if (mBinding.tvUpdateSure.isSelected && mBinding.tvUpdateSure.text != "下载完成，点击安装") {
                    ToastDialog.show("下载中，可在通知栏查看下载进度（需通知权限），请稍候安装")
                    return@setOnClickListener
                }
                // Selected with the completed text installs from filePath. If filePath is null or
                // empty, this falls through and starts a new download.
                if (mBinding.tvUpdateSure.isSelected) {  //下载完成，但是取消了安装
                    val filePath: String? = appVersionBean?.filePath
                    if (!filePath.isNullOrEmpty()) {
                        val file = File(filePath)
                        ApkInstallUtil.install(fragmentActivity, file, ApkInstallUtil.getAuthority(fragmentActivity))
                        return@setOnClickListener
                    }
                }
                //开始更新 download
                if (this.context is FragmentActivity) {
                    ToastDialog.show("正在下载，请稍候安装")

                    // The button is selected before the download starts, so a second tap lands in
                    // the in-progress branch instead of starting another download.
                    mBinding.tvUpdateSure.isSelected = true
                    // In the callback, count above zero reports progress, -1 reports a failure,
                    // and any other value reports an error. UI changes are posted to the button,
                    // and only a forced update updates the button at all.
                    DownHelper.downloadApk(appVersionBean, true) { count, total, isComplete, msg ->
                        if (count > 0) {
                            if (appVersionBean?.force.toBooleanNonNull()) {
                                mBinding.tvUpdateSure.post {
                                    // For example, 512 of 1024 bytes gives 50.0, which shows "下载中
                                    // 50%". Only count equal to total gives exactly 100.0f, and a
                                    // total of 0 gives 0.
                                    val percent = if (total > 0) count * 1.0f / total * 1.0f * 100 else 0f
                                    if (percent == 100.0f) {
                                        mBinding.tvUpdateSure.text = "下载完成，点击安装"
                                    } else {
                                        mBinding.tvUpdateSure.text = "下载中 ${percent.toInt()}%"
                                    }
                                }
                            }
                        } else if (count == -1L) {   //下载失败
                            if (appVersionBean?.force.toBooleanNonNull()) {
                                mBinding.tvUpdateSure.post {
                                    // Clearing the selected state lets the next tap skip both
                                    // earlier branches and start the download again.
                                    mBinding.tvUpdateSure.isSelected = false
                                    mBinding.tvUpdateSure.text = "重新下载"
                                }
                            }
                            ToastDialog.show(msg as String)
                        } else { //下载异常
                            if (appVersionBean?.force.toBooleanNonNull()) {
                                mBinding.tvUpdateSure.post {
                                    mBinding.tvUpdateSure.isSelected = false
                                    mBinding.tvUpdateSure.text = "重新下载"
                                }
                            }
                            ToastDialog.show(msg as String)
                        }
                    }
                }
                //非强制升级时关闭弹窗
                val appVersionBean = appVersionBean
                // A non-forced popup closes as soon as the download is started. A forced popup
                // stays open so the button can show progress and then offer the install.
                if (appVersionBean != null && !appVersionBean.force.toBooleanNonNull()) {
                    dismiss()
                }
            }
            mBinding.rvUpdate.layoutManager = LinearLayoutManager(context)
            val adapter: BaseQuickAdapter<VersionBean, *> = createAdapter(R.layout.item_update) { helper: BaseViewHolder, item: VersionBean, view: View ->
                val viewBinding = ItemUpdateBinding.bind(view)
                viewBinding.updateText.text = item.desc
                viewBinding.updateView.oval(context.colorRes(R.color.color_main))
            }
            mBinding.rvUpdate.adapter = adapter
            //获取版本信息 更新
            appVersionBean?.run {
                // Release notes are split on newlines and empty lines are dropped, so "a\n\nb"
                // becomes two rows.
                adapter.setNewData(this.desc?.split("\n")
                    ?.filter { it.isNotEmpty() }
                    ?.map { VersionBean().apply { desc = it } })
                mBinding.tvUpdateTitle.text = this.title.getEmpty()
                mBinding.tvUpdateVersion.text = this.getVersion().getEmpty()
                mBinding.tvUpdateCancel.viewShow(!this.force.toBooleanNonNull())
                if (this.force.toBooleanNonNull()) isOutsideTouchable = false
            }
            // Tapping the root view closes the popup only when the update is not forced.
            mBinding.flRoot.setOnClickListener {
                if (!appVersionBean?.force.toBooleanNonNull()) dismiss()
            }

            //跳转权限页面
            mBinding.tvAppPermiss.setOnClickListener {
                // If the install-permission settings screen fails to open, the app's details
                // screen is opened instead.
                try {
                    fragmentActivity.startInstallPermissionSettingActivity()
                } catch (e: Exception) {
                    fragmentActivity.openDetail()
                }
            }
        }
        setOnDismissListeners {
            // Stores "versionCode:millis", for example "12:" followed by the current epoch
            // milliseconds. commit writes it synchronously.
            getSpf().putString("spf_update_TIME_LONG", "${appVersionBean?.appVersionCode}:${System.currentTimeMillis()}").commit()
        }
    }
}
