/*
 * Loads one practice record and plays it back, either from data passed in or fetched from the
 * server by record id. It finds local files for the user's recordings and the reference clips, and
 * queues downloads through DownHelper for any that are missing. Download results arrive at
 * observers registered with observeForever on DownHelper.voiceStateLiveData. These observers fill
 * paths in place on the item beans, and an item is prepared only once both of its paths exist.
 * Mode 1 shows the recording and the reference side by side, in player and originPlayer. Mode 2
 * plays the reference and then the recording as a two-item playlist in player, one section at a
 * time. The bind methods give the players their views and artwork; onCleared removes the observers
 * and releases the players.
 */
package com.brivonia.wzhxl.module_chat.play

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import androidx.annotation.OptIn
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.practiceVideoService
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.PracticeRecordDetailBean
import com.melrenia.des.common.model.PracticeRecordItemBean
import com.melrenia.des.common.model.PracticeRecordQuestionBean
import com.melrenia.des.common.model.PracticeSubVideoBean
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils.asyncError
import com.melrenia.des.utils.PresenterUtils.asyncListError
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isH
import com.melrenia.des.utils.isWZH
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.webview.ImageSaver
import app.datetime.formatMillis
import app.datetime.parseToMillis
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale
import com.melrenia.des.utils.PreferencesDataStoreManager

class PraticeResultModel() : ViewModel() {
    /**
     * Prefix for the LogUtils messages written by onDownloadFinished.
     */
    val TAG= "PraticeResultModel "
    val PLAYTAG= "$TAG PLAYTAG "
    /**
     * Gets the feedback flag and record id of a fetched record before the page-visit event is
     * logged with it.
     */
    val upProperty=UpPropertyBean()
    /**
     * @see {1 combine,2 list}
     */
    var mode by mutableStateOf(0)

    /**
     * selectItem sets this back to false whenever the user switches sections; isVideoReady exposes
     * it.
     */
    var reloading by mutableStateOf(false)
    /**
     * Comes from the record's isFeedback. It gates the publish time, the feedback download and
     * audio, and syncFeedbackAudio.
     */
    var feedback by mutableStateOf(false)
    var feedbackUser by mutableStateOf(false)
    /**
     * True when the fetched record has a non-empty feedbackUserKey.
     */
    var hasFeedbackUserKey by mutableStateOf(false)
    var own by mutableStateOf(false)
    /**
     * Replaced by the fetched record. It keeps its default when the record was passed in, and
     * like() reads its id either way.
     */
    var detail by mutableStateOf(PracticeRecordDetailBean())
    /**
     * toggleControls hides visible controls only while this is true; isVideoPlaying exposes it.
     */
    var likeShown by mutableStateOf(false)
    /**
     * The pending auto-hide timer. toggleControls cancels it on every call, so at most one timer
     * from this file is running.
     */
    internal var countDownTimer: CountDownTimer? = null
    /**
     * Starts true, so the controls begin visible. toggleControls and changePlayback write it, and
     * showPlayButton exposes it.
     */
    var playing by mutableStateOf(true)
    /**
     * Set by loadFeedback once the feedback audio is prepared. onCleared releases audioPlayer only
     * when this is set.
     */
    var hasFeedbackPath by mutableStateOf(false)
    var curLike by mutableStateOf(false)
    /**
     * Null until bindPlayerView runs. Until then the artwork calls in the prepare methods do
     * nothing through the safe calls.
     */
    private var playerView: PlayerView? = null
    private var originPlayerView: PlayerView? = null
    /**
     * Set only on the passed-in path of initData. isLikeHidden exposes it.
     */
    var dataLoaded = false
    var publishTime by mutableStateOf("")
    var feedbackContent by mutableStateOf("")
    /**
     * Position in subRecords of the open section. It becomes -1 if selectItem gets an item that is
     * not in the list, and prepareOpenSection then finds nothing.
     */
    var currentIndex by mutableStateOf(0)
    var subRecords by mutableStateOf<List<PracticeRecordItemBean>>(arrayListOf())
    var questionList by mutableStateOf<List<PracticeRecordQuestionBean>>(arrayListOf())
    /**
     * The item whose paths and cached artwork feed the players. It is a plain field, so changing
     * it does not recompose the UI.
     */
    var currentItem:PracticeRecordItemBean?=null

