/*
 * Hands background music and periods to initPlay, using the Ref-held lists only when both are
 * non-empty and otherwise fetching both through the presenter's periodList.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.PeriodMeditionBean
import kotlin.jvm.internal.Ref

internal class PeriodBgmLoader(
    private val listPeriod: Ref.ObjectRef<List<PeriodMeditionBean>?>,
    private val bgm: Ref.ObjectRef<List<BgmBean>?>,
    private val play: ActivitySpecialPlay,
) : (() -> Unit) {

    override fun invoke() {
        val hasBgm = !listPeriod.element.isNullOrEmpty() && !bgm.element.isNullOrEmpty()

        if (hasBgm) {
            play.initPlay(bgm.element!!, listPeriod.element!!)
        } else {
            // Null results from the fetch reach initPlay as empty lists.
            play.mPresenter.periodList(play.routeParam) { periodBeanList, bgmBeanList ->
                play.initPlay(bgmBeanList ?: emptyList(), periodBeanList ?: emptyList())
            }
        }
    }
}
