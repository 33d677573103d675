/*
 * Turns any banner loading error into a toast with a fixed personal-center message.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.utils.toastException

/**
 * 个人中心：banner 拉取错误提示
 */
private object MineBannerToastError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.toastException("个人中心广告出错")
    }
}
