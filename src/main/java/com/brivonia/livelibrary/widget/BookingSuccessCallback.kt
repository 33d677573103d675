/*
 * On a successful booking, sets both the bought and the subscribed flags to "1", has the live view
 * refresh from the bean, then hides the loading indicator.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveinfoBean
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BookingSuccessCallback(
    private val bean: LiveinfoBean,
    private val liveView: LiveAndienceView
) : Lambda<Unit>(1),
    Function1<BaseResult<String?>?, Unit> {
    override fun invoke(result: BaseResult<String?>?) {
        bean.isUserBuy = "1"
        bean.haveSubscribePush = "1"
        with(liveView) { bean.updateBooking() }
        liveView.mLiveActivity?.dismissLoading()
    }
}
