/*
 * Wraps a success lambda as a Function1 that passes the possibly null PreCodeBean through
 * unchanged.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.common.model.PreCodeBean

internal class PreAuthInfoCallback(private val onSuccess: (PreCodeBean?) -> Unit
) : Function1<PreCodeBean?, Unit> {

    override fun invoke(bean: PreCodeBean?) {
        onSuccess(bean)
    }
}
