/*
 * Full-height popup that shows a shared ticket's picture, title and VIP badge from aRouterBean's
 * extra params, bound once in initView. Tapping go logs the click, hands navigation to ManagePlay
 * to run when ready, and dismisses the popup unless the route involves playAudio. setProgressIcon
 * reuses the stored binding to replace the go button with a progress image.
 */
package com.brivonia.meditation.view.pop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.brivonia.meditation.R
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.databinding.DialogClipMBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.glideCorner
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toSolidColor
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow

class ClipPopM(val activity: Activity, val aRouterBean: ARouterBean?, private val onClick: () -> Unit) :
    BasePopupWindow(activity) {
    /**
     * Null until initView binds the inflated layout, so setProgressIcon has no effect before then.
     */
    private var binding: DialogClipMBinding? = null

    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        setAnimationStyle(R.style.scale_in)
        isFocusable = true
        isOutsideTouchable = false
        height = WindowManager.LayoutParams.MATCH_PARENT
        view?.let {
            binding = DialogClipMBinding.bind(it).apply {
                // The empty listener makes the container clickable, so taps on it are consumed
                // with no effect.
                container.setOnClickListener(this@ClipPopM::onEmptyClick)
                UpLogHelper.upLogWithDefaults(
                    "app_ticket_show",
                    "冥想APP口令弹窗_展示",
                    "ticket"
                )
                tvClipGo.defaultGradBg()
                conClip.toSolidColor(Color.WHITE, it.context.dip(12))
                imgClipImg.glideCorner(
                    aRouterBean?.extra?.params?.picture,
                    it.context.dip(10),
                    R.mipmap.ic_placeholder,
                    RoundedCornersTransformation.CornerType.ALL
                )
                imgClipClose.setOnClickListener { onCloseClick(this@ClipPopM, it) }
                tvClipTitle.text = aRouterBean?.extra?.params?.title.getEmpty()
                // The badge shows only when displayType is 2, and a missing bean or params hides
                // it.
                imgClipVip.viewShow(aRouterBean?.extra?.params?.displayType == 2)
                tvClipGo.setOnClickListener { onTicketClick(this@ClipPopM, it) }
            }
        }
    }

    private fun onTicketClick(clip: ClipPopM, view: View) {

        UpLogHelper.upLogWithDefaults(
            "app_ticket_check",
            "冥想APP口令弹窗_点击查看",
            "ticket"
        )

        // The match is on the whole serialized bean, so "playAudio" in any field keeps the popup
        // open.
        if (!aRouterBean.toJson().contains("playAudio")) {
            clip.dismiss()
        }
        aRouterBean?.special = this
        // The navigation is stored rather than run, and because pendingAction is a single slot, a
        // later assignment replaces it.
        ManagePlay.pendingAction = {
            byARouter(activity, aRouterBean)
        }
        ManagePlay.doOnReady {
            // This runs whatever action is pending at that point, then clears it so the same
            // action is not run twice.
            ManagePlay.pendingAction?.invoke()
            ManagePlay.pendingAction = null
        }

    }

    // 图标资源名为 ic_progress_ 加补零到三位的进度值
    fun setProgressIcon(progress: Int) {

        // For example, 7 gives ic_progress_007, 42 gives ic_progress_042, and 100 gives
        // ic_progress_100.
        val iconName = if (progress == 100) "ic_progress_100"
        else if (progress >= 10) "ic_progress_0$progress"
        else "ic_progress_00$progress"

        val resources = BaseApplication.getApplication().resources
        try {
            // The name is looked up at runtime among the app's mipmap resources, using the
            // application's package name.
            val resourceId = resources.getIdentifier(
                iconName,
                "mipmap",
                BaseApplication.getApplication().packageName
            )
            binding?.tvClipGo?.viewGone()
            binding?.imgClipProgress?.viewVisible()
            binding?.imgClipProgress?.setImageResource(resourceId)
        } catch (e: Exception) {
        }
    }

    private fun onEmptyClick(view: View) {
        //空方法
    }

    private fun onCloseClick(clip: ClipPopM, view: View) {
        clip.dismiss()
    }

    override fun getLayout(context: Context): View =
        View.inflate(context, R.layout.dialog_clip_m, null)
}
