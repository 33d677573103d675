/*
 * Popup showing a picture and title taken from aRouterBean's extra params, with a go button that
 * runs onClick. It logs a show event when its views are first set up and a check event when go is
 * tapped. The close icon and linearLayout only dismiss.
 */
package com.melrenia.des.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import com.evnevel.kcr.baselibs.R
import app.resource.ImageResIds
import com.evnevel.kcr.baselibs.databinding.DialogClipBinding
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.glideCorner
import com.melrenia.des.utils.solidColor

class ClipPop(
    var activity: Activity,
    var aRouterBean: ARouterBean?,  var onClick: () -> Unit
) : BasePopupWindow(activity) {
    /**
     * Runs from BasePopupWindow's constructor before activity, aRouterBean and onClick are
     * assigned, so it uses only the context argument.
     */
    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_clip, null)
    }

    /**
     * Runs once, on the first show, and replaces the animation and outside-touch settings that
     * init applied.
     */
    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        setAnimationStyle(R.anim.scale_in)
        isFocusable = true
        isOutsideTouchable = false
        contentView?.let {
            val binding=  DialogClipBinding.bind(contentView)
            // Logged once per instance, because initView is guarded by isInit, so reshowing does
            // not log again.
            UpLogHelper.upLog("app_ticket_show", "app_口令弹窗_展示")
            binding.tvClipGo.solidColor(Color.parseColor("#00a6fe"), isCircle = true)
            binding.conClip.solidColor(Color.WHITE,  it.context.dip(8))
            binding.linearLayout.setOnClickListener {
                dismiss()
            }
            // The picture and title come out null when aRouterBean, extra or params is null.
            binding.imgClipImg.glideCorner(aRouterBean?.extra?.params?.picture,  it.context.dip(8), ImageResIds.ic_placeholder)
            binding.imgClipClose.setOnClickListener {
                dismiss()
            }
            binding.tvClipTitle.text = aRouterBean?.extra?.params?.title.getEmpty()
            binding.tvClipGo.setOnClickListener {
                UpLogHelper.upLog("app_ticket_check", "app_口令弹窗_立即查看")
                // The caller's action runs before the popup is dismissed.
                onClick.invoke()
                dismiss()

            }
        }
    }
}
