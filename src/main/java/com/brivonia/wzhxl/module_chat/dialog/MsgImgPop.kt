/*
 * Shows a full-screen popup pager over a chat's photo and video messages. Image pages load through
 * Glide, while all video pages share one ExoPlayer whose playlist holds only the non-image
 * messages, in the same order as msgItems. initView builds that playlist, registers the player
 * listener, builds the pager and installs the dismiss cleanup. bindPageItem must run before
 * startPlay so the shared view fields point at the page being played, because listener callbacks
 * and a one-second ticker write player state into whichever page those fields reference. Handler
 * message 1, queued three seconds after a touch or bind, hides the page counter and the current
 * page's bottom bars, and dismissing releases the player for good.
 */
package com.brivonia.wzhxl.module_chat.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.viewpager.widget.ViewPager
import com.brivonia.wzhxl.module_chat.R
import app.ids.ViewIds
import io.reactivex.android.schedulers.AndroidSchedulers
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brivonia.wzhxl.module_chat.chat.BaseChatActivity
import com.brivonia.wzhxl.module_chat.databinding.DialogPhotoImBinding
import com.brivonia.wzhxl.module_chat.databinding.ItemPagerPhotoImBinding
import com.brivonia.wzhxl.module_chat.util.getPhotoDirPath
import com.brivonia.wzhxl.module_chat.util.getVideoDirPath
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BasePagerAdapter
import com.melrenia.des.common.model.JsCallPhotoBrowserBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.BlueHelper
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createPagerAdapter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isInvalidClick
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.ToastDialog
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * @description 图片
 */
class MsgImgPop(val activity: BaseChatActivity, val browserBean: JsCallPhotoBrowserBean, private val onDismiss: (Any) -> Unit) : BasePopupWindow(activity) {
    /**
     * Runs on the main looper, so it may touch views. Message 1 is the auto-hide for the overlay
     * controls. bindPageItem, the touch listener and initView queue it with a 3000 ms delay, and
     * removeMessages(1) runs before each new schedule so only the latest countdown fires.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                binding?.photoNumText?.viewGone()
                // Only the pager's primary page is hidden; bars shown on other retained pages stay
                // as they were.
                binding?.photoPager?.adapter?.let {
                    if (it is BasePagerAdapter) {
                        val primaryView = it.primaryView
                        primaryView?.findViewById<View>(ViewIds.fra_video_bottom)?.viewGone()
                        primaryView?.findViewById<View>(ViewIds.fra_photo_bottom)?.viewGone()
                    }
                }

            }
        }

    }

    /**
     * Built on first access, which is initView's playlist loop. It uses the application context
     * and does not start playing when prepared, so playback begins only through startPlay.
     */
    val mediaPlayer: ExoPlayer by lazy {
        val exoPlayer = ExoPlayer.Builder(BaseApplication.getInstance()).build()
        exoPlayer.playWhenReady = false
        exoPlayer.volume = 1f

        exoPlayer
    }
    private var binding:DialogPhotoImBinding?=null

    /**
     * Lazy, so the one-second ticker starts the first time startPlay reads this property and runs
     * until the dismiss listener disposes it. Ticks arrive on the main thread because they write
     * to views, and stream errors are dropped by the empty consumer.
     */
    val disposable: Disposable by lazy {
        Observable.interval(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { l: Long? ->
            if (mediaPlayer.isPlaying.toBooleanNonNull()) {
                val toLongOrZero = mediaPlayer.currentPosition.toLongOrZero()
                val calculatTime = DateUtil.calculatTime(toLongOrZero)
                timeView?.text = calculatTime
                // Progress is in milliseconds, matching the bar's max of duration seconds times
                // 1000. For example, 7500 ms into a 15 s clip puts the thumb halfway along a max
                // of 15000.
                videoSeekBar?.progress = toLongOrZero.toInt()
            }
            LogUtils.logd(" interval $l ")
        }, Consumer { })
    }
    val logTag = "mMediaPlayer"

    /**
     * Parallel to the player's playlist. Each video message is added here and as a media item in
     * the same step, so indexOf(item) here equals that item's playlist index.
     */
    private val msgItems = mutableListOf<MsgInfoBean>()
    /**
     * This field is set by startPlay and the view fields below by bindPageItem. Player callbacks
     * and the ticker update whatever page these last pointed at, so a stale binding updates a page
     * that is no longer shown.
     */
    private var playerView: PlayerView? = null
    private var coverView: ImageView? = null
    private var playButton: ImageView? = null
    private var videoSeekBar: AppCompatSeekBar? = null
    private var timeView: TextView? = null
    /**
     * Item the player is positioned on. startPlay seeks only when a different item is requested,
     * so resuming the same video keeps its position.
     */
    private var currentItem: MsgInfoBean? = null


