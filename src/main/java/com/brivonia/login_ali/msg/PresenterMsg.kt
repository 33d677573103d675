/*
 * Sends the message center's requests: a paged list, delete one, mark one read, and mark all read.
 * Each response goes through pipe, which parses it on the io thread. Then, on the main thread,
 * pipe checks the result, shows the loading state on subscribe, handles failures, dismisses
 * pull-refresh when the stream terminates, maps the result, and finally calls the done or error
 * stage. pages holds the next page for each message type and is shared by every getList call for
 * that type. Every subscription goes through addDisposable.
 */
package com.brivonia.login_ali.msg

import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.MsgBean
import com.melrenia.des.common.model.MsgItemBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 消息中心：按消息类型分页加载、删除、标记已读、全部已读。
 * 每个请求都由 PresenterMsg* 中展开的各步串成同一条处理链。
 */
class PresenterMsg(view: MsgView) : WanPresenter<MsgView>(view) {

    /** 每种消息下一次要加载的页码 */
    private val pages = HashMap<Int, Int>()

    /**
     * 加载一页消息；reload 时从第一页开始。onResult 收到本页列表和是否已无更多。
     */
    fun getList(
        type: Int, business: Int, isShowState: Boolean = false, reload: Boolean = false,
        onResult: (List<MsgItemBean>, Boolean) -> Unit
    ) {
        // On reload, paging restarts at page 1 whatever page was reached before.
        if (reload) pages[type] = 1
        // A type with no entry yet starts at page 1.
        val pageNo = pages[type] ?: 1
        // For example, type 2 on its third page sends msgType=2, pageNo=3, pageSize=20.
        val params = hashMapOf("msgType" to type.toString(), "pageNo" to pageNo.toString(), "pageSize" to PAGE_SIZE.toString())
        // A negative business value leaves businessType out of the request.
        if (business >= 0) params["businessType"] = business.toString()
        // The page advances only when the list is non-empty, so an empty page is asked for again
        // next time. The "no more" flag is pageNo >= totalPageCount when the server sends a total,
        // and otherwise a short page: pageNo 3 with a total of 3 gives true, and 12 items with no
        // total gives true (12 < 20).
        val action: (MsgBean?) -> Unit = { bean ->
            val list = bean?.list.orEmpty()
            if (list.isNotEmpty()) pages[type] = pageNo + 1
            onResult(list, bean?.totalPageCount?.let { pageNo >= it } ?: (list.size < PAGE_SIZE))
        }
        // The view is read once, and that same reference is passed to every stage below.
        val view = mvpView
        // The stages are passed in pipe's parameter order: parse, check, start, fail, result,
        // done, error.
        addDisposable(userService.getUserMsgList(params).pipe(
            PresenterMsgGetListInlinedDefault1(),
            PresenterMsgGetListInlinedDefault2(isShowState, false, true, view),
            PresenterMsgGetListInlinedDefault3(isShowState, false, view),
            PresenterMsgGetListInlinedDefault4(isShowState, false, view, PresenterMsgGetListInlinedDefault8()),
            PresenterMsgGetListInlinedDefault6(null),
            PresenterMsgGetListInlinedDefault7(false, isShowState, false, view, action, true, PresenterMsgGetListInlinedDefault8()),
            PresenterMsgGetListInlinedDefault9(false, isShowState, view)
        ))
    }

    /** 删除一条消息 */
    fun delete(type: String, id: String, onSuccess: (Any?) -> Unit) {
        // The callback passes the parsed string on as Any?, and null is passed through too.
        val view = mvpView
        // The request carries only msgType and id.
        addDisposable(userService.deleteUserMsg(hashMapOf("msgType" to type, "id" to id)).pipe(
            PresenterMsgUpdateStatusInlinedExecuteDefault1,
            PresenterMsgUpdateStatusInlinedExecuteDefault2(false, false, true, view),
            PresenterMsgDeleteInlinedDefault3(false, false, view),
            PresenterMsgDeleteInlinedDefault4(false, false, view, PresenterMsgDeleteInlinedDefault8()),
            PresenterMsgDeleteInlinedDefault6(null),
            PresenterMsgDeleteInlinedDefault7(false, false, false, view, PresenterMsgDeleteCallback(onSuccess), true, PresenterMsgDeleteInlinedDefault8()),
            PresenterMsgDeleteInlinedDefault9(false, false, view)
        ))
    }

    /** 标记一条消息已读 */
    fun updateStatus(type: String, id: String, onSuccess: (String) -> Unit = PresenterMsgUpdateStatusNoop) {
        // Any null result reaches onSuccess as "", through orEmpty.
        val view = mvpView
        // The request sends msgType and id, and the stages are given in pipe's parameter order.
        addDisposable(userService.updateUserMsgStatus(hashMapOf("msgType" to type, "id" to id)).pipe(
            PresenterMsgUpdateStatusInlinedExecuteDefault1,
            PresenterMsgUpdateStatusInlinedExecuteDefault2(false, false, true, view),
            PresenterMsgUpdateStatusInlinedExecuteDefault3(false, false, view),
            PresenterMsgUpdateStatusInlinedExecuteDefault4(false, false, view, null),
            PresenterMsgUpdateStatusInlinedExecuteDefault6(null),
            PresenterMsgUpdateStatusInlinedExecuteDefault7(false, false, false, view, { onSuccess(it.orEmpty()) }, true,
                PresenterMsgUpdateStatusInlinedExecuteDefault8),
            PresenterMsgUpdateStatusInlinedExecuteDefault9(false, false, view)
        ))
    }

    /** 全部标记已读 */
    fun updateAll2Read(onSuccess: (String) -> Unit = PresenterMsgUpdateAll2ReadNoop) {
        // By default onSuccess is a no-op; MyMsgActivity passes its reset of the pages and badges
        // here.
        val view = mvpView
        // The request sends no parameters, and a null result reaches onSuccess as "".
        addDisposable(userService.updateUserMsgStatus2Read(HashMap()).pipe(
            PresenterMsgUpdateStatusInlinedExecuteDefault1,
            PresenterMsgUpdateStatusInlinedExecuteDefault2(false, false, true, view),
            PresenterMsgUpdateStatusInlinedExecuteDefault3(false, false, view),
            PresenterMsgUpdateStatusInlinedExecuteDefault4(false, false, view, null),
            PresenterMsgUpdateStatusInlinedExecuteDefault6(null),
            PresenterMsgUpdateAll2ReadInlinedExecuteDefault7(false, false, false, view, { onSuccess(it.orEmpty()) }, true,
                PresenterMsgUpdateAll2ReadInlinedExecuteDefault8),
            PresenterMsgUpdateAll2ReadInlinedExecuteDefault9(false, false, view)
        ))
    }

    /** 解析、错误处理、加载状态、结果回调，按执行顺序排列 */
    private fun <P : Any, R : Any> Observable<String>.pipe(
        parse: (String) -> P, check: (P) -> Unit, start: (Disposable) -> Unit, fail: (Throwable) -> Unit,
        result: (P) -> R, done: (R) -> Unit, error: (Throwable) -> Unit
    ): Disposable = subscribeOn(Schedulers.io())
        .map { parse(it) }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { check(it) }
        .doOnSubscribe { start(it) }
        .doOnError { fail(it) }
        .doOnTerminate { DismissRefreshTask(mvpView).run() }
        .map { result(it) }
        .subscribe({ done(it) }, { error(it) })

    companion object {
        // Used both as the requested page size and as the threshold for a short last page in
        // getList.
        const val PAGE_SIZE = 20
    }
}
