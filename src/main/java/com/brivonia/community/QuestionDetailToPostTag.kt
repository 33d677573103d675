/*
 * Builds a PostTagBean from a question detail that may be null and passes it to onSuccess. A null
 * bean still triggers onSuccess, with every copied field set to null.
 */
package com.brivonia.community

import com.melrenia.des.common.model.PostTagBean

internal class QuestionDetailToPostTag(private val onSuccess:(PostTagBean)->Unit):Function1<QuestionDetailBean?,Unit> {
    override fun invoke(bean: QuestionDetailBean?) {
        PostTagBean().also {
            it.detail = bean?.detail
            it.title = bean?.title
            it.type = bean?.type
            it.questionId = bean?.id
            it.saveType = 0
            // parentId is taken from the first secondary tag only, and stays null when there are
            // no tags.
            it.parentId = bean?.secondaryTags?.firstOrNull()?.parentId
            // non-empty picture entries, or null when there are no pictures
            it.pictureList = bean?.pictures?.split(",")?.let { pictures ->
                ArrayList<String>().also { list ->
                    pictures.forEach { picture ->
                        if (picture.isNotEmpty()){
                            // For example, "a,,b" splits into "a", "" and "b", and the list keeps
                            // "a" and "b".
                            list.add(picture)
                        }
                    }
                }
            }
            onSuccess(it)
        }
    }

}
