/*
 * Creates tree-hole questions and answers, and loads random users and a letter's detail, through
 * Http.instance.courseService. Each call is an RxJava chain that fetches a raw string on the io
 * scheduler and handles the outcome on the Android main thread. Every chain first parses the
 * string with org.json into an untyped BaseResult holding code, message and data. It then narrows
 * that to a typed BaseResult and treats code "1" as success. Three chains drive the view:
 * indicators go up on subscribe, and the pull-refresh indicator comes down in a doFinally Action.
 * Failures go through PresenterUtils, and for the two post methods also through showResultError,
 * while callers receive data only through the onSuccess lambda they pass in.
 */
package com.brivonia.wzhxl.ui.tree

import com.brivonia.community.AnswerBean
import com.brivonia.community.QuestionBean
import com.brivonia.wzhxl.model.TreeDetailBean
import com.brivonia.wzhxl.model.TreeUserBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.box.PostTreeBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toastException
import io.reactivex.functions.Action
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.update.UpdateView

/**
 * Keeps no fields of its own. Three of the methods read mvpView once into a local view, so every
 * callback of one request goes to that same view.
 */
class TreePersenter(view: TreeListener) :
    WanPresenter<TreeListener>(view) {

    /**
     * Maps a failed result to a view reaction. Code "1029", "1045" or "9000010" calls onSelected
     * and shows no toast. Any other code, including a null result whose code is then null, toasts
     * the message.
     */
    private fun showResultError(result: BaseResult<*>?) {
        when (result?.code) {
            "1029", "1045", "9000010" -> {
                mvpView?.onSelected()
            }

            else -> {
                mvpView?.toast(getEmpty(result?.message))
            }
        }
    }

    /**
     * Creates an answer from draftTagBean. Only when the server returns code "1" does it call
     * onSuccess, on the main thread, with the raw response text and the result typed as
     * AnswerBean.
     */
    fun postAnswer(
        draftTagBean: PostTreeBean?,
        onSuccess: (
            response: String, result: BaseResult<AnswerBean>
        ) -> Unit
    ) {
        // The view is captured here, so a later change of mvpView does not redirect this request's
        // callbacks.
        val view = mvpView
        // Hides the loading dialog. Only the subscribe error handler below calls it.
        fun err() {
            view?.dismissLoading()
        }
        // The request body is the draft serialized, parsed back into a PostTreeBean and serialized
        // again, rather than the single toJson that postQuestion sends.
        val json = draftTagBean.toJson().fromJson(PostTreeBean::class.java).toJson()
        // Sent as a JSON request body with a UTF-8 charset.
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        val request =
            Http.instance.courseService.createAnswer(body)
        addDisposable(
            request
                .subscribeOn(Schedulers.io())
                .map {
                    // Only Error is caught here. A JSONException from malformed text is an
                    // Exception, so it ends the stream through doOnError and the subscribe error
                    // handler instead of producing a pair.
                    return@map try {
                        val response = it
                        val result = BaseResult<Any>()
                        // An empty response, or one that is not a JSON object (for example "ok"),
                        // skips parsing. The pair is still emitted with a BaseResult that keeps
                        // its defaults.
                        if (response.isNotEmpty() && response.startsWith("{")) {
                            val jsonObj = org.json.JSONObject(response)
                            if (jsonObj.has("code")) {
                                val code = jsonObj.getString("code")
                                result.code = code
                            }
                            if (jsonObj.has("message")) {
                                result.message = jsonObj.getString("message")
                            }
                            if (jsonObj.has("data")) {
                                // getString returns the nested value as text, so data {"id":5}
                                // becomes the string {"id":5}, which is parsed again below.
                                val temp = jsonObj.getString("data")
                                if (AnswerBean::class.java == String::class.java) {
                                    result.data = temp
                                } else {
                                    // A JSON array becomes a list of AnswerBean. The typed map
                                    // further down keeps only a single AnswerBean, so a list
                                    // reaches onSuccess as null data.
                                    if (temp.startsWith("[") && temp.endsWith("]")) {
                                        val list =
                                            jsonToArrayList(temp, AnswerBean::class.java)
                                        if (list.isNullOrEmpty()) {
                                            result.data =
                                                ArrayList<AnswerBean>()
                                        } else {
                                            result.data = list
                                        }
                                    } else {
                                        val bean =
                                            temp.fromJson(AnswerBean::class.java)
                                        if (bean != null) {
                                            result.data = bean
                                        } else {
                                            // When the text does not parse into an AnswerBean, the
                                            // raw string is stored, and the typed map later drops
                                            // it.
                                            result.data = temp
                                        }
                                    }
                                }
                            }
                        }
                        // The first element is the raw response text that onSuccess receives. The
                        // second is the parsed result that every later step inspects.
                        Pair(getEmpty(response), result)
                    } catch (e: Error) {
                        LogUtils.loge(e, "请求出错")
                        // On an Error, an empty BaseResult is paired with the response, so the
                        // chain continues as a failed result.
                        Pair(getEmpty(it), BaseResult<Any>())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { pair ->
                    PresenterUtils.errorHandle(
                        pair.second,
                        false,
                        true,
                        false,
                        view
                    )
                }
                .doOnSubscribe {
                    // Runs when subscribe is called, before the request goes out. Both the loading
                    // dialog and the pull-refresh indicator are shown.
                    view?.showLoading("")
                    view?.showPullRefreshing()
                }
                .doOnError {
                    // Handles transport and parsing failures. After this the stream has
                    // terminated, so the typed map and doOnNext below never run, but the subscribe
                    // error lambda still does.
                    PresenterUtils.onError(
                        it,
                        false,
                        true,
                        view,
                        null
                    )
                }
                .doFinally(
                    PostAnswerDismissRefresh(view)
                )
                .map {
                    // Narrows the untyped result. Code and message are copied as they are, and
                    // data is kept only if it is an AnswerBean; otherwise it stays unset.
                    val result = BaseResult<AnswerBean>()
                    result.code = it.second.code
                    result.message = it.second.message
                    if (it.second.data is AnswerBean) {
                        result.data = it.second.data as AnswerBean
                    }
                    // Runs before the code check. A response whose data did not become an
                    // AnswerBean therefore writes null into the draft's questionId, even when the
                    // call failed.
                    draftTagBean?.questionId = result.data?.id
                    if (result.code == "1") {
                        // onSuccess runs inside map on the main thread. If it throws, finishTask
                        // below is skipped and the exception reaches the subscribe error handler.
                        onSuccess.invoke(
                            it.first,
                            result
                        )
                        // Task "8" is finished only after a successful post. postQuestion finishes
                        // the same task.
                        ARouterUtil.getWzhProvider()?.finishTask("8")
                    } else {
                        // For a code other than "1", the result has already gone through
                        // errorHandle above. Here it also goes through showResultError, and then
                        // through errorHandle again in the next doOnNext.
                        showResultError(result)
                    }
                    result
                }
                .doOnNext {
                    // This chain itself hides the loading dialog only for code "1" and inside
                    // err(). The success callback has already run by this point.
                    if (it.code == "1") {
                        view?.dismissLoading()
                    } else {
                        PresenterUtils.errorHandle(
                            it,
                            false,
                            true,
                            false,
                            view
                        )
                    }
                }
                .subscribe({
                }, {
                    if (true) {
                        err()
                    }
                    it.toastException("网络请求出错")
                })
        )
    }

    /**
     * Creates a tree-hole question from draftTagBean and calls onSuccess with the raw text and the
     * result typed as QuestionBean. It differs from postAnswer in two ways: it sends the draft's
     * toJson output directly, and it never writes back into the draft.
     */
    fun postQuestion(
        draftTagBean: PostTreeBean?,
        onSuccess: (
            response: String, result: BaseResult<QuestionBean>
        ) -> Unit
    ) {
        val view = mvpView
        fun err() {
            view?.dismissLoading()
        }
        // A null draft still serializes through the toJson extension, so its output becomes the
        // body.
        val json = draftTagBean.toJson()
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        val request =
            Http.instance.courseService.createTreeHole(body)
        addDisposable(
            request
                .subscribeOn(Schedulers.io())
                .map {
                    // As in postAnswer, only Error is caught. A JSONException ends the stream in
                    // the error path.
                    return@map try {
                        val response = it
                        val result = BaseResult<Any>()
                        // A non-object or empty response leaves the result at its defaults, which
                        // cannot match the "1" success check unless BaseResult starts that way.
                        if (response.isNotEmpty() && response.startsWith("{")) {
                            val jsonObj = org.json.JSONObject(response)
                            if (jsonObj.has("code")) {
                                val code = jsonObj.getString("code")
                                result.code = code
                            }
                            if (jsonObj.has("message")) {
                                result.message = jsonObj.getString("message")
                            }
                            if (jsonObj.has("data")) {
                                val temp = jsonObj.getString("data")
                                if (QuestionBean::class.java == String::class.java) {
                                    result.data = temp
                                } else {
                                    // An array of questions becomes a list, which the typed map
                                    // below discards because it is not a single QuestionBean.
                                    if (temp.startsWith("[") && temp.endsWith("]")) {
                                        val list =
                                            jsonToArrayList(temp, QuestionBean::class.java)
                                        if (list.isNullOrEmpty()) {
                                            result.data =
                                                ArrayList<QuestionBean>()
                                        } else {
                                            result.data = list
                                        }
                                    } else {
                                        val bean =
                                            temp.fromJson(QuestionBean::class.java)
                                        if (bean != null) {
                                            result.data = bean
                                        } else {
                                            result.data = temp
                                        }
                                    }
                                }
                            }
                        }
                        // Pairs the raw text with the parsed result for the main-thread steps that
                        // follow.
                        Pair(getEmpty(response), result)
                    } catch (e: Error) {
                        LogUtils.loge(e, "请求出错")
                        Pair(getEmpty(it), BaseResult<Any>())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { pair ->
                    PresenterUtils.errorHandle(
                        pair.second,
                        false,
                        true,
                        false,
                        view
                    )
                }
                .doOnSubscribe {
                    // Indicators appear at subscribe time. The doFinally Action hides pull
                    // refresh, and the doOnNext below hides loading on success.
                    view?.showLoading("")
                    view?.showPullRefreshing()
                }
                .doOnError {
                    PresenterUtils.onError(
                        it,
                        false,
                        true,
                        view,
                        null
                    )
                }
                .doFinally(
                    PostQuestionDismissRefresh(view)
                )
                .map {
                    // Keeps data only if it parsed into a single QuestionBean.
                    val result = BaseResult<QuestionBean>()
                    result.code = it.second.code
                    result.message = it.second.message
                    if (it.second.data is QuestionBean) {
                        result.data = it.second.data as QuestionBean
                    }
                    if (result.code == "1") {
                        onSuccess.invoke(
                            it.first,
                            result
                        )
                        // Runs only after onSuccess returns normally, so the task is finished only
                        // after the caller has handled a successful post.
                        ARouterUtil.getWzhProvider()?.finishTask("8")
                    } else {
                        // Codes "1029", "1045" and "9000010" reach onSelected through
                        // showResultError; any other failure code shows a toast.
                        showResultError(result)
                    }
                    result
                }
                .doOnNext {
                    // On failure the typed result is handed to errorHandle a second time, after
                    // the untyped pass above.
                    if (it.code == "1") {
                        view?.dismissLoading()
                    } else {
                        PresenterUtils.errorHandle(
                            it,
                            false,
                            true,
                            false,
                            view
                        )
                    }
                }
                .subscribe({
                }, {
                    if (true) {
                        err()
                    }
                    it.toastException("网络请求出错")
                })
        )
    }

    /**
     * Fetches random users and passes them to onSuccess. It touches no view: every PresenterUtils
     * call and the doFinally Action receive null in place of a view.
     */
    fun loadRandomUsers(
        onSuccess: (
            list: MutableList<TreeUserBean>?
        ) -> Unit
    ) {
        fun err() {
        }
        // Asks the server for three users through the size query parameter.
        val request =
            Http.instance.courseService.getRandomUser(hashMapOf("size" to "3"))
        request
            .subscribeOn(Schedulers.io())
            .map {
                val response = it
                val result = BaseResult<Any>()
                // Unlike the other methods, this does not check for a leading "{" and has no try.
                // A non-object body throws JSONException into doOnError and the subscribe error
                // handler.
                if (response.isNotEmpty()) {
                    val jsonObj = org.json.JSONObject(response)
                    if (jsonObj.has("code")) {
                        val code = jsonObj.getString("code")
                        result.code = code
                    }
                    if (jsonObj.has("message")) {
                        result.message = jsonObj.getString("message")
                    }
                    if (jsonObj.has("data")) {
                        val temp = jsonObj.getString("data")
                        // Only text that both starts with "[" and ends with "]" is read as a user
                        // list. Anything else is stored as the raw string.
                        if (temp.startsWith("[")) {
                            if (temp.endsWith("]")) {
                                val list =
                                    jsonToArrayList(temp, TreeUserBean::class.java)
                                if (list.isNullOrEmpty()) {
                                    result.data = ArrayList<TreeUserBean>()
                                } else {
                                    result.data = list
                                }
                            } else {
                                result.data = temp
                            }
                        } else {
                            result.data = temp
                        }
                    }
                }
                // The response is paired as is, without getEmpty.
                Pair(response, result)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Its fourth argument is true here, as in loadLetterDetail, whereas both post
                // methods pass false.
                PresenterUtils.errorHandle(
                    it.second,
                    false,
                    true,
                    true,
                    null
                )
            }
            .doOnSubscribe {
            }
            .doOnError {
                PresenterUtils.onError(
                    it,
                    false,
                    true,
                    null,
                    null
                )
            }
            .doFinally(
                TreeUserDismissRefresh(null)
            )
            .map {
                // Keeps data only when it is a MutableList. The element type is not checked, and
                // it is assumed from the jsonToArrayList call above.
                val result = BaseResult<MutableList<TreeUserBean>>()
                result.code = it.second.code
                result.message = it.second.message
                if (it.second.data is MutableList<*>) {
                    result.data = it.second.data as MutableList<TreeUserBean>
                }
                result
            }
            .doOnNext {
                // Example: data "[]" gives an empty list, so onSuccess receives an empty list.
                // Data "none" stays a String, so onSuccess receives null. A code other than "1"
                // never calls onSuccess.
                if (it.code == "1") {
                    if (it.data is MutableList<*>) {
                        onSuccess.invoke(it.data as MutableList<TreeUserBean>)
                    } else {
                        onSuccess.invoke(null)
                    }
                } else {
                    PresenterUtils.errorHandle(
                        it,
                        false,
                        true,
                        true,
                        null
                    )
                }
            }
            .subscribe({
            }, {
                // err is empty in this method, so a failure only produces the toast.
                if (true) {
                    err()
                }
                it.toastException("网络请求出错")
            })
    }

    /**
     * Loads the detail for questionId and passes it to onSuccess. On code "1", onSuccess receives
     * the bean, or null when data did not parse into a single TreeDetailBean.
     */
    fun loadLetterDetail(
        questionId: String,
        onSuccess: (
            bean: TreeDetailBean?
        ) -> Unit
    ) {
        val view = mvpView
        fun err() {
            view?.dismissLoading()
        }
        // The id is sent as the id query parameter.
        val request =
            Http.instance.courseService.getTreeHoleDetail(hashMapOf("id" to questionId))
        addDisposable(
            request
                .subscribeOn(Schedulers.io())
                .map {
                    // Only Error is caught. A JSONException goes to doOnError and the subscribe
                    // error lambda.
                    return@map try {
                        val response = it
                        val result = BaseResult<Any>()
                        if (response.isNotEmpty() && response.startsWith("{")) {
                            val jsonObj = org.json.JSONObject(response)
                            if (jsonObj.has("code")) {
                                val code = jsonObj.getString("code")
                                result.code = code
                            }
                            if (jsonObj.has("message")) {
                                result.message = jsonObj.getString("message")
                            }
                            if (jsonObj.has("data")) {
                                val temp = jsonObj.getString("data")
                                if (TreeDetailBean::class.java == String::class.java) {
                                    result.data = temp
                                } else {
                                    // An array here becomes a list that the typed map drops, so
                                    // the caller then receives null.
                                    if (temp.startsWith("[") && temp.endsWith("]")) {
                                        val list =
                                            jsonToArrayList(temp, TreeDetailBean::class.java)
                                        if (list.isNullOrEmpty()) {
                                            result.data =
                                                ArrayList<TreeDetailBean>()
                                        } else {
                                            result.data = list
                                        }
                                    } else {
                                        val bean =
                                            temp.fromJson(TreeDetailBean::class.java)
                                        if (bean != null) {
                                            result.data = bean
                                        } else {
                                            result.data = temp
                                        }
                                    }
                                }
                            }
                        }
                        // The raw text is kept only for symmetry with the other chains; the typed
                        // map below never reads it.
                        Pair(getEmpty(response), result)
                    } catch (e: Error) {
                        LogUtils.loge(e, "请求出错")
                        Pair(getEmpty(it), BaseResult<Any>())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { pair ->
                    PresenterUtils.errorHandle(
                        pair.second,
                        false,
                        true,
                        true,
                        view
                    )
                }
                .doOnSubscribe {
                    // Both indicators go up before the request. Pull refresh is hidden by
                    // TreeLetterDismissRefresh, and loading only on success or in err().
                    view?.showLoading("")
                    view?.showPullRefreshing()
                }
                .doOnError {
                    PresenterUtils.onError(
                        it,
                        false,
                        true,
                        view,
                        null
                    )
                }
                .doFinally(
                    TreeLetterDismissRefresh(view)
                )
                .map {
                    // Code and message are copied; data survives only as a TreeDetailBean.
                    val result = BaseResult<TreeDetailBean>()
                    result.code = it.second.code
                    result.message = it.second.message
                    if (it.second.data is TreeDetailBean) {
                        result.data = it.second.data as TreeDetailBean
                    }
                    result
                }
                .doOnNext {
                    // The loading dialog is hidden before onSuccess runs, so the caller can show
                    // its own UI without the dialog in front of it.
                    if (it.code == "1") {
                        view?.dismissLoading()
                        if (it.data is TreeDetailBean) {
                            onSuccess.invoke(it.data as TreeDetailBean)
                        } else {
                            onSuccess.invoke(null)
                        }
                    } else {
                        // A failed code never calls onSuccess. The caller learns of the failure
                        // only through what errorHandle does with the view.
                        PresenterUtils.errorHandle(
                            it,
                            false,
                            true,
                            true,
                            view
                        )
                    }
                }
                .subscribe({
                }, {
                    if (true) {
                        err()
                    }
                    it.toastException("网络请求出错")
                })
        )
    }

    /**
     * Each of these four Actions is run by doFinally when its stream completes, fails or is
     * disposed, and hides the pull-refresh indicator. With a null view, as loadRandomUsers passes,
     * run does nothing.
     */
    class TreeUserDismissRefresh(private val view: UpdateView?) : Action {

        override fun run() {//完成
            view?.dismissPullRefreshing()
        }
    }

    /**
     * Used by postAnswer with the view captured at its start.
     */
    class PostAnswerDismissRefresh(private val view: UpdateView?) : Action {

        override fun run() {//完成
            view?.dismissPullRefreshing()
        }
    }

    /**
     * Used by postQuestion with the view captured at its start.
     */
    class PostQuestionDismissRefresh(private val view: UpdateView?) : Action {

        override fun run() {//完成
            view?.dismissPullRefreshing()
        }
    }

    /**
     * Used by loadLetterDetail with the view captured at its start.
     */
    class TreeLetterDismissRefresh(private val view: UpdateView?) : Action {

        override fun run() {//完成
            view?.dismissPullRefreshing()
        }
    }
}
