/*
 * Passes the status boolean to the callback, reading missing data as false.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

class LiveRoomStatusSuccess(private val onSuccess: (Boolean) -> Unit) :
    Function1<BaseResult<Boolean>, Unit> {

    override fun invoke(value: BaseResult<Boolean>) {

        onSuccess(value.data ?: false)
    }
}
