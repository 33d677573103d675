/*
 * Shows a dialog_time_forbid popup with a caller-given title, icon, styled full-day time text and
 * button label. The popup closes when the button is tapped. Window settings are applied in
 * initView each time it runs, before the view is bound.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evnevel.kcr.baselibs.databinding.DialogTimeForbidBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.toSolidColor
import com.evnevel.kcr.baselibs.R

class TimeForbidPop(
    var fragmen: FragmentActivity,
    //全天时间
    var fullTime: Spanned,
    //标题
    var title: String,
    //icon
    var icon: Int,
    var bottomText: String = "我知道了",
    var onClick: ((Int) -> Unit)? = null,
) : BasePopupWindow(fragmen) {

    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_time_forbid, null)
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        isFocusable = true
        animationStyle = R.style.scale_in
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to the
        // content.
        width = -1
        height = -2
        if (contentView != null) {
            with(DialogTimeForbidBinding.bind(contentView)) {
                linForbid.toSolidColor(Color.WHITE, contentView.context.dip(28))
                // Assigned as Spanned so any spans in the caller's text keep their styling.
                tvForbidFulltime.text = fullTime
                tvTimeTitle.text = title
                imgTimeIcon.setImageResource(icon)
                tvForbidConfirm.text = bottomText
                tvForbidConfirm.gradient(
                    Color.parseColor("#7591FF"),
                    Color.parseColor("#6685FF"),
                    0, null,
                    contentView.context.dip(20), contentView.context.dip(20),
                    contentView.context.dip(20), contentView.context.dip(20)
                )
                tvForbidConfirm.setOnClickListener {
                    // Always reports 2, and when onClick is null the tap only dismisses.
                    onClick?.invoke(2)
                    dismiss()
                }
            }
        }
    }

}
