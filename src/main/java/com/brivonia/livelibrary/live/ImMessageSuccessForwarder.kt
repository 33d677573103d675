/*
 * Wraps a nullable-bean callback and forwards each call to it unchanged, visible only inside this
 * module.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.MsgInfoBean

internal class ImMessageSuccessForwarder(private val onSuccess: (MsgInfoBean?) -> Unit) : (MsgInfoBean?) -> Unit {
    override operator fun invoke(bean: MsgInfoBean?) {
        onSuccess(bean)
    }
}
