/*
 * ViewModel for a practice team's chat management screen, holding Compose state for the dialog
 * flags, the intro text and whether it can be edited, the close status text, the agree-close flag
 * and a loading flag. It reads and writes the shared PraticeChatData fields and sends changes
 * through Http courseService. Each request sets loading before it starts and clears it on both
 * success and error. initData refreshes the team detail before anything depends on it, then starts
 * the close countdown and syncs the agree flag. endTeam does the same two steps after the server
 * accepts a close.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.os.CountDownTimer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import com.brivonia.wzhxl.model.PratcieTeamDetailBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.utils.PresenterUtils.asyncError
import com.melrenia.des.utils.TimeUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.widget.dialog.ToastDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Locale
import app.datetime.parseToMillis

class PraticeChatMangeModel : ViewModel() {

    private val showCloseDialog = mutableStateOf(false)
    private val showExitDialog = mutableStateOf(false)

    private val showNoticeDialog = mutableStateOf(false)

    private val introEditable = mutableStateOf(true)
    private val intro = mutableStateOf(TextFieldValue(PraticeChatData.teamIntro.getEmpty()))
    private val statusText = mutableStateOf("等待小队成员确认")
    private val agreeClose = mutableStateOf(false)
    /**
     * At most one timer runs at a time, because startCloseCountdown cancels the old timer before
     * replacing it and onCleared cancels the current one.
     */
    private var countdownTimer: CountDownTimer? = null

    private val loading = mutableStateOf(false)

    fun getShowNoticeDialog() = showNoticeDialog.value
    fun getShowExitDialog() = showExitDialog.value
    fun getShowCloseDialog() = showCloseDialog.value
    fun getIntroEditable() = introEditable.value
    fun getIntro() = intro.value
    fun getStatusText() = statusText.value
    fun getAgreeClose() = agreeClose.value
    fun getLoading() = loading.value



    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }
    fun setAgreeClose(agreeClose: Boolean) {
        this.agreeClose.value = agreeClose
    }
    fun setShowCloseDialog(show: Boolean) {
        this.showCloseDialog.value = show
    }

    fun setShowExitDialog(show: Boolean) {
        this.showExitDialog.value = show
    }

    fun setIntroEditable(editable: Boolean) {
        this.introEditable.value = editable
    }

    fun setShowNoticeDialog(show: Boolean) {
        this.showNoticeDialog.value = show
    }

    fun setIntro(intro: TextFieldValue) {
        this.intro.value = intro
    }

    fun setStatusText(statusText: String) {
        this.statusText.value = statusText
    }

    /**
     * The countdown and agree-flag steps sit inside the refresh callback because they read
     * teamDetail and memberMap, which are only current after the refresh finishes.
     */
    fun initData() {
        setLoading(true)
        PraticeChatData.refreshTeamDetail(true){
            setLoading(false)
            startCloseCountdown()
            syncAgreeCloseState()
        }
    }

    /**
     * This only ever turns editing off, when the current member is the leader and no intro exists;
     * nothing here sets it back to true.
     */
    fun updateIntroEditable() {
        if (PraticeChatData.leader && PraticeChatData.teamIntro.isNullOrEmpty()) {
            setIntroEditable(false)
        }
    }


    // Shows the remaining confirmation time and marks the close status once it runs out
    inner class CloseCountdownTimer(
        millisInFuture: Long,
    ) : CountDownTimer(millisInFuture, 1000) {

        /**
         * Called about once a second (interval 1000 ms), so the status text shows the waiting
         * prefix followed by the formatted remaining time.
         */
        override fun onTick(millisUntilFinished: Long) {
            val remainingTime = TimeUtils.formatTimeIntervalHourMinSec(millisUntilFinished)
            setStatusText("等待小队成员确认 $remainingTime")
        }

        /**
         * Only the shared closeStatus changes here; the status text keeps its last tick value.
         */
        override fun onFinish() {
            PraticeChatData.closeStatus = 3
        }
    }

    /**
     * The request body is built from the current PraticeChatData values, so callers must write
     * their change there first. A reply with code "1" shows a toast and calls back with true. Any
     * other code shows the server message and never calls back. A network error only clears
     * loading.
     */
    fun updateChatRoom(callback: (Boolean) -> Unit){
        setLoading(true)
        val detailBean = PratcieTeamDetailBean()
        detailBean.chatRoomId = PraticeChatData.teamDetail.chatRoomId
        detailBean.roomName = PraticeChatData.teamName
        detailBean.intro = PraticeChatData.teamIntro
        detailBean.avatar = PraticeChatData.teamDetail.avatar

        detailBean.toJson()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
            .let {
                Http.instance.courseService.updateChatRoom(it).asyncError<String>()
                    .subscribe({
                        setLoading(false)
                        if(it.code.equals("1")){
                            ToastDialog.show("修改成功")
                            callback(true)
                        }else{
                            ToastDialog.show(it.message)
                        }
                    }){
                        setLoading(false)
                    }
            }
    }

    /**
     * The new name is stored locally before the request, so it stays changed even if the server
     * rejects it.
     */
    fun updateRoomName(textEdit: String, callback: (Boolean) -> Unit){
        PraticeChatData.teamName = textEdit
        PraticeChatData.resetRoomState()
        updateChatRoom(callback)
    }


    /**
     * The intro is written to shared data before updateChatRoom reads it into the request.
     */
    fun updateIntro(text: String, callback: (Boolean) -> Unit){

        if(text.isEmpty()){
            PraticeChatData.teamIntro = ""
        }else{
            PraticeChatData.teamIntro = text
        }

        updateChatRoom(callback)
    }

    /**
     * This runs only while closeStatus is 1. The end time is parsed with an English month-name
     * pattern that includes an AM/PM marker. For example, an end time 90,000 ms ahead gives a
     * 90,000 ms timer that ticks about 90 times. A time already past gives a negative remainder,
     * so no new timer starts and any existing timer is left running.
     */
    fun startCloseCountdown() {
        if (PraticeChatData.closeStatus == 1) {
            val endTime = PraticeChatData.teamDetail.applyCloseEndTime.parseToMillis(SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH))
            val currentTime = System.currentTimeMillis()
            val remainingTime = endTime - currentTime

            if (remainingTime >= 0) {
                countdownTimer?.cancel()
                countdownTimer = CloseCountdownTimer(remainingTime)
                countdownTimer?.start()
            }
        }
    }

    /**
     * Cancelling here stops ticks from writing status text after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        countdownTimer?.cancel()
    }

    fun endTeam(callback: (Boolean) -> Unit){
        setLoading(true)
        // The !! throws if teamId is null, before any request is sent.
        Http.instance.courseService.closeTeam(hashMapOf("teamId" to PraticeChatData.teamId!!)).asyncError<PratcieTeamDetailBean>()
            .subscribe({
                setLoading(false)
                if(it.code.equals("1")){
                    // The callback fires before the close fields below are copied, so it sees the
                    // old closeStatus.
                    callback(true)

                    // A missing status becomes 0, so the later startCloseCountdown starts nothing.
                    PraticeChatData.closeStatus = toIntOrZero(it.data?.closeStatus)
                    PraticeChatData.teamDetail?.applyCloseEndTime = it.data?.applyCloseEndTime
                    PraticeChatData.teamDetail?.applyCloseTime = it.data?.applyCloseTime
                    // The current user's own member entry is marked as agreeing, which keeps a
                    // later syncAgreeCloseState consistent with the flag set next.
                    PraticeChatData.memberMap?.get(UserInfoCache.getCachedUser()?.userKey)?.agreeClose = "1"
                    setAgreeClose(true)
                    startCloseCountdown()
                }else{
                    ToastDialog.show(it.message)
                }
            }){
                setLoading(false)
            }
    }

    fun exitChatRoom(callback: (String?) -> Unit){
        setLoading(true)
        // A null teamId is sent through getEmpty instead of throwing as in endTeam.
        Http.instance.courseService.exitChatRoom(hashMapOf("teamId" to getEmpty(PraticeChatData.teamId))).asyncError<String>()
            .subscribe({
                setLoading(false)
                if(it.code.equals("1")){
                    callback(it.data)
                }else{
                    ToastDialog.show(it.message)
                }
            }){
                setLoading(false)
            }
    }

    /**
     * If there is no cached user or no member for their userKey, the flag keeps its previous
     * value.
     */
    fun syncAgreeCloseState() {
        PraticeChatData.memberMap?.get(UserInfoCache.getCachedUser()?.userKey)?.let {
            setAgreeClose(it.agreeClose.toBooleanNonNull())
        }
    }

    /**
     * Same value as getLoading.
     */
    fun isLoading() = getLoading()

    /** Leaves the team; the callback gets the server's answer text. */
    fun exitTeam(callback: (String) -> Unit) = exitChatRoom { callback(it.getEmpty()) }
}
