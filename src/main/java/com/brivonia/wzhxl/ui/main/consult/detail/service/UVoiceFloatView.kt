/*
 * A floating mini-player whose title, cover, play state and controls all come from VoiceManage.
 * While bound, it registers itself as a VoiceManage observer. Tapping it opens a screen chosen
 * from the current play item.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import android.content.Context
import android.view.WindowManager
import com.brivonia.wzhxl.ui.main.consult.detail.CourseDetailActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.widget.views.VoiceFloatView

class UVoiceFloatView(context: Context) : VoiceFloatView(context) {


    /**
     * true pauses and false resumes, both through VoiceManage.
     */
    override fun play(isPause: Boolean) {
        VoiceManage.setPause(isPause)
    }

    override fun getUrlImg(): String {
        return VoiceManage.currentPeriod()?.shelfPicture.getEmpty()
    }

    override fun getTitle(): String {
        return VoiceManage.currentPeriod()?.title.getEmpty()
    }

    override fun isPlaying(): Boolean {
        return VoiceManage.isPlaying()
    }

    override fun onViewBind() {
        VoiceManage.currentService()?.sendPlayState()
    }

    override fun addObserver() {
        VoiceManage.addObserver(this)
        // Asks the service to publish its state right after registering, so the view shows it
        // without waiting for the next change.
        VoiceManage.currentService()?.sendPlayState()
    }

    override fun deleteObserver() {
        VoiceManage.removeObserver(this)
    }

    override fun closePlay() {
        super.closePlay()
        // While a CourseDetailActivity is still open, closing only pauses playback and hides the
        // float window, so that screen can carry on. Otherwise playback is stopped completely.
        if (AppManager.findActivity(CourseDetailActivity::class.java) != null){
            VoiceManage.setPause(true)
            FloatWindowManager.getInstance().setViewHidden(1, true)
        } else{
            VoiceManage.stopVoicePlay()
        }
    }
    override fun getPeriodBean(): PeriodBean? {
        return VoiceManage.currentPeriod()
    }

    override fun toPlayActivity() {
        super.toPlayActivity()
        // businessType 35 opens healthy play. Otherwise courseType "8" opens the observation
        // course, a video item opens the play course screen, and any other item opens the course
        // detail. Only the first branch skips the call when the bean is null. Every branch passes
        // 1 as the second argument.
        if (VoiceManage.getCurrentPlayBean()?.businessType == 35){
            VoiceManage.getCurrentPlayBean()?.let {
                ARouterUtil.openHealthyPlay(it, 1)
            }
        }else{
            if (VoiceManage.currentCourseDetail()?.courseType == "8"){
                ARouterUtil.openObservationCourse(VoiceManage.getCurrentPlayBean() , 1)
            }else{
                if (VoiceManage.getCurrentPlayBean()?.isVideo.toBooleanNonNull()){
                    ARouterUtil.openPlayCourse(VoiceManage.getCurrentPlayBean(), 1)
                }else{
                    ARouterUtil.openCourseDetail(VoiceManage.getCurrentPlayBean(), 1)
                }
            }
        }
    }

    override fun onLoaction(mParams: WindowManager.LayoutParams?) {

    }
}
