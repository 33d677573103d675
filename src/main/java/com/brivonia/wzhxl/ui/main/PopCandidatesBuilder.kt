/*
 * Combines four service responses into an unsorted list of pop candidates for ComposeMainActivity.
 * The update pop is checked first. The local gate canInsertNextPop then records the highest
 * priority already claimed, so that later, lower candidates are skipped: a forced update (200)
 * blocks everything else, and a router jump (100) blocks the ad pop. The ad pop is added only when
 * the list is still empty. Picking one entry is left to the caller.
 */
package com.brivonia.wzhxl.ui.main

import kotlin.jvm.internal.Ref
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.PopBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.isCanUpdateByRule
import com.melrenia.des.utils.preLoadImg
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson
import com.melrenia.des.widget.dialog.AppUpdatePop2
import com.melrenia.des.widget.dialog.GifBean
import com.melrenia.des.widget.dialog.HomePop

internal class PopCandidatesBuilder(
    private val mainActivity: ComposeMainActivity,
    private val presenter: MainPresenter,
) : Function4<
        BaseResult<List<PopBean?>?>,
        BaseResult<APPVersionBean?>,
        BaseResult<ARouterBean?>,
        BaseResult<List<HomeMainPageBean?>?>,
        ArrayList<PopPriorityBean>,
        > {
    override fun invoke(
        adResp: BaseResult<List<PopBean?>?>,
        appVersionResp: BaseResult<APPVersionBean?>,
        routerBeanResp: BaseResult<ARouterBean?>,
        gifDetail: BaseResult<List<HomeMainPageBean?>?>,
    ): ArrayList<PopPriorityBean> {

        val list = ArrayList<PopPriorityBean>()
        // Starts at 0; set to 200, 90 or 100 as candidates are added.
        var canInsertNextPop = 0
        // =======================
        //  版本更新
        // =======================
        if (appVersionResp.data != null) {
            // Needs a non-empty loadUrl, and force overrides both the update rule and needUpdate;
            // e.g. force=true with needUpdate=false still qualifies.
            if (appVersionResp.data?.loadUrl?.isNotEmpty() == true &&
                (isCanUpdateByRule(appVersionResp.data) || toBooleanNonNull(appVersionResp.data?.force)) &&
                (toBooleanNonNull(appVersionResp.data?.needUpdate) || toBooleanNonNull(appVersionResp.data?.force))
            ) {
                val resultBean = PopPriorityBean()
                val updatePop = AppUpdatePop2(mainActivity, appVersionResp.data)
                mainActivity.setUpdatePop(updatePop)
                if (toBooleanNonNull(appVersionResp.data?.force)) {
                    canInsertNextPop = 200
                    resultBean.priorityQueue = 200
                } else {
                    canInsertNextPop = 90
                    resultBean.priorityQueue = 90
                }
                resultBean.pop = updatePop
                list.add(resultBean)
            }
        }

        // False only after a forced update (200); a non-forced update at 90 still lets the gift
        // bean and router jump in.
        if (canInsertNextPop < 100) {
            // May return null, in which case no gift entry is added.
            val bean = MainPresenter.buildPopPriorityBean(presenter, gifDetail, mainActivity)
            if (bean != null)
                list.add(bean)

            if (!routerBeanResp.data?.extra?.path.isNullOrEmpty()) {
                val resultBean = PopPriorityBean()
                resultBean.arouterBean = routerBeanResp.data
                resultBean.priorityQueue = 100
                list.add(resultBean)
                // 有跳转时不再插入首页pop
                canInsertNextPop = 100
            }
        }

        // True only when no update and no router jump were added; e.g. an update at 90 fails 90 <
        // 10.
        if (canInsertNextPop < 10 && adResp.data != null) {
            val resultBean = PopPriorityBean()
            // 预加载所有图片，取第一个首页pop
            val popRef = adResp.data?.firstOrNull {
                // Because firstOrNull stops at the first match, images are preloaded only up to
                // and including the first displayType 0 item.
                it?.imgUrl?.preLoadImg()
                it!!.displayType == 0
            }
            var gifBean: GifBean? = null
            // The whole ad list is cached whenever data exists, even when no home pop is built.
            mainActivity.mainModel.cachePopList(adResp.data, "/")
            // list.isEmpty() also drops the ad pop when buildPopPriorityBean supplied an entry.
            if (popRef != null && list.isEmpty()) {
                gifBean = GifBean()
                gifBean.imgUrl = popRef?.imgUrl
                gifBean.noticeid = popRef?.id
                gifBean.noticename = popRef?.name
                resultBean.pop = HomePop(mainActivity, gifBean, HomePopAction(Ref.ObjectRef<PopBean>().apply { element = popRef }, mainActivity))
                resultBean.priorityQueue = 10
                resultBean.gifBean = gifBean
                list.add(resultBean)
            }
        }

        // =======
        // 打印所有
        // =======
        LogUtils.logd("getPop getClipboardFirstString popList=${toJson(list)}")
        return list
    }
}
