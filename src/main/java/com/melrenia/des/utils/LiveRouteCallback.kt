/*
 * Takes a live-info result, hides the loading indicator and opens the live room through
 * ARouterUtil, with the mode chosen from the returned record type.
 */
package com.melrenia.des.utils

import android.content.Context
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.LiveinfoBean
import kotlin.jvm.internal.Ref

class LiveRouteCallback(
    private val activityRef: Ref.ObjectRef<Context>,
    private val thisApply: ARouterBean,
    private val aRouterBean: ARouterBean
) : Function1<BaseResult<LiveinfoBean>, Unit> {
    override fun invoke(result: BaseResult<LiveinfoBean>) {
        // The safe cast gives null for any context that is not a WanActivity, and dismissLoading
        // is then skipped.
        val context = activityRef.element as? WanActivity<*>
        context?.dismissLoading()
        val data = result.data
        // Mode 3 is used only when liveRecordType is present and is not "1". Null data, a null
        // type or "1" gives mode 0.
        if (data?.liveRecordType != null && data.liveRecordType != "1") {
            ARouterUtil.openLive(thisApply.extra?.params?.liveConfigId!!, 3, toJson(aRouterBean))
        } else {
            ARouterUtil.openLive(thisApply.extra?.params?.liveConfigId!!, 0, toJson(aRouterBean))
        }
    }
}
