package com.melrenia.des.widget.dialog

import com.evnevel.kcr.baselibs.R

/** The loading dialog shown while a request runs. */
class CLoadingDialog : BaseDialog() {
    override fun getLayout(): Int = R.layout.dialog_loading
}
