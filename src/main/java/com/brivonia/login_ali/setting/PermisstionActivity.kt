/*
 * Shows a settings screen that lists the app's runtime and system permissions, each with a Chinese
 * explanation, and lets the user grant them or jump to system settings. On every onResume,
 * addPermissionItems rebuilds permissionBeans from the current grant state, and the list is handed
 * to the lazily built adapter. initViewAndData wires the adapter's child clicks to
 * onItemChildClick. That method picks its action from the row position and the bean's isPermission
 * code: it either requests permissions through RxPermissions or opens a settings page.
 */
package com.brivonia.login_ali.setting

import android.Manifest
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.brivonia.login_ali.R
import com.brivonia.login_ali.ViewIds
import com.brivonia.login_ali.databinding.ActivityPermissionBinding
import com.brivonia.login_ali.databinding.ItemPermissionBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.JsCallPermissionBean
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.hasLocationPermiss
import com.melrenia.des.utils.hasPermission
import com.melrenia.des.utils.hasReadWritePermiss
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.openDetail
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.openNotify
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible

/** Whether the nearby-device (Bluetooth) permissions of Android 12+ are all granted. */
private fun nearPermisss(): Boolean = listOf(
    Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN
).all { hasPermission(it) }

/*
 * 系统权限管理
 */
class PermisstionActivity : SampleActivity() {

    /**
     * Returned by getLayout so the base activity can inflate the screen before bindView attaches
     * the binding.
     */
    private val layoutRes: Int = R.layout.activity_permission
    /**
     * Stays null until bindView runs, so initViewAndData uses safe calls and skips view setup if
     * the binding is missing.
     */
    private var binding: ActivityPermissionBinding? = null
    /**
     * Row order matters, because onItemChildClick picks special handling by index. Index 0 is
     * notifications and index 4 is the overlay row; the Android 12 nearby-device row is inserted
     * after them, so these indexes hold on every SDK level.
     */
    private val permissionBeans = mutableListOf<JsCallPermissionBean>()
    /**
     * Built on first access in initViewAndData. Both the switch area and the check button are
     * registered as child-click targets, so each row routes its taps to the same listener.
     */
    val adatper by lazy {
        createAdapter(
                R.layout.item_permission,
                { helper, item: JsCallPermissionBean, view ->
                    helper.addOnClickListener(ViewIds.fra_switch_click)
                    helper.addOnClickListener(ViewIds.tv_permission_check)

                    val itemBinding = ItemPermissionBinding.bind(view)
                    itemBinding.tvPermissionTip.text = item.tip
                    itemBinding.tvPermissionName.text = item.name
                    // Gives the check button a rounded solid background in the text_main colour.
                    itemBinding.tvPermissionCheck.toSolidColor(view.colorRes(R.color.text_main), isRound = true)
                    // Only the code 1 turns the switch on. Null, 0 (denied) and 2 (denied without
                    // asking again) all show it off.
                    if (item.isPermission != null && item.isPermission == 1) {
                        itemBinding.switchPermission.isChecked = item.isPermission.toBooleanNonNull()
                    } else {
                        itemBinding.switchPermission.isChecked = false
                    }
                    // Rows whose action converts to true hide the switch and show the check button
                    // instead, because their state cannot be queried here.
                    if (item.action.toBooleanNonNull()) {
                        itemBinding.switchPermission.viewGone()
                        itemBinding.tvPermissionCheck.viewVisible()
                    } else {
                        itemBinding.switchPermission.viewVisible()
                        itemBinding.tvPermissionCheck.viewGone()
                    }
                }
        )
    }

    /**
     * Appends one row and returns it so the caller can set isPermission itself when the state does
     * not come from a single runtime permission. If permissionName is null or empty, isPermission
     * and permissionName keep the bean's defaults.
     */
    fun addPermission(
            name: String,
            tip: String,
            permissionName: String? = null,
            action: String? = null,
    ): JsCallPermissionBean {
        val permissionBean = JsCallPermissionBean()
        permissionBean.name = name
        permissionBean.tip = tip
        permissionBean.action = action
        if (permissionName.isNullOrEmpty().not()) {
            // The boolean grant result is stored as an Int code. For example, camera granted gives
            // 1, and onItemChildClick compares against 1 and 0.
            permissionBean.isPermission = hasPermission(permissionName!!).toInt()
            permissionBean.permissionName = listOf(permissionName)
        }
        permissionBeans.add(permissionBean)
        return permissionBean
    }

