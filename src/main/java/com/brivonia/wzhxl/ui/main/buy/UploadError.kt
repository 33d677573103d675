/*
 * Upload failure callback that ignores the throwable it receives.
 */
package com.brivonia.wzhxl.ui.main.buy

object UploadError : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
    }

}
