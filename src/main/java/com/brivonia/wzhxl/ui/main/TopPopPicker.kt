/*
 * Reduces the candidate list to the single highest-priority bean and turns it into an Observable
 * for the pop chain. Before emitting, it records a usage log keyed by priority, and for the ad pop
 * (10) it measures the image size synchronously. A router jump (100) then becomes either a
 * medication pop from ARouterUtil's provider or a ClipPop that performs the jump. Every other bean
 * is emitted unchanged.
 */
package com.brivonia.wzhxl.ui.main

import com.bumptech.glide.Glide
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.GiftPrefs
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.widget.dialog.ClipPop
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class TopPopPicker(
    private val mainActivity: ComposeMainActivity,
) : Function1<ArrayList<PopPriorityBean>, ObservableSource<out PopPriorityBean>> {
    override fun invoke(popList: ArrayList<PopPriorityBean>): ObservableSource<out PopPriorityBean> {
        // When priorities tie, the earliest entry in list order wins; e.g. priorities [90, 100]
        // pick the 100 router bean.
        val theOneO = popList.maxByOrNull { it.priorityQueue.toIntOrZero() }
        LogUtils.logd("getPop getClipboardFirstString flatMap theOne=${toJson(theOneO)}")
        // An empty list yields a blank bean, which matches no branch below and is emitted as it
        // is.
        val theOne = theOneO ?: PopPriorityBean()

        //统计一级弹窗展示
        when (theOne.priorityQueue) {
            // Forced (200) and optional (90) updates log the same event.
            200 -> {
                UpLogHelper.upLog(
                    "pageindex_app_update_show",
                    "版本更新显示",
                    "version"
                )
            }
            98 -> {
                UpLogHelper.logIndexUpLog(
                    "pageindex_app_newuser_show", "新人福袋_弹窗_展示"
                )
                // The stored value is the image URL followed by the cached user's key, so the same
                // image for another user gives a different value.
                GiftPrefs.putValue(
                    GiftPrefs.showNewGiftKey,
                    "${theOne?.gifBean?.imgUrl.getEmpty()}${UserInfoCache.getCachedUser()?.userKey}"
                )
            }
            90 -> {
                UpLogHelper.upLog(
                    "pageindex_app_update_show",
                    "版本更新显示",
                    "version"
                )
            }
            100 -> {

            }
            10 -> {
                // submit() followed by get() loads the bitmap synchronously, so this step blocks
                // its thread and must run off the main thread, where Glide rejects get().
                val target = Glide.with(BaseApplication.getApplication())
                    .asBitmap()
                    .load(theOne.gifBean?.imgUrl).submit()
                try {
                    val result = target.get()
                    if (result != null) {
                        theOne.gifBean?.width = result.width
                        theOne.gifBean?.height = result.height
                    }
                } finally {
                    // Clearing in finally releases the target even when get() throws; the
                    // exception still propagates and ends the stream.
                    Glide.with(BaseApplication.getApplication()).clear(target)
                }
                //统计  发现页公告展示
                UpLogHelper.logIndexUpLog(
                    "find_notice_show",
                    "发现页_公告_展示",
                    UpPropertyBean().also { bean ->
                        bean.noticeid = theOne.gifBean?.noticeid
                        bean.noticename = theOne.gifBean?.noticename
                    }
                )
            }
        }
        return when (theOne.priorityQueue) {
            100 -> {
                // A missing top-level businessType falls back to the one under extra.params before
                // the type check.
                if (theOne.arouterBean?.businessType == null) {
                    theOne.arouterBean?.businessType = theOne.arouterBean?.extra?.params?.businessType
                }
                if (theOne.arouterBean?.businessType == 21 ||
                    theOne.arouterBean?.businessType == 22 ||
                    theOne.arouterBean?.businessType == 23 ||
                    theOne.arouterBean?.businessType == 26 ||
                    theOne.arouterBean?.businessType == 27
                ) {
                    val drugPop = ARouterUtil.getMedicationProvider()?.getMedicationPop(
                        mainActivity,
                        theOne.arouterBean!!,
                        theOne
                    )
                    // Covers both a missing provider and a provider returning null; in either case
                    // the bean is emitted without a medication pop.
                    if (drugPop == null) {
                        Observable.just(theOne)
                    } else {
                        drugPop.map {
                            LogUtils.logd("getPop getClipboardFirstString theOne=${toJson(it)} pop=${it.pop}")
                            it
                        }
                    }
                } else {
                    //纯跳转
                    if (theOne.arouterBean?.extra?.path?.isNotEmpty() == true) {
                        // The ClipPop action runs byARouter with the same bean; without a path no
                        // pop is attached, and the bean is emitted anyway.
                        theOne.pop = ClipPop(mainActivity, theOne.arouterBean) {
                            byARouter(mainActivity, theOne.arouterBean)
                        }
                    }
                    Observable.just(theOne) //只跳页面
                }
            }
            else -> {
                Observable.just(theOne)
            }
        }
    }
}
