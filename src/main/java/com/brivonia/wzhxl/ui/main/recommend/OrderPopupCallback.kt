/*
 * Shows the subscribe popup for the CustomConfigBean passed in as source when invoked; the invoke
 * argument itself is not used. The popup's layout and confirm action depend on whether
 * notifications are enabled. If they are, confirm passes the bean's sectionTitleMoreUrl, tagged by
 * addEnter, to jumpUrlWeb, and a close icon dismisses. If not, confirm calls openNotify and the
 * cancel button stays. Each click handler dismisses the popup, and two of them first log an event
 * through UpLogHelper. Nothing is shown once the fragment has no activity.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.graphics.Color
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.DialogOrderBinding
import com.brivonia.wzhxl.model.CustomConfigBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.addEnter
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.openNotify
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow

internal class OrderPopupCallback(
    private val fragment: RecommendFragment,
    private val source: Any?,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        fragment.activity?.let { activity ->
            createPop(
                activity,
                R.layout.dialog_order
            ) { v, pop ->
                v?.let { v1 ->
                    val vBinding = DialogOrderBinding.bind(v1)
                    // Backgrounds are drawn in code: a white card with 12 dp corners and
                    // ripple-enabled solid fills for both buttons.
                    vBinding.vOrderBg.toSolidColor(
                        color = Color.WHITE,
                        radius = dip(
                            v1.context,
                            12
                        )
                    )
                    vBinding.tvOrderCancel.toSolidColor(
                        color = v1.colorRes(R.color.color_f5f5f5),
                        enableRipple = true
                    )
                    vBinding.tvOrderSure.toSolidColor(
                        color = Color.parseColor("#5E5EFA"),
                        enableRipple = true
                    )
                    // source is cast without a null check, so it must be a CustomConfigBean
                    // whenever the popup is built. The author name is prefixed to the notice text.
                    vBinding.tvOrderTips.text =
                        (source as CustomConfigBean).author + "更新视频将在第一时间通知你哟~"

                    // The notification state is read once, while the view is built. The labels and
                    // the confirm handler both use this captured value, even if the setting
                    // changes while the popup is open.
                    val isNotifyEnable =
                        NotificationManagerCompat.from(fragment.activity!!).areNotificationsEnabled()
                    // When enabled, cancel is hidden and the close icon is shown. When disabled,
                    // the close icon is hidden and cancel keeps its layout visibility.
                    if (isNotifyEnable) {
                        vBinding.tvOrderCancel.viewGone()
                        vBinding.tvOrderSure.text = "立即看视频"
                        vBinding.imgOrderClose.viewVisible()
                    } else {
                        vBinding.imgOrderClose.viewGone()
                        vBinding.tvOrderSure.text = "开启提醒"
                    }
                    vBinding.tvOrderSure.setOnClickListener {
                        onOrderConfirmClick(isNotifyEnable, source, fragment, activity, pop, it)
                    }
                    vBinding.tvOrderCancel.setOnClickListener {
                        onOrderNotNeededClick(pop, it)
                    }
                    vBinding.imgOrderClose.setOnClickListener { view ->
                        onOrderDismissClick(pop, view)
                    }
                }
            }
        }
    }

    /**
     * The close icon dismisses without logging anything, unlike the cancel button.
     */
    private fun onOrderDismissClick(pop: BasePopupWindow, view: View) {
        pop.dismiss()
    }

    private fun onOrderNotNeededClick(pop: BasePopupWindow, view: View) {
        UpLogHelper.upLog("pageindex_not_open_notice", "发现页_张三讲心理_订阅弹窗_不需要了")
        pop.dismiss()
    }

    private fun onOrderConfirmClick(
        isNotifyEnable: Boolean,
        obj: Any?,
        fragment: RecommendFragment,
        activity: FragmentActivity,
        pop: BasePopupWindow,
        view: View
    ) {
        // This branch mirrors the label chosen above, so the logged event matches the text the
        // user tapped.
        if (isNotifyEnable) {
            UpLogHelper.upLog("pageindex_watch_video", "发现页_张三讲心理_订阅弹窗_立即看视频")
            (obj as CustomConfigBean?)?.sectionTitleMoreUrl?.addEnter("pageindex_watch_video")
                ?.jumpUrlWeb(fragment.activity)
        } else {
            UpLogHelper.upLog("pageindex_open_subscribe_notice", "发现页_张三讲心理_订阅弹窗_开启提醒")
            openNotify(activity)
        }
        // Dismissal runs after either branch, including when the URL is null and no page is
        // opened.
        pop.dismiss()
    }
}