    /**
     * Created on first use with the application context. In mode 1 it plays the recording; in mode
     * 2 it plays the reference-then-recording playlist.
     */
    val player by lazy {
        ExoPlayer.Builder(BaseApplication.application).build().apply {
            addListener(PlayerListener(this@PraticeResultModel))
        }
    }
    /**
     * Plays the reference clip next to player; only mode 1 plays and pauses it here.
     */
    val originPlayer by lazy {
        ExoPlayer.Builder(BaseApplication.application).build().apply {
            addListener(OriginPlayerListener(this@PraticeResultModel))
        }
    }
    /**
     * Plays the feedback audio. Its listener gets both this model and the player instance.
     */
    val audioPlayer by lazy {
        val mediaPlayer= ExoPlayer.Builder(BaseApplication.application).build()
        mediaPlayer.addListener(AudioPlayerListener(this@PraticeResultModel,mediaPlayer))
        mediaPlayer
    }
    /**
     * Read by updateResizeMode, where true picks RESIZE_MODE_FIT over ZOOM outside the isH case.
     */
    var keepAspect by mutableStateOf(true)
    var audioOnly by mutableStateOf(false)
    /**
     * Plain field, not state; only the mode 2 branches of updateResizeMode read it.
     */
    var landscape=false
    // 进度条相关状态
    var progress by mutableStateOf(0f)
    var duration by mutableStateOf(1000f)
    var timeText by mutableStateOf("00:00")
    var disposable: Disposable?=null
    /**
     * Holds every observer passed to observeForever. That registration has no lifecycle, so
     * onCleared must remove each one or it keeps this model reachable.
     */
    private val downObservers = arrayListOf<Observer<VoiceStateBean>>()
    private fun observeDownloads(observer: Observer<VoiceStateBean>) {
        downObservers.add(observer)
        DownHelper.voiceStateLiveData.observeForever(observer)
    }

    /** What PraticeResultContent reads: mode 1 shows the reference as a small preview, mode 2 lists the clips. */
    fun videoLayoutType() = mode
    /**
     * Each accessor in this block returns a state field under the name the screen uses. Several
     * names differ from the field they read: isVideoPlaying reads likeShown, showPlayButton reads
     * playing and isLikeHidden reads dataLoaded. Follow the field when changing behaviour.
     */
    fun isInlineVideo() = keepAspect
    fun isVideoReady() = reloading
    fun isVideoPlaying() = likeShown
    fun showPlayButton() = playing
    fun isGuidanceEnabled() = own
    fun isGuidanceRequested() = hasFeedbackUserKey
    fun hasFeedback() = feedback
    fun practiceRecord() = detail
    fun feedbackContent() = feedbackContent
    fun feedbackTimeText() = publishTime
    fun showFeedbackButton() = feedbackUser
    fun isAudioReady() = hasFeedbackPath
    fun isAudioPlaying() = audioOnly
    fun audioPosition() = progress
    fun audioDuration() = duration
    fun audioTimeText() = timeText
    fun questions() = questionList
    fun isLiked() = curLike
    fun isLikeHidden() = dataLoaded
    @OptIn(UnstableApi::class)
    @UnstableApi
    fun bindPlayerView(playerView: PlayerView ) {
        playerView.player = player
        this.playerView=playerView
        // Runs after playerView is assigned, because updateResizeMode writes through that field.
        updateResizeMode()
        if(mode==1){
            this.playerView?.setDefaultArtwork(currentItem?.drawable)
        }else if(mode==2){
            this.playerView?.setDefaultArtwork(currentItem?.originDrawable)
        }
        playerView.artworkDisplayMode = PlayerView.ARTWORK_DISPLAY_MODE_FIT
    }
    @OptIn(UnstableApi::class)
    @UnstableApi
    fun bindOriginPlayerView(playerView: PlayerView ) {
        playerView.player = originPlayer
        this.originPlayerView=playerView
        if(mode==1){
            this.originPlayerView?.setDefaultArtwork(currentItem?.originDrawable)
        }
        playerView.artworkDisplayMode = PlayerView.ARTWORK_DISPLAY_MODE_FIT

    }

