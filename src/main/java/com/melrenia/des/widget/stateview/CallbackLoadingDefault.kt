package com.melrenia.des.widget.stateview

import com.kingja.loadsir.callback.Callback
import com.evnevel.kcr.baselibs.R.layout as LayoutRes2

/** The loading page shown while a screen's data loads. */
class CallbackLoadingDefault : Callback() {
    override fun onCreateView(): Int = LayoutRes2.state_loading
}
