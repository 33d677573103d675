package com.melrenia.des.widget.stateview

import com.kingja.loadsir.callback.Callback
import com.evnevel.kcr.baselibs.R

/** The loading page shown while a screen's data loads. */
class CallbackLoadingDefault : Callback() {
    override fun onCreateView(): Int = R.layout.state_loading
}
