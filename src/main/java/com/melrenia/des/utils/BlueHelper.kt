/*
 * Tracks headset connection, audio focus, phone call state and media button presses for the app,
 * and fans each change out to every registered OnMediaListener in the shared list. Broadcast
 * intents reach handleHeadSetIntent through the receiver set up by registerHeaderSet, and media
 * buttons reach handleMediaIntent through the session built in registerMediaButtonReceiver. Audio
 * focus, call state and route queries go through lazily created system services from the
 * application context. The isHeadSet and isAUDIOFOCUS_LOSS flags hold state across these calls, so
 * registration and focus methods must be paired with their unregister or abandon counterparts.
 */
package com.melrenia.des.utils

import io.reactivex.android.schedulers.AndroidSchedulers

import android.Manifest
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.view.KeyEvent

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.media.session.MediaButtonReceiver

import com.melrenia.des.HeadSetBroadcast
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.widget.listeners.OnMediaListener

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

object BlueHelper {

    /**
     * Last known headset state; set by broadcasts and by registerHeaderSet, and passed to
     * onHeadSetConnect on each change.
     */
    var isHeadSet = false
    /**
     * Non-null only while the receiver is registered, which keeps registerHeaderSet from
     * registering it twice.
     */
    private var mHeadsetPlugReceiver: HeadSetBroadcast? = null
    /**
     * Starts true so the first requestAudioFocus goes through; focus gain clears it, and full loss
     * or abandonAudioFocus sets it again.
     */
    var isAUDIOFOCUS_LOSS = true
    /**
     * Headset hook releases counted in the current one second window; reset to 0 when the delayed
     * handler runs.
     */
    var clickCount = 0
    var TAG = "BlueHelper onAudioRouteChanged "
    /**
     * Observers notified in insertion order; addObserver does not check for duplicates, so a
     * listener added twice is called twice.
     */
    var list: MutableList<OnMediaListener> = mutableListOf()
    /**
     * Created lazily by AudioRouteController and only used to clear its preferred output device.
     */
    private var audioTrack: AudioTrack? = null

    @RequiresApi(Build.VERSION_CODES.M)
    private fun isSpeakerphone(info: AudioDeviceInfo?): Boolean {
        return info != null && info.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
    }

