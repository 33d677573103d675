/*
 * Shows videos as a vertical pager where every page shares one list player and one TextureView.
 * onCreate binds the layout and calls initPlayer. That call wires the pager listener, RecyclerView
 * and player, creates the TextureView and registers each URL both with the player and in
 * videoList, whose index is the page position. When a page is released, playback stops and the
 * view is detached. When a page is selected, startPlayAt moves the TextureView into that page's
 * container and moves the player to the page's video id. The prepared listener then starts
 * playback. currentPosition and lastPosition, shared by the pager callbacks, decide whether a
 * selection restarts playback.
 */
package com.brivonia.wzhxl.ui.main.buy

import android.app.ActivityManager
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.text.format.Formatter
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityVideoPlayVNewBinding
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.eventPost

class VideoPlayNewActivity : AppCompatActivity() {


    /**
     * Created in initPlayer and cleared in onDestroy, so every call goes through a safe call and
     * does nothing before creation or after destruction.
     */
    private var player: AliListPlayer? = null
    private var binding: ActivityVideoPlayVNewBinding? = null

    val adapter by lazy {
        AliyunRecyclerViewAdapter(this@VideoPlayNewActivity)
    }


    val layoutManager by lazy {
        PagerLayoutManager(this@VideoPlayNewActivity)
    }

    /**
     * The single view the player renders into; it is moved between page containers rather than
     * created per page.
     */
    var textureView: TextureView?=null

    /**
     * Surface wrapping the TextureView's current SurfaceTexture, kept so the previous wrapper can
     * be released when a new one replaces it, and again in onDestroy.
     */
    private var playerSurface: Surface? = null

    private var currentPosition: Int = 0

    /**
     * Page last released while it was current; -1 means none since the pager finished its first
     * layout.
     */
    private var lastPosition: Int = -1

    private fun setupPager(){
        layoutManager.isItemPrefetchEnabled = true
        // The pager listener is registered only when this returns true; otherwise page changes
        // start or stop nothing.
        if (layoutManager.canAttachListener()){
            layoutManager.setOnViewPagerListener(object : OnViewPagerListener{
                override fun onInitComplete() {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // Falls back to the existing currentPosition, 0 at start, when no item is
                    // visible yet.
                    if (firstVisibleItemPosition!=-1) currentPosition = firstVisibleItemPosition

                    startPlayAt(currentPosition)
                    lastPosition = -1
                }

                override fun onPageRelease(isNext: Boolean, position: Int, view: View) {
                    // Releases of pages other than the current one are ignored, so only the
                    // playing page stops playback.
                    if (currentPosition!=position) return
                    lastPosition = position
                    stopPlay()
                    val memoryClass = activityManager.memoryClass
                    val largeMemoryClass = activityManager.largeMemoryClass

                    LogUtils.loge("onPageRelease 内存 $memoryClass  $largeMemoryClass")
                }

                override fun onPageSelected(position: Int, isNext: Boolean, view: View) {
                    // Example: page 3 is current. If 3 is released and then selected again,
                    // lastPosition is 3, so playback restarts. If 3 is selected again without a
                    // release, lastPosition is not 3, so the call returns and the running video is
                    // left alone.
                    if (currentPosition == position && lastPosition != position) return
                    currentPosition = position
                    startPlayAt(position)
                }

            })
        }
    }


    val activityManager by lazy {
        getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }

    private  fun startPlayAt(position: Int){
        if (position<0 ||position> videoList.size){
            return
        }

        // The holder is null when the position is not laid out; addView is then skipped and the
        // TextureView stays detached.
        val findViewHolderForLayoutPosition = binding?.recyclerView?.findViewHolderForLayoutPosition(position)
        val viewHolder  = findViewHolderForLayoutPosition as AliyunRecyclerViewAdapter.MyViewHolder?
        val parent = textureView?.parent
        // A View that still has a parent throws on addView, so it must be removed from its
        // previous page's container first.
        if (parent is FrameLayout){
            parent.removeView(textureView)
        }
        // Index 0 places the video beneath the container's other children, so they draw on top of
        // it.
        viewHolder?.videoContainer?.addView(textureView,0)
        // The memory figures below feed only the log line; Formatter.formatFileSize turns the byte
        // counts into readable sizes.
        val memoryClass = activityManager.memoryClass
        val largeMemoryClass = activityManager.largeMemoryClass

        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        val availMem = memoryInfo.availMem.toString() + "B"
        val totalMem = memoryInfo.totalMem.toString() + "B"
        val av = "可用RAM:" + availMem + ",总RAM:" + totalMem + "00 " +
                Formatter.formatFileSize(this, memoryInfo.availMem) +
                Formatter.formatFileSize(this, memoryInfo.totalMem)


        // The id passed here is the same string given to addUrl in addVideo, so the player
        // switches to that page's source; the prepared listener set in initPlayer then starts it.
        player?.moveTo(videoList[position].playBean?.videoId)
        LogUtils.loge("startPlay 内存 $memoryClass  $largeMemoryClass  $av")
    }

