package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.RecommendBookDayBean
import com.brivonia.wzhxl.model.RecommendQAItemBean
import com.brivonia.wzhxl.model.RecommendTopBean
import com.brivonia.wzhxl.model.RecommendVideoLearnBean
import com.brivonia.wzhxl.model.RecommendVideoTeacherBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.json.JSONObject
import view.LoadingView

/**
 * Builds the recommend screen's request steps. Each parser turns the raw response text into a Pair
 * of that text and a BaseResult, and the mappers and error consumers below expect that Pair as
 * their input.
 */
class RecommendPresenter : WanPresenter<RecommendView?>() {

    object ErrorConsumer : Consumer<Any> {
        override fun accept(throwable: Any) {
            // Anything that is not a Throwable fails this cast with a ClassCastException.
            PresenterUtils.onError(throwable as Throwable)
        }
    }

    object SecondErrorConsumer : Consumer<Any> {
        override fun accept(throwable: Any) {
            PresenterUtils.onError(throwable as Throwable)
        }
    }

    /**
     * Text whose data starts with "[" and ends with "]" becomes a list of RecommendTopBean. Any
     * other data is kept as the raw string, not as a bean.
     */
    object TopResultParser : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val result = BaseResult<Any>()
            val json = response as String
            val keys = arrayOf("data")
            var data: String? = null
            // An empty response skips JSON parsing, so code, message and data are left unassigned.
            // Text that is not valid JSON throws from JSONObject.
            if (json.isNotEmpty()) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    // getString turns a non-string value into text, so a numeric code of 200 is
                    // stored as "200".
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                keys.forEach {
                    if (jsonObject.has(it)) {
                        // For a nested object or array, getString returns its JSON text, which the
                        // bracket check below relies on.
                        data = jsonObject.getString(it)
                        if (data!!.startsWith("[") && data!!.endsWith("]")) {
                            val jsonList: List<RecommendTopBean>? = jsonToArrayList(data!!, RecommendTopBean::class.java)
                            // A null or empty parsed list becomes an empty ArrayList, so an array
                            // payload never leaves data null.
                            result.data = if (jsonList == null || jsonList.isEmpty()) ArrayList<RecommendTopBean>() else jsonList
                        } else {
                            result.data = data as Any
                        }
                        // This ends only the current forEach iteration. With the single "data"
                        // key, that makes the first match final.
                        return@forEach
                    }
                }
            }
            return Pair(json, result)
        }
    }

    object TeacherResultMapper : Function<Any, Any> {
        override fun apply(response: Any): Any {
            // This is an unchecked cast. The input must be the Pair a parser returns, or a
            // ClassCastException is thrown here.
            val pair = response as Pair<String, BaseResult<Any>>
            val result = BaseResult<RecommendVideoTeacherBean>()
            result.code = pair.second.code
            result.message = pair.second.message
            // data is copied only if it is already a RecommendVideoTeacherBean. Otherwise the new
            // result keeps only the code and message.
            if (pair.second.data is RecommendVideoTeacherBean) {
                result.data = pair.second.data as RecommendVideoTeacherBean
            }
            return result
        }
    }

    object BookDayResultMapper : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val pair = response as Pair<String, BaseResult<Any>>
            val result = BaseResult<RecommendBookDayBean>()
            result.code = pair.second.code
            result.message = pair.second.message
            // data is copied only if it is already a RecommendBookDayBean. Otherwise the new
            // result keeps only the code and message.
            if (pair.second.data is RecommendBookDayBean) {
                result.data = pair.second.data as RecommendBookDayBean
            }
            return result
        }
    }

    /**
     * Works the same way as TopResultParser, but an array payload becomes a list of
     * RecommendQAItemBean.
     */
    object QAItemResultParser : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val result = BaseResult<Any>()
            val json = response as String
            val keys = arrayOf("data")
            var data: String? = null
            if (json.isNotEmpty()) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                keys.forEach {
                    if (jsonObject.has(it)) {
                        data = jsonObject.getString(it)
                        if (data!!.startsWith("[") && data!!.endsWith("]")) {
                            val jsonList: List<RecommendQAItemBean>? = jsonToArrayList(data!!, RecommendQAItemBean::class.java)
                            result.data = if (jsonList == null || jsonList.isEmpty()) ArrayList<RecommendQAItemBean>() else jsonList
                        } else {
                            result.data = data as Any
                        }
                        return@forEach
                    }
                }
            }
            return Pair(json, result)
        }
    }

    object ListResultMapper : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val pair = response as Pair<String, BaseResult<Any>>
            val result = BaseResult<MutableList<Any?>>()
            result.code = pair.second.code
            result.message = pair.second.message
            // A non-list data value is dropped, and only the code and message are passed on.
            if (pair.second.data is MutableList<*>) {
                result.data = pair.second.data as MutableList<Any?>
            }
            return result
        }
    }

    object SecondStringResultParser : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val result = BaseResult<Any>()
            val json = response as String
            val keys = arrayOf("data")
            var data: String? = null
            if (json.isNotEmpty()) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                keys.forEach {
                    if (jsonObject.has(it)) {
                        data = jsonObject.getString(it)
                        // Both sides of this check are String, so it always holds and data is
                        // always stored as the raw string.
                        if (String::class.java == String::class.java) {
                            result.data = data as Any
                        } else if (data!!.startsWith("[") && data!!.endsWith("]")) {
                            val jsonList: List<String>? = jsonToArrayList(data!!, String::class.java)
                            result.data = if (jsonList == null || jsonList.isEmpty()) ArrayList<String>() else jsonList
                        } else {
                            val tempData: String? = fromJson(data!!, String::class.java)
                            result.data = (tempData ?: data) as Any
                        }
                        return@forEach
                    }
                }
            }
            return Pair(json.getEmpty(), result)
        }
    }


    class LoadingOnSubscribe<T>(private val isRefresh: Boolean, private val isLoadMore: Boolean, private val loadingView: LoadingView?) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            // The full loading view is shown only for a refresh or load-more. Pull-refresh state
            // is shown on every subscription whenever a view is present.
            if (isRefresh || isLoadMore) {
                loadingView?.apply { showLoading("") }
            }
            loadingView?.apply { showPullRefreshing() }
        }
    }

    class ErrorHandleConsumer<T>(private val isRefresh: Boolean, private val isLoadMore: Boolean, private val isShowError: Boolean, private val loadingView: LoadingView?) : Consumer<Any> {
        override fun accept(response: Any) {
            // Unwraps the parser's Pair and passes on only the BaseResult, together with the flags
            // given at construction.
            PresenterUtils.errorHandle((response as Pair<String, BaseResult<T>>).second, isRefresh, isLoadMore, isShowError, loadingView)
        }
    }

    object StringResultParser : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val result = BaseResult<Any>()
            val json = response as String
            val keys = arrayOf("data")
            var data: String? = null
            if (json.isNotEmpty()) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                keys.forEach {
                    if (jsonObject.has(it)) {
                        data = jsonObject.getString(it)
                        // Both sides of this check are String, so it always holds and data is
                        // always stored as the raw string.
                        if (String::class.java == String::class.java) {
                            result.data = data as Any
                        } else if (data!!.startsWith("[") && data!!.endsWith("]")) {
                            val jsonList: List<String>? = jsonToArrayList(data!!, String::class.java)
                            result.data = if (jsonList == null || jsonList.isEmpty()) ArrayList<String>() else jsonList
                        } else {
                            val tempData: String? = fromJson(data!!, String::class.java)
                            result.data = (tempData ?: data) as Any
                        }
                        return@forEach
                    }
                }
            }
            return Pair(json.getEmpty(), result)
        }
    }

    object ThirdStringResultParser : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val result = BaseResult<Any>()
            val json = response as String
            val keys = arrayOf("data")
            var data: String? = null
            if (json.isNotEmpty()) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                keys.forEach {
                    if (jsonObject.has(it)) {
                        data = jsonObject.getString(it)
                        // Both sides of this check are String, so it always holds and data is
                        // always stored as the raw string.
                        if (String::class.java == String::class.java) {
                            result.data = data as Any
                        } else if (data!!.startsWith("[") && data!!.endsWith("]")) {
                            val jsonList: List<String>? = jsonToArrayList(data!!, String::class.java)
                            result.data = if (jsonList == null || jsonList.isEmpty()) ArrayList<String>() else jsonList
                        } else {
                            val tempData: String? = fromJson(data!!, String::class.java)
                            result.data = (tempData ?: data) as Any
                        }
                        return@forEach
                    }
                }
            }
            return Pair(json.getEmpty(), result)
        }
    }

    // Hands the result to the error handler with this presenter's view and the default flags
    inner class ViewErrorHandleConsumer<T> : Consumer<Any> {
        /**
         * mvpView is read each time a response arrives, not when this consumer is created.
         */
        override fun accept(response: Any) {
            PresenterUtils.errorHandle((response as Pair<String, BaseResult<T>>).second, mvpView = mvpView)
        }
    }

    inner class SecondViewErrorHandleConsumer<T> : Consumer<Any> {
        override fun accept(response: Any) {
            PresenterUtils.errorHandle((response as Pair<String, BaseResult<T>>).second, mvpView = mvpView)
        }
    }

    inner class ThirdViewErrorHandleConsumer<T> : Consumer<Any> {
        override fun accept(response: Any) {
            PresenterUtils.errorHandle((response as Pair<String, BaseResult<T>>).second, mvpView = mvpView)
        }
    }

    class SecondErrorHandleConsumer<T>(private val isRefresh: Boolean, private val isLoadMore: Boolean, private val isShowError: Boolean, private val loadingView: LoadingView?) : Consumer<Any> {
        override fun accept(response: Any) {
            PresenterUtils.errorHandle((response as Pair<String, BaseResult<T>>).second, isRefresh, isLoadMore, isShowError, loadingView)
        }
    }

    object VideoLearnResultParser : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val result = BaseResult<Any>()
            val json = response as String
            val keys = arrayOf("data")
            var data: String? = null
            if (json.isNotEmpty()) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                keys.forEach {
                    if (jsonObject.has(it)) {
                        data = jsonObject.getString(it)
                        // These two classes differ, so data always goes to the list path or the
                        // single-bean path.
                        if (RecommendVideoLearnBean::class.java == String::class.java) {
                            result.data = data as Any
                        } else if (data!!.startsWith("[") && data!!.endsWith("]")) {
                            val jsonList: List<RecommendVideoLearnBean>? = jsonToArrayList(data!!, RecommendVideoLearnBean::class.java)
                            result.data = if (jsonList == null || jsonList.isEmpty()) ArrayList<RecommendVideoLearnBean>() else jsonList
                        } else {
                            val tempData: RecommendVideoLearnBean? = fromJson(data!!, RecommendVideoLearnBean::class.java)
                            // If fromJson returns null, the raw string is kept instead. Callers
                            // may therefore receive a String where a RecommendVideoLearnBean was
                            // expected.
                            result.data = (tempData ?: data) as Any
                        }
                        return@forEach
                    }
                }
            }
            return Pair(json.getEmpty(), result)
        }
    }

    object SecondListResultMapper : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val pair = response as Pair<String, BaseResult<Any>>
            val result = BaseResult<MutableList<Any?>>()
            result.code = pair.second.code
            result.message = pair.second.message
            // A non-list data value is dropped, and only the code and message are passed on.
            if (pair.second.data is MutableList<*>) {
                result.data = pair.second.data as MutableList<Any?>
            }
            return result
        }
    }
}
