/*
 * Provides the community routing service: it fetches a question's detail and opens either a
 * question screen or a think screen with it. questionDetail sends the request on an IO thread and
 * parses the raw string response into a BaseResult by hand. It then switches to the main thread so
 * PresenterUtils can check the result, using the top activity as the view when it qualifies. Next
 * it keeps only a QuestionDetailBean payload, maps that into a PostTagBean and hands it to the
 * callback. getQuestionDetail copies the router parameters onto that bean, serializes it to JSON
 * and navigates with request code 130.
 */
package com.brivonia.community

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.arouter.CommunityProvider
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.PostTagBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toJson
import org.json.JSONObject
import app.update.UpdateView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * ARouter registers this implementation under this path, so callers reach it through the path
 * rather than by constructing it.
 */
@Route(path = "/community/community")
class CommunityProviderImpl : CommunityProvider {

    override fun init(context: Context?) {
    }

    override fun getQuestionDetail(
        activity: Activity,
        questionBean: ARouterParamBean,
        type: Int
    ) {
        // questionId must be non-null; the !! throws before any request is sent.
        questionDetail(questionBean?.questionId!!) {
            // These values come from the router parameter and overwrite what the fetched bean
            // holds; for example, this questionId replaces the id taken from the response data.
            it.questionId = questionBean?.questionId
            it.textCount = questionBean?.textCount
            it.placeholder = questionBean?.placeholder
            it.action = questionBean?.action
            // A type of 0 opens the question screen; any other value opens the think screen.
            if (type == 0)
                ARouterUtil.openQuestion(activity, it.toJson(), 130)
            else
                ARouterUtil.openThink(activity, it.toJson(), 130)
        }
    }

    /**
     * 问题详情
     */
    fun questionDetail(
        id: String,
        onSuccess: (PostTagBean) -> Unit
    ) {
        CommunityUtil.httpCommunityService.getQuestionDetail(mapOf("id" to id))
            .subscribeOn(Schedulers.io())
            .map {
                // parse the raw response into a BaseResult
                try {
                    val result = BaseResult<Any?>()
                    // Only a body starting with "{" is parsed; anything else gives a BaseResult
                    // whose code, message and data stay unset.
                    if (it.isNotEmpty() && it.startsWith("{")) {
                        val json = JSONObject(it)
                        if (json.has("code")) {
                            result.code = json.getString("code")
                        }
                        if (json.has("message")) {
                            result.message = json.getString("message")
                        }
                        if (json.has("data")) {
                            val data = json.getString("data")
                            if (QuestionDetailBean::class.java == String::class.java)
                                result.data = data
                            else {
                                // A JSON array becomes a list, or an empty list when parsing
                                // yields nothing; the later map discards either one, since it is
                                // not a QuestionDetailBean.
                                if (data.startsWith("[") && data.endsWith("]")) {
                                    val list = data.jsonToArrayList(QuestionDetailBean::class.java)
                                    if (list == null || list.isEmpty()) {
                                        result.data = ArrayList<QuestionDetailBean>()
                                    } else {
                                        result.data = list
                                    }
                                } else {
                                    // When object parsing returns null, the raw data string is
                                    // stored instead, and the later map also drops it.
                                    val obj = data.fromJson(QuestionDetailBean::class.java)
                                    if (obj != null) {
                                        result.data = obj
                                    } else {
                                        result.data = data
                                    }
                                }
                            }
                        }
                    }
                    Pair(it.getEmpty(), result)
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    Pair(it.getEmpty(), BaseResult<Any?>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // show server errors on the top activity when it can display them
                var view: UpdateView? = null
                val activity = AppManager.topActivity()
                // A view is passed only if the top activity is still alive and implements
                // UpdateView; otherwise errorHandle receives null.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is UpdateView) {
                    view = activity
                }
                // This runs for every response, so a server error reaches errorHandle while the
                // stream still continues to the success handler.
                PresenterUtils.errorHandle(it.second, mvpView = view)
            }
            .map {
                val detailResult = BaseResult<QuestionDetailBean>()
                detailResult.code = it.second.code
                detailResult.message = it.second.message
                val data = it.second.data
                // Any other payload leaves data null, so the success handler builds a PostTagBean
                // whose fields are all null except saveType.
                if (data != null && data is QuestionDetailBean) {
                    detailResult.data = data
                }
                detailResult
            }
            .doOnError {
                // Stream errors are reported here; the empty error handler below means onSuccess
                // is simply never called on failure.
                PresenterUtils.onError(it)
            }
            .subscribe(
                {
                    //success
                    val bean = PostTagBean()
                    bean.detail = it.data?.detail
                    bean.title = it.data?.title
                    bean.type = it.data?.type
                    bean.questionId = it.data?.id
                    bean.saveType = 0
                    it.data?.topicIdList?.let { topicIdList ->
                        if (topicIdList.isNotEmpty()) {
                            // Only the first topic id is kept.
                            bean.topicId = topicIdList.first()
                        }
                    }
                    // parentId comes from the first secondary tag only, and is null when there are
                    // no tags.
                    bean.parentId = it.data?.secondaryTags?.firstOrNull()?.parentId
                    // Tags with a null id are skipped.
                    bean.secondaryTagIds = it.data?.secondaryTags?.mapNotNull { it.id }
                    // A value such as "a.jpg,,b.jpg" yields [a.jpg, b.jpg]; missing pictures leave
                    // the list null.
                    bean.pictureList = it.data?.pictures?.split(",")?.filter { !it.isNullOrEmpty() }
                    onSuccess.invoke(bean)
                },
                {
                }
            )
    }

}
