/*
 * Shows the launch ad passed in the intent under "photo", either as an image or as a looping
 * video, with a countdown on the skip label, and then opens the main screen. initViewAndData loads
 * the material and wires the skip and ad-click handlers, while the countdown starts later, on the
 * first window focus. Skip, ad click and the end of the countdown all leave through openAd. The
 * ad-click handler marks vPhotoClick as selected so that the countdown's end does not open main a
 * second time. The player is muted on stop, unmuted on restart and released on destroy.
 */
package com.melrenia.des.activity

import android.os.Bundle
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.ActivityPhotoBinding
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.AdBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.RxCountDownUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.load
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewVisible

/**
 * desc:   启动页面
 */
class PhotoActivity : SampleActivity() {
    override fun getLayout(): Int = R.layout.activity_photo
    /**
     * Set only when the intent carries an ad, and onWindowFocusChanged starts the countdown only
     * when it is non-null.
     */
    private var ad: AdBean? = null
    private var player: ExoPlayer? = null

    override var isFitSystem: Boolean = false
    override var statusBarColor: Int = R.color.transparent
    override var navigationBarColor: Int = R.color.transparent
    override var isFullTranBar: Boolean = true
    var binding: ActivityPhotoBinding? = null

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityPhotoBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.no_anim, R.anim.fade_out_spalsh);
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out_spalsh);
        super.finish()
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun onBackIntercept(): Boolean {
        return true
    }

    /**
     * Guards against starting a second countdown, since window focus can be gained many times.
     */
    private var countdownStarted = false
    val rxCountDownUtils by lazy { RxCountDownUtils() }
    override fun initViewAndData() {
        binding?.tvPhotoSkip?.toSolidColor(this.colorRes(R.color.alpha_30_black), 0, 0, true)
        mLoadService.showSuccess()
        val upPropertyBean = UpPropertyBean()

        // With no ad in the intent, main opens at once with an empty extra and nothing is shown.
        val serializableExtra: AdBean? = intent.getSerializableExtra("photo") as AdBean?
        if (serializableExtra == null) {
            openAd("")
            return
        }
        ad = serializableExtra
        // A material type of "0" loads the URL as an image, and any other value plays the material
        // as video.
        if (serializableExtra.materialType == "0") {
            binding?.imgPhoto?.load(serializableExtra.materialUrl)
        } else {
            preparePlayer(serializableExtra)
        }

        UpLogHelper.logWithPage(
            "app_launchAD_show", "app_启动广告_显示",
            null, upPropertyBean
        )
        //点击跳过
        binding?.tvPhotoSkip?.setOnClickListener {
            UpLogHelper.logWithPage(
                "app_launchAD_skip", "app_启动广告_跳过",
                null, upPropertyBean
            )
            rxCountDownUtils.cancel()
            // Skipped ad ids build a comma-separated list in preferences. An empty stored value
            // plus id "b2" gives "b2", while a stored "a1" gives "a1,b2". The same id may be
            // appended more than once.
            if (!serializableExtra.id.isNullOrEmpty()) {
                var s = spf.getString("spf_photo_skip_version_split")
                if (s.isNullOrEmpty()) {
                    s = ""
                } else {
                    s += ","
                }
                s += serializableExtra.id
                spf.putString("spf_photo_skip_version_split", s).commit()
            }
            openAd("")
        }
        //广告内容点击
        binding?.vPhotoClick?.setOnClickListener {
            rxCountDownUtils.cancel()
            // Marking the view selected also keeps onFinished from opening main a second time if
            // the countdown still ends.
            binding?.vPhotoClick?.isSelected = true
            UpLogHelper.logWithPage(
                "app_launchAD_click", "app_启动广告_点击",
                null, upPropertyBean
            )
            openAd(serializableExtra.extra.getEmpty())
        }
    }


    /**
     * Opens main with the given extra and finishes, so this screen does not stay behind it.
     */
    private fun openAd(extra: String) {
        ARouterUtil.openMain(40, extra)
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus && !countdownStarted && ad != null) {
            countdownStarted = true
            // A display time that reads as 0 falls back to 3 seconds. For example, "5" first shows
            // "5s 跳过", and each tick lowers the number on the label by one.
            var count = ad?.displayTime.toLongOrZero()
            if (count == 0L) count = 3L
            binding?.tvPhotoSkip?.text = "${count}s 跳过"
            rxCountDownUtils.countdown(
                count,
                object : RxCountDownUtils.RxCountdownFinishedListener {
                    override fun onExecute(aLong: Long) {
                        count--
                        binding?.tvPhotoSkip?.text = "${count}s 跳过"
                    }

                    override fun onFinished() {
                        binding?.tvPhotoSkip?.text = "0s 跳过"

                        // Opens main only when the ad was not clicked, since the click handler has
                        // already opened it.
                        if (!binding?.vPhotoClick?.isSelected.toBooleanNonNull()) {
                            openAd("")
                        }
                    }
                }
            )
        }
    }


    private fun preparePlayer(showOne: AdBean) {
        try {
            binding?.playerPhoto?.viewVisible()
            //播放器
            player = ExoPlayer.Builder(BaseApplication.getApplication()).build()
            player?.playWhenReady = true
            player?.repeatMode = Player.REPEAT_MODE_ONE
            player?.volume = 1f
            // A local file path wins over the remote URL. When both are empty, the method returns
            // before any media item is set, and the player is never attached to the view.
            if (showOne.filePath.isNullOrEmpty()) {
                if (showOne.materialUrl.isNullOrEmpty()) return
                val mediaItem = MediaItem.fromUri(showOne.materialUrl!!)
                player?.setMediaItem(mediaItem)
            } else {
                val mediaItem = MediaItem.fromUri(showOne.filePath!!)
                player?.setMediaItem(mediaItem)
            }
            player?.prepare()
            binding?.playerPhoto?.player = player
        } catch (e: Exception) {
        }
    }

    override fun onRestart() {
        super.onRestart()
        player?.volume = 1f
    }

    override fun onStop() {
        super.onStop()
        // Muting on stop and restoring the volume on restart keeps the looping video silent while
        // the screen is not visible.
        player?.volume = 0f
    }

    override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            // Release runs inline in onDestroy, on the thread that owns the player.
            player?.release()
            // Clearing the field keeps the volume hooks from reaching a released player.
            player = null
        }
    }
}
