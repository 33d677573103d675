/*
 * Decides whether to show the update popup. The result e can mark the version data p1 as
 * updatable, and as forced when its data is "2". If either update flag then holds, a new
 * AppUpdatePop2 is stored on the activity and shown.
 */
package com.melrenia.des.activity

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.widget.dialog.AppUpdatePop2

internal class ShowUpdateAction(private val e:BaseResult<*>,private val activity: BaseMainActivity) : Function1<BaseResult<APPVersionBean>?, Unit>{
    override fun invoke(p1: BaseResult<APPVersionBean>?) {

        // code "911" marks an update; data "2" makes it forced
        if (e.code == "911" && e.data is String) {
            // When p1 or its data is null, these safe-call writes are skipped silently.
            p1?.data?.canUpdate = true
            p1?.data?.needUpdate = true
            if (e.data == "2") {
                p1?.data?.force = true
            }
        }
        if (p1?.data?.canUpdate.toBooleanNonNull() || p1?.data?.needUpdate.toBooleanNonNull()) {
            activity.setUpdatePop(AppUpdatePop2(activity, p1!!.data))
            activity.getUpdatePop()?.show()
        }

    }

}
