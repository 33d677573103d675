/*
 * Plays one chat voice message at a time through a single lazily built MediaPlayer, looking up
 * each message id's URL in a map. play() stores the URL, requests audio focus, resets and prepares
 * the player, and registers a proximity sensor. State codes are reported through onStateChange.
 * While the sensor is registered, its listener switches between speaker and earpiece and takes or
 * drops a screen-off wake lock. BlueHelper headset and media events change routing or call
 * stopPlaying, and stopPlaying, like completion, unregisters the sensor.
 */
package com.brivonia.wzhxl.module_chat.audio

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.PowerManager
import android.text.TextUtils
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.BlueHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getSpf
import com.melrenia.des.widget.listeners.OnMediaListenerImpl
import java.util.concurrent.atomic.AtomicBoolean

object AudioPlayerNew {

    private val TAG = "AudioPlayer"

    /**
     * Shared play flag: play sets it before prepare so the prepared listener starts the clip, and
     * completion and stopPlaying clear it.
     */
    private val isPlaying = AtomicBoolean()
    private var playingMsgId: String? = null

    @SuppressLint("StaticFieldLeak")
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Starts null, so the first non-null sensor reading always counts as a change.
     */
    private var lastProximityValue: Float? = null

    /**
     * getHeadsetConnected returns this AtomicBoolean itself, so callers see later updates from
     * applyAudioRoute.
     */
    private val headsetConnected = AtomicBoolean(false)

    //------------------------------------状态变化回调-------------------------------------
    /**
     * 3：播放
     * 4：暂停
     * 5：播放完成
     * 10：准备完成
     */
    var onStateChange: ((Int) -> Unit)? = null

    /**
     * Message id to URL; play reads the source from here, so an id must be added before or during
     * its play call.
     */
    private val playUrls = mutableMapOf<String, String>()

    private val audioManager by lazy {
        BaseApplication.getInstance()
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    private val sensorManager by lazy {
        BaseApplication.getInstance().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    private val proximitySensor by lazy { sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) }
    private val sensorEventListener by lazy { ProximitySensorListener() }

    private val mediaPlayer by lazy {
        MediaPlayer().apply {
            setOnErrorListener { mp, what, extra ->
                LogUtils.logd(TAG + " setOnErrorListener mp=" + mp + "  what=" + what + "  extra=" + extra)
                // Returning false lets the completion listener run, so its state reset also
                // happens after an error.
                false
            }
            setOnInfoListener { mp, what, extra ->
                LogUtils.logd(TAG + " setOnInfoListener  mp=" + mp + "  what=" + what + "  extra=" + extra)
                // Returning true marks every info event as handled.
                true
            }
            setOnPreparedListener {
                LogUtils.logd(TAG + " setOnPreparedListener ")
                // Starts only if no stopPlaying has cleared the flag since play set it; code 10 is
                // reported either way.
                if (AudioPlayerNew.isPlaying.get()) {
                    start()
                }

                onStateChange?.invoke(10)
            }
            setOnCompletionListener {
                LogUtils.logd(TAG + " setOnCompletionListener")
                AudioPlayerNew.isPlaying.set(false)
                unregisterProximitySensor()
                onStateChange?.invoke(5)
            }

            // Marks output as the music stream, the same stream getStreamVolume2 reads.
            val builder = AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            setAudioAttributes(builder.build())
        }

    }

    fun registerHeadsetObserver() {
        BlueHelper.addObserver(MediaEventListener())
    }

    /**
     * A lock is created only when none is held; exceptions are swallowed, so the screen may stay
     * on.
     */
    fun acquireWakeLock() {
        val managerService =
            BaseApplication.getInstance().getSystemService(Context.POWER_SERVICE) as PowerManager
        if (wakeLock == null) {
            try {
                wakeLock = managerService.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG)
                wakeLock?.acquire()
            } catch (e: Exception) {
            }
        }
    }

    fun routeToEarpiece() {
        audioManager.isSpeakerphoneOn = false
    }

    /**
     * In-communication mode with the speaker off sends playback to the earpiece, as in a call.
     */
    fun setInCallMode() {
        audioManager.isSpeakerphoneOn = false
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
    }

    /**
     * Mode is set back to normal first so this undoes setInCallMode.
     */
    fun routeToSpeaker() {
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = true
    }

    fun releaseWakeLock() {
        wakeLock?.run {
            // Turning off reference counting lets one release free the lock however often it was
            // acquired; clearing the field lets acquireWakeLock build a new one.
            setReferenceCounted(false)
            release()

            wakeLock = null
        }
    }

    /**
     * With a headset the speaker is turned off; without one the "spf_msg_ear" preference (default
     * true) picks the speaker when true and the in-call earpiece when false.
     */
    private fun applyAudioRoute(isHead: Boolean) {
        headsetConnected.set(isHead)
        if (isHead) {
            routeToEarpiece()
        } else {
            if (getSpf().getBoolean("spf_msg_ear", true)) {
                routeToSpeaker()
            } else {
                setInCallMode()
            }
        }
    }

