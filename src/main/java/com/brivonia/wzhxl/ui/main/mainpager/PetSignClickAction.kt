/*
 * Click handler for the pet sign-in entry. It logs a preset_pet_sign event carrying the current
 * tab's name. Then, when activity?.loginTologin() gives true, it opens the petMain web route with
 * screenMood 3, enter=find and openTask=1 through jumpUrlWeb.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.loginTologin
import com.melrenia.des.utils.toBooleanNonNull

internal class PetSignClickAction(
    private val activity: FragmentActivity?,
    private val pagerState: PagerState,
    private val tabTitles: State<List<HomeMainPageConfigBean>>
) :
    () -> Unit {
    override fun invoke() {
        var bean = UpPropertyBean()
        if (!tabTitles.value.isNullOrEmpty()) {
            // currentPage picks the tab, so the list must be at least that long whenever it is not
            // empty.
            val tabTitle = tabTitles.value[pagerState.currentPage]
            LogUtils.logd("FragmentMain preset_search_click  " + tabTitle.name)
            bean.menuenter = tabTitle.name
        }
        UpLogHelper.logIndex("preset_pet_sign", "签到_点击", bean)
        if (activity?.loginTologin().toBooleanNonNull()) {
            "#/petMain?screenMood=3&enter=find&openTask=1".jumpUrlWeb(activity)
        }
    }
}
