/*
 * Advances the paging state held in PageVideoModel from one list response, then returns those
 * videos that have an id and are not already among the model's pending ids. A non-empty page moves
 * pageNo up by one. An empty page resets pageNo to 1 and then either switches sortStep to 3
 * (without jsCallOpenVideo) or advances optionIndex (with it).
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.RecommendVideoTeacherBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.RecommendConfigBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.utils.fromJson

@Suppress("UNCHECKED_CAST")
internal class VideoListPageUpdater(private val jsCallOpenVideo: ARouterParamBean?, private val model: PageVideoModel) :
    Function1<BaseResult<RecommendVideoTeacherBean>, List<VideoDetailBean>> {

    override fun invoke(listResult: BaseResult<RecommendVideoTeacherBean>): List<VideoDetailBean> {
        if (jsCallOpenVideo == null) {
            if (listResult.data?.list.isNullOrEmpty()) {
                // An empty page when sortStep is already 3 changes nothing; for example, pageNo 4
                // stays 4.
                if (model.getSortStep() != 3) {
                    model.setPageNo(1)
                    model.setSortStep(3)
                }
            } else {
                model.setPageNo(model.getPageNo() + 1)
            }
        } else {
            if (listResult.data?.list.isNullOrEmpty()) {
                model.setPageNo(1)
                model.setOptionIndex(model.getOptionIndex() + 1)
            } else {
                model.setPageNo(model.getPageNo() + 1)
            }
        }
        val listFiltered: MutableList<VideoDetailBean> = mutableListOf()
        for (item in listResult.data?.list ?: emptyList()) {
            val id = item.id
            if (id.isNullOrEmpty()) {
                continue
            }
            // Kept ids are added to the pending ids below, so repeats across pages and within this
            // page are both skipped.
            if (model.getPendingIds().contains(id)) {
                continue
            }
            if (item.recommendVo != null) {
                // configBean is parsed from the config string before applyRecommendInfo sees the
                // item.
                item.recommendVo?.configBean = item.recommendVo?.config.fromJson(RecommendConfigBean::class.java)
            }
            model.applyRecommendInfo(item)
            listFiltered.add(item)
            model.getPendingIds().add(id)
        }
        return listFiltered
    }
}
