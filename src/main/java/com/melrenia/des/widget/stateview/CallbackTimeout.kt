package com.melrenia.des.widget.stateview

import com.kingja.loadsir.callback.Callback
import com.evnevel.kcr.baselibs.R.layout as LayoutRes2

/** The page shown when loading timed out; a tap reloads. */
class CallbackTimeout : Callback() {
    override fun onCreateView(): Int = LayoutRes2.state_timeout
}
