/*
 * Screen that inflates activity_test_m and does no view or data setup.
 */
package com.brivonia.meditation

import com.melrenia.des.base.SampleActivity

class TestMActivity : SampleActivity() {
    override fun getLayout(): Int = R.layout.activity_test_m

    override fun initViewAndData() {
    }
}
