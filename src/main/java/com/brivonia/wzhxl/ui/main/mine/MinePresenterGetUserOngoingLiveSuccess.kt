/*
 * Wraps a plain callback as a Function1, so each emitted list goes straight to onSuccess.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.common.model.LiveinfoBean

internal class MinePresenterGetUserOngoingLiveSuccess(val onSuccess: (List<LiveinfoBean>) -> Unit) :
    Function1<List<LiveinfoBean>, Unit> {
    override fun invoke(result: List<LiveinfoBean>) {
        onSuccess(result)
    }


}
