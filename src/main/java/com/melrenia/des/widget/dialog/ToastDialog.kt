/*
 * Shows short text messages as toasts and keeps one text from being queued twice while it is in
 * flight. Each entry point gives up when the application's isInForegroundIdle reports true or the
 * text is null or empty. show and showLong record the text in the shared map, build the toast on
 * the main thread, and remove the text one second later. showDuration picks show, showLong or a
 * repeating countdown toast from the requested length. Below API 30 the toast uses the
 * dialog_toast layout centred on screen; otherwise it is a plain system toast.
 */
package com.melrenia.des.widget.dialog

import io.reactivex.android.schedulers.AndroidSchedulers

import android.os.Build
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.evnevel.kcr.baselibs.R
import app.resource.ViewIds
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.runOnUiThread
import com.melrenia.des.utils.toastException
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object ToastDialog {
    // 正在显示的消息，用于避免同一消息重复弹出
    var map: HashSet<String> = HashSet()
    /**
     * 一个轻量级弹出信息。
     * @param msg 显示信息
     */
    fun show(msg: String?, isToast: Boolean = false) {
        // Returning here, before the map is touched, means nothing is recorded or queued while
        // isInForegroundIdle is true.
        if (BaseApplication.getApplication().isInForegroundIdle()) {
            return
        }
        if (msg.isNullOrEmpty()) return
        synchronized(map) {
            // A text already in the map is dropped unless isToast is true. In that case add is a
            // no-op and the first pending removal clears the entry for both calls.
            if (map.contains(msg) && !isToast) return
            map.add(msg)
        }
        // onErrorReturnItem sits on both sides of doOnNext, so an exception while building the
        // toast becomes msg again and the subscriber still removes the entry.
        Observable.just(msg)
            .observeOn(AndroidSchedulers.mainThread()).onErrorReturnItem(msg)
            .doOnNext {
                // API 30 以下使用自定义布局的 Toast
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                    // The custom view is centred and set to LENGTH_LONG, and toastText is
                    // null-safe in case the layout lacks that id.
                    val toast = Toast(BaseApplication.getApplication())
                    val toastView = View.inflate(BaseApplication.getApplication(), R.layout.dialog_toast, null)
                    val toastText = toastView.findViewById<TextView>(ViewIds.tv_dialog_toast_msg)
                    toastText?.text = msg
                    toast.view = toastView
                    toast.duration = Toast.LENGTH_LONG
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()

                } else {
                    Toast.makeText(BaseApplication.getApplication(), msg, Toast.LENGTH_LONG).show()
                }
            }.onErrorReturnItem(msg)
            .delay(1 * 1000L, TimeUnit.MILLISECONDS)
            .subscribe({
                // Removal follows a fixed one-second delay, not the toast's own length, so the
                // same text can be queued again while the first toast is still visible.
                synchronized(map) { map.remove(msg) }
            }) { toastException(it) }
    }

    fun showDuration(msg: String?, duration: Long = 2 * 1000) {
        if (BaseApplication.getApplication().isInForegroundIdle()) {
            return
        }
        if (msg.isNullOrEmpty()) {
            return
        }
        // Example: 1500 goes to show, 3000 to showLong, and 5000 falls through to the countdown
        // branch below.
        if (duration <= 2000) {
            show(msg)
        } else if (duration <= 3500) {
            showLong(msg)
        } else {//超过3.5s采用倒计时器显示
            // This branch never touches map, so repeated long messages are not deduplicated.
            val value = Observable.just(msg)
                .observeOn(AndroidSchedulers.mainThread()).onErrorReturnItem(msg)
                .doOnNext {
                    if (duration > 0) {
                        // API 30 以下使用自定义布局的 Toast
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                            val toast = Toast(BaseApplication.getApplication())
                            val toastView = View.inflate(BaseApplication.getApplication(), R.layout.dialog_toast, null)
                            val toastText = toastView.findViewById<TextView>(ViewIds.tv_dialog_toast_msg)
                            toastText?.text = msg
                            toast.view = toastView
                            toast.duration = Toast.LENGTH_LONG
                            toast.setGravity(Gravity.CENTER, 0, 0)

                            // 每秒重新显示一次，倒计时结束后取消
                            object : CountDownTimer(duration, 1000) {
                                // With duration 5000, the first tick comes at start and the rest
                                // about a second apart, giving about five show calls on the same
                                // toast before onFinish cancels it.
                                override fun onTick(millisUntilFinished: Long) {
                                    toast.show()
                                }

                                override fun onFinish() {
                                    toast.cancel()

                                }
                            }.start()
                        } else {
                            // From API 30 a single LENGTH_LONG toast is shown whatever the
                            // requested duration.
                            Toast.makeText(BaseApplication.getApplication(), msg, Toast.LENGTH_LONG).show()
                        }
                    }
                }.onErrorReturnItem(msg)
            // The subscription is not kept, and errors go to toastException.
            value.subscribe({ }) { t: Throwable -> toastException(t) }
        }

    }

    /**
     * 一个轻量级信息弹出请。
     * @param msg 弹出的信息
     */
    fun showLong(msg: String?) {
        if(BaseApplication.getApplication().isInForegroundIdle() || msg.isNullOrEmpty()) return
        runOnUiThread {
            // map.add returns false when the text is already present, so a duplicate is skipped
            // with no isToast-style override.
            if (synchronized(map) { map.add(msg) }) {
                Observable.just(msg)
                    .observeOn(AndroidSchedulers.mainThread()).onErrorReturnItem(msg)
                    .doOnNext {
                        // API 30 以下使用自定义布局的 Toast
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                            val toast = Toast(BaseApplication.getApplication())
                            val toastView = View.inflate(BaseApplication.getApplication(), R.layout.dialog_toast, null)
                            val toastText = toastView.findViewById<TextView>(ViewIds.tv_dialog_toast_msg)
                            toastText?.text = msg
                            toast.view = toastView
                            toast.duration = Toast.LENGTH_LONG
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()

                        } else {
                            Toast.makeText(BaseApplication.getApplication(), msg, Toast.LENGTH_LONG).show()
                        }
                    }.onErrorReturnItem(msg)
                    .delay(1000L, TimeUnit.MILLISECONDS)
                    .subscribe({
                        synchronized(map) { map.remove(msg) }
                    }) { toastException(it) }
            }
        }
    }
}