    fun getHeadsetConnected() = headsetConnected

    private fun getPlayer() = mediaPlayer

    fun isPlaying() = isPlaying

    fun getPlayingMsgId(): String? {
        return playingMsgId
    }

    fun getStreamVolume2(): Int =
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    /**
     * Pauses rather than stops, so the player stays prepared; code 4 is sent before the pause.
     */
    fun stopPlaying() {
        isPlaying.set(false)
        onStateChange?.invoke(4)
        getPlayer().pause()
        unregisterProximitySensor()
    }

    fun registerProximitySensor() {
        if (sensorManager != null && sensorEventListener != null) {
            sensorManager.registerListener(
                sensorEventListener,
                proximitySensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    fun unregisterProximitySensor() {
        if (sensorManager != null && sensorEventListener != null) {
            sensorManager.unregisterListener(sensorEventListener)
        }
    }

    /**
     * Same id with a new URL replaces the entry; same id with the same URL changes nothing; a new
     * id is added.
     */
    fun addPlayUrl(msgId: String, url: String) {
        if (playUrls[msgId] != null && url != playUrls[msgId]) {
            removePlayUrl(msgId)
        }
        if (!playUrls.containsKey(msgId)) {
            playUrls[msgId] = url
            LogUtils.logd(TAG + " addPlayUrl msgId=" + msgId + "  url=" + url + " ")
        }
    }

    fun removePlayUrl(msgId: String) {
        if (playUrls.containsKey(msgId)) {
            LogUtils.logd(TAG + " removeUrl msgId=" + msgId + " ")
            playUrls.remove(msgId)
        }
    }


    /**
     * A null or empty url reuses the URL already stored for msgId.
     */
    fun play(msgId: String, url: String?) {

        if (!TextUtils.isEmpty(url)) {
            addPlayUrl(msgId, url.orEmpty())
        }

        //申请焦点
        BlueHelper.requestAudioFocus(2)


        playingMsgId = msgId
        LogUtils.logd(TAG + " play msgId=" + msgId + "  url=" + url + " ")
        isPlaying.set(true)
        // Reset returns the player to idle, the state in which setDataSource is allowed, dropping
        // the previous clip.
        getPlayer().reset()
        getPlayer().setDataSource(playUrls[msgId])
        getPlayer().prepare()

        onStateChange?.invoke(3)

        registerProximitySensor()
    }

    private class ProximitySensorListener : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent?) {
            // Null when the event is null.
            val currValue = event?.values?.takeIf { event != null }?.get(0)
            LogUtils.logd(TAG + " onSensorChanged isPlay" + isPlaying().get() + " " + currValue + "==" + proximitySensor?.maximumRange)

            // Repeated identical readings are ignored; only a change acts.
            if (lastProximityValue != currValue) {
                setLastProximityValue(currValue)
                if (isPlaying().get()) {
                    // A reading equal to the maximum range means nothing is near: speaker if the
                    // preference allows, and the screen is freed; otherwise the earpiece is used
                    // and the screen goes off.
                    if (currValue == proximitySensor?.maximumRange) {
                        if (getSpf().getBoolean("spf_msg_ear", true)) {
                            routeToSpeaker()
                        }
                        //此处是当手机离开时，释放当前屏幕
                        releaseWakeLock()
                    } else {
                        //此处是当手机靠近时，关闭屏幕
                        setInCallMode()
                        acquireWakeLock()
                    }

                    // After a route switch the clip restarts from the beginning.
                    getPlayer().seekTo(0)
                    getPlayer().start()
                } else {
                    // When idle, only the far reading is handled, so the screen is restored; a
                    // near reading does nothing.
                    if (currValue == proximitySensor?.maximumRange) {
                        if (getSpf().getBoolean("spf_msg_ear", true)) {
                            routeToSpeaker()
                        }
                        //此处是当手机离开时，释放当前屏幕
                        releaseWakeLock()
                    }
                }
            }

        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }
    }

    private fun setLastProximityValue(value: Float?) {
        lastProximityValue = value
    }

    private class MediaEventListener : OnMediaListenerImpl() {

        /**
         * This toggle only pauses; it never resumes.
         */
        override fun OnMediaChangePlayAndPuase() {
            if (isPlaying().get()) {
                stopPlaying()
            }
        }

        override fun OnMediaChange(isPause: Boolean) {
            if (isPause) {
                stopPlaying()
            }
        }

        /**
         * Phone events pause whatever the isPause value or play state.
         */
        override fun OnMediaChangeByPhone(isPause: Boolean) {
            stopPlaying()
        }

        override fun onHeadSetConnect(isConnect: Boolean) {
            applyAudioRoute(isConnect)
        }
    }

}
