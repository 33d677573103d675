/*
 * Holds one nullable String flag indicating whether suicidal ideation exists.
 */
package com.melrenia.des.common.model

class TalkUserInfoBean {
    /**
     * 是否存在自杀意念
     */
    var hasSuicideIdea: String? = null

}