    /**
     * Exposes the auto-hide handler to callers outside the popup.
     */
    val handlerView: Handler
        get() = handler

    /**
     * Reads the player directly, so reading this creates the player if it does not exist yet.
     */
    val isVideoPlaying: Boolean
        get() = mediaPlayer.isPlaying

    /**
     * Toggles playback for one video page. A selected play view, which onIsPlayingChanged sets
     * while playing, means pause. Otherwise the player moves to the item and the page's
     * PlayerView, then prepares and plays. Switching items seeks to the item's playlist index at
     * the page seek bar's progress in ms and requests audio focus; resuming the same item skips
     * both steps.
     */
    @UnstableApi
    private fun startPlay(play: View, playerView: PlayerView, videoStartSeekBar: AppCompatSeekBar, player: ExoPlayer, item: MsgInfoBean) {
        if (play.isSelected) {
            player.pause()
        } else {
            if (currentItem != item) {
                player.seekTo(msgItems.indexOf(item), videoStartSeekBar.progress.toIntOrZero().toLong())
                BlueHelper.requestAudioFocus()
            }
            // When playback moves from one page's PlayerView to another, switchTargetView detaches
            // output from the old view and attaches it to the new one. On the first play there is
            // no previous view, so setPlayer alone binds it.
            if ((this.playerView != playerView) && this.playerView != null) {
                PlayerView.switchTargetView(player, this.playerView!!, playerView)
            }
            playerView.setPlayer(player);

            // Recorded before play so the next call can tell a resume from a switch.
            currentItem = item
            this@MsgImgPop.playerView = playerView
            player.prepare()
            player.play()
            LogUtils.logd(logTag + " startPlay ")
            // Reading the lazy property is what starts the ticker; later reads do nothing more.
            disposable
        }
    }


    override fun getLayout(context: Context): View {
        val view = View.inflate(context, R.layout.dialog_photo_im, null)

        return view
    }

    /**
     * Runs once when the popup is built. The playlist is filled before the pager exists, because a
     * page built with the start index clicks its play button and startPlay then looks the item up
     * in msgItems.
     */
    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        // Focusable and full-screen in both dimensions.
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        browserBean.msgList?.let {
            for (bean in it) {
                // Image messages get no media item, so playlist indices count only videos. For
                // [image, video, video], the videos sit at playlist indices 0 and 1 while their
                // pager positions are 1 and 2.
                if (bean.msgType != "3") {//图片不加入播放列表
                    // A local file path is used over the remote url when present; with neither,
                    // getEmpty supplies the uri string.
                    val addUrl = if (bean.msgInfoExtraBean?.androidFilePath.isNullOrEmpty()) {
                        bean.msgInfoExtraBean?.url.getEmpty()

                    } else {
                        bean.msgInfoExtraBean?.androidFilePath.getEmpty()

                    }
                    LogUtils.logd(logTag + " addUrl= " + addUrl)
                    val item = MediaItem.fromUri(addUrl)
                    msgItems.add(bean)
                    mediaPlayer.addMediaItem(item)
                }
                // Called on every pass of the loop, image messages included.
                mediaPlayer.prepare()
            }
        }
        // Only onIsPlayingChanged, onPlaybackStateChanged and onPlayerError add behaviour; every
        // other override just defers to the default.
        mediaPlayer.addListener(object : Player.Listener {
            override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
                super.onAudioAttributesChanged(audioAttributes)
            }

            override fun onAudioSessionIdChanged(audioSessionId: Int) {
                super.onAudioSessionIdChanged(audioSessionId)
            }

            override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
                super.onAvailableCommandsChanged(availableCommands)
            }

            override fun onCues(cueGroup: CueGroup) {
                super.onCues(cueGroup)
            }