    fun AudioRouteController() {
        // 创建 AudioTrack
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Voice communication track at 8000 Hz, mono, 16-bit PCM, sized with the minimum
            // buffer for that format; it is built but never played here. Below API 23 nothing is
            // created.
            audioTrack = AudioTrack.Builder()
                .setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build())
                .setAudioFormat(AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(8000)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .build())
                .setBufferSizeInBytes(AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT))
                .build()
        }
    }

    /**
     * 处理媒体事件
     */
    fun handleMediaIntent(intent: Intent?) {
        // 获取参数
        val bundle = intent?.extras
        val keys = bundle?.keySet()
        keys?.isEmpty()

        // 处理事件
        if (intent?.action == Intent.ACTION_MEDIA_BUTTON) {
            // 获取KeyEvent
            val event: KeyEvent? = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)
            // 只处理松开按键的事件
            if (event == null || event.action != KeyEvent.ACTION_UP) {
                // Only key-up events are handled, so a single press is counted once and not once
                // for down and once for up.
                return
            }
            // Text for the log line only; it does not affect which listeners are called.
            var msg = ""
            // 判断按下的是哪个键
            when (event.keyCode) {
                KeyEvent.KEYCODE_HEADSETHOOK -> {
                    // Only the first release in a window starts the timer; later releases only
                    // raise the count that the timer reads when it fires.
                    clickCount++
                    if (clickCount == 1) {
                        // 1 秒内按键次数：单击播放/暂停，双击下一首，更多次上一首
                        Observable.just(event)
                            .delay(1000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // Count at fire time picks the action: 1 release means play or
                                // pause, 2 means next, and 3 or more means previous. For example,
                                // three presses within one second give clickCount 3, so
                                // OnMediaNext(false) is called.
                                if (clickCount == 1) {
                                    list.forEach {
                                        it.OnMediaChangePlayAndPuase()
                                    }
                                } else if (clickCount == 2) {
                                    list.forEach {
                                        it.OnMediaNext(true)
                                    }
                                } else {
                                    list.forEach {
                                        it.OnMediaNext(false)
                                    }
                                }
                                // Reset so the next release opens a new one second window.
                                clickCount = 0
                            }
                    }
                    msg = "KEYCODE_HEADSETHOOK 点击"
                }
                // Dedicated media keys act right away, without the hook button's click counting.
                KeyEvent.KEYCODE_MEDIA_NEXT -> {
                    list.forEach {
                        it.OnMediaNext(true)
                    }
                    msg = "KEYCODE_MEDIA_NEXT "
                }
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    list.forEach {
                        it.OnMediaChangePlayAndPuase()
                    }
                    msg = "KEYCODE_MEDIA_PLAY_PAUSE "
                }
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                    list.forEach {
                        it.OnMediaNext(false)
                    }
                    msg = "KEYCODE_MEDIA_PREVIOUS "
                }
                // Stop and pause both call OnMediaChange(true), so listeners cannot tell them
                // apart.
                KeyEvent.KEYCODE_MEDIA_STOP -> {
                    list.forEach {
                        it.OnMediaChange(true)
                    }
                    msg = "KEYCODE_MEDIA_STOP "
                }
                KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                    list.forEach {
                        it.OnMediaChange(true)
                    }
                    msg = "KEYCODE_MEDIA_PAUSE "
                }
                // Play calls OnMediaChange(false), the opposite of pause and stop.
                KeyEvent.KEYCODE_MEDIA_PLAY -> {
                    list.forEach {
                        it.OnMediaChange(false)
                    }
                    msg = "KEYCODE_MEDIA_PLAY "
                }
                else -> {
                    msg = "没有捕捉 "
                }
            }
            // Logged for every key-up media button event, including key codes that are not
            // handled.
            LogUtils.logd("$TAG    事件：$msg  keyCode=${event.keyCode}    action=${event.action}" + " msg=" + event.toJson())
        }
    }

    /**
     * 连接或断开
     */
    fun handleHeadSetIntent(intent: Intent?) {
        val action = intent?.action
        // 获取参数
        val bundle = intent?.extras
        val keys = bundle?.keySet()
        keys?.isEmpty()
        // 处理事件
        val msg = StringBuffer()
        when (action) {
            // Wired plug broadcast; any non-zero state counts as connected, and an intent without
            // a state extra is ignored entirely.
            Intent.ACTION_HEADSET_PLUG -> {
                msg.append("ACTION_HEADSET_PLUG")
                if (intent?.hasExtra("state") == true) {
                    val state = intent.getIntExtra("state", 0)
                    LogUtils.logd("$TAG handleHeadSetIntent HEADSET_PLUG   state=$state")
                    if (state != 0) {
                        isHeadSet = true
                        msg.append("连接")
                    } else {
                        isHeadSet = false
                        msg.append("未连接")
                    }

                    // Listeners are notified on every plug broadcast, even if the state has not
                    // changed.
                    list.forEach {
                        it.onHeadSetConnect(isHeadSet)
                    }
                }
            }

            // Becoming noisy only reports a disconnect, and only when a headset was marked
            // connected, so repeated broadcasts notify once.
            AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {
                msg.append("ACTION_AUDIO_BECOMING_NOISY 未连接")
                if (isHeadSet == true) {
                    isHeadSet = false
                    list.forEach {
                        it.onHeadSetConnect(isHeadSet)
                    }
                }
            }

            // A missing state extra defaults to 0, which equals STATE_DISCONNECTED, so it counts
            // as a disconnect. Connecting and disconnecting states are ignored.
            BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                val state = intent?.getIntExtra(BluetoothProfile.EXTRA_STATE, 0)
                msg.append("ACTION_CONNECTION_STATE_CHANGED state=$state")
                if (state == BluetoothProfile.STATE_CONNECTED || state == BluetoothProfile.STATE_DISCONNECTED) {
                    isHeadSet = state == BluetoothProfile.STATE_CONNECTED
                    list.forEach {
                        it.onHeadSetConnect(isHeadSet)
                    }
                }
            }
        }
        // Appended after every intent, including actions that match no branch.
        LogUtils.logd("$TAG handleHeadSetIntent " + msg + "   isHeadSet=$isHeadSet")
    }


    /**
     * Call state listener used below API 31. Idle resumes media through
     * OnMediaChangeByPhone(false); ringing or off-hook pauses it with true.
     */
    val phoneListener: PhoneStateListener by lazy {
        object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                super.onCallStateChanged(state, incomingNumber)
                LogUtils.logd("$TAG onCallStateChanged $state  $incomingNumber")
                when (state) {
                    TelephonyManager.CALL_STATE_IDLE -> {
                        list.forEach {
                            it.OnMediaChangeByPhone(false)
                        }
                    }

                    TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> {
                        list.forEach {
                            it.OnMediaChangeByPhone(true)
                        }
                    }
                }
            }
        }
    }
    /**
     * Created on first use from the application context and then reused.
     */
    val telePhonyManager: TelephonyManager by lazy { BaseApplication.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }
    /**
     * API 31 and later counterpart of phoneListener; kept so it can be unregistered before it is
     * replaced or removed.
     */
    var telephonyCallback: TelephonyCallback? = null
    private var mMediaSession: MediaSessionCompat? = null
    /**
     * Stored on API 26 and later because abandoning focus there needs the same request object.
     */
    var audioFocusRequest: AudioFocusRequest? = null
    val audioManager: AudioManager by lazy { BaseApplication.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    /**
     * One listener instance is shared by focus requests and abandons, so the pre-API 26
     * abandonAudioFocus call can match the earlier request.
     */
    val onAudioFocusChange: AudioManager.OnAudioFocusChangeListener by lazy {
        AudioManager.OnAudioFocusChangeListener {
            var msg = when (it) {
                // Gain resumes through the phone-style callback and clears the loss flag so that
                // later requests are skipped until focus is lost again.
                AudioManager.AUDIOFOCUS_GAIN -> {
                    isAUDIOFOCUS_LOSS = false
                    list.forEach {
                        it.OnMediaChangeByPhone(false)
                    }
                    "AUDIOFOCUS_GAIN 获取到焦点"
                }
                // Permanent loss pauses through OnMediaChange(true) and sets the flag, so the next
                // requestAudioFocus asks again.
                AudioManager.AUDIOFOCUS_LOSS -> {
                    list.forEach {
                        it.OnMediaChange(true)
                    }
                    isAUDIOFOCUS_LOSS = true
                    "AUDIOFOCUS_LOSS 其他应用占用焦点"
                }
                // Transient loss pauses as if for a call but leaves the flag unchanged, so a
                // requestAudioFocus made meanwhile does nothing.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    list.forEach {
                        it.OnMediaChangeByPhone(true)
                    }
                    "AUDIOFOCUS_LOSS_TRANSIENT 其他应用暂时占用焦点"
                }
                // Ducking only logs; playback and flags are left unchanged.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK 其他应用暂时占用焦点并降音处理"
                }
                else -> ""
            }
            LogUtils.logd("$TAG OnAudioFocusChangeListener  $it $msg")
        }
    }


    /**
     * Returns 0 for no external output, 1 for a wired one, and 2 for any other external one, such
     * as Bluetooth.
     */
    fun ensureAudioRoutedToExternalDevice(): Int {
        // 检查是否已连接蓝牙耳机或有线耳机
        val audio: AudioManager = audioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val deviceInfos: Array<AudioDeviceInfo> = audio.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            var externaldevice: AudioDeviceInfo? = null
            // The first external sink in the order returned by the system decides the result, even
            // if other external devices are also connected.
            for (info in deviceInfos) {
                if (info.isSink && isExternalDevice(info)) {
                    externaldevice = info
                    break
                }
            }
            LogUtils.logd("$TAG ensureAudioRoutedToExternalDevice setEnableSpeakerphone onAudioRouteChanged ${externaldevice?.type}")
            return if (externaldevice != null) {
                // A Bluetooth SCO or A2DP sink passes isExternalDevice but not
                // isExternalDeviceWired, so it yields 2.
                if (isExternalDeviceWired(externaldevice)) 1 else 2
            } else 0
        } else {
            // Before API 23 Bluetooth is checked first, so a wired headset plugged in together
            // with active Bluetooth still gives 2.
            if (audio.isBluetoothScoOn() || audio.isBluetoothA2dpOn()) {
                return 2
            }
            return if (audio.isWiredHeadsetOn()) 1 else 0
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun isExternalDeviceWired(deviceInfo: AudioDeviceInfo): Boolean {
        // Every external type except the Bluetooth ones, which is what separates the results 1 and
        // 2 above.
        return when (deviceInfo.type) {
            AudioDeviceInfo.TYPE_WIRED_HEADSET -> true
            AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> true
            AudioDeviceInfo.TYPE_LINE_ANALOG -> true
            AudioDeviceInfo.TYPE_LINE_DIGITAL -> true
            AudioDeviceInfo.TYPE_HDMI -> true
            AudioDeviceInfo.TYPE_HDMI_ARC -> true
            AudioDeviceInfo.TYPE_USB_DEVICE -> true
            AudioDeviceInfo.TYPE_USB_ACCESSORY -> true
            AudioDeviceInfo.TYPE_AUX_LINE -> true
            AudioDeviceInfo.TYPE_USB_HEADSET -> true
            AudioDeviceInfo.TYPE_HDMI_EARC -> true
            else -> false
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun isExternalDevice(deviceInfo: AudioDeviceInfo): Boolean {
        // The range covers every constant numbered from wired headset to USB accessory, which also
        // includes the Bluetooth SCO and A2DP types.
        when (deviceInfo.type) {
            // 有线耳机、线路输出、蓝牙、HDMI 与 USB 设备
            in AudioDeviceInfo.TYPE_WIRED_HEADSET..AudioDeviceInfo.TYPE_USB_ACCESSORY,
            AudioDeviceInfo.TYPE_AUX_LINE,
            AudioDeviceInfo.TYPE_USB_HEADSET,
            AudioDeviceInfo.TYPE_HDMI_EARC,
            -> {
                return true
            }
        }
        return false
    }

    /**
     * The flag is cleared before the request, so a second call before focus is lost or abandoned
     * returns without requesting.
     */
    fun requestAudioFocus(type: Int = AudioManager.AUDIOFOCUS_GAIN) {
        LogUtils.logd("$TAG requestAudioFocus")
        if (isAUDIOFOCUS_LOSS) {
            isAUDIOFOCUS_LOSS = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mPlaybackAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
                // Delayed gain is accepted, so the system may grant focus later and report it
                // through onAudioFocusChange with AUDIOFOCUS_GAIN.
                audioFocusRequest = AudioFocusRequest.Builder(type)
                    .setOnAudioFocusChangeListener(onAudioFocusChange)
                    .setFocusGain(type)
                    .setWillPauseWhenDucked(false)
                    .setAcceptsDelayedFocusGain(true)
                    .setAudioAttributes(mPlaybackAttributes)
                    .build()
                (audioFocusRequest as AudioFocusRequest).let { audioManager.requestAudioFocus(it) }
            } else {
                // Legacy request for the music stream, used before API 26.
                audioManager.requestAudioFocus(onAudioFocusChange, AudioManager.STREAM_MUSIC, type)
            }
        }
    }

    fun abandonAudioFocus() {
        LogUtils.logd("$TAG abandonAudioFocus")
        // Set before abandoning so that the next requestAudioFocus goes through whether or not a
        // request was stored.
        isAUDIOFOCUS_LOSS = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioFocusRequest != null) {
                audioFocusRequest?.let {
                    audioManager.abandonAudioFocusRequest(it)
                    // Cleared so a second abandon on API 26 and later does nothing.
                    audioFocusRequest = null
                }
            }
        } else {
            audioManager.abandonAudioFocus(onAudioFocusChange)
        }
    }

    fun changeToHeadset() {
        // Only turns speakerphone off and leaves the audio mode as it is; the SCO availability is
        // only logged.
        LogUtils.logd("$TAG speakerOn    changeToHeadset " + audioManager.isBluetoothScoAvailableOffCall)
        audioManager.isSpeakerphoneOn = false
    }

    fun changeToReceiver() {
        LogUtils.logd("$TAG speakerOn    changeToReceiver")
        // Communication mode is set before speakerphone is turned off, so the call style earpiece
        // is used.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = false
    }

    fun changeToSpeaker() {
        LogUtils.logd("$TAG speakerOn    changeToSpeaker")
        // Normal mode with speakerphone on; the order mirrors changeToReceiver.
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = true
    }

    fun switchToSpeaker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clears any preferred device on the track so that routing follows the speakerphone
            // flag.
            audioTrack?.setPreferredDevice(null)
        }
        audioManager.isSpeakerphoneOn = true
    }

    fun switchToHeadset() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Builds the track on first use, since clearing a preference needs an existing track.
            if (audioTrack == null) {
                AudioRouteController()
            }
            audioTrack?.setPreferredDevice(null)
        }
        audioManager.isSpeakerphoneOn = false
    }

    fun isSpeakerphoneOn() = audioManager.isSpeakerphoneOn

    fun isHeadphonesPlugged(): Pair<Boolean, String> {
        // Uses its own AudioManager lookup, separate from the lazily created audioManager
        // property.
        var mAudioManager = BaseApplication.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        var msg = StringBuffer()
        // Local result that hides the isHeadSet field; the field itself is not changed here.
        var isHeadSet = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var externaldevice: AudioDeviceInfo? = null
            mAudioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).forEach {
                if (it.isSink) {
                    if (isExternalDevice(it)) {
                        if (externaldevice == null) {
                            externaldevice = it
                            isHeadSet = true
                            // Log tags: "a" marks the first external sink and sets the result, "b"
                            // marks further external sinks, and "c" marks sinks that are neither
                            // external nor built-in.
                            msg.append("a t^${it.type} ")
                            msg.append("n^${it.productName} ")
                        } else {
                            msg.append("b t^${it.type} ")
                            msg.append("n^${it.productName} ")
                        }
                    } else if (!isInsideDevice(it)) {
                        msg.append("c t^${it.type} ")
                        msg.append("n^${it.productName} ")
                    }
                }
            }
        } else {
            // Before API 23 only wired headsets are detected here, and Bluetooth is not checked.
            isHeadSet = mAudioManager.isWiredHeadsetOn()
            msg.append("isWiredHeadsetOn ")
        }
        msg.append(" isHeadSet^$isHeadSet")
        LogUtils.logd(msg.toString())
        // Returns the detection result together with the log text, for example "a t^<type>
        // n^<name>  isHeadSet^true".
        return Pair(isHeadSet, msg.toString())
    }

    /**
     * 是否为内置设备（通常指的是手机内置的听筒或扬声器）
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun isInsideDevice(deviceInfo: AudioDeviceInfo): Boolean {
        // Built-in earpiece and speakers; isHeadphonesPlugged leaves these out of its log.
        when (deviceInfo.type) {
            AudioDeviceInfo.TYPE_BUILTIN_EARPIECE,
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER,
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER_SAFE,
            -> return true
        }
        return false
    }

    fun addObserver(onMediaListener: OnMediaListener) {
        // Listeners are held strongly until deleteObserver is called with the same instance.
        list.add(onMediaListener)
    }

    fun deleteObserver(onMediaListener: OnMediaListener) {
        list.remove(onMediaListener)
    }

    /**
     * Passing true unregisters the receiver first so it is registered again with a fresh filter,
     * for example so the Bluetooth action is added once the permission has been granted.
     */
    fun registerHeaderSet(ispermission: Boolean = false) {
        if (ispermission) {
            unRegisterHeaderSet()
        }
        val (isHeadset, msg) = isHeadphonesPlugged()
        // The detected state can only raise the field to true; a field that is already true is not
        // cleared here even if nothing is plugged in.
        if (!isHeadSet && isHeadset) {
            isHeadSet = true
        }
        // Reports the result with the device log text under code 20041.
        UpLogHelper.appLogWithDefaults("是否通话配戴设备${isHeadSet}  $msg", "20041")
        LogUtils.logd("$TAG BlueHelper onAudioRouteChanged 通话配戴设备 ：$msg isHeadSet=$isHeadSet")
        // Registers only when no receiver is held, so repeated calls without true do not stack
        // receivers.
        if (mHeadsetPlugReceiver == null) {
            mHeadsetPlugReceiver = HeadSetBroadcast()
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_HEADSET_PLUG)
            // On API 31 and later the Bluetooth connection action is only added when
            // BLUETOOTH_CONNECT is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
                    filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                }
            } else {
                filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            }
            filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            // Priority 200 orders this receiver relative to others when the broadcast is delivered
            // in order.
            filter.priority = 200
            BaseApplication.getApplication().registerReceiver(mHeadsetPlugReceiver, filter)
            LogUtils.logd("$TAG handleMediaIntent registerHeaderSet")
        }
    }

    fun registerMediaButtonReceiver(context: Context) {
        // Any earlier session is released first, so only one session handles buttons at a time.
        if (mMediaSession != null) {
            unregisterMediaButtonReceiver()
        }
        LogUtils.logd("$TAG registerHeadsetReceiver ${BaseApplication.getApplication().packageName}")
        val mediaButtonReceiver = ComponentName(BaseApplication.getApplication(), MediaButtonReceiver::class.java.name)
        mMediaSession = MediaSessionCompat(BaseApplication.getApplication(), "mbr", mediaButtonReceiver, null)
        // Handles both media buttons and transport controls; the button events are passed to
        // handleMediaIntent below.
        mMediaSession?.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        mMediaSession?.setCallback(object : MediaSessionCompat.Callback() {
            override fun onMediaButtonEvent(mediaButtonIntent: Intent): Boolean {
                LogUtils.logd("$TAG MediaSessionCompat onMediaButtonEvent")
                if (Intent.ACTION_MEDIA_BUTTON == mediaButtonIntent.action) {
                    handleMediaIntent(mediaButtonIntent)
                    // Returning true consumes the button event so the default session handling
                    // does not run it too.
                    return true
                }
                return super.onMediaButtonEvent(mediaButtonIntent)
            }
        })
        // The session must be active to receive media buttons.
        if (mMediaSession?.isActive == false) {
            mMediaSession?.isActive = true
        }
    }

    fun removePhoneListener() {
        // Any exception is swallowed, including the one from the non-null assertion when no
        // callback was registered on API 31 and later.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                telePhonyManager.unregisterTelephonyCallback(telephonyCallback!!)
            } else {
                // LISTEN_NONE stops the listener from receiving updates.
                telePhonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE)
            }
        } catch (ex: Exception) {
        }
    }

    fun addPhoneListener() {
        // Without READ_PHONE_STATE nothing is registered and nothing is logged.
        if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            LogUtils.logd("$TAG addPhoneListener")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The earlier callback is unregistered before being replaced, so repeated calls
                // keep only one active callback.
                telephonyCallback?.let { telePhonyManager.unregisterTelephonyCallback(it) }
                telephonyCallback = object : TelephonyCallback(), TelephonyCallback.CallStateListener {
                    override fun onCallStateChanged(state: Int) {
                        LogUtils.logd("$TAG onCallStateChanged telephonyCallback $state")
                        when (state) {
                            TelephonyManager.CALL_STATE_IDLE -> {
                                list.forEach {
                                    it.OnMediaChangeByPhone(false)
                                }
                            }

                            TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> {
                                list.forEach {
                                    it.OnMediaChangeByPhone(true)
                                }
                            }
                        }
                    }
                }
                // Runs on the main thread's executor, so listeners are called on the UI thread, as
                // in the pre-API 31 path.
                telePhonyManager.registerTelephonyCallback(BaseApplication.getApplication().mainExecutor, telephonyCallback!!)
            } else {
                telePhonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        }
    }

    /**
     * On API 31 and later without BLUETOOTH_CONNECT this only logs, and no headset receiver is
     * registered.
     */
    fun reqestBluePermiss(activity: FragmentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
                UpLogHelper.appLogWithDefaults("没有检测蓝牙设备的权限", "20041")
            } else {
                registerHeaderSet()
            }
        } else {
            registerHeaderSet()
        }
    }

    // 注销mMediaSession
    fun unregisterMediaButtonReceiver() {
        // Releases the session but keeps the reference, so registerMediaButtonReceiver will
        // release it again before replacing it.
        mMediaSession?.release()
    }

    fun unRegisterHeaderSet() {
        if (mHeadsetPlugReceiver != null) {
            // Cleared after unregistering so registerHeaderSet can register again.
            BaseApplication.getApplication().unregisterReceiver(mHeadsetPlugReceiver)
            mHeadsetPlugReceiver = null
        }
    }
}
