/*
 * Presents a full-height, focusable popup for a ticket carried by an ARouterBean, filling its
 * picture, title and badge from extra.params and logging a show event when bound. Its go button
 * logs a click and routes the bean through byARouter with this popup set as special; unless the
 * bean's JSON mentions playAudio the popup closes first. setProgressIcon later swaps that button
 * for a progress image through the bound views, so it only has an effect after initView has bound
 * them.
 */
package com.brivonia.meditation.view.pop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.brivonia.meditation.DrawableIds
import com.brivonia.meditation.R
import com.brivonia.meditation.databinding.DialogClipMBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.glideCorner
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.melrenia.des.widget.dialog.BasePopupWindow

class TicketClipPop(
    private val activity: Activity,
    private val ticketBean: ARouterBean?,
    private val onClick: () -> Unit
) : BasePopupWindow(activity) {


    private var binding: DialogClipMBinding? = null
    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_clip_m, null)
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        animationStyle = R.style.scale_in
        isFocusable = true
        isOutsideTouchable = false
        height = ViewGroup.LayoutParams.MATCH_PARENT

        contentView?.let { root ->
            binding = DialogClipMBinding.bind(contentView)

            // An empty listener makes the container clickable, so taps on it are consumed and do
            // nothing.
            binding!!.container.setOnClickListener {

            }
            UpLogHelper.upLogWithDefaults(
                "app_ticket_show",
                "冥想APP口令弹窗_展示",
                "ticket"
            )

            binding!!.tvClipGo.defaultGradBg()
            binding!!.conClip.toSolidColor(
                Color.WHITE,
                root.context.dip(12)
            )
            binding!!.imgClipImg.glideCorner(
                ticketBean?.extra?.params?.picture,
                root.context.dip(10),
                DrawableIds.ic_placeholder,
                RoundedCornersTransformation.CornerType.ALL
            )
            binding!!.imgClipClose.setOnClickListener {
                dismiss()
            }
            binding!!.tvClipOpen.text = ticketBean?.extra?.params?.title.empty
            // The badge appears only when displayType is 2.
            binding!!.imgClipVip.viewShow(ticketBean?.extra?.params?.displayType == 2)
            binding!!.tvClipGo.setOnClickListener {
                UpLogHelper.upLogWithDefaults("app_ticket_check","冥想APP口令弹窗_点击查看","ticket")

                // The check runs on the serialized bean, so playAudio anywhere in it keeps the
                // popup open while routing proceeds.
                if (!ticketBean.toJson().contains("playAudio")) {
                    dismiss()
                }
                ticketBean?.special = this
                byARouter(activity, ticketBean)
            }
        }

    }


    fun setProgressIcon(progress: Int) {

        // Names are zero-padded to three digits: 5 gives ic_progress_005, 42 gives ic_progress_042
        // and 100 gives ic_progress_100.
        val icon_progress_loading =
            if (progress == 100) {
                "ic_progress_100"
            } else if (progress >= 10) {
                "ic_progress_0${progress}"
            } else {
                "ic_progress_00${progress}"
            }
        val app = BaseApplication.getApplication()
        val resources = app.resources

        try {

            // The resource is looked up by name among the app's mipmaps at runtime, then the go
            // button is hidden and the progress image shown with it; any exception in this block
            // is caught and ignored.
            val resId =
                resources.getIdentifier(icon_progress_loading, "mipmap", app.packageName)
            binding?.tvClipGo?.viewGone()
            binding?.imgClipProgress?.viewVisible()
            binding?.imgClipProgress?.setImageResource(resId)

        } catch (e: Exception) {
        }

    }


}
