/*
 * Ties TitleActivity to SamplePresenter and passes this activity as the view.
 */
package com.melrenia.des.base

abstract class SampleActivity : TitleActivity<SamplePresenter>(), H5ActivityView {
    override fun initPresenter(): SamplePresenter {
        return SamplePresenter(this)
    }
}
