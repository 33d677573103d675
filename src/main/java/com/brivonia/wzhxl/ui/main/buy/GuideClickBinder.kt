/*
 * Makes a tap anywhere on a guide popup's view dismiss the popup; a null view leaves it unbound.
 */
package com.brivonia.wzhxl.ui.main.buy

import android.view.View
import com.melrenia.des.widget.dialog.BasePopupWindow

object GuideClickBinder : (View?, BasePopupWindow) -> Unit {
    override fun invoke(view: View?, pop: BasePopupWindow) {
        view?.setOnClickListener {
            pop.dismiss()
        }
    }
}
