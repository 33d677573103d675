/*
 * Carries the full detail of one practice record in mutable, nullable fields: its questions, its
 * sub-records and the feedback left on it. Java serialization of it also serializes the nested
 * question and item beans, and both of those implement Serializable.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class PracticeRecordDetailBean : Serializable{
    var id: Int? = null
    var practiceId: String? = null
    var mediaUrl: String? = null
    var own: Boolean? = null
    var curLike: Boolean? = null
    /**
     * Held as a String, unlike the Boolean flags own, curLike and feedbackUser.
     */
    var isFeedback: String? = null
    var practiceType: Int? = null
    var materialId: String? = null
    var questionList: List<PracticeRecordQuestionBean>? = null
    var subRecordList: List<PracticeRecordItemBean>? = null
    var feedbackPath: String? = null
    var feedbackMediaUrl: String? = null
    var feedbackUserKey: String? = null
    var feedbackAvatar: String? = null
    var feedbackNickname: String? = null
    var feedbackContent: String? = null
    var feedbackKey: String? = null
    var feedbackTime: String? = null
    var feedbackTimeShow: String? = null
    var feedbackUser: Boolean? = null
    var videoId: Int? = null
}
