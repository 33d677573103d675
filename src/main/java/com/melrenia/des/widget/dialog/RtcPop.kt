/*
 * Offers four choices of how a call is started and stores the pick in the shared
 * Constants.codeZero. initView marks the view matching the current value as selected. Each tap
 * overwrites codeZero, shows a toast and hands this popup to onclick. onclick decides whether to
 * close the popup, since no handler here dismisses it.
 */
package com.melrenia.des.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import com.evnevel.kcr.baselibs.databinding.DialogRtcBinding
import com.melrenia.des.common.Constants
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.solidColor
import com.evnevel.kcr.baselibs.R

class RtcPop(
    var activity: Activity,
    var onclick: (pop: BasePopupWindow) -> Unit,
) : BasePopupWindow(activity) {


    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_rtc, null)
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        // Makes the popup focusable so it takes input focus while it is shown.
        isFocusable = true
        if (contentView != null) {
            with(DialogRtcBinding.bind(contentView)) {
                linRtc.solidColor(Color.WHITE, contentView.context.dip(10))
                // Branches are tried in order and the first match wins, so a value matching none
                // leaves every option unselected.
                when (Constants.codeZero) {
                    "0" -> tvRtcDefault.isSelected = true
                    Constants.codeOne -> tvRtcAg.isSelected = true
                    Constants.codeFour -> tvRtcAli.isSelected = true
                    Constants.codeThree -> tvRtcTecent.isSelected = true
                }
                // Each handler only writes the shared value, and the highlight set above is not
                // changed here.
                tvRtcDefault.setOnClickListener {
                    Constants.codeZero = "0"
                    ToastDialog.show("已更改为默认发起")
                    // this@RtcPop is needed because inside with the plain receiver is the binding.
                    onclick.invoke(this@RtcPop)
                }
                tvRtcAg.setOnClickListener {
                    Constants.codeZero = Constants.codeOne
                    ToastDialog.show("已更改为声网发起")
                    onclick.invoke(this@RtcPop)
                }
                tvRtcAli.setOnClickListener {
                    Constants.codeZero = Constants.codeFour
                    ToastDialog.show("已更改为阿里钉钉发起")
                    onclick.invoke(this@RtcPop)
                }
                tvRtcTecent.setOnClickListener {
                    Constants.codeZero = Constants.codeThree
                    ToastDialog.show("已更改为腾讯发起")
                    onclick.invoke(this@RtcPop)
                }
            }
        }
    }


}
