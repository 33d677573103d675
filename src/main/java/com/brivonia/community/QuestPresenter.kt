/*
 * Issues the community Q&A network requests and hands the results to callbacks or to the
 * ActionListener view. Each request is passed to addDisposable, so the WanPresenter base holds the
 * subscription. Most requests go through execute, which takes flags such as isShowState and
 * isToast. Posting an answer or question builds its payload from the draft's JSON, then chooses
 * create or update from the draft's answerId or questionId. The first-level topic load chains a
 * second request that starts only after the first list arrives.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.model.PostTagBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.PresenterUtils.executeUtilList
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class QuestPresenter(mView: ActionListener) : WanPresenter<ActionListener>(mView) {
    private val view: ActionListener = mView

    /**
     * Requests the answer by id with isShowState set. onSuccess runs only when the parsed
     * AnswerBean is non-null, so a null payload ends without any callback.
     */
    fun loadAnswerDetail(id: String, onSuccess: (bean: AnswerBean) -> Unit) {
        addDisposable(execute<AnswerBean>(
            CommunityUtil.httpCommunityService.getAnswerDetail(mapOf("id" to id)),
            isShowState = true
        ) {
            it?.let(onSuccess)
        })
    }

    /**
     * Dismisses loading before anything else. Codes 1029, 1045 and 9000010 call onAction, and
     * every other code toasts the message. A null body takes the else branch and toasts the
     * fallback from getEmpty.
     */
    fun dispatchResult(body: BaseResult<*>?) {
        mvpView?.dismissLoading()
        when (body?.code) {
            "1029", "1045", "9000010" -> mvpView?.onAction()
            else -> mvpView?.toast(body?.message.getEmpty())
        }
    }

    /**
     * 加载一级主题
     */
    fun loadFirstTopic(onSuccess: (list: List<TopicBean>) -> Unit) {
        // The second-level request starts only after the first-level list arrives; FirstTopicMerger
        // puts an "all" entry first and sorts each child under the topics its primaryTagId names.
        addDisposable(CommunityUtil.httpCommunityService.getTopicList(mapOf("type" to "1", "level" to "1"))
            .subscribeOn(Schedulers.io())
            .map(TopicListParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(TopicErrorHandler(this))
            .map(TopicResultMapper)
            .doOnError(TopicThrowableHandler)
            .flatMap { list ->
                CommunityUtil.httpCommunityService.getTopicPage(mapOf("pageNo" to "1", "pageSize" to "1000"))
                    .subscribeOn(Schedulers.io())
                    .map(AsyncParseJson)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(ShowTopicError(this))
                    .map(ToTopicResult)
                    .doOnError(OnErrorHandle)
                    .map(FirstTopicMerger(list))
            }
            .subscribe(OnTopicsLoaded(onSuccess), ToastTopicError))
    }

    fun postAnswer(draftTagBean: PostTagBean?, onSuccess: (String, BaseResult<AnswerBean>?) -> Unit) {
        val json = draftTagBean.toJson()
        // The object parsed from the draft's JSON is the one edited and sent. The create or update
        // choice below still reads draftTagBean.
        val postTagBean = json.fromJson(PostTagBean::class.java)
        // daid takes the draft's id before id is overwritten.
        postTagBean?.apply {
            daid = id
        }
        // id becomes answerId as a Long, so answerId "57" gives id 57. When answerId is null or
        // empty, id is set to null.
        if (postTagBean?.answerId.isNullOrEmpty())
            postTagBean?.id = null
        else
            postTagBean?.id = postTagBean?.answerId?.toLongOrZero()
        // Both branches send this same UTF-8 JSON body.
        val body = postTagBean.toJson().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // No answerId means create, and onSuccess gets the draft id; otherwise update, and
        // onSuccess gets "". A failed code goes to dispatchResult.
        if (draftTagBean?.answerId.isNullOrEmpty()) {
            addDisposable(execute<AnswerBean>(
                CommunityUtil.httpCommunityService.createAnswer(body), isToast = false,
                actionString = PostAnswerSuccessCallback(draftTagBean, { _, it ->
                    onSuccess(draftTagBean?.id?.toString().orEmpty(), it)
                }, this)
            ))
        } else {
            addDisposable(execute<String>(
                CommunityUtil.httpCommunityService.updateAnswer(body), isToast = false,
                actionString = PostAnswerNullDataCallback({ _, it ->
                    onSuccess("", it)
                }, this)
            ))
        }
    }

    /**
     * Builds the payload with the same steps as postAnswer, but keyed on questionId. Unlike
     * postAnswer, onSuccess receives "" on both create and update.
     */
    fun postQuestion(draftTagBean: PostTagBean?, onSuccess: (String, BaseResult<QuestionBean>?) -> Unit) {
        val json = draftTagBean.toJson()
        val postTagBean = json.fromJson(PostTagBean::class.java)
        postTagBean?.apply {
            daid = id
        }
        if (postTagBean?.questionId.isNullOrEmpty())
            postTagBean?.id = null
        else
            postTagBean?.id = postTagBean?.questionId?.toLongOrZero()
        val body = postTagBean.toJson().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // A null or empty questionId on the draft sends createQuestion; otherwise updateQuestion
        // is called with the id set from questionId.
        if (draftTagBean?.questionId.isNullOrEmpty()) {
            addDisposable(execute<QuestionBean>(
                CommunityUtil.httpCommunityService.createQuestion(body), isToast = false,
                actionString = PostQuestionSuccessDetail({ _, it ->
                    onSuccess("", it)
                }, this)
            ))
        } else {
            addDisposable(execute<String>(
                CommunityUtil.httpCommunityService.updateQuestion(body), isToast = false,
                actionString = PostQuestionSuccessEmpty({ _, it ->
                    onSuccess("", it)
                }, this)
            ))
        }
    }

    /**
     * A null or empty id returns with no request and no callback.
     */
    fun loadQuestionDetail(id: String?, onSuccess: (bean: PostTagBean) -> Unit) {
        if (id.isNullOrEmpty())
            return
        addDisposable(execute<PostTagBean>(
            CommunityUtil.httpCommunityService.getQuestionDetail(mapOf("id" to id)),
            isShowState = true
        ) {
            // onSuccess is skipped when the parsed PostTagBean is null.
            it?.let(onSuccess)
        })
    }

    /**
     * Requests the tags with an empty parameter map. executeUtilList is given mvpView and passes
     * the parsed list of QuestionTagBeanItem to onSuccess.
     */
    fun loadTags(onSuccess: (list: List<QuestionTagBeanItem>) -> Unit) {
        addDisposable(CommunityUtil.httpCommunityService.getTags(HashMap())
            .executeUtilList<QuestionTagBeanItem, List<QuestionTagBeanItem>>(mvpView = mvpView) { onSuccess(it) })
    }
}
