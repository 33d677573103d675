/*
 * Serves as a base activity for screens with a presenter: the presenter is created lazily through
 * initPresenter, and Rx subscriptions are collected into one CompositeDisposable that is cleared
 * in onDestroy. A LoadSir state page is registered lazily on stateView or, if that is unset, on
 * the activity itself, and dismissLoading switches it to the success state. Most LoadingView
 * callbacks are empty here, for subclasses to override.
 */
package com.melrenia.des.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.Convertor
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.logout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.melrenia.des.base.BasePresenter
import app.base.LoadingView

abstract class BaseActivity<P : BasePresenter> : AppCompatActivity(), LoadingView {

    protected open val isRegisterEventBus = false
    var stateView: View? = null

    override fun addDisposable(subscription: Disposable) {
        //添加订阅数据
        mCompositeDisposable.add(subscription)
    }

    /**
     * Extension form of addDisposable; both add to the same container that onDestroy clears.
     */
    fun Disposable.addLifecycle() {
        //添加订阅数据
        mCompositeDisposable.add(this)
    }

    override fun dismissLoading() {
        // Runs on the UI thread, so it can be called from any thread.
        runOnUiThread { mLoadService.showSuccess() }
    }

    override fun dispose() {
        if (mCompositeDisposable.size() > 0) {
            // clear disposes every subscription but, unlike dispose, leaves the container usable
            // for later additions.
            mCompositeDisposable.clear()
        }

    }

    /**
     * Created on first access by calling initPresenter, then reused for the life of the activity.
     */
    open val mPresenter: P by lazy { initPresenter() }

    private val mCompositeDisposable = CompositeDisposable()

    abstract fun initPresenter(): P
    fun getStatePage(target: Any, onReloadListener: Callback.OnReloadListener?,
                     convertor: Convertor<Any>?): LoadService<*> {
        return LoadSir.getDefault().register(target, onReloadListener, convertor)
    }

    //默认状态页：重新加载时放行触摸事件，始终映射为成功状态
    fun getStatePage(target: Any): LoadService<*> {
        return getStatePage(target, Callback.OnReloadListener { view ->
            view.setOnTouchListener { _, _ -> false }
        }, Convertor<Any> { SuccessCallback::class.java })
    }

    /**
     * Built on first access, so stateView must be set before anything, such as dismissLoading,
     * touches this; later changes to stateView have no effect.
     */
    open val mLoadService: LoadService<*> by lazy {
        var target = if (stateView != null) stateView!! else this
        getStatePage(target)
    }

    override fun loginAgain() {
        LogUtils.logd("loginAgain removeUserTag")
        // Logs out with false before opening the login screen.
        logout(false)
        ARouterUtil.openLogin(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun toast(content: String) {
    }

    open fun onErrorLoad(item: Any?) {
        // 0 reloads and 1 opens the item through the router config; any other value, including
        // null, does nothing.
        if (item == 0) {//加载
            doErrorReLoad()
        } else if (item == 1) {
            ARouterUtil.getRouterConfig()?.openItem(this, item)
        }
    }

    override fun showLoading(string: String) {
    }

    open fun doErrorReLoad() {

    }

    override fun showStateView(code: String?, message: String?) {
    }

    override fun showPullRefreshing() {
    }

    override fun dismissPullRefreshing() {
    }

    open fun toMainPage() {
        ARouterUtil.openMain()
    }

    open fun showPermissionReject() {
        toast("权限拒绝")
    }
}
