package com.melrenia.des.widget.stateview

import com.kingja.loadsir.callback.Callback
import com.evnevel.kcr.baselibs.R

/** The page shown when loading timed out; a tap reloads. */
class CallbackTimeout : Callback() {
    override fun onCreateView(): Int = R.layout.state_timeout
}
