/*
 * Ties WanFragment to SamplePresenter and passes this fragment as the view.
 */
package com.melrenia.des.base

abstract class SampleFragment : WanFragment<SamplePresenter>(), H5ActivityView {

    override fun createPresenter(): SamplePresenter {
        return SamplePresenter(this)
    }
}
