/*
 * Binds a meditation topic cell. It shows the square picture and the name, and a tips line that
 * reports loading progress while the topic is loading.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.databinding.ItemRecomMeditationTopicListBinding
import com.brivonia.wzhxl.model.MeditationTopic
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.load
import com.melrenia.des.utils.solidColor
import kotlin.jvm.functions.Function3

/**
 * 冥想专题列表
 */
object MeditationTopicBinder :
    Function3<BaseViewHolder, MeditationTopic, View, Unit> {
    override fun invoke(helper: BaseViewHolder, bean: MeditationTopic, view: View) {
        val it = ItemRecomMeditationTopicListBinding.bind(view)
        it.contentLayout.solidColor(Color.parseColor("#F7F8FC"), helper.itemView.context.dip(10))
        it.topicIcon.load(bean.squarePicture)
        it.topicSubTitle.text = bean.name
        // While isLoading is set, tips show "加载中" with the percentage, so a progress of 45 shows
        // 加载中45%. At exactly 100 they switch to durationTip, the same text shown when the topic is
        // not loading.
        if (bean.isLoading) {
            if (bean.progress == 100) {
                it.tips.text = bean.durationTip
            } else {
                it.tips.text = "加载中${bean.progress}%"
            }
        } else {
            it.tips.text = bean.durationTip
        }

    }
}
