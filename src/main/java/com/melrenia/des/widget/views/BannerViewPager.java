/*
 * Makes a ViewPager advance itself on a timer while it is attached to a window and not being
 * touched. The caller supplies the page count through run(size), and the pager keeps it so that
 * attaching and lifting a finger can restart the timer with the same count. Auto-advance runs only
 * when that count is above one.
 */
package com.melrenia.des.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import app.scheduler.MainThreadSchedulers;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

public class BannerViewPager extends ViewPager {

    private Disposable mDisposables;
    private int delay_time = 5;
    private int interval_time = 5;
    /**
     * Page count last passed to run, 0 until then, so attaching before any run call schedules
     * nothing. It is not compared with the adapter's count.
     */
    private int size = 0;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {//暂停
                stop();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                stop();
                break;
            }
            case MotionEvent.ACTION_UP: {
                run(size);
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts with the remembered size, pairing with the stop in onDetachedFromWindow.
        run(size);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public void run(int size) {
        this.size = size;
        // Any running timer is disposed before deciding whether to start a new one, so run(0) or
        // run(1) acts as a stop.
        if (mDisposables!=null){
            mDisposables.dispose();
        }
        if (this.size > 1) {
            // First tick 5 s after the call, then one every 5 s, delivered on the main scheduler.
            this.mDisposables = Observable.interval(delay_time * 1000, interval_time * 1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulers.getMainScheduler())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            // Exceptions thrown while changing pages are caught here, so they
                            // never reach RxJava's error path, which would end the subscription.
                            try {
                                int current = getCurrentItem();
                                if (current >= 0 && getAdapter() != null) {
                                    // The pager moves with any offscreen page limit, including
                                    // ViewPager's default limit of 1.
                                    if (getOffscreenPageLimit() >= 1) {
                                        int newItem = current + 1;
                                        // Wraps using the remembered size, not the adapter: with
                                        // size 3, current 2 gives newItem 3, which jumps to 0
                                        // without animation, while other steps animate.
                                        if (newItem == BannerViewPager.this.size) {
                                            setCurrentItem(0, false);
                                        } else {
                                            setCurrentItem(newItem, true);
                                        }
                                    }
                                }
                            } catch (Exception err) {
                            }
                        }
                    });
        }
    }

    public void stop() {
       if (mDisposables!=null){
           mDisposables.dispose();
       }
    }

    public void clean(){
        stop();
    }

}
