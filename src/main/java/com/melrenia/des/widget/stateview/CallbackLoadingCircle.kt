package com.melrenia.des.widget.stateview

import com.kingja.loadsir.callback.Callback
import com.evnevel.kcr.baselibs.R.layout as LayoutRes2

/** The circular loading page. */
class CallbackLoadingCircle : Callback() {
    override fun onCreateView(): Int = LayoutRes2.state_loading_circle
}
