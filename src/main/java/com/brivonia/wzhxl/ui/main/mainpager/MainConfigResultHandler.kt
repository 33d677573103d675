/*
 * Handles the home tab config result and publishes the usable tabs to MainModel. Items are sorted
 * by ordinal, highest first, and kept only if they have both path and link. The /appFlow tab
 * borrows the tab list held in the shared flow reference, read when the handler runs. Each non-app
 * tab gets an H5Fragment and its own FrameLayout before the list is posted.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.view.View
import android.widget.FrameLayout
import com.brivonia.wzhxl.model.HomeConfigBean
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.ui.main.consult.H5Fragment
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import kotlin.jvm.internal.Ref

internal class MainConfigResultHandler(
    private val model: MainModel,
    private val flow: Ref.ObjectRef<HomeConfigBean>
) : Function1<BaseResult<MutableList<HomeMainPageBean>>, Unit> {
    override fun invoke(p1: BaseResult<MutableList<HomeMainPageBean>>) {
        // The sort reorders p1.data itself, so the caller's list changes too.
        p1.`data`?.takeIf { it.size > 1 }?.sortWith(MainConfigOrdinalComparator())
        val beans =
            mutableListOf<HomeMainPageBean>().also { tabList ->
                p1.`data`?.forEach {
                    if (it.customConfigBean?.path.isNullOrEmpty() || it.customConfigBean?.link.isNullOrEmpty()) return@forEach
                    if (it.customConfigBean?.path == "app" && it.customConfigBean?.link == "/appFlow") {
                        // The flow tab is kept only when flow already holds a non-empty tab list;
                        // it gets its own copy of that list, otherwise it is dropped.
                        flow.element?.customConfigBean?.tabList?.takeIf { l -> l.isNotEmpty() }?.also { l ->
                            it.customConfigBean?.tabs = l.toMutableList()
                            tabList.add(it)
                        }
                        return@forEach
                    }
                    tabList.add(it)
                }
            }.map { it.customConfigBean!! }.toMutableList()
        beans?.forEach {
            // Only web tabs get a fragment here; app tabs keep whatever fragment and frame they
            // already have.
            if ("app" != it.path)
                with(H5Fragment.create(H5ParamBean().apply {
                    url = it.link?.let { link -> ARouterUtil.run { link.toFullUrl() } }.getEmpty()
                    isTabPage = true
                    title = ""
                    source = 90
                    immersive = 1 //沉浸式状态栏
                    banTopBar = true
                    banTitle = true
                })) {
                    it.fragment = this
                    // Each container gets a fresh id from View.generateViewId(), so several tab
                    // frames never share one id.
                    it.frameLayout = FrameLayout(BaseApplication.getApplication()).apply { id = View.generateViewId() }
                }
        }
        // When no tab survives filtering, nothing is posted and observers keep the previous
        // configs.
        if (!(beans.isNullOrEmpty())) {
            beans.last().also {
                // This handler only ever sets needRefresh to true, never back to false.
                if (it.path == "app" && it.link == "/appRecommend") model.needRefresh = true
            }
            model.mainPageConfigs.postValue(beans)
        }
        LogUtils.logd("onConfigDetail MainFragment 回调 2 tabList=${beans?.size}  ")
    }
}
