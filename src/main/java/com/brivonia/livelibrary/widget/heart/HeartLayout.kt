/*
 * Floats heart images along animated paths, either one at a time or as a timed burst.
 * startAnimator queues delayed main-thread messages, and each message reduces the pending delay
 * and hands a new heart ImageView to the path animator built from the view's styled attributes.
 * clearAnimation, which also runs on detach, drops pending messages, resets the delay and removes
 * every child.
 */
package com.brivonia.livelibrary.widget.heart

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.brivonia.livelibrary.LiveImageResIds
import com.brivonia.livelibrary.R

class HeartLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {


    private var mAnimator: AbstractPathAnimator? = null
    /**
     * Delay in ms for the next queued heart; it rises by 300 for each queued heart and falls by
     * 300 for each heart shown.
     */
    var timeTotal = 0L
    // Each queued message shows one heart; queued hearts are spaced 300 ms apart
    var handlerLike:Handler = object :Handler(Looper.getMainLooper()){

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if(msg.what == 1){
                timeTotal -= 300
                addHeart(LiveImageResIds.ic_live_heart)
            }
        }
    }

    init {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.HeartLayout,
            defStyle, 0)

        mAnimator =
            PathAnimator(AbstractPathAnimator.Config.fromTypeArray(a))

        a.recycle()
    }

    fun startAnimator(likeNum:Int =0){
        if(likeNum>0){
            // A burst is accepted only while fewer than 50 hearts are pending (timeTotal under
            // 15000 ms), but the whole burst is then queued, so 49 pending plus a burst of 10
            // makes 59.
            if(timeTotal/300 <50){
                for (i in 0 until likeNum) {

                    handlerLike.sendEmptyMessageDelayed(1,timeTotal)
                    timeTotal +=300

                }
            }

        }else {
            addHeart(LiveImageResIds.ic_live_heart)
        }
    }
    fun addHeart(resid:Int) {

        val iv = ImageView(context)

        iv.setImageResource(resid)

        mAnimator?.start(iv, this)
    }

    override fun clearAnimation() {
        handlerLike.removeMessages(1)
        timeTotal = 0L
        for (i in 0 until childCount) {
            getChildAt(i).clearAnimation()
        }
        removeAllViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
    }

}
