/*
 * Binds one entry of a ranked top list shown through a BaseViewHolder-based adapter. The list's
 * type, held in itemTopBean, decides three things per row: the image ratio passed to the adapter,
 * which picture field is loaded with radius 6, and which counter and suffix form the subtitle.
 * Rank icon and title are set the same way for every type.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.databinding.ItemRecomTopListItemBinding
import com.brivonia.wzhxl.model.RecommendTopBean
import com.brivonia.wzhxl.model.RecommendTopListItemBean
import com.melrenia.des.utils.StringUtil
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.toLongOrZero
import kotlin.jvm.functions.Function3

class TopListIconBinder(
    private val itemTopBean: RecommendTopBean,
    private val adapter: AdapterRecommend
) : Function3<BaseViewHolder, RecommendTopListItemBean, View, Unit> {

    override fun invoke(
        p1: BaseViewHolder,
        itemIcon: RecommendTopListItemBean,
        view: View
    ) {
        val iconBinding = ItemRecomTopListItemBinding.bind(view)
        // resImg is a drawable resource id carried on the item, so each row shows its own rank
        // badge.
        iconBinding.imgTopRank.setImageResource(itemIcon.resImg)
        // The subtitle is the counter formatted by getMillString followed by a per-type suffix.
        val subWord = StringBuilder()
        // A type outside 1 to 6 leaves imgTopList's ratio and picture as they were and sets an
        // empty subtitle.
        when (itemTopBean.type) {
            1 -> {
                // applyRatio receives the ratio string unchanged; only the number pair differs
                // between types.
                adapter.applyRatio(iconBinding.imgTopList, "W,42:60")
                iconBinding.imgTopList.loadWithRadiu(
                    itemIcon.shelfPicture,
                    6
                )
                // Counts are converted with toLongOrZero before formatting, so a text counter from
                // the bean is accepted.
                subWord.append(StringUtil.getMillString(toLongOrZero(itemIcon.totalPlayNum)))
                subWord.append("人已学")
            }
            2 -> {
                // imgTopList 1:1
                adapter.applyRatio(iconBinding.imgTopList, "W,60:60")
                iconBinding.imgTopList.loadWithRadiu(
                    itemIcon.listPicture,
                    6
                )
                // Type 2 is the only branch that reads testTotal, and it uses its own suffix.
                subWord.append(StringUtil.getMillString(toLongOrZero(itemIcon.testTotal)))
                subWord.append("人已测")
            }
            3 -> {
                adapter.applyRatio(iconBinding.imgTopList, "W,1:1")
                iconBinding.imgTopList.loadWithRadiu(
                    itemIcon.listView,
                    6
                )
                // Type 3 is the only branch that reads readNum as its counter.
                subWord.append(StringUtil.getMillString(toLongOrZero(itemIcon.readNum)))
                subWord.append("人已学")
            }
            4 -> {
                // imgTopList  42:57
                adapter.applyRatio(iconBinding.imgTopList, "W,42:57")
                iconBinding.imgTopList.loadWithRadiu(
                    itemIcon.shelfPicture,
                    6
                )
                subWord.append(StringUtil.getMillString(toLongOrZero(itemIcon.totalPlayNum)))
                subWord.append("人已学")
            }
            5 -> {
                // imgTopList 44:60
                adapter.applyRatio(iconBinding.imgTopList, "W,44:60")
                iconBinding.imgTopList.loadWithRadiu(
                    itemIcon.listView,
                    6
                )
                subWord.append(StringUtil.getMillString(toLongOrZero(itemIcon.totalPlayNum)))
                subWord.append("人已听")
            }
            6 -> {
                // Type 6 shares type 1's ratio and counter but loads listView instead of
                // shelfPicture.
                adapter.applyRatio(iconBinding.imgTopList, "W,42:60")
                iconBinding.imgTopList.loadWithRadiu(
                    itemIcon.listView,
                    6
                )
                subWord.append(StringUtil.getMillString(toLongOrZero(itemIcon.totalPlayNum)))
                subWord.append("人已学")
            }
        }
        // getEmpty is applied to the name, as it is for the other texts in this package, before
        // the title is set.
        iconBinding.tvTopListTitle.setText(getEmpty(itemIcon.name))
        iconBinding.tvTopListSub.setText(subWord)
    }
}
