package com.brivonia.community

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.model.PostTagBean
import com.melrenia.des.utils.PresenterUtils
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

    fun loadAnswerDetail(id: String, onSuccess: (bean: AnswerBean) -> Unit) {
        addDisposable(PresenterUtils.execute<AnswerBean>(
            CommunityUtil.api().getAnswerDetail(mapOf("id" to id)),
            mvpView,
            showLoading = true,
            showEmpty = true
        ) {
            onSuccess(it)
        })
    }

    /**
     * These three codes trigger onAction instead of a toast; any other code, or a null body, shows
     * the body message.
     */
    private fun handleError(body: BaseResult<*>?) {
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
        // The second-level request starts only after the first-level list arrives.
        CommunityUtil.api().getTopicList(mapOf("type" to "1", "level" to "1"))
            .subscribeOn(Schedulers.io())
            .asyncListError<TopicBean> { handleError(it) }
            .flatMap { list ->
                CommunityUtil.api().getTopicPage(mapOf("pageNo" to "1", "pageSize" to "1000"))
                    .asyncListError<TopicBean> { handleError(it) }
                    .subscribeOn(Schedulers.io())
                    .map { sons ->
                        // attach the second-level topics to their parent topic
                        val groupBy = sons.data?.groupBy { bean -> bean.fid }
                        // Children are matched by fid to the parent id; a parent with no match
                        // gets null, and only one page of up to 1000 children is fetched.
                        val tags = list.data.orEmpty()
                        tags.forEach { item ->
                            item.sonTopicVOList = groupBy?.get(item.id)
                        }
                        tags
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess(it)
            }, {
            })
    }

    /**
     * The request is built from the re-parsed postTagBean, while the create/update choice and the
     * id passed to onSuccess are read from the untouched draftTagBean.
     */
    fun postAnswer(draftTagBean: PostTagBean?, onSuccess: (String, BaseResult<AnswerBean>) -> Unit) {
        val json = draftTagBean.toJson()
        val postTagBean = json.fromJson(PostTagBean::class.java)
        postTagBean?.apply {
            // The draft's own id moves to daid so that id can carry the server answer id below.
            daid = id
        }
        // An empty answerId sends id as null (new answer); "42" sends id 42.
        if (postTagBean?.answerId.isNullOrEmpty())
            postTagBean?.id = null
        else
            postTagBean?.id = postTagBean?.answerId?.toLongOrZero()
        val body = postTagBean.toJson().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // No answerId means create, and onSuccess gets the draft id; otherwise update, and
        // onSuccess gets "".
        if (draftTagBean?.answerId.isNullOrEmpty()) {
            addDisposable(PresenterUtils.execute<AnswerBean>(
                CommunityUtil.api().createAnswer(body),
                mvpView,
                map = {
                    onSuccess(draftTagBean?.id?.toString().orEmpty(), it)
                }
            ))
        } else {
            addDisposable(PresenterUtils.execute<AnswerBean>(
                CommunityUtil.api().updateAnswer(body),
                mvpView,
                map = {
                    onSuccess("", it)
                }
            ))
        }
    }

    fun postQuestion(draftTagBean: PostTagBean?, onSuccess: (String, BaseResult<QuestionBean>) -> Unit) {
        val json = draftTagBean.toJson()
        val postTagBean = json.fromJson(PostTagBean::class.java)
        postTagBean?.apply {
            daid = id
        }
        // Same id rule as postAnswer, using questionId instead of answerId.
        if (postTagBean?.questionId.isNullOrEmpty())
            postTagBean?.id = null
        else
            postTagBean?.id = postTagBean?.questionId?.toLongOrZero()
        val body = postTagBean.toJson().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Create and update both report "" as the first onSuccess argument.
        if (draftTagBean?.questionId.isNullOrEmpty()) {
            addDisposable(PresenterUtils.execute<QuestionBean>(
                CommunityUtil.api().createQuestion(body),
                mvpView,
                map = {
                    onSuccess("", it)
                }
            ))
        } else {
            addDisposable(PresenterUtils.execute<QuestionBean>(
                CommunityUtil.api().updateQuestion(body),
                mvpView,
                map = {
                    onSuccess("", it)
                }
            ))
        }
    }

    fun loadQuestionDetail(id: String?, onSuccess: (bean: PostTagBean) -> Unit) {
        // A null or empty id sends no request and never calls onSuccess.
        if (id.isNullOrEmpty())
            return
        addDisposable(PresenterUtils.execute<PostTagBean>(
            CommunityUtil.api().getQuestionDetail(mapOf("id" to id)),
            mvpView,
            showLoading = true,
            showEmpty = true
        ) {
            onSuccess(it)
        })
    }

    fun loadTags(onSuccess: (list: List<QuestionTagBeanItem>) -> Unit) {
        PresenterUtils.executeUtilList<QuestionTagBeanItem>(CommunityUtil.api().getTags(HashMap())) {
            onSuccess(it)
        }
    }
}