    /**
     * Call order fixes page order: the first addVideo becomes page 0. The ids are not sorted. Must
     * run after the player exists, or the URLs reach only videoList.
     */
    fun loadVideoUrls() {
        addVideo(1076, "https://video.media.example/af760b574a6b4aa79fe2f366cc6b5c9d/d7e0f4bc5d1b4919ab5758e00f652908-9ed11a65c864e8b2854d65fecd0c136a-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(1078, "https://video.media.example/b3cdd5b39bce4ca69d9b1dde1f47e796/e830838508374515b878972036cae12c-687905092384ead852f4420cb1e9c555-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(1077, "https://video.media.example/7da385467cba49aa9911f6bab60f66cc/5b15163d55844e4b80aa61a0ba4d6215-5444294e290bca5cb2d1a125f0b384ef-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(1074, "https://video.media.example/1eb904ee9d084a03b7d15d1610322151/4c4c7893f4504e8098f1f741ed469e61-bb1ed79466facb5c489e430ca1b2ba68-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(1079, "https://video.media.example/89b97ced5398404bbcc8d2f5e8096580/ad536ee0bd3f4e79b28cc04370c0d1ad-00564fbf7b6f0828c0f48d8c4edcaf5e-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(1071, "https://video.media.example/ade6cd67edbc4b29a7a6dad6530e2444/2526805ebc9e4298a78d2473b7206b80-684a08400c783103c4225655a8530c90-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(1075, "https://video.media.example/48799be8d4aa4e8c80296ea0d842ef90/3915d14de56e45ffa09998f39aeed28b-766b1e9bbee59f97021e72f93d8edf08-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(1080, "https://video.media.example/cdd727e3c99441329bf3c3aed9e87d86/c6bbbf4452c94846a1194f8bf955ab29-b89b07f70154d8f5efd17cf99881bafb-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(1072, "https://video.media.example/ab432384ad764fcd93a2691b219e76d5/63cc913172e241fc9a1a10a9f94ed466-4d36e296b677ecf0e9507e1e3b4d3f32-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(1073, "https://video.media.example/da5941b522a146c7a464cfca458c9dc3/b7d8674f9e73499fa63aac4b2a4b9574-f64bbcb95fc0fb105ea6e29a665dccfe-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(1070, "https://video.media.example/5e4af88d94fd471a92a96eb771665658/fb03b88b4e204e1480e9b1817dfcb05b-10af0da3ee0b2ba1a6d004378223c9e9-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(1068, "https://video.media.example/6a0e12da5a5c4438a4e4d69b10fb4563/ef0c809ef9d149148b7a4688e3e799bd-2295324dce5e43ec550e49cab4af5e5c-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(1069, "https://video.media.example/c7e4fd18e08b46178c421d7b6bc3e27f/1bc33eaf78094dcaac001de11112e48e-d8e37125b4f08b98f518cd5297eea5fc-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(436, "https://video.media.example/89276d85468647b99efdde12acbbe16f/b070f6c62ffc4539b7f9fe1eef5d3982-e69325f508959ec9ced2784da8f4e046-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(444, "https://video.media.example/8bd74c787c774a3f93af253f08a14b07/3c4e37277c9c44f69c3d09988bd82cda-2f02715d75bcae283f7e95e6ad23c300-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(506, "https://video.media.example/f7b26c65efd944b2a6f9929c07b46c59/22bd3490cf23480fa5c462293251b6db-26113a4a44aa47070e59c48de7cd8db6-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(439, "https://video.media.example/25e43938aea3443b884231f428016ee6/ef9d6ff504b54594977ff7895c959ef5-78bdde4d6b37993e83fd59d349643952-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(440, "https://video.media.example/519ccc8478e4493fab3be93f2c621cbc/a8b996e1a11345da8a3d242950d86b37-a1703aca2489097a22285f4a13ba5e74-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(507, "https://video.media.example/7d5779a5e2464d7ba828211f71a63991/1f5a70bcf75b4847a4f037a6f24d5cad-7fbcc0c4d6af09ee3e3350b9e38ec778-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
        addVideo(514, "https://video.media.example/c31f9f27ce8745df86ded0a0277aec5d/a4eaf6a96f184326824dc682a28542ab-c37ec8ac640ca31ea34e0b8f04d3c71e-ld.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
    }

    /**
     * Entry i is page i; each entry's playBean.videoId equals the uid the player knows that URL
     * by.
     */
    private val videoList = mutableListOf<VideoDetailBean>()

    /**
     * One id string serves as both the bean's videoId and the player's uid, which keeps moveTo in
     * startPlayAt matched to the right URL.
     */
    fun addVideo(id: Int, playUrl: String) {
        val detailBean = VideoDetailBean()
        val bean = VideoPlayDetailBean()
        bean.playUrl = playUrl
        bean.videoId = id.toString()
        detailBean.playBean = bean
        player?.addUrl(playUrl,  id.toString())
        videoList.add(detailBean)

    }

    /**
     * Creates the TextureView lazily on the application context; later calls return the same
     * instance.
     */
    fun prepareTextureView(position: Int): TextureView? {
        if (textureView == null) {
            textureView = TextureView(BaseApplication.getApplication())
            textureView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                // Re-adding the view in startPlayAt attaches it to a window again, which yields a
                // new SurfaceTexture. This callback wraps it in a Surface, hands that to the
                // player, and only then releases the old wrapper.
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                    LogUtils.loge("aliyunVodPlayer listPlay onSurfaceTextureAvailable")
                    val surface2 = Surface(surface)
                    player?.setSurface(surface2)
                    playerSurface?.release()
                    playerSurface = surface2
                    player?.redraw()
                }

                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                    // Re-renders the current frame at the new size.
                    player?.redraw()
                }

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    LogUtils.loge("aliyunVodPlayer listPlay onSurfaceTextureDestroyed")
                    // Returning true lets the TextureView release the SurfaceTexture itself once
                    // it is detached.
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
        }
        return textureView
    }

