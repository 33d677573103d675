package com.melrenia.des.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A seconds countdown on the main thread: onExecute gets the seconds elapsed after each second,
 * onFinished comes once the count is reached. cancel stops it without onFinished.
 */
public class RxCountDownUtils {

    public interface RxCountdownFinishedListener {
        void onExecute(Long aLong);

        void onFinished();
    }

    private Disposable disposable;

    public void countdown(long seconds, RxCountdownFinishedListener listener) {
        cancel();
        disposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(seconds)
                .map(tick -> tick + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onExecute, error -> { }, listener::onFinished);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
