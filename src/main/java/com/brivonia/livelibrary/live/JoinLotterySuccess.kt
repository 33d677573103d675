/*
 * Passes the join result to the optional callback, then asks the view to refresh; each step is
 * skipped when null.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

class JoinLotterySuccess(
    private val onSuccess: ((Any) -> Unit)?,
    private val presenter: LivePresenter
) : Function1<BaseResult<String>, Unit> {

    override fun invoke(value: BaseResult<String>) {

        onSuccess?.invoke(value)

        presenter.mvpView?.refresh()
    }
}
