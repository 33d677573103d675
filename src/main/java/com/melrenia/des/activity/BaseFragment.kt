/*
 * Base fragment that inflates a subclass layout into a shared root view, wraps that layout in a
 * LoadSir state view, and owns a lazily created presenter and a set of RxJava subscriptions.
 * onCreateView marks the view created, and onViewCreated registers events, binds LoadSir, then
 * runs initView and initData in that order. Each onResume calls loadIfNeeded. The first call after
 * the view exists runs onFirstVisible, onFirstLoad and presenter.load, and later calls after a
 * pause run onReload. onDestroy clears the subscriptions.
 */
package com.melrenia.des.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.registerEvent
import com.melrenia.des.utils.toLongOrZero

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import com.melrenia.des.base.BasePresenter
import app.base.LoadingView

import com.evnevel.kcr.baselibs.R

abstract class BaseFragment<P : BasePresenter> : Fragment(), LoadingView {

    /**
     * When true, onViewCreated registers this fragment for events.
     */
    protected open val isEventBusNeeded = false
    open val isBindSir = true
    var hostActivity: FragmentActivity? = null
        private set
    var isLoaded = false
        private set
    var isVisibleToUser = false
        private set
    /**
     * Like isLoaded, it only goes from false to true, so onFirstLoad runs at most once per
     * instance.
     */
    private var isFirstLoad = false
    /**
     * Holds the subclass layout, not the returned root; LoadSir binds to this view.
     */
    private var contentView: View? = null
    open var loadService: LoadService<*>? = null

    open fun onLoadSirViewCreated(emptyView: View?) {}
    /**
     * A null view leaves loadService null, and then dismissLoading does nothing.
     */
    open fun bindStateView(view: View?) {
        if (view != null) {
            loadService = bindLoadSir(view)
        }
    }

    fun bindLoadSir(it: Any): LoadService<*> {
        // The reload listener is empty, so retry taps on a state page do nothing here.
        return LoadSir.getDefault().register<Any>(it, Callback.OnReloadListener { }, null)
    }

    open fun onFirstLoad() {}
    open fun onReload() {
        LogUtils.logd("reLoad " + this)

    }

    fun isAlive(): Boolean {
        // hostActivity is never cleared, so after onDetach it is isAttached that makes this false.
        return isAdded && hostActivity != null && isAttached
    }

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Built by createPresenter on the first read of presenter.
     */
    private val mPresenter: P by lazy { createPresenter() }

    override fun addDisposable(subscription: Disposable) {
        disposables.add(subscription)
    }

    override fun dismissLoading() {
        // Switches the state view back to the content; this is a no-op when no LoadSir view is
        // bound.
        loadService?.showSuccess()
    }

    override fun showStateView(code: String?, message: String?) {
    }

    override fun dismissPullRefreshing() {

    }

    override fun showPullRefreshing() {
        // Forwarded only when the host is a BaseActivity; any other host ignores it.
        hostActivity?.let {
            if (it is BaseActivity<*>) {
                it.showPullRefreshing()
            }
        }

    }

    override fun dispose() {
        if (disposables.size() > 0) {
            // clear disposes the current subscriptions but leaves the composite usable for new
            // ones.
            disposables.clear()
        }
    }

    override fun loginAgain() {}

    override fun toast(content: String) {
    }

    abstract fun createPresenter(): P
    protected abstract fun getLayout(): Int
    open val presenter: P
        get() = mPresenter
    protected open fun initView(view: View) {
        // By default, the content is shown as soon as the view is set up.
        dismissLoading()
    }

    protected open fun initData() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.hostActivity = getActivity()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isAttached = true

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentTimeMillis: Long = System.currentTimeMillis()

        val appStartTime: Long? = BaseApplication.getApplication().appStartTime

        var appStartTime1: Long = appStartTime.toLongOrZero()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hostActivity = getActivity()
        val baseView: View = inflater.inflate(R.layout.fragment_root, container, false)
        if(baseView is ViewGroup){
            // Inflated with a null parent, so the layout's own root layout_* attributes are not
            // applied; it is added only if fragment_root's root is a ViewGroup.
            contentView = inflater.inflate(getLayout(), null)
            baseView.addView(contentView)
        }
        isViewCreated = true
        return baseView
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()

    }

    override fun onDetach() {
        super.onDetach()
        isAttached = false
    }

    override fun onPause() {
        super.onPause()
        LogUtils.logd("reLoad onPause " + this)
        isVisibleToUser = false
    }

    override fun onResume() {
        super.onResume()
        loadIfNeeded()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hostActivity = getActivity()
        if (isEventBusNeeded) registerEvent(this)
        onLoadSirViewCreated(contentView)
        if (isBindSir) {
            // Binding runs before initView, so the dismissLoading in initView finds a loadService.
            bindStateView(contentView)
        }
        initView(view)
        initData()

    }

    protected open fun onFirstVisible() {
    }

    open fun navigate(any: Any?) {

        // Only the value 1 opens anything, through the router config, and only while a host
        // activity is set; 0 and every other value do nothing.
        when (any) {
            0 -> {
            }
            1 -> {
                val routerConfig = ARouterUtil.getRouterConfig()
                val activity = hostActivity
                if (routerConfig != null && activity != null) {
                    routerConfig.openItem(activity, any)
                }
            }
            else -> {
            }
        }

    }

    fun loadIfNeeded(){

        // On the first call isLoaded is still false, so this block is skipped; isVisibleToUser
        // stays false after the lower block, so the next call, such as the onResume after an
        // onPause, runs onReload.
        if (isViewCreated && isLoaded && !isVisibleToUser){
            isVisibleToUser = true
            onReload()
        }
        val currentTimeMillis: Long = System.currentTimeMillis()

        val appStartTime: Long? = BaseApplication.getApplication().appStartTime

        var appStartTime1: Long = appStartTime.toLongOrZero()

        if(isViewCreated && !isLoaded){
            isLoaded = true
            onFirstVisible()

            if (!isFirstLoad) {
                isFirstLoad = true
                onFirstLoad()
            }

            presenter?.load()

        }

    }

    /**
     * Set once in onCreateView and never reset, so loadIfNeeded does nothing before the view
     * exists.
     */
    var isViewCreated = false
        private set
    private var isAttached = false;

}
