/*
 * A LoadSir state whose view is inflated from the state_loading_circle layout.
 */
package com.melrenia.des.widget.stateview

import com.kingja.loadsir.callback.Callback
import com.evnevel.kcr.baselibs.R

/** The circular loading page. */
class CallbackLoadingCircle : Callback() {
    override fun onCreateView(): Int = R.layout.state_loading_circle
}
