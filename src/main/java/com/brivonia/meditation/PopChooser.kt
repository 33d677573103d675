/*
 * Picks one pop from the candidate list and returns it as a single-item observable, logging a show
 * event for each kind it recognises. It takes the list PopListMapper builds and chooses by numeric
 * priority. A router pop at 100 either gets a ClipPop attached or is handed to the medication
 * provider, whose observable then supplies the bean to emit.
 */
package com.brivonia.meditation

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

class PopChooser(private val mainActivity: MeMainActivity): Function1<ArrayList<PopPriorityBean>,ObservableSource<out PopPriorityBean>>{
    override fun invoke(it: ArrayList<PopPriorityBean>): ObservableSource<out PopPriorityBean> {
        // the first pop with the highest priority wins
        val theOne = it.maxByOrNull { o1 -> o1.priorityQueue.toIntOrZero() } ?: PopPriorityBean()

        when (theOne?.priorityQueue) {
            // Both update priorities share one show log: PopListMapper sets 200 when forced and 90
            // otherwise.
            90, 200 -> {
                // 版本更新显示
                UpLogHelper.upLog("pageindex_app_update_show", "版本更新显示","version")
            }

            98 -> {
                // 新人福袋
                UpLogHelper.logIndexUpLog(
                    "pageindex_app_newuser_show",
                    "新人福袋_弹窗_展示"
                )
                val userData = UserInfoCache.getCachedUser()
                val newGiftKey = GiftPrefs.showNewGiftKey
                // Saves the image URL joined with the cached user's key under showNewGiftKey.
                GiftPrefs.putValue(newGiftKey, getEmpty(theOne.gifBean?.imgUrl) + userData?.userKey)
            }

            10 -> {
                val upPropertyBean = UpPropertyBean()
                upPropertyBean.noticeid = theOne.gifBean?.noticeid
                upPropertyBean.noticename = theOne.gifBean?.noticename
                UpLogHelper.logIndexUpLog("find_notice_show", "发现页_公告_展示", upPropertyBean)
            }
        }
        if (theOne?.priorityQueue == 100) {
            // A missing businessType is filled from extra.params before the checks below read it.
            if (theOne.arouterBean?.businessType == null) {
                theOne.arouterBean?.businessType =
                    theOne.arouterBean?.extra?.params?.businessType
            }
            // Types 21, 22, 23, 26 and 27 go to the medication provider. Any other type, including
            // a null arouterBean, returns here, so the !! below only runs with a non-null
            // arouterBean.
            if (theOne.arouterBean?.businessType != 21 && theOne.arouterBean?.businessType != 22 && theOne.arouterBean?.businessType != 23
                && theOne.arouterBean?.businessType != 26 && theOne.arouterBean?.businessType != 27
            ) {
                if (!theOne.arouterBean?.extra?.path.isNullOrEmpty()) {
                    val clipPop = ClipPop(
                        mainActivity,
                        theOne.arouterBean
                    ) {
                        // The callback given to ClipPop navigates with the same arouterBean.
                        byARouter(mainActivity, theOne.arouterBean)
                    }
                    theOne.pop = clipPop
                }
                return Observable.just(theOne)
            }
            val illnessMedicationProvider =
                ARouterUtil.getMedicationProvider()

            val observable = illnessMedicationProvider?.getMedicationPop(
                mainActivity, theOne.arouterBean!!,theOne
            )
            // With no provider or no observable, the bean is emitted unchanged and has no pop
            // attached.
            if (observable == null) {
                return Observable.just(theOne)
            }
            return observable.map {
                LogUtils.logd("getPop getClipboardFirstString theOne=" + toJson(it) + " pop=" + it.pop)
                it
            }
        }
        return Observable.just(theOne)

    }

}
