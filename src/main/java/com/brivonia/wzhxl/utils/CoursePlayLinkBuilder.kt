/*
 * Builds the route strings that open course playback pages, fills in the text and image of ranking
 * list items, and aligns a play request with the voice player's current bean before playback
 * starts. buildPlayUrl picks a route, calls appendIdParams for the id pair, and then adds per-type
 * extras and the shared comment, note and entry parameters. bindRankText changes its item in
 * place. syncWithVoiceManage copies details into the request bean and then passes it to
 * VoiceManage.playCourse.
 */
package com.brivonia.wzhxl.utils

import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.model.RecommendTopBean
import com.brivonia.wzhxl.model.RecommendTopListItemBean
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.utils.StringUtil
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toLongOrZero

object CoursePlayLinkBuilder {
    /**
     * Writes "id=" with no leading ampersand, so it must follow a route's "?" directly. If
     * periodId is null but courseId is set, the result reads "?&courseId=". A null bean appends
     * nothing.
     */
    fun appendIdParams(stringBuilder: StringBuilder, jsCallPlayBean: JsCallPlayBean?) {
        if (jsCallPlayBean?.periodId != null) {
            stringBuilder.append("id=" + jsCallPlayBean?.periodId)
        }
        if (jsCallPlayBean?.courseId != null) {
            stringBuilder.append("&courseId=" + jsCallPlayBean?.courseId)
        }
    }

    /**
     * A source of 0 picks a route by courseType, and any other value picks the video route. The
     * returned pair holds the builder and an action label, which stays empty for non-zero sources.
     */
    fun buildPlayUrl(
        jsCallPlayBean: JsCallPlayBean?,
        source: Int = 0
    ): Pair<StringBuilder, String> {
        val stringBuilder = StringBuilder()
        var openType = ""
        if (source == 0) {
            // This is the default label. Types 2, 5 and 4 overwrite it, while 1, 3, 7, 11 and
            // unknown types keep it.
            openType = "查看课程"
            when (jsCallPlayBean?.courseType.getEmpty()) {
                "1" -> {
                    stringBuilder.append("#/play?")
                    appendIdParams(stringBuilder, jsCallPlayBean)

                }

                "2" -> {
                    stringBuilder.append("#/bookPlay?")
                    appendIdParams(stringBuilder, jsCallPlayBean)
                    // packageId is added only when it is non-empty, and it goes after the id pair.
                    if (jsCallPlayBean?.packageId.isNullOrEmpty().not()) {
                        stringBuilder.append("&packageId=" + jsCallPlayBean?.packageId)
                    }
                    openType = "查看读书会"
                }

                "5" -> {
                    stringBuilder.append("#/play?")
                    appendIdParams(stringBuilder, jsCallPlayBean)
                    if (jsCallPlayBean?.dailyId.isNullOrEmpty().not()) {
                        stringBuilder.append("&dailyId=" + jsCallPlayBean?.dailyId)
                    }
                    openType = "查看书籍"
                }

                "4" -> {
                    stringBuilder.append("#/campPlay?")
                    appendIdParams(stringBuilder, jsCallPlayBean)
                    openType = "查看训练营"
                }

                "3" -> {
                    stringBuilder.append("#/play?")
                    appendIdParams(stringBuilder, jsCallPlayBean)
                }

                "7" -> {
                    stringBuilder.append("#/play?")
                    appendIdParams(stringBuilder, jsCallPlayBean)
                }

                "11" -> {
                    stringBuilder.append("#/play?")
                    appendIdParams(stringBuilder, jsCallPlayBean)
                }

                else -> {
                    stringBuilder.append("#/play?")
                    appendIdParams(stringBuilder, jsCallPlayBean)
                }
            }
        } else {
            stringBuilder.append("#/video?")
            appendIdParams(stringBuilder, jsCallPlayBean)
            // In the video route only types 2 and 5 add extras, and no label is set.
            when (jsCallPlayBean?.courseType.getEmpty()) {
                "2" -> {
                    if (jsCallPlayBean?.packageId.isNullOrEmpty().not()) {
                        stringBuilder.append("&packageId=" + jsCallPlayBean?.packageId)
                    }

                }

                "5" -> {
                    if (jsCallPlayBean?.dailyId.isNullOrEmpty().not()) {
                        stringBuilder.append("&dailyId=" + jsCallPlayBean?.dailyId)
                    }
                }
            }
        }
        // A value of "0" counts as absent, the same as null or empty. For example, a commentId of
        // "0" is left out. The entry parameter below has no such "0" check.
        if (jsCallPlayBean?.commentId.isNullOrEmpty().not() && jsCallPlayBean?.commentId != "0") {
            stringBuilder.append("&commentId=" + jsCallPlayBean?.commentId)
        }
        if (jsCallPlayBean?.commentType.isNullOrEmpty().not() && jsCallPlayBean?.commentType != "0") {
            stringBuilder.append("&commentType=" + jsCallPlayBean?.commentType)
        }
        if (jsCallPlayBean?.noteId.isNullOrEmpty().not() && jsCallPlayBean?.noteId != "0") {
            stringBuilder.append("&noteId=" + jsCallPlayBean?.noteId)
        }
        if (jsCallPlayBean?.entry.isNullOrEmpty().not()) {
            stringBuilder.append("&entry=" + jsCallPlayBean?.entry)
        }
        // appModule is always appended last. For example, with source 0, courseType "2", periodId
        // "7", courseId "3" and packageId "9", the result is
        // "#/bookPlay?id=7&courseId=3&packageId=9&appModule=showCommentList", with the label
        // 查看读书会.
        return Pair(stringBuilder.append("&appModule=showCommentList"), openType)
    }