    /**
     * Appends rows in a fixed order to the list, which onResume has already cleared.
     */
    private fun addPermissionItems() {
        // Notification state is read from NotificationManagerCompat and overrides isPermission on
        // the returned bean.
        addPermission(
                name = "允许通知权限",
                tip = "用于APP消息推送接收，如咨询服务提醒、学习通知提醒、权益与优惠通知、社区互动推送、感兴趣的内容推荐等内容，建议开启权限。开启后，可在APP中设置希望接收的消息类型。"
        ).isPermission = NotificationManagerCompat.from(this).areNotificationsEnabled().toInt()
        addPermission(
                name = "允许相机权限",
                tip = "用于APP线上咨询中的音视频通话功能、直播连接的通话功能以及刻意练习的录制环节。如禁用此权限，将导致以上场景和功能无法正常使用，服务无法进行。注意：不同品牌手机中对此权限的命名可能不同，如：摄像头权限、照相权限。",
                permissionName = Manifest.permission.CAMERA
        )
        addPermission(
                name = "允许麦克风权限",
                tip = "用于APP线上咨询中的音视频通话功能、直播连接的通话功能以及刻意练习的录制环节。如禁用此权限，将导致以上场景和功能异常，服务无法进行。注意：不同品牌手机中对此权限的命名可能不同，如：录音权限，我方明确当前权限调用不保存录音文件。",
                permissionName = Manifest.permission.RECORD_AUDIO
        )

        // Built directly rather than through addPermission, because this row carries two
        // permissions whose combined state comes from hasReadWritePermiss. Both names are kept so
        // the request asks for both.
        permissionBeans.add(
                JsCallPermissionBean().apply {
                    this.name = "允许存储权限"
                    this.tip =
                            "用于APP内收听/观看课程、使用上传头像、发布带图内容等功能场景时，将请求该权限。为减少对您流量的消耗、保障课程学习体验，建议开启此权限，避免每次播放时都重新下载。注意：不同品牌手机中对此权限的命名可能不同，如：读写权限。"
                    this.isPermission = hasReadWritePermiss().toInt()
                    this.permissionName = listOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
        )

        // Overlay state is checked against the application context and then written onto the row
        // created next.
        val hasOverlayPermission =
                FloatWindowManager.getInstance().hasOverlayPermission(BaseApplication.getInstance())
        addPermission(
                name = "允许悬浮窗权限",
                tip = "用于收听或观看视频时，允许图标或画面在APP内或离开APP后，仍继续展示和播放，确保学习不受影响。注意：不同品牌手机中对此权限的命名可能不同，如：画中画。"
        ).isPermission = hasOverlayPermission.toInt()

        permissionBeans.add(
                JsCallPermissionBean().apply {
                    this.name = "允许位置权限"
                    this.tip =
                            "用于模糊GPS定位请求，非精准定位。禁用此权限，后续将不自动定位。注意：不同品牌手机对此权限的命名可能不同，如：定位权限、位置信息。"
                    // The row counts as granted only when hasLocationPermiss reports true. Both
                    // location permissions are listed so a single combined request covers them.
                    this.isPermission = hasLocationPermiss().toInt()
                    this.permissionName = listOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                }
        )

        // The Bluetooth runtime permissions only exist from Android 12 (S), so older devices get
        // one row fewer. This shifts the indexes of the three trailing rows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionBeans.add(
                    JsCallPermissionBean().apply {
                        this.name = "允许附近设备权限"
                        this.tip =
                                "Android12及以上系统新增权限，用于APP内进行线上咨询、刻意练习录制等操作时，应用可以查找、连接附近设备，常用于耳机或蓝牙耳机设备。如需使用请开启此权限，开启后即可自动适配蓝牙。"
                        this.isPermission = nearPermisss().toInt()
                        this.permissionName = listOf(
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.BLUETOOTH_ADVERTISE,
                                Manifest.permission.BLUETOOTH_SCAN
                        )
                    }
            )
        }

        addPermission(
                name = "允许后台弹窗权限",
                tip = "用于锁屏或后台运行时咨询通话提醒可以正常弹出，保障后台正常接听。注意：不同手机品牌对此权限命名可能不同，如：后台弹出界面。",
                action = "check"
        )

