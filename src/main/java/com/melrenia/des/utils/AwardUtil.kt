/*
 * Shows or hides a draggable floating gift view based on the server's award status. Two fields
 * hold shared state. lastGiftAward goes from 1 (check) to 2 (showing) to 3 (stop). mCurrentTime
 * caches a timestamp, also kept in preferences, that is written when the server returns code
 * 20983. afterAward and checkReceive both lead to checkReceiveAward, and its result decides
 * whether the view is placed and shown or hidden. onLoginOut resets both fields and the stored
 * time.
 */
package com.melrenia.des.utils

import android.view.View
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.apiService
import reactive.Stream
import timeutil.TimeCheck

object AwardUtil {

    /**
     * 奖励校验记录的时间
     */
    private var mCurrentTime: Long? = null

    //1 需要去校验
    //2 奖励悬浮展示中
    //3 不再展示
    var lastGiftAward = 1

    fun afterAward(imgFloatGift: View, callback: ((Boolean?) -> Unit)? = null) {
        if (lastGiftAward == 1) {
            checkReceive(imgFloatGift, callback)
        }
    }

    fun checkReceive(imgFloatGift: View, callback: ((Boolean?) -> Unit)? = null) {

        // The stored time is read from preferences only once, and later calls use the cached value
        // until onLoginOut clears it.
        if (mCurrentTime == null) {
            mCurrentTime = getSpf().getLong("spf_award_time", 0)
        }

        // A recent timestamp sets state 3 and hides the view, so the server check below is
        // skipped.
        if (mCurrentTime?.let { TimeCheck.isRecent(it) }.toBooleanNonNull()) {
            lastGiftAward = 3
            imgFloatGift.viewGone()
        }

        if (lastGiftAward == 1 || lastGiftAward == 2) {
            checkReceiveAward { result ->
                //校验成功
                if (result?.code == "1") {

                    //奖励可用
                    if (result?.data.toBooleanNonNull()) {
                        //显示
                        val displayWidth = DensityUtil.getDisplayWidth(imgFloatGift.context)
                        val displayHeight = DensityUtil.getDisplayHeight(imgFloatGift.context)

                        imgFloatGift.bringToFront()
                        lastGiftAward = 2
                        // Puts the view's left edge 68dp plus 8dp in from the right edge of the
                        // screen, and its top at three quarters of the screen height.
                        imgFloatGift.translationX =
                            (displayWidth - imgFloatGift.context.dip(68) - imgFloatGift.context.dip(
                                8
                            )).toFloat()
                        imgFloatGift.translationY = displayHeight * 0.75f
                        imgFloatGift.viewVisible()
                        DragViewUtil.registerDragAction(imgFloatGift, 0L)
                        imgFloatGift.setOnClickListener {
                            //点击后回调并跳转奖励页面
                            callback?.invoke(true)
                            jumpUrlWeb("#/learnReward", imgFloatGift.context)
                        }

                    } else {
                        //等待中变为没有奖励
                        if (lastGiftAward == 2) {
                            lastGiftAward = 3
                        }
                        imgFloatGift.viewGone()
                    }

                } else if (result?.code == "20983") {
                    lastGiftAward = 3
                    mCurrentTime = System.currentTimeMillis()
                    getSpf().putLong("spf_award_time", System.currentTimeMillis()).commit()
                    imgFloatGift.viewGone()
                }
            }
        }
    }


    /**
     * 校验当前奖励领取状态
     */
    fun checkReceiveAward(callback: ((BaseResult<Boolean>?) -> Unit)?) {
        val map = HashMap<String, String>()
        val list = ArrayList<Stream<String>>()
        list.add(apiService().queryAwardStatus(map))
        list.add(apiService().queryAwardState(map))
        list.add(apiService().queryRewardStatus(map))
        list.add(apiService().queryGiftStatus(map))
        with(PresenterUtils) {
            // The error handler is empty, so the callback is not invoked when the request fails.
            list.c().D().asyncError<Boolean>()
        }.subscribe({ result ->
            callback?.invoke(result)
        }, { })
    }

    fun onLoginOut() {
        lastGiftAward = 1
        mCurrentTime = null
        getSpf().putLong("spf_award_time", 0).commit()
    }


}
