/*
 * Shows a full-screen announcement popup with an image and a close button, and logs a close or
 * click event carrying the notice id and name from gif. initView binds the inflated layout, wires
 * both buttons, then sets the image's height as a width:height ratio. The ratio comes from gif's
 * declared size, or from the loaded bitmap when that size is missing or not positive. The
 * companion popclick opens a PopBean's linkUrl and does not need a popup instance.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.DialogHomePopBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.PopBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.isH
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.loadImgBitmap
import com.melrenia.des.utils.loadNoCrop
import com.melrenia.des.utils.toIntOrZero

class HomePop(
    var fragmen: FragmentActivity,
    var gif: GifBean,
    var jumpClick: () -> Unit
) : BasePopupWindow(fragmen) {

    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_home_pop, null)
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        setAnimationStyle(R.style.scale_in)
        isFocusable = true
        // Tapping outside does not dismiss, so the shown code closes the popup only through the
        // close button or an image tap.
        isOutsideTouchable = false
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        contentView?.run {
            val binding = DialogHomePopBinding.bind(this)
            binding.imgPopClose.setOnClickListener {
                dismiss()
                val upPropertyBean = UpPropertyBean().apply {
                    noticeid = gif.noticeid
                    noticename = gif.noticename
                }
                UpLogHelper.logIndexUpLog("find_notice_close", "发现页_公告_关闭", upPropertyBean)

            }
            // jumpClick runs before logging and dismissing, so the caller decides where the image
            // leads while the popup is still showing.
            binding.imgPopGif.setOnClickListener {
                jumpClick.invoke()
                val upPropertyBean = UpPropertyBean().apply {
                    noticeid = gif.noticeid
                    noticename = gif.noticename
                }
                UpLogHelper.logIndexUpLog("find_notice_click", "发现页_公告_点击", upPropertyBean)
                dismiss()
            }

            val layoutParams = binding.imgPopGif.layoutParams as ConstraintLayout.LayoutParams

            // On a tablet where isH also holds, the image's match-constraint width percent is set
            // to 0.65 of its parent.
            if (DensityUtil.isTabletDevice(BaseApplication.getApplication())&&isH(BaseApplication.getApplication())) {
                layoutParams.matchConstraintPercentWidth=0.65f
            }
            // A null or non-numeric size becomes 0, which sends both null and bad values to the
            // bitmap-ratio branch below.
            val width = gif.width?.toIntOrZero() ?: 0
            val height = gif.height?.toIntOrZero() ?: 0
            if (width > 0 && height > 0) {
                // The "H," prefix derives height from width. For example, width "600" and height
                // "800" give "H,600:800", so a 300px-wide image is 400px tall.
                layoutParams.dimensionRatio = "H,${gif.width}:${gif.height}"
                binding.imgPopGif.layoutParams = layoutParams
                binding.imgPopGif.loadNoCrop(gif.imgUrl)
            } else {
                // No size given: take the ratio from the loaded bitmap
                gif.imgUrl?.loadImgBitmap { _, b ->
                    if (b != null) {
                        // Posting to the view queues the layout change on the UI thread, whichever
                        // thread the bitmap callback runs on.
                        binding.imgPopGif.post {
                            layoutParams.dimensionRatio = "H,${b.width}:${b.height}"
                            binding.imgPopGif.layoutParams = layoutParams
                        }
                    }
                }
                // The image is loaded for display separately from the bitmap fetched above, so it
                // shows before the ratio is known.
                binding.imgPopGif.loadNoCrop(gif.imgUrl)
            }
        }

    }

    companion object {
        /**
         * A null popBean or linkUrl makes this a no-op.
         */
        fun popclick(popBean: PopBean?, activity: Context?) {
            popBean?.linkUrl?.jumpUrlWeb(activity)
        }
    }
}
