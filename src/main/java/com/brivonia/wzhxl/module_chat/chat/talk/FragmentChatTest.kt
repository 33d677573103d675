/*
 * A fragment that inflates the fragment_chat_fun layout and, in initView, switches its load state
 * to success. Its first-visible hook does nothing.
 */
package com.brivonia.wzhxl.module_chat.chat.talk

import android.view.View
import com.brivonia.wzhxl.module_chat.R
import com.melrenia.des.base.SampleFragment

class FragmentChatTest : SampleFragment() {

    private val layoutId = R.layout.fragment_chat_fun

    override fun getLayout(): Int {
        return layoutId
    }

    override fun initView(view: View) {
       loadService?.showSuccess()
    }

    override fun onFirstVisible() {
    }
}
