/*
 * Looks at VoiceManage's current item and opens one page for it: a healthy play page for business
 * type 35, an observation course for course type "8", and otherwise a course detail or play page,
 * choosing the play page when the item is video. With nothing playing, it only cancels
 * notification 102. It finishes itself at the end of onCreate on every path, so it never shows a
 * screen of its own.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brivonia.wzhxl.ui.main.consult.detail.play.PlayCourseActivity
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.toBooleanNonNull

/**
 * Opens the page of the item currently playing when its notification is clicked,
 * or removes the notification when nothing is playing.
 */
class NotifyClickActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each branch calls getCurrentPlayBean again instead of keeping the first result, so every
        // check reads VoiceManage afresh.
        if (VoiceManage.getCurrentPlayBean() != null) {
            if (VoiceManage.getCurrentPlayBean()?.businessType == 35) {
                VoiceManage.getCurrentPlayBean()?.let {
                    ARouterUtil.openHealthyPlay(it, 2)
                }
            } else {
                if (VoiceManage.getCurrentPlayBean()?.courseType == "8") {
                    ARouterUtil.openObservationCourse(VoiceManage.getCurrentPlayBean(), 2)
                } else {
                    // PlayCourseActivity replaces CourseDetailActivity only when isVideo converts
                    // to true.
                    var intent = Intent(this  , CourseDetailActivity::class.java)
                    if (VoiceManage.getCurrentPlayBean()?.isVideo.toBooleanNonNull()) {
                        intent = Intent(this  , PlayCourseActivity::class.java)
                    }

                    intent.putExtra("key_default_play" , VoiceManage.getCurrentPlayBean())
                    // This is the same value 2 that is passed to openObservationCourse for course
                    // type "8".
                    intent.putExtra("soure" , 2)
                    startActivity(intent)
                }

            }

        }   else {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(102)
        }
        finish()

    }
}