        addPermission(
                name = "电池优化白名单",
                tip = "部分安卓系统存在系统省电设置，可能导致音视频后台播放过程中异常退出。为确保更好的收听体验，建议设置「允许忽略电池优化」将「示例应用」添加到电池优化白名单中。注意：不同手机品牌对此命名可能不同，如：后台耗电管理、省电策略。",
                action = "check"
        )

        addPermission(
                name = "后台运行权限",
                tip = "由于系统会对后台运行的应用自动采取一些限制措施，为保证后台播放学习不受影响，请按照教程「检查设置」。开启后可支持退出APP回到手机桌面或切换其他APP时，音视频仍可继续后台播放。注意：不同手机品牌对此权限命名可能不同，如：允许自启动、允许后台活动。",
                action = "check"
        )
    }

    override fun getLayout(): Int = layoutRes
    override fun bindView(view: View) {
        super.bindView(view)
        // Keeps the view binding so later setup can reach permissionList and teachText.
        binding = ActivityPermissionBinding.bind(view)
    }

    override fun initViewAndData() {
        mTitleBar?.setTitle("系统权限管理")

        binding?.permissionList?.layoutManager = LinearLayoutManager(this)
        binding?.permissionList?.adapter = adatper
        // The underline span covers the whole tutorial label, from index 0 to 6 of the appended
        // text.
        val builder = SpannableStringBuilder()
        val underLineSpan = UnderlineSpan()
        val start = builder.length
        builder.append("查看设置教程")
        val end = builder.length
        builder.setSpan(underLineSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val text = SpannedString(builder)
        binding?.teachText?.text = text
        binding?.teachText?.setOnClickListener { onTutorialClick(it) }
        // A single listener handles both the switch and the check button, telling them apart by
        // view id.
        adatper.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    private fun onTutorialClick(view: View) {
        // Opens the tutorial page from ApiH5 in the app's web view helper.
        ApiH5.documentPathUrl.jumpUrlWeb(this)
    }

    /**
     * The position indexes both permissionBeans and the adapter, so the two must hold the same
     * rows in the same order.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = permissionBeans[position]
        if (bean is JsCallPermissionBean) {
            when (view.id) {
                ViewIds.fra_switch_click -> {
                    when (position) {
                        // Notifications and the overlay have no runtime request, so their switches
                        // always open the matching system settings screen.
                        0 -> openNotify(this)
                        4 -> FloatWindowManager.getInstance().openPermissionSettings(this)
                        else -> {
                            // A row that is already granted cannot be revoked from inside the app,
                            // so the app details settings page is opened instead.
                            if (bean.isPermission.toBooleanNonNull()) {
                                openDetail(this)
                            } else {
                                // A request is made only when the row names permissions and its
                                // code is 0. Code 2 (never ask again) or a row without names goes
                                // straight to the details page.
                                if (bean.permissionName.isNullOrEmpty()
                                                .not() && bean.isPermission == 0
                                ) {
                                    // 合并申请：已授予刷新开关；被拒绝（可再次询问）记 0；不再询问记 2
                                    RxPermissions(this).requestEachCombined(*bean.permissionName!!.toTypedArray()).subscribe {
                                        // requestEachCombined emits one result for the whole
                                        // group. granted is true only if every permission was
                                        // granted, so a storage request with only read allowed
                                        // falls to the later branches.
                                        when {
                                            it.granted -> {
                                                bean.isPermission = 1
                                                // Redraws just this row so the switch reflects the
                                                // new code without rebuilding the list.
                                                adapter.notifyItemChanged(position)
                                            }
                                            it.shouldShowRequestPermissionRationale -> {
                                                bean.isPermission = 0
                                                openDetail(this)
                                            }
                                            else -> {
                                                // Code 2 is kept only until the next onResume
                                                // rebuild, which overwrites it with the fresh grant
                                                // check.
                                                bean.isPermission = 2
                                                openDetail(this)
                                            }
                                        }
                                    }
                                } else {
                                    openDetail(this)
                                }
                            }
                        }
                    }
                }
                ViewIds.tv_permission_check -> {
                    // The check rows always open the plain details page, whatever their stored
                    // state.
                    SystemUtil.openDetailOnly(this)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing first stops each resume from appending a second copy of every row. Rebuilding
        // picks up changes the user made in system settings while away.
        permissionBeans.clear()
        addPermissionItems()
        // Hands the freshly rebuilt list to the adapter so all switches redraw with the current
        // grant codes.
        adatper.setNewData(permissionBeans)
    }
}
