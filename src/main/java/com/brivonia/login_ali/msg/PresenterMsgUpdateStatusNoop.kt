/*
 * Accepts any String and ignores it; visible only within its module.
 */
package com.brivonia.login_ali.msg


/**
 * Presenter msg 更新状态
 */
internal object PresenterMsgUpdateStatusNoop : Function1<String, Unit> {

    override operator fun invoke(p1: String) {
    }
}
