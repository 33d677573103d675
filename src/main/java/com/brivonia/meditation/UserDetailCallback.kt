package com.brivonia.meditation

import com.melrenia.des.common.model.VipUserBean

/**
 * Forwards the user detail of PresenterMain.userDetail to onCallBack.
 */
internal class UserDetailCallback(
    private val onCallBack: (VipUserBean?) -> Unit
) : Function1<VipUserBean?, Unit> {

    /**
     * Passes the bean through unchanged, null included.
     */
    override fun invoke(bean: VipUserBean?) {
        onCallBack(bean)
    }
}