    /**
     *绑定榜单的文字数据
     * @param recoTop 顶部数据
     * @param itemIcon 排行榜对象
     */
    fun bindRankText(itemIcon: RecommendTopListItemBean, recoTop: RecommendTopBean) {
        // The adapter type is set to 240 on every call, whatever the rank type.
        itemIcon.itemAdatperType = 240
        val text = StringBuilder()
        // listView is the default image. If recoTop.type matches no branch, this image stays and
        // the text ends up empty.
        itemIcon.loadImg = itemIcon.listView
        when (recoTop.type) {
            RANKTYPE.RANKTYPE_COURSE.type -> {
                itemIcon.loadImg = itemIcon.shelfPicture
                // Counts are parsed with toLongOrZero, so a missing or bad count formats as zero.
                // Course and course_p put their label before the number, and the other types put
                // theirs after.
                text.append("播放量").append(StringUtil.getMillString(itemIcon.totalPlayNum.toLongOrZero()))
            }
            RANKTYPE.RANKTYPE_TEST.type -> {
                itemIcon.loadImg = itemIcon.listPicture
                text.append(StringUtil.getMillString(itemIcon.testTotal.toLongOrZero()))
                    .append("人已测")
            }
            RANKTYPE.RANKTYPE_TOPIC.type -> {
                itemIcon.loadImg = itemIcon.listView
                text.append(StringUtil.getMillString(itemIcon.readNum.toLongOrZero()))
                    .append("人已学")
            }
            RANKTYPE.RANKTYPE_BOOK.type -> {
                itemIcon.loadImg = itemIcon.shelfPicture
                text.append(StringUtil.getMillString(itemIcon.totalPlayNum.toLongOrZero()))
                    .append("人已学")
            }
            RANKTYPE.RANKTYPE_MEDI.type -> {
                itemIcon.loadImg = itemIcon.listView
                text.append(StringUtil.getMillString(itemIcon.totalPlayNum.toLongOrZero()))
                    .append("人已听")
            }
            RANKTYPE.RANKTYPE_COURSE_P.type -> {
                itemIcon.loadImg = itemIcon.shelfPicture
                text.append("播放量").append(StringUtil.getMillString(itemIcon.totalPlayNum.toLongOrZero()))
            }
        }
        // This replaces any earlier text on the item.
        itemIcon.text = text.toString()

    }

    fun syncWithVoiceManage(jsCallPlayBean: JsCallPlayBean?, activity: FragmentActivity?) {
        // Same course and period as the loaded bean: copy its details over before playing
        VoiceManage.getCurrentPlayBean()?.run {
            // Both ids must match. If the request bean is null, a current bean with null courseId
            // and periodId still passes, but the assignments then change nothing.
            if (courseId == jsCallPlayBean?.courseId && periodId == jsCallPlayBean?.periodId) {
                // The current bean's type, period and course detail replace the request's values,
                // even when the current ones are null.
                jsCallPlayBean?.courseType = VoiceManage.getCurrentPlayBean()?.courseType
                jsCallPlayBean?.periodBean = VoiceManage.getCurrentPlayBean()?.periodBean
                jsCallPlayBean?.courseDetailBean = VoiceManage.getCurrentPlayBean()?.courseDetailBean
            }
        }
        // Playback starts only with a non-null activity, but the sync step above runs either way.
        activity?.run {
            VoiceManage.playCourse(this, jsCallPlayBean)
        }
    }
}
