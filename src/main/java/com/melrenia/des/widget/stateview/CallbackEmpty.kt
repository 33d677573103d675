/*
 * LoadSir empty-state callback that inflates the empty layout and shows emptyString in its text
 * view, with a fixed default message.
 */
package com.melrenia.des.widget.stateview

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kingja.loadsir.callback.Callback
import com.evnevel.kcr.baselibs.R
import app.resource.ViewIds

class CallbackEmpty(var emptyString: String? = "暂无数据") : Callback() {

    override fun onCreateView(): Int {
        return R.layout.state_empty
    }

    override fun onViewCreate(context: Context, view: View) {
        super.onViewCreate(context, view)
        (view.findViewById<View>(ViewIds.tv_state_empty) as TextView).text = emptyString
    }

    /**
     * Returning true consumes the reload event, so tapping the empty view does not trigger
     * LoadSir's reload.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

}
