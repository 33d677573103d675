/*
 * Hosts a chat test screen: getLayout hands the base SampleActivity its layout resource, and
 * initViewAndData does no setup here. Four chat fragments are held as lazily created properties.
 */
package com.brivonia.wzhxl.module_chat.chat.talk

import com.brivonia.wzhxl.module_chat.R
import com.brivonia.wzhxl.module_chat.chat.FragmentChatEmoji
import com.brivonia.wzhxl.module_chat.chat.FragmentChatFun
import com.brivonia.wzhxl.module_chat.chat.FragmentChatWord
import com.melrenia.des.base.SampleActivity

class TestFragmentActivity : SampleActivity() {
    private val layoutId = R.layout.activity_test_chat

    override fun getLayout(): Int {
        return layoutId
    }

    override fun initViewAndData() {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * With by lazy, each fragment is built only when its property is first read, and the same
     * instance is reused afterward.
     */
    private val mFragmentChatFun by lazy { FragmentChatFun() }
    private val mFragmentChatEmoji by lazy { FragmentChatEmoji() }
    private val mFragmentChatWord by lazy { FragmentChatWord() }
    private val mFragmentChatTest by lazy { FragmentChatTest() }
}
