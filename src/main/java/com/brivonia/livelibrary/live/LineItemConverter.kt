/*
 * Binds one live-interaction row of the line list into an ItemLiveLineBinding view: avatar, name,
 * marked tag, request time and the state button. How the row looks depends on the activity's
 * lineAccepted flag and on the item's status. When a line is accepted, an item with status "2"
 * also starts a once-a-second duration ticker, which is stored in the activity's shared
 * disposable.
 */
package com.brivonia.livelibrary.live

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.livelibrary.R
import com.brivonia.livelibrary.databinding.ItemLiveLineBinding
import com.melrenia.des.common.model.LiveInteractionBean
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.loadCircle
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.toSolidColor
import io.reactivex.Observable
import app.scheduler.MainThreadSchedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.datetime.formatMillis
import app.datetime.parseToMillis

/**
 * Holds the activity so the row can read lineAccepted and startTime, replace the shared disposable
 * and convert dp sizes.
 */
class LineItemConverter(private val activity: PLiveActivity) : (BaseViewHolder, LiveInteractionBean, View) -> Unit {
    override fun invoke(helper: BaseViewHolder, item: LiveInteractionBean, v: View) {
        val vb = ItemLiveLineBinding.bind(v)
        // Makes the state button raise item-child clicks, which the adapter listener set in
        // LinePopupInit handles.
        helper.addOnClickListener(R.id.tv_line_state)
        vb.imgLineAvatar.loadCircle(item.avatar)
        vb.tvLineName.text = item.nickName
        vb.tvLineTag.viewShow(item.isMarked.toBooleanNonNull())
        vb.tvLineTag.cornerColor(
            Color.parseColor("#FF0CCC8C"),
            activity.dip(20),
            activity.dip(20),
            activity.dip(20),
            0
        )
        // The state text is shown only for items whose applyOrder reads true; the accepted-line
        // branches below may replace its text.
        vb.tvLineStateText.viewShow(item.applyOrder.toBooleanNonNull())
        // createTime arrives as text in an English month-name, 12-hour pattern with AM/PM. It is
        // parsed to epoch millis and then reformatted in the 24-hour yyyy-MM-dd HH:mm:ss form for
        // display.
        val mis = item.createTime.parseToMillis(SimpleDateFormat("MMM d, yyyy h:m:s aa", Locale.ENGLISH))
        if (item.applyOrder.toBooleanNonNull()) {
            vb.tvLineStateText.text = "\u5df2\u8fde\u7ebf"
        } else {
            vb.tvLineStateText.text = ""
        }
        vb.tvLineTime.text = "\u7533\u8bf7\u65f6\u95f4\uff1a" + mis.formatMillis("yyyy-MM-dd HH:mm:ss")
        // There are three layouts: an accepted line with status "2" (live timer and hang-up
        // styling), an accepted line with any other status (greyed button), and no accepted line
        // (type label, filled according to whether the user is marked).
        if (activity.lineAccepted) {
            if (item.status == "2") {
                vb.tvLineStateText.text = "\u8fde\u7ebf\u4e2d"
                vb.tvLineCount.viewVisible()
                vb.tvLineState.text = "\u6302\u65ad"
                vb.tvLineState.setTextColor(Color.WHITE)
                vb.tvLineState.toSolidColor(Color.parseColor("#FFFA4A3E"), isRound = true)
                // Elapsed time since the activity's startTime; for example, a start 65,000 ms ago
                // gives time1 = 65000 as the first value shown.
                var time1 = System.currentTimeMillis() - activity.startTime.toLongOrZero()
                val time = DateUtil.calculatTime(time1, isShowHour = true)

                vb.tvLineCount.text = time
                // Only one ticker may run, so the previous subscription is disposed before a new
                // one replaces it; rebinding the row therefore restarts counting from a freshly
                // computed elapsed value.
                activity.disposable?.dispose()
                // Advance the shown call duration once per second
                activity.disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .observeOn(MainThreadSchedulers.getMainScheduler())
                    .subscribe({
                        // Counts forward from the value computed at bind time instead of rereading
                        // the clock; 65000 becomes 68000 after three ticks.
                        time1 += 1000
                        val time = DateUtil.calculatTime(time1, isShowHour = true)
                        vb.tvLineCount.text = time

                    }, {})
            } else {
                vb.tvLineCount.viewGone()
                vb.tvLineStateText.text = "\u5df2\u8fde\u7ebf"
                if (item.interactType.toBooleanNonNull()) {
                    vb.tvLineState.text = "\u89c6\u9891\u8fde\u7ebf"
                } else {
                    vb.tvLineState.text = "\u8bed\u97f3\u8fde\u7ebf"
                }
                vb.tvLineState.setTextColor(Color.parseColor("#FFC2C5C9"))
                vb.tvLineState.toSolidColor(Color.parseColor("#FFF2F4F5"), isRound = true)
            }
        } else {
            vb.tvLineCount.viewGone()
            if (item.interactType.toBooleanNonNull()) {
                vb.tvLineState.text = "\u89c6\u9891\u8fde\u7ebf"
            } else {
                vb.tvLineState.text = "\u8bed\u97f3\u8fde\u7ebf"
            }
            vb.tvLineState.setTextColor(Color.WHITE)

            // Marked users get the same green fill as the tag above; other users get a dark fill.
            if (item.isMarked.toBooleanNonNull()) {
                vb.tvLineState.toSolidColor(Color.parseColor("#FF0CCC8C"), isRound = true)
            } else {
                vb.tvLineState.toSolidColor(Color.parseColor("#FF1F2229"), isRound = true)
            }
        }
    }
}
