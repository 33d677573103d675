/*
 * Adapts the shared VoiceFloatView widget to the meditation player by reading and driving the
 * ManagePlay singleton: title, cover image, period and playing state come from its fields, and
 * pause, reset and progress requests go back to it. Several choices branch on
 * routerParam.parentBusinessType being 26, which switches the title source, the image source and
 * the play screen route. The view is a ManagePlay observer only between addObserver and
 * deleteObserver. Once playback is complete, both play and open requests lead to a practice-end
 * web page instead.
 */
package com.brivonia.meditation.view

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.util.jumpToUrl
import com.melrenia.des.common.model.PeriodBaseBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.getSpf
import com.melrenia.des.widget.views.VoiceFloatView

class MVoiceFloatView(context: Context) : VoiceFloatView(context) {

    override fun getPeriodBean(): PeriodBaseBean? {
        return ManagePlay.currentPeriod
    }

    override fun getTitle(): String {
        // For business type 26 the title comes from the route parameters rather than the current
        // period; a null anywhere on either path gives the empty fallback from empty.
        if (ManagePlay.routerParam?.parentBusinessType == 26) {
            return (ManagePlay.routerParam?.title).empty
        }
        val bean = ManagePlay.currentPeriod
        return bean?.title.empty
    }

    override fun getUrlImg(): String {
        if (ManagePlay.routerParam?.parentBusinessType == 26) {
            // Type 26 takes its background from backgroundPeriod; other types use the nested
            // period of currentPeriod.
            return (ManagePlay.backgroundPeriod?.background).empty
        }
        return (ManagePlay.currentPeriod?.period?.background).empty
    }

    override fun onLoaction(mParams: WindowManager.LayoutParams?) {}

    override fun isPlaying(): Boolean {
        // A prepared but not yet started track also counts as playing for this view.
        return ManagePlay.isPlaying || ManagePlay.isReady
    }

    override fun play(isPause: Boolean) {
        // After completion the button no longer pauses or resumes; it opens the practice-end page.
        if (isComplete) {
            jumpToCompleteActivity()
        } else {
            ManagePlay.pause(isPause)
        }
    }

    override fun deleteObserver() {
        ManagePlay.removeObserver(this)
    }

    override fun addObserver() {
        // Writing null with commit removes the saved floating position synchronously before
        // registering; updateProgress then pushes the current state at once.
        getSpf().putString("spf_voice_location", null).commit()
        ManagePlay.addObserver(this)
        ManagePlay.updateProgress()
    }

    override fun onViewBind() {
        ManagePlay.updateProgress()
    }

    override fun toPlayActivity() {
        super.toPlayActivity()
        // Without route parameters there is nothing to open the play screen with, so only the base
        // behaviour runs.
        if (ManagePlay.routerParam == null) {
            return
        }
        if (isComplete) {
            jumpToCompleteActivity()
            return
        }

        if (ManagePlay.routerParam?.parentBusinessType == 26) {
            ARouter.getInstance().build("/meditation/ActivitySpecialPlay")
                .withSerializable(
                    "ARouterParamBean",
                    ManagePlay.routerParam
                ).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withInt("ARouterParamBean_Soure", 1)
                .navigation()
        } else {
            ARouter.getInstance().build("/meditation/ActivityPlay")
                .withSerializable(
                    "ARouterParamBean",
                    ManagePlay.routerParam
                ).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withInt("ARouterParamBean_Soure", 1)
                .navigation()
        }
    }

    // Opens the practice-end web page built from the current play parameters.
    private fun jumpToCompleteActivity() {
        if (ManagePlay.routerParam != null) {
            val builder = SpannableStringBuilder()
            // Example: periodId 7, meditationId 3, no parentMeditationId and parentBusinessType 26
            // give
            // meditation/index.html#/practiceEnd?periodId=7&meditationId=3&parentBusinessType=26.
            builder.append("meditation/index.html#/practiceEnd?")
            if (ManagePlay.routerParam?.periodId != null) {
                builder.append("periodId=${ManagePlay.routerParam?.periodId}&")
            }
            if (ManagePlay.routerParam?.meditationId != null) {
                builder.append("meditationId=${ManagePlay.routerParam?.meditationId}&")
            }
            if (ManagePlay.routerParam?.parentMeditationId != null) {
                builder.append("parentMeditationId=${ManagePlay.routerParam?.parentMeditationId}&")
            }
            if (ManagePlay.routerParam?.parentBusinessType != null) {
                builder.append("parentBusinessType=${ManagePlay.routerParam?.parentBusinessType}")
            }
            val url = SpannedString(builder).toString()
            ManagePlay.routerParam?.jumpToUrl(url, AppManager.topActivity(), false)
        }
    }

    override fun onComplete() {
        super.onComplete()
        ManagePlay.pause(true)
    }

    override fun closePlay() {
        super.closePlay()
        ManagePlay.reset()
    }
}