    fun initPlayer() {
        eventPost<Boolean>(600,false)
        binding?.recyclerView?.setHasFixedSize(true)
        setupPager()
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = adapter
        // Created on the application context, so the player holds no reference to this activity.
        player = AliPlayerFactory.createAliListPlayer(BaseApplication.getApplication())
        // Caps preloading of queued sources at 50 MB.
        player?.setMaxPreloadMemorySizeMB(50)
        player?.enableHardwareDecoder(true)
        player?.setLoop(true)
        player?.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)

        // The config is read, changed and written back, because the change takes effect only
        // through the setter.
        val config = player?.config
        // A stopped player does not keep showing its last frame, so a page does not show the
        // previous video's frame.
        config?.mClearFrameWhenStop = true
        player?.config = config
        // Playback begins as soon as a source is prepared, so moveTo alone is enough to play a
        // page.
        player?.setOnPreparedListener {
            player?.start()
        }

        // Creates the view before any page is selected, so startPlayAt always has a TextureView to
        // place.
        prepareTextureView(0)
        VoiceManage.stopVoicePlay()
        // Runs after the player is created, as addVideo requires; the adapter then gets the same
        // list instance, so adapter positions match videoList indexes.
        loadVideoUrls()
        adapter.setVideos(videoList)

    }

    /**
     * The view is detached, and stop and clearing the surface run, on the calling thread.
     */
    fun stopPlay(){
        // Only a FrameLayout parent is detached here, matching the check in startPlayAt.
        val parent = textureView?.parent
        if (parent is FrameLayout){
            parent.removeView(textureView)

        }
        player?.stop()
        // Unbinds the player from the current Surface. The next startPlayAt re-attaches the view,
        // and onSurfaceTextureAvailable supplies a fresh one.
        player?.setSurface(null)
    }

    override fun onDestroy() {
        // The player is released before the Surface it may still render into; the fields are
        // nulled so late callbacks hit only safe calls.
        player?.release()
        player = null
        playerSurface?.release()
        playerSurface = null
        super.onDestroy()
    }

    override  fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_video_play_v_new,null)
        setContentView(view)
        // The binding is set before initPlayer because every RecyclerView access there goes
        // through it.
        this.binding = ActivityVideoPlayVNewBinding.bind(view)
        initPlayer()
    }




}
