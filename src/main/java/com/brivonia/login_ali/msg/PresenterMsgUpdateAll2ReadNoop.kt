package com.brivonia.login_ali.msg


/**
 * Presenter msg 更新 all 阅读
 */
internal object PresenterMsgUpdateAll2ReadNoop : Function1<String, Unit> {

    /**
     * Ignores p1; invoking it has no effect.
     */
    override operator fun invoke(p1: String) {
    }
}