            override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
                super.onDeviceInfoChanged(deviceInfo)
            }

            override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
                super.onDeviceVolumeChanged(volume, muted)
            }

            override fun onEvents(player: Player, events: Player.Events) {
                super.onEvents(player, events)
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                super.onIsLoadingChanged(isLoading)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                LogUtils.logd("$logTag setOnStateChangedListener $isPlaying ")
                // Playing hides the cover image and the centre play button; pausing or stopping
                // shows both again.
                if (isPlaying) {
                    coverView?.viewGone()
                    playButton?.viewGone()
                } else {
                    coverView?.viewVisible()
                    playButton?.viewVisible()
                }
                // startPlay reads this selected state to decide between pause and play.
                sate?.isSelected = isPlaying
                playButton?.isSelected = isPlaying
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                super.onLoadingChanged(isLoading)
            }

            override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
                super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
            }

            @Deprecated("")
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
            }

            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                super.onMediaMetadataChanged(mediaMetadata)
            }

            override fun onMetadata(metadata: Metadata) {
                super.onMetadata(metadata)
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                super.onPlaybackParametersChanged(playbackParameters)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                LogUtils.logd(" " + logTag + " onPlaybackStateChanged " + playbackState)

                // Ended is reported once the player runs out of media. The time label and bar
                // reset, and the player is paused and rewound to position 0 of its current item,
                // so the next tap on that item replays it without a seek.
                if (playbackState == Player.STATE_ENDED) {
                    timeView?.text = "00:00"
                    videoSeekBar?.progress = 0
                    mediaPlayer.pause()
                    mediaPlayer.seekTo(0)
                }
            }

            override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
                super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
            }

            // Errors are only logged; nothing in the UI reacts in this callback.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                LogUtils.logd(logTag + " onPlayerError " + error.errorCode + "   ")
                LogUtils.loge(error, logTag)
            }

            @Deprecated("")
            override fun onPlayerErrorChanged(error: PlaybackException?) {
                super.onPlayerErrorChanged(error)
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
            }

            override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
                super.onPlaylistMetadataChanged(mediaMetadata)
            }

            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
            }

            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
                super.onRepeatModeChanged(repeatMode)
            }

            override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
                super.onSeekBackIncrementChanged(seekBackIncrementMs)
            }

            override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
                super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                super.onShuffleModeEnabledChanged(shuffleModeEnabled)
            }

            override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
                super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
            }

            override fun onSurfaceSizeChanged(width: Int, height: Int) {
                super.onSurfaceSizeChanged(width, height)
            }

            @Deprecated("")
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
            }

            override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
                super.onTrackSelectionParametersChanged(parameters)
            }

            override fun onTracksChanged(tracks: Tracks) {
                super.onTracksChanged(tracks)
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
            }

            override fun onVolumeChanged(volume: Float) {
                super.onVolumeChanged(volume)
            }

            @Deprecated("")
            override fun onCues(cues: List<Cue>) {
                super.onCues(cues)
            }

            @Deprecated("")
            override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            }
        })
        // Pager setup needs the inflated view. Without it no pages are built, but the dismiss
        // cleanup below is still installed.
        if (view != null) {
            binding = DialogPhotoImBinding.bind(view)
            browserBean?.let { it ->
                it.msgList?.let { msgList ->
                    val pagerAdapter = createPagerAdapter(msgList, R.layout.item_pager_photo_im) { layout, index ->
                        val itemBinding = ItemPagerPhotoImBinding.bind(layout)
                        val mImBinding = itemBinding
                        val item = msgList!![index]
                        // The close button dismisses the popup, which runs the dismiss cleanup.
                        mImBinding.imgPhotoClose.setOnClickListener { basePopupWindow.dismiss() }
                        val photoView = mImBinding.photoView
                        mImBinding.tvPhotoDownload.toSolidColor(colorRes(layout.context, R.color.chat_color), 0, 0, true)
                        //渐变背景
                        val vVideoBg = mImBinding.vVideoBg
                        vVideoBg.gradient(0, colorRes(view, R.color.alpha_35_black), 270)
                        // Type "3" is a still image shown in photoView; every other type gets the
                        // video layout.
                        if (item!!.msgType == "3") {


                            // DATA caching keeps the fetched source on disk, so reopening the same
                            // image does not need to download it again.
                            Glide.with(BaseApplication.getInstance()).load(item!!.msgInfoExtraBean?.url).diskCacheStrategy(DiskCacheStrategy.DATA).apply(RequestOptions()).into(photoView)
                            photoView.viewVisible()
                            mImBinding.fraVideoRoot.viewGone()
                            mImBinding.imgVideoPlay.viewGone()

                            // A drag delta above 50 dp on either axis closes the popup. The
                            // comparison uses signed deltas, so only rightward or downward
                            // movement can trigger it.
                            photoView.setOnViewDragListener { dx: Float, dy: Float ->
                                if (dx > (dip(view.context, 50)) || dy > (dip(view.context, 50))) {
                                    dismiss()
                                }
                            } //拖拽的监听
                            // A single tap on the image closes the popup.
                            photoView.setOnViewTapListener { view: View, x: Float, y: Float ->

                                dismiss()
                            } //点击的监听


                        } else {
                            photoView.viewGone()
                            LogUtils.logd("$logTag createPagerAdapter $index")
                            // Duration is stored in seconds, while the bar works in ms so its
                            // progress can take player positions directly; 12 s gives a max of
                            // 12000.
                            mImBinding.seekbarVideo.max = item!!.msgInfoExtraBean?.duration.toLongOrZero().toInt() * 1000
                            // The cover takes the screen width and keeps the video's aspect ratio
                            // with integer math. A 1080 px screen and a 720x1280 video give
                            // 1080*1280/720 = 1920. A zero width keeps the cover's layout height.
                            val height = if (item!!.msgInfoExtraBean?.width.toIntOrZero() == 0) mImBinding.imgVideoCover.layoutParams.height else DensityUtil.getDisplayWidth(view.context) * (item!!.msgInfoExtraBean?.height.toIntOrZero()) / (item!!.msgInfoExtraBean?.width.toIntOrZero())
                            mImBinding!!.imgVideoCover.layoutParams.height = height
                            LogUtils.logd("img_video_cover  measuredWidth=" + DensityUtil.getDisplayWidth(view.context) + " height=" + height + "   " + item!!.msgInfoExtraBean?.width + " " + item!!.msgInfoExtraBean?.height)
                            mImBinding.imgVideoCover.setScaleType(ImageView.ScaleType.FIT_XY)
                            mImBinding.imgVideoCover.viewVisible()
                            // frameOf takes microseconds, so the cover is the frame one second
                            // into the video.
                            Glide.with(view.context).load(item!!.msgInfoExtraBean?.url).apply(RequestOptions.frameOf(1000000.toLong())).into(mImBinding.imgVideoCover)
                            mImBinding.fraVideoRoot.viewVisible()
                            mImBinding.tvVideoStart.text = "00:00"
                            // The end label is the full duration converted to ms, the same unit
                            // the ticker passes for the start label.
                            mImBinding.tvVideoEnd.text = DateUtil.calculatTime(item.msgInfoExtraBean?.duration.toLongOrZero() * 1000)
                            mImBinding.imgVideoPlay.viewVisible()

                            // ACTION_DOWN cancels the pending hide and flips the counter and both
                            // bottom bars, based on the video bar's current visibility. ACTION_UP
                            // restarts the 3 s countdown only if the bars ended up visible.
                            // Returning false leaves the event unconsumed by this listener.
                            mImBinding.fraVideoRoot.setOnTouchListener { v: View?, event: MotionEvent ->
                                if (event.action == MotionEvent.ACTION_DOWN) {
                                    handler.removeMessages(1)
                                    val isVisiable: Boolean = mImBinding.fraVideoBottom.isVisiable()
                                    mImBinding.fraVideoBottom.apply {
                                        viewShow(this, !isVisiable)
                                    }
                                    binding?.photoNumText?.apply {
                                        viewShow(this, !isVisiable)
                                    }

                                    mImBinding.fraPhotoBottom.apply {
                                        viewShow(this, !isVisiable)
                                    }
                                } else if (event.action == MotionEvent.ACTION_UP) {
                                    if (mImBinding.fraVideoBottom.isVisiable()) {
                                        handler.removeMessages(1)
                                        handler.sendEmptyMessageDelayed(1, 3000)
                                    }
                                }
                                return@setOnTouchListener false
                            }
                            // The state button and the centre play button share one path: bind the
                            // shared fields to this page, then toggle. imgVideoPlay is passed as
                            // the toggle source in both cases because its selected state tracks
                            // playback.
                            mImBinding.imgVideoState.setOnClickListener {
                                bindPageItem(mImBinding, item)

                                startPlay(mImBinding.imgVideoPlay, mImBinding.playerViewIm, mImBinding.seekbarVideo, mediaPlayer, item)
                            }
                            // While the user drags, the bar is marked selected. On release it
                            // seeks to the bar's ms value within whichever item the player
                            // currently holds.
                            mImBinding.seekbarVideo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                                    if (fromUser) {
                                        mImBinding.seekbarVideo.isSelected = true
                                    }
                                }

                                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                                    mImBinding.seekbarVideo.isSelected = false
                                    mediaPlayer.seekTo(seekBar?.progress.toIntOrZero().toLong())
                                }
                            })
                            mImBinding.imgVideoPlay.setOnClickListener {
                                bindPageItem(mImBinding, item)
                                startPlay(mImBinding.imgVideoPlay, mImBinding.playerViewIm, mImBinding.seekbarVideo, mediaPlayer, item)
                            }
                        }
                        // Images go to the photo directory and everything else to the video
                        // directory. The id returned by enqueue2 is stored on the message.
                        mImBinding.fraPhotoDownload.isInvalidClick {
                            ToastDialog.show("已开始下载")
                            var downDir = getVideoDirPath()
                            if (item!!.msgType == "3") downDir = getPhotoDirPath()
                            DownHelper.addObserver(activity)
                            val enqueue = DownHelper.enqueue2(item?.msgInfoExtraBean?.url.getEmpty(), item!!.msgUid.getEmpty(), downDir)
                            item!!.downloadId = enqueue
                        }
                        // The page at the requested start index clicks its own play button once
                        // while it is built. Setting the index to -1 stops a rebuilt page from
                        // doing it again. For a video page, this binds the page and starts
                        // playback.
                        if (browserBean!!.index.toIntOrZero() == index) {
                            LogUtils.logd(logTag + " createPagerAdapter performClick " + index)

                            browserBean!!.index = -1
                            mImBinding.imgVideoPlay.performClick()
                        }
                    }
                    // Any page change pauses playback first. While the popup shows, the shared
                    // view fields are rebound to the adapter's primary view, and the counter is
                    // updated; position 2 of 5 messages reads "3/5".
                    binding?.photoPager?.addOnPageChangeListener(
                            object : ViewPager.OnPageChangeListener {
                                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                                override fun onPageSelected(position: Int) {
                                    mediaPlayer.pause()
                                    if (isShowing) {
                                        val pagerAdapter = binding?.photoPager?.adapter
                                        if (pagerAdapter is BasePagerAdapter) {
                                            // primaryView can be null. A null binding then clears
                                            // the shared fields, and bindPageItem only touches the
                                            // counter and the hide timer.
                                            val pageBinding = if (pagerAdapter.primaryView != null) ItemPagerPhotoImBinding.bind(pagerAdapter.primaryView!!) else null
                                            bindPageItem(pageBinding, msgList!![position])
                                        }
                                    }
                                    binding?.photoNumText?.text = (position + 1).toString() + "/" + browserBean?.msgList?.size.toIntOrZero()
                                }

                                override fun onPageScrollStateChanged(state: Int) {}
                            })
                    // A limit equal to the message count keeps every page alive. View references
                    // held in the shared fields then stay attached, and pages are not rebuilt as
                    // the user swipes.
                    binding?.photoPager?.offscreenPageLimit = browserBean?.msgList?.size.toIntOrZero()
                    binding?.photoPager?.adapter = pagerAdapter

                    // An index at or beyond the list size leaves the counter text unset and the
                    // pager on its first page.
                    if (browserBean!!.index.toIntOrZero() < browserBean?.msgList?.size.toIntOrZero()) {
                        // Only a type "5" start page schedules the first auto-hide here.
                        if (msgList[browserBean!!.index.toIntOrZero()].msgType == "5") {
                            handler.sendEmptyMessageDelayed(1, 3000)
                        }
                        binding?.photoNumText?.apply {
                            toSolidColor(colorRes(view, R.color.alpha_30_black), 0, 0, true)
                        }
                        binding?.photoNumText?.text = (browserBean!!.index.toIntOrZero() + 1).toString() + "/" + browserBean?.msgList?.size.toIntOrZero()
                        binding?.photoPager?.currentItem = browserBean!!.index.toIntOrZero()
                    }



                }
            }

        }

        // Runs when the popup closes. Pending hides are dropped and the ticker is disposed; if
        // playback never started, reading the lazy property here creates the ticker first. The
        // player is then stopped and released, after which it cannot be used again.
        setOnDismissListeners {
            handler.removeCallbacksAndMessages(null)
            disposable.dispose()
            mediaPlayer.stop()
            mediaPlayer.release()
        }


    }


    /**
     * Points the shared view fields at the given page so player callbacks and the ticker update
     * it. It then shows that page's bars and the counter and restarts the auto-hide; only video
     * pages queue a new 3 s hide, so image pages keep their bars shown. A null binding sets all
     * five fields to null.
     */
    fun bindPageItem(mImBinding: ItemPagerPhotoImBinding?, item: MsgInfoBean) {
        LogUtils.logd(logTag + " onClickTouch")
        coverView = mImBinding?.imgVideoCover
        playButton = mImBinding?.imgVideoPlay
        sate = mImBinding?.imgVideoState
        timeView = mImBinding?.tvVideoStart
        videoSeekBar = mImBinding?.seekbarVideo

        mImBinding?.fraPhotoBottom?.viewVisible()
        binding?.photoNumText?.viewVisible()
        // Cancelled before the type check, so an image page also drops any hide still queued for a
        // previous video page.
        handler.removeMessages(1)

        if (item.msgType != "3") {
            mImBinding?.fraVideoBottom?.viewVisible()
            handler.sendEmptyMessageDelayed(1, 3000)
        }

    }

}
