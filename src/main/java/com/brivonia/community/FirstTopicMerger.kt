/*
 * Builds the topic list: first an entry named 全部 holding every child, then the topics of
 * allTopics, with each child filed under every topic whose id it lists. The children and
 * allTopics' items are changed in place, so calling this again on the same allTopics adds the
 * children a second time.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.toBooleanNonNull

class FirstTopicMerger(
    private val allTopics: BaseResult<List<TopicBean>>
) : (BaseResult<List<TopicChildBean>>) -> List<TopicBean> {

    override fun invoke(toppicList: BaseResult<List<TopicChildBean>>): List<TopicBean> {
        val list = ArrayList<TopicBean>()
        val topicBean = TopicBean()
        topicBean.name = "全部"
        topicBean.childList = toppicList.data?.toMutableList()
        //默认添加进去
        list.add(topicBean)
        toppicList.data?.forEach { orc ->
            if (orc.listIdString == null || orc.listIdString!!.isEmpty()) {
                // Missing ids come from primaryTagId split on commas with blanks dropped; for
                // example "3,,7" gives ["3", "7"], and the list is stored on the child.
                orc.listIdString = orc.primaryTagId?.split(",")
                    ?.filter { it.isNotEmpty() }?.toMutableList()
            }
            if (!orc.listIdString.isNullOrEmpty()) {
                //他是一个多语义的的对象，分别放入不同的
                allTopics.data?.forEach { target ->
                    if (target.childList.isNullOrEmpty())
                        // This only runs while some child has ids, so topics keep a null childList
                        // when no child has any.
                        target.childList = ArrayList()
                    // A child whose ids are ["3", "7"] is added to the topics with id 3 and id 7,
                    // and to no others.
                    if (orc.listIdString?.contains(target.id).toBooleanNonNull())
                        target.childList?.add(orc)
                }
            }
        }
        allTopics.data?.let {
            list.addAll(it)
        }
        return list
    }
}
