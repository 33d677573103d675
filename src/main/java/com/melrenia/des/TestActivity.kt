/*
 * Test screen reachable at the /mylib/test route, with no title bar: tapping openText opens
 * whatever is typed in textInput through jumpUrlWeb.
 */
package com.melrenia.des

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.evnevel.kcr.baselibs.databinding.ActivityTestMylibBinding
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.utils.jumpUrlWeb
import com.evnevel.kcr.baselibs.R

@Route(path = "/mylib/test")
class TestActivity : SampleActivity() {


    private var binding: ActivityTestMylibBinding? = null

    override fun getLayout(): Int = R.layout.activity_test_mylib


    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun bindView(view: View) {
        super.bindView(view)
        // binding stays null until bindView runs, and while it is null the apply block in
        // initViewAndData does nothing.
        binding = ActivityTestMylibBinding.bind(view)
    }

    override fun initViewAndData() {
        binding?.apply {
            openText?.setOnClickListener {
                // The input is read when the click happens, not when the listener is set, so the
                // latest typed text is used.
                this@TestActivity.binding?.textInput?.text.toString().jumpUrlWeb(this@TestActivity)
            }
        }
    }
}
