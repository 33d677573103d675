/*
 * Consumer that accepts pre-auth results and ignores them, for callers without a success handler.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PreCodeBean

internal object PreAuthInfoExecute8 : Function1<BaseResult<PreCodeBean>, Unit> {
    override fun invoke(result: BaseResult<PreCodeBean>) {

    }
}
