/*
 * Shows a horizontally paged banner with a row of page-indicator dots and optional timed
 * auto-advance. Pages are added one URL at a time through addItem, which keeps a parallel list of
 * selection flags in step with the URL list, so flag i marks whether page i is selected. A
 * page-change listener rewrites those flags when the pager settles on a page. An RxJava interval,
 * started by run and disposed by stop, moves the pager forward on the main thread, and touches
 * pause and restart it.
 */
package com.melrenia.des.widget.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrenia.des.widget.adapter.BannerAdapter;
import com.melrenia.des.widget.adapter.BannerIndicatorAdapter;
import com.melrenia.des.widget.listeners.OnPageClickListener;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.scheduler.MainThreadSchedulers;

import io.reactivex.Observable;

import app.resource.DrawableResIds;
import com.evnevel.kcr.baselibs.R;
import app.resource.ViewIds;

import io.reactivex.schedulers.Schedulers;

public class Banner extends FrameLayout {

    private BannerAdapter bannerAdapter;
    private BannerIndicatorAdapter bannerIndicatorAdapter;
    /**
     * One flag per page, in page order: the selected page's entry is true and the rest are false.
     */
    private List<Boolean> booleans;
    private OnPageClickListener onPageClickListener;
    private RecyclerView rlvBannerIndicator;
    private List<String> urls;
    private ViewPager vpBanner;
    /**
     * Subscription of the current auto-advance timer, null until run first subscribes; stop and
     * destory dispose it but keep the reference.
     */
    private Disposable mDisposables = null;
    /**
     * Seconds: the first advance comes delay_time after run, then one every interval_time, so
     * after 2 s and then every 5 s.
     */
    private int interval_time = 5, delay_time = 2;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    public Banner(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.viewgroup_banner, this);
        vpBanner = view.findViewById(ViewIds.vp_banner);
        rlvBannerIndicator = view.findViewById(ViewIds.rlv_banner_indicator);
        urls = new ArrayList<>();
        bannerAdapter = new BannerAdapter(urls);
        vpBanner.setAdapter(bannerAdapter);
        // Clicks are forwarded through the field, so a listener set later with
        // setOnPageClickListener still receives them; with none set, the click is dropped.
        bannerAdapter.setOnPageClickListener(position -> {
            if (onPageClickListener != null) {
                onPageClickListener.onClick(position);
            }
        });
        initIndicator();
    }

    private void initIndicator() {
        booleans = new ArrayList<>();
        //设置分割线
        Drawable divider = ContextCompat.getDrawable(getContext(), DrawableResIds.divider_v_6_transparent);
        // A transparent drawable used as a horizontal divider spaces the indicator dots apart
        // without drawing a line.
        DividerItemDecoration dividerHorizontal = new DividerItemDecoration(getContext(), RecyclerView.HORIZONTAL);
        dividerHorizontal.setDrawable(divider);
        rlvBannerIndicator.addItemDecoration(dividerHorizontal);
        bannerIndicatorAdapter = new BannerIndicatorAdapter(booleans);
        rlvBannerIndicator.setAdapter(bannerIndicatorAdapter);
        vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Rewrites every flag so only the newly selected page is marked; with three pages
                // and position 1 the list becomes false, true, false.
                for (int i = 0; i < booleans.size(); i++) {
                    if (position == i) {
                        booleans.set(position, true);
                    } else {
                        booleans.set(i, false);
                    }
                }
                // The whole indicator list is rebound because any flag may have changed.
                bannerIndicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void addItem(String uri) {
        urls.add(uri);
        // The first page added is the one the pager shows, so its flag starts true and every later
        // page starts false.
        if (urls.size() == 1) {
            booleans.add(true);
        } else {
            booleans.add(false);
        }
        bannerIndicatorAdapter.notifyDataSetChanged();
        bannerAdapter.notifyDataSetChanged();
    }

    public void clean(){
        // The timer is stopped first so a pending tick does not move a pager whose pages are being
        // removed.
        stop();
        booleans.clear();
        urls.clear();
        bannerIndicatorAdapter.notifyDataSetChanged();
        bannerAdapter.notifyDataSetChanged();
    }

    public void destory(){
        if (mDisposables!=null){
            mDisposables.dispose();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pressing or dragging pauses auto-advance so it does not fight the user's swipe; lifting
        // the finger calls run, which starts a fresh timer even if run had not been called before.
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
                run();
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void run() {
        // Any earlier timer is disposed first, so repeated calls, as from each finger lift, keep
        // at most one timer running.
        stop();
        // With no pages, nothing is scheduled.
        if (bannerAdapter.getCount() <= 0) {
            return;
        }
        // Ticks are produced on an io thread and delivered on the main scheduler, because the
        // ViewPager must be changed on the UI thread.
        mDisposables = Observable.interval(delay_time * 1000, interval_time * 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Wraps from the last page to the first: with 3 pages, item 2 gives 2 + 1
                        // == 3, so the pager goes to 0; otherwise it steps one page forward.
                        if (vpBanner.getCurrentItem() + 1 == bannerAdapter.getCount()) {
                            vpBanner.setCurrentItem(0);
                        } else {
                            vpBanner.setCurrentItem(vpBanner.getCurrentItem() + 1);
                        }
                    }
                });
    }

    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
    }

    public void stop() {
        if (mDisposables!=null){
            mDisposables.dispose();
        }
    }

    /**
     * Rebinds both adapters without changing their lists, for callers that changed page data
     * elsewhere.
     */
    public void update(){
        bannerIndicatorAdapter.notifyDataSetChanged();
        bannerAdapter.notifyDataSetChanged();
    }

}
