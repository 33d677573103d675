/*
 * Turns the version-check and router responses into the candidate list that PopChooser chooses
 * from. An update pop is added first when the version data allows it, then a router pop when a
 * path is present. Either, both or neither may be added.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.isCanUpdateByRule
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson
import com.melrenia.des.widget.dialog.AppUpdatePop2

class PopListMapper(private val mainActivity: MeMainActivity): Function2<BaseResult<APPVersionBean>,BaseResult<ARouterBean>,ArrayList<PopPriorityBean>>{
    override fun invoke(
        appVersionResp: BaseResult<APPVersionBean>,
        routerBeanResp: BaseResult<ARouterBean>

    ): ArrayList<PopPriorityBean> {

        val popList = ArrayList<PopPriorityBean>()
        // Needs a non-empty loadUrl, plus force or the update rule, plus force or needUpdate, so
        // force with a loadUrl is enough on its own.
        if (appVersionResp.data != null && !appVersionResp.data?.loadUrl.isNullOrEmpty() &&
            (isCanUpdateByRule(appVersionResp.data) || appVersionResp.data?.force.toBooleanNonNull()) &&
            (appVersionResp.data?.needUpdate.toBooleanNonNull() || appVersionResp.data?.force.toBooleanNonNull())
        ) {
            val bean = PopPriorityBean()
            val pop =
                AppUpdatePop2(
                    mainActivity,
                    appVersionResp.data
                )
            // The activity receives the update pop as soon as it is built, even if PopChooser
            // later picks another.
            mainActivity.setUpdatePop(pop)
            if (appVersionResp.data?.force.toBooleanNonNull()) {
                bean.priorityQueue = 200
            } else {
                bean.priorityQueue = 90
            }
            bean.pop = pop
            popList.add(bean)
        }
        // Priority 100 beats an optional update at 90 but loses to a forced one at 200.
        if (!routerBeanResp.data?.extra?.path.isNullOrEmpty()) {
            val bean = PopPriorityBean()
            bean.arouterBean = routerBeanResp.data
            bean.priorityQueue = 100
            popList.add(bean)
        }

        LogUtils.logd("getPop getClipboardFirstString popList=" + toJson(popList))
        return popList
    }

}
