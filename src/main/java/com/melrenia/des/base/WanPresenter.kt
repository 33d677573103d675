package com.melrenia.des.base

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils.executeUtilString
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Presenter base: holds its view (cleared when the screen is destroyed), the subscriptions that
 * end with it, and runs requests through the response pipeline of PresenterUtils.
 */
open class WanPresenter<V : UpdateView>(view: V?) : BasePresenter {

    override var mvpView: V? = view

    private val compositeDisposable = CompositeDisposable()

    val isViewAttached: Boolean
        get() = mvpView != null

    fun addDisposable(disposable: Disposable?) {
        if (disposable != null) compositeDisposable.add(disposable)
    }

    open fun onDestroy() {
        compositeDisposable.clear()
        mvpView = null
    }

    /**
     * Runs a request whose body is the server's JSON text; action gets its data as T, or null
     * when the data is not a T.
     */
    inline fun <reified T> execute(
        observable: Observable<out String>, isShowState: Boolean = false, isOnlyLoading: Boolean = false,
        isHasNet: Boolean = false, isToast: Boolean = true,
        noinline actionString: ((String, BaseResult<T>) -> Unit)? = null,
        noinline errorAction: ((BaseResult<*>) -> Unit)? = null, noinline action: ((T?) -> Unit)? = null
    ): Disposable = observable.executeUtilString(
        isShowState, true, isOnlyLoading, isHasNet, isToast, mvpView, actionString, errorAction, action
    )

    /** The same request for a given view: failures reach errorBack, the data reaches successBack. */
    inline fun <reified T> Observable<out String>.execute(
        view: UpdateView?, noinline errorBack: ((BaseResult<*>) -> Unit)? = null,
        noinline successBack: ((T?) -> Unit)? = null
    ): Disposable = executeUtilString(mvpView = view, errorAction = errorBack, action = successBack)

    /** Parses the body and lets the pipeline handle its code for this presenter's view. */
    fun Observable<String>.asyncError(): Observable<BaseResult<Any>> =
        subscribeOn(Schedulers.io())
            .map(AsyncErrorParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(AsyncErrorHandler(this@WanPresenter))
            .map(AsyncErrorMapper)
            .doOnError(AsyncErrorLogger)

    /** As asyncError, keeping only list data. */
    fun Observable<String>.asyncListError(): Observable<BaseResult<Any>> =
        subscribeOn(Schedulers.io())
            .map(AsyncListErrorParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(AsyncListErrorHandler(this@WanPresenter))
            .map(AsyncListErrorMapper)
            .doOnError(AsyncListErrorLogger)
}

/** Parses the body as text data and lets the pipeline handle its code. */
fun Observable<String>.asyncError(mvpView: UpdateView? = null): Observable<BaseResult<String>> =
    subscribeOn(Schedulers.io())
        .map(InlinedAsyncErrorParser)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { com.melrenia.des.utils.PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
        .map(InlinedAsyncErrorMapper)
        .doOnError(AsyncErrorLogger)