    /**
     * Glide decodes the frame at time 0 of the video at this path or URL. The result is handed to
     * onBitmapReady through a CustomTarget callback. There is no failure override, so a failed
     * load never calls back, and the view keeps the null artwork its caller set.
     */
    fun loadArtwork(context: Context, videoUri: String?, onBitmapReady: (Drawable) -> Unit) {
        Glide.with(context)
            .asDrawable()
            .load(videoUri)
            .frame(0L) // 取第0秒的画面
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    onBitmapReady(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
    /**
     * A missing or zero recordId means the record came with the intent and nothing is fetched.
     * Otherwise the record is loaded by id, and its files are resolved or downloaded
     * asynchronously.
     */
    fun initData(intentData: ARouterParamBean?){
        if(intentData?.recordId==null||intentData?.recordId==0){
            dataLoaded=true
            // The feedback screen posts for this record, as it does for one fetched by its id.
            PracticeRecordHolder.record=intentData?.recordData
            val subRecords=intentData?.recordData?.subRecordList
            // Local uploads from the provider, keyed by video id as a string; the whole map can be
            // null.
            val praticeUploads=ARouterUtil.getWzhProvider()?.getPracticeUploads()
            if(!subRecords.isNullOrEmpty()) {
                // On this path practiceType 7 selects list mode. Any other type selects combined
                // mode with the record-level questions, which get their answers filled first.
                if(intentData?.recordData?.practiceType==7){
                    mode = 2
                }else{
                    if(!intentData?.recordData?.questionList.isNullOrEmpty()) {
                        fillAnswerContents(intentData?.recordData?.questionList!!)
                        questionList = intentData?.recordData?.questionList!!
                    }
                    mode = 1
                }
                subRecords?.forEach { item ->
                    fillAnswerContents(item.questionList)
                    // List mode matches uploads by subVideoId and combined mode by videoId. For
                    // example, subVideoId 15 looks up the key "15", and a null id looks up "null".
                    val praticeUploadBean = if(mode==2){
                        praticeUploads?.get(item?.subVideoId.toString())
                    }else{
                        praticeUploads?.get(item?.videoId.toString())
                    }
                    if (praticeUploadBean != null) {
                        item.recordPath=praticeUploadBean.path
                        item.originVideoPath=praticeUploadBean.originVideoPath
                    }
                }
                // The emptiness check above makes the non-null assertion hold here.
                this.subRecords = subRecords!!
                if(this.subRecords.isNotEmpty()) {
                    if(mode==1){
                        currentItem=this.subRecords.last()
                        // prepareMediaItems asserts both paths, so the last item must have
                        // received recordPath and originVideoPath from the upload lookup.
                        prepareMediaItems(currentItem!!)
                    }else {
                        var find: PracticeRecordItemBean? = null
                        for (curPractice in this.subRecords) {
                            // Opens the section whose subVideoId equals the intent's videoId after
                            // toIntOrZero, so a videoId of "15" opens the section with subVideoId
                            // 15.
                            if (curPractice.subVideoId != null && curPractice.subVideoId == intentData?.videoId.toIntOrZero()) {
                                find = curPractice
                                break
                            }
                        }
                        if (find != null) {
                            currentIndex = this.subRecords.indexOf(find)
                            currentItem = find
                            if (!find.questionList.isNullOrEmpty()) {
                                questionList = find.questionList!!
                            }
                        } else {
                            currentItem = this.subRecords.last()
                        }
                        // Returns without preparing anything if the chosen item lacks either path.
                        prepareCombinedPlayback()
                    }
                }
            }
            return
        }
        val params = HashMap<String, String>()
        params["recordId"] = intentData?.recordId.toString()
        // Failures go to the empty handler at the end, which leaves every field at its default.
        practiceVideoService.getRecordDetail(params)
            .asyncError<PracticeRecordDetailBean>()
            .subscribe({
                if(it.data!=null){
                    detail=it.data!!
                    feedback=it.data?.isFeedback.toBooleanNonNull()
                    own=it.data?.own.toBooleanNonNull()
                    curLike=it.data?.curLike.toBooleanNonNull()
                    hasFeedbackUserKey=!it.data?.feedbackUserKey.isNullOrEmpty()
                    feedbackUser=it.data?.feedbackUser.toBooleanNonNull()
                    // For example, videoId 42 gives "42_feedback". This key is both the download
                    // id and the stored-path key for the feedback media, and the other download
                    // observers skip events with it.
                    var feedbackKey=it.data?.videoId.toString()+"_feedback"
                    it.data?.feedbackKey=feedbackKey
                    // Shared only after feedbackKey is set on it, so readers of the holder see the
                    // key.
                    PracticeRecordHolder.record=it.data
                    upProperty.isfeedback= feedback.toInt()
                    upProperty.recordid= intentData?.recordId
                    if(feedback){
                        // Parses an English date with a month name and AM/PM, such as "MMM d, yyyy
                        // h:mm:ss a", and rewrites it as year/month/day with 24-hour time. If
                        // parsing fails, targetDate is null and publishTime stays empty.
                        val inputFormat = SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH)
                        val targetFormat = "yyyy/MM/dd HH:mm"
                        val millis = it.data?.feedbackTime.parseToMillis(inputFormat)
                        val targetDate = millis.formatMillis(targetFormat)
                        if(targetDate!=null) {
                            publishTime = "发布时间：$targetDate"
                        }
                        feedbackContent= it.data?.feedbackContent.getEmpty()
                        val feedbackPath= PreferencesDataStoreManager.getVideoPath(feedbackKey)
                        // Downloads only when no local file is found and a media URL exists.
                        // Otherwise the stored path, which may be empty, is passed on, and
                        // loadFeedback ignores an empty path.
                        if(ImageSaver.isMissing(feedbackPath)
                            &&!it.data?.feedbackMediaUrl.isNullOrEmpty()){
                            observeDownloads(object :Observer<VoiceStateBean>{
                                override fun onChanged(value: VoiceStateBean) {
                                    // Every registered observer receives every download event, so
                                    // this one reacts only to a finished download whose unionid is
                                    // this record's feedback key.
                                    if(value.percent==100
                                        &&!value.filePath.isNullOrEmpty()){
                                        if(feedbackKey==value.unionid){
                                            it.data?.feedbackPath=value.filePath
                                            loadFeedback(it.data)
                                        }
                                    }
                                }
                            })
                            DownHelper.enqueue2(it.data?.feedbackMediaUrl!!, feedbackKey,"practice")

                        }else{
                            it.data?.feedbackPath=feedbackPath
                            //audio 初始化
                            loadFeedback(it.data)
                        }
                    }
                    UpLogHelper.logDpTrainPlay("dptrain_practice_record_detail", "批改详情页_访问",upProperty)
                    // On this path every type except 6 uses list mode. Note that the intent path
                    // tests for 7 instead.
                    if(it.data?.practiceType!=6){
                        mode = 2
                        val subRecords=it.data?.subRecordList
                        if(!subRecords.isNullOrEmpty()) {
                            val listKeyMapRecord= HashMap<String,PracticeRecordItemBean>()
                            val listKeyMapOrigin= HashMap<String,PracticeRecordItemBean>()
                            var hasMissingRecord=false
                            // A 1-based counter, so sections are named 片段1, 片段2 and so on in list
                            // order.
                            var index=0
                            subRecords?.forEach { item ->
                                index++
                                fillAnswerContents(item?.questionList)
                                item.customName="片段${index}"
                                // A recording's key joins the sub video id and the record id, so
                                // sub video 15 in record 301 gives "15_301". onDownloadFinished's
                                // map uses the same key.
                                var videoKey="${item?.subVideoId}_${it.data?.id}"
                                val videoPath= PreferencesDataStoreManager.getVideoPath(videoKey)
                                // A missing file only raises the flag here; the actual downloads
                                // are queued after the sub video list arrives.
                                if(ImageSaver.isMissing(videoPath)){
                                    hasMissingRecord=true
                                }else{
                                    item?.recordPath=videoPath
                                }
                                // The first section's questions are shown by default.
                                if(index==1&&!item?.questionList.isNullOrEmpty()) {
                                    questionList = item?.questionList!!
                                }
                            }
                            // This call gates publishing subRecords and starting the downloads.
                            // If it fails, subRecords is left unchanged.
                            practiceVideoService.getVideoSubList(hashMapOf("videoId" to it.data!!.videoId.toString()))
                                .asyncListError<PracticeSubVideoBean, List<PracticeSubVideoBean>>()
                                .subscribe({ subVideos ->
                                    // Each section's reference clip is the material of its sub
                                    // video, kept under the materialId as in combined mode.
                                    for (curPractice in subRecords) {
                                        // Looks up the material of the sub video with the same id
                                        // as this section's subVideoId.
                                        val materialId = subVideos.data?.find { sub -> sub.id == curPractice.subVideoId }?.materialId
                                        // A section with no material keeps a null originVideoPath,
                                        // so selectItem and prepareOpenSection never prepare it.
                                        if (materialId.isNullOrEmpty()) continue
                                        curPractice.materialId = materialId
                                        val originVideoPath = PreferencesDataStoreManager.getVideoPath(materialId)
                                        if (ImageSaver.isMissing(originVideoPath)) {
                                            hasMissingRecord = true
                                            listKeyMapOrigin[materialId] = curPractice
                                        } else {
                                            curPractice.originVideoPath = originVideoPath
                                        }
                                    }
                                    if(hasMissingRecord) {
                                        // One observer serves all the sections. onDownloadFinished
                                        // routes each finished file through the two maps by its
                                        // key.
                                        observeDownloads(object :Observer<VoiceStateBean>{
                                            override fun onChanged(value: VoiceStateBean) {
                                                onDownloadFinished(value, feedbackKey, listKeyMapOrigin, listKeyMapRecord)
                                            }
                                        })
                                        for (curPractice in subRecords) {
                                            // Only recordings that were not found locally are
                                            // queued, and each item must then have a mediaUrl.
                                            if (curPractice.recordPath.isNullOrEmpty()) {
                                                val videoKey = "${curPractice.subVideoId}_${it.data?.id}"
                                                listKeyMapRecord[videoKey] = curPractice
                                                DownHelper.enqueue2(
                                                    curPractice.mediaUrl!!,
                                                    videoKey,
                                                    "practice"
                                                )
                                            }
                                        }
                                        // A reference clip's URL comes from its detail, and its
                                        // download is tagged "dptrain", as in combined mode.
                                        for (materialId in listKeyMapOrigin.keys.toList()) {
                                            // One URL request per missing material. A failed
                                            // request is dropped, so that section never gets its
                                            // reference clip.
                                            practiceVideoService.getVideoPlayUrl(hashMapOf("videoId" to materialId))
                                                .asyncError<VideoPlayDetailBean>()
                                                .subscribe({ play ->
                                                    DownHelper.enqueue2(play.data?.playUrl!!, materialId, "dptrain")
                                                },{})
                                        }
                                    }
                                    // The list is published after the recordings' downloads are
                                    // queued; reference clips are queued once their URL comes.
                                    // Missing recordPath and originVideoPath values are filled in
                                    // later on these same item objects by onDownloadFinished.
                                    this.subRecords = subRecords
                                    // currentIndex starts at 0, so the first section plays
                                    // immediately if both of its files are already on the phone.
                                    prepareOpenSection()
                                },{})
                        }
                    }else{
                        // Combined mode needs a materialId, a mediaUrl and a non-empty question
                        // list; without any of these, nothing is prepared.
                        mode = 1
                        if(!it.data?.questionList.isNullOrEmpty()) {
                            fillAnswerContents(it.data?.questionList!!)
                            questionList = it.data?.questionList!!
                        }
                        val materialId=it.data?.materialId
                        if(materialId.isNullOrEmpty()||it.data?.mediaUrl.isNullOrEmpty()){
                            return@subscribe
                        }
                        if(it.data?.questionList.isNullOrEmpty()){
                            return@subscribe
                        }
                        if(!it.data?.materialId.isNullOrEmpty()) {
                            // For example, videoId 42 in record 301 gives the key "42_301".
                            var videoKey = "${it.data?.videoId}_${it.data?.id}"
                            val videoPath = PreferencesDataStoreManager.getVideoPath(videoKey)
                            val videoNull=ImageSaver.isMissing(videoPath)
                            val originVideoPath = PreferencesDataStoreManager.getVideoPath(it.data?.materialId!!)
                            val originVideoNull=ImageSaver.isMissing(originVideoPath)
                            // A fresh item not taken from subRecords becomes currentItem before
                            // its paths are known, because prepareMediaItems reads artwork through
                            // currentItem.
                            var targetItem=PracticeRecordItemBean()
                            currentItem=targetItem
                            // When both files are on disk, the pair is prepared at once. Otherwise
                            // each completed download fills its own path, and the pair is prepared
                            // once the other path is filled as well.
                            if(videoNull||originVideoNull){
                                observeDownloads(object :Observer<VoiceStateBean>{
                                    override fun onChanged(value: VoiceStateBean) {
                                        if(value.percent==100){
                                            // The feedback download is handled by its own observer
                                            // and must not be taken as one of the two clips.
                                            if(feedbackKey==value.unionid){
                                                return
                                            }
                                            val filePath=value.filePath
                                            if(filePath.isNullOrEmpty()){
                                                return
                                            }
                                            if(videoKey==value.unionid){
                                                targetItem?.recordPath=filePath
                                                if(!targetItem.originVideoPath.isNullOrEmpty()){
                                                    prepareMediaItems(targetItem)
                                                }
                                            }else if(materialId==value.unionid){
                                                targetItem?.originVideoPath=filePath
                                                if(!targetItem.recordPath.isNullOrEmpty()){
                                                    prepareMediaItems(targetItem)
                                                }
                                            }
                                        }
                                    }
                                })
                                // The observer is registered before the downloads are queued, so a
                                // download that finishes at once is still seen.
                                if(videoNull){
                                    DownHelper.enqueue2(it.data?.mediaUrl!!, videoKey,"practice")
                               }else{
                                    targetItem?.recordPath=videoPath
                                }
                                if(originVideoNull){
                                    // The reference URL comes from the material's play detail; a
                                    // failed request is dropped, which leaves the pair unprepared.
                                    practiceVideoService
                                        .getVideoPlayUrl(hashMapOf("videoId" to it.data?.materialId!!))
                                        .asyncError<VideoPlayDetailBean>()
                                        .subscribe({
                                            DownHelper.enqueue2(
                                                it.data?.playUrl!!,
                                                materialId,"dptrain"
                                            )
                                        },{ error ->
                                        })
                                }else{
                                    targetItem?.originVideoPath=originVideoPath
                                }
                            }else{
                                targetItem?.recordPath=videoPath
                                targetItem?.originVideoPath=originVideoPath
                                prepareMediaItems(targetItem)
                            }
                        }
                    }
                }
            },{})
    }
    /**
     * Artwork is taken from currentItem, while the media comes from item; the callers set
     * currentItem to item first. A thumbnail is decoded once and then cached on the item's
     * drawable fields. Both players are prepared but not started, and changePlayback starts them.
     * Both paths must be non-null because of the assertions.
     */
    internal fun prepareMediaItems(item:PracticeRecordItemBean) {
        if(currentItem?.drawable!=null){
            playerView?.setDefaultArtwork(currentItem?.drawable)
        }else{
            // Clears the previous item's artwork so it does not show while the new thumbnail is
            // decoded.
            playerView?.setDefaultArtwork(null)
            loadArtwork(BaseApplication.application, currentItem?.recordPath!!) { bitmap ->
                currentItem?.drawable = bitmap
                playerView?.setDefaultArtwork(bitmap)
            }
        }
        if(currentItem?.originDrawable!=null){
            originPlayerView?.setDefaultArtwork(currentItem?.originDrawable)
        }else{
            originPlayerView?.setDefaultArtwork(null)
            loadArtwork(BaseApplication.application, currentItem?.originVideoPath!!) { bitmap ->
                currentItem?.originDrawable = bitmap
                originPlayerView?.setDefaultArtwork(bitmap)
            }
        }
        val originMediaItem = MediaItem.fromUri(item.originVideoPath!!)
        originPlayer.setMediaItem(originMediaItem)
        originPlayer.prepare()
        val recordMediaItem = MediaItem.fromUri(item.recordPath!!)
        player.setMediaItem(recordMediaItem )
        player.prepare()
    }
    /**
     * Appends the reference and then the recording to whatever player already holds. selectItem
     * clears it first, and on the initData path it is still empty. Repeat is off, so playback
     * stops after the recording. The view's artwork is the reference thumbnail, since that clip
     * plays first.
     */
    private fun prepareCombinedPlayback() {
        if (currentItem?.originVideoPath.isNullOrEmpty() || currentItem?.recordPath.isNullOrEmpty()
        ) {
            return
        }
        val originMediaItem = MediaItem.fromUri(currentItem?.originVideoPath!!)
        player.addMediaItem(originMediaItem )
        if(currentItem?.originDrawable!=null){
            playerView?.setDefaultArtwork(currentItem?.originDrawable)
        }else{
            playerView?.setDefaultArtwork(null)
            loadArtwork(BaseApplication.application, currentItem?.originVideoPath!!) { bitmap ->
                currentItem?.originDrawable = bitmap
                playerView?.setDefaultArtwork(bitmap)
            }
        }
        val recordMediaItem = MediaItem.fromUri(currentItem?.recordPath!!)
        player.addMediaItem(recordMediaItem )
        player.repeatMode = Player.REPEAT_MODE_OFF
        player.prepare()
    }

    /**
     * In list mode this moves from the reference clip to the recording.
     */
    fun seekToNextItem() {
        player.seekToNextMediaItem()
    }

     fun like() {
         // Sends the like with course type "13". Neither curLike nor detail changes here, and
         // errors are dropped.
         practiceVideoService.likeUgc(hashMapOf("ugcId" to detail.id.toString(),"courseType" to "13"))
             .asyncError<Any>()
             .subscribe({
             },{
             })

    }
     /**
      * Mode 1 uses FIT on isH devices, and otherwise FIT or ZOOM by keepAspect. Mode 2 on isH
      * devices uses ZOOM in landscape and FIT otherwise. Mode 2 elsewhere uses FIT when keepAspect
      * is set. Without keepAspect, it uses FIT in landscape and ZOOM otherwise. For example, mode
      * 2 on a non-isH device with keepAspect false and portrait gives ZOOM. Call again after
      * changing keepAspect or landscape; nothing happens before a view is bound.
      */
     fun updateResizeMode() {
         if (mode == 1) {
             if (BaseApplication.application.isH()) {
                 playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
             } else {
                 if (keepAspect) {
                     playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                 } else {
                     playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                 }
             }
         } else if (mode == 2) {
             if (BaseApplication.application.isH()) {
                 if (landscape) {
                     playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                 } else {
                     playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                 }
             } else {
                 if (keepAspect) {
                     playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                 } else {
                     if (landscape) {
                         playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                     } else {
                         playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                     }
                 }
             }
         }
     }
    /**
     * Visible controls are hidden only while likeShown is true. Hidden controls are shown and then
     * hidden again after 3 seconds; the one-second ticks do nothing.
     */
    fun toggleControls() {
        countDownTimer?.cancel()
        if(playing){
            if(likeShown){
                playing = false
            }
        }else{
            playing = true
            countDownTimer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }
                override fun onFinish() {
                    // 3秒后自动隐藏
                    playing =false
                }
            }
            countDownTimer?.start()
        }
    }

     /**
      * Feedback audio is paused before the video starts. Only play forces the controls visible;
      * pausing leaves them as they are.
      */
     fun changePlayback(isPlay:Boolean) {
        if(isPlay){
            syncFeedbackAudio(true)
            player.play()
            if(mode==1){
                originPlayer.play()
            }
        }else{
            player.pause()
            if(mode==1){
                originPlayer.pause()
            }
        }
        if(isPlay) {
            playing = true
        }
    }
    /**
     * The arguments are inverted: true pauses the feedback audio and false plays it. It acts only
     * for the user's own record that has feedback, and only when isWZH holds.
     */
    fun syncFeedbackAudio(isPlay:Boolean){
        if(own&&feedback&&isWZH()){
            if(isPlay) {
                audioPlayer.pause()
            }else {
                audioPlayer.play()
            }
        }
    }

    /**
     * The player is emptied and currentIndex updated before the path check. A section whose clips
     * are still downloading therefore shows an empty player, and currentItem keeps the old item.
     * That keeps the section unequal to currentItem, so prepareOpenSection selects it again once
     * its downloads finish.
     */
    fun selectItem(item: PracticeRecordItemBean) {
        player.pause()
        player.stop()
        player.clearMediaItems()
        currentIndex=subRecords.indexOf(item)
        reloading=false
        if(item.originVideoPath.isNullOrEmpty()||item.recordPath.isNullOrEmpty()){
            return
        }
        currentItem=item
        prepareCombinedPlayback()
    }

    /**
     * For each question of type 4, content is set to the text of the chosen option. If several
     * options are chosen, the last one in optionList order wins. The beans are changed in place.
     */
    private fun fillAnswerContents(itemBean: List<PracticeRecordQuestionBean>?) {
        itemBean?.forEach { curItem ->
            if(curItem.type==4){
                curItem.optionList?.forEach{ option->
                    if(curItem.userAnswerOptionIds?.contains(option.id).toBooleanNonNull()){
                        curItem.content=option.content
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Observers are removed first, so no late download event prepares a player that is about
        // to be released.
        downObservers.forEach { DownHelper.voiceStateLiveData.removeObserver(it) }
        downObservers.clear()
        player.pause()
        player.release()
        // audioPlayer is touched only if loadFeedback created it, so releasing does not build a
        // player just to free it.
        if(hasFeedbackPath) {
            audioPlayer.release()
        }
        if(mode==1) {
            originPlayer.pause()
            originPlayer.release()
        }
        // Clears the record shared through PracticeRecordHolder.
        PracticeRecordHolder.record=null

    }

    /**
     * Stores each finished file's path under its download key, so a later visit finds it on disk.
     * The file is matched first against the reference map and then against the recording map, and
     * each entry is removed when filled. The open section is then tried. For example, the key
     * "15_301" fills recordPath on the section with subVideoId 15.
     */
    private fun onDownloadFinished(
        it: VoiceStateBean,
        feedbackKey: String?,
        listKeyMapOrigin: HashMap<String, PracticeRecordItemBean>,
        listKeyMapRecord: HashMap<String, PracticeRecordItemBean>
    ) {
        if(it.percent==100){
            val filePath=it.filePath
            if(filePath.isNullOrEmpty()){
                return
            }
            val unionid=it.unionid
            // Feedback downloads are left to their own observer.
            if(unionid is String&&feedbackKey!=unionid){
                PreferencesDataStoreManager.setVideoPath(unionid,filePath)
                val findOrigin=listKeyMapOrigin.get(unionid)
                if(findOrigin!=null){
                    findOrigin?.originVideoPath=it.filePath
                    val removeItem=listKeyMapOrigin.remove(unionid)
                    LogUtils.logd("${TAG} appDptrainDownloadVideo observerDown ${unionid} listKeyMapOrigin  remove =${removeItem?.customName}")
                }else{
                    val findRecord=listKeyMapRecord.get(unionid)
                    if(findRecord!=null){
                        findRecord?.recordPath=it.filePath
                        val removeItem=listKeyMapRecord.remove(unionid)
                        LogUtils.logd("${TAG} appDptrainDownloadVideo observerDown ${unionid} listKeyMapRecord  remove =${removeItem?.customName}")
                    }
                }
                LogUtils.logd("${TAG} appDptrainDownloadVideo observerDown onChanged totalSize ${listKeyMapRecord.size}+${listKeyMapOrigin.size}")
                prepareOpenSection()
            }
        }
    }

    /** List mode: the open section is prepared once both its clips are on the phone. */
    private fun prepareOpenSection() {
        // Returns when the list is empty or currentIndex is -1.
        val item = subRecords.getOrNull(currentIndex) ?: return
        // The inequality check stops later download events from reloading the section that is
        // already prepared.
        if (item != currentItem && !item.originVideoPath.isNullOrEmpty() && !item.recordPath.isNullOrEmpty()) {
            selectItem(item)
        }
    }

    /**
     * Mode 1 rewinds both players. Mode 2 goes back to the start of the first playlist item, which
     * is the reference clip.
     */
    internal fun pausePlayers(){
        if(mode==1) {
            originPlayer.pause()
            originPlayer.seekTo(0)
            player.pause()
            player.seekTo(0)
        }else {
            player.pause()
            player.seekTo(0, 0)
        }
    }
    /**
     * Only prepares the audio; syncFeedbackAudio plays it. Setting hasFeedbackPath tells onCleared
     * that audioPlayer exists.
     */
    internal fun loadFeedback(item: PracticeRecordDetailBean?) {
        if(!item?.feedbackPath.isNullOrEmpty()) {
            hasFeedbackPath=true
            val mediaItem= MediaItem.fromUri(item?.feedbackPath!!)
            audioPlayer.setMediaItem(mediaItem)
            audioPlayer.prepare()
        }
    }

}
