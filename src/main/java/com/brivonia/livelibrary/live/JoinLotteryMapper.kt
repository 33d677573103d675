/*
 * Takes the result of a join and chains a request for the user's own lottery records for this live
 * config. The raw response text is parsed into a loosely typed BaseResult off the main thread. On
 * the main thread, errorHandle then sees the parsed result, its data is narrowed to a
 * LotteryDetailBean list, and the result is handed to JoinLotteryMerge. The timestamp holder and
 * the endTimeLong and lotteryConfigId holders passed to JoinLotteryMerge are the same Ref objects,
 * not copies, so any value written into them is visible to whoever holds the refs.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.http.httpLiveService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class JoinLotteryMapper(
    private val liveinfoBean: LiveinfoBean?,
    private val presenter: LivePresenter,
    private val endTimeLong: Ref.ObjectRef<Long?>,
    private val lotteryConfigId: Ref.ObjectRef<String?>
) : Function1<BaseResult<String>, ObservableSource<out BaseResult<String>>> {

    override fun invoke(
        join: BaseResult<String>
    ): ObservableSource<out BaseResult<String>> {

        val map = HashMap<String, String>()
        map["businessType"] = "10"
        map["businessId"] = getEmpty(liveinfoBean?.liveConfigId)

        // The time is taken when invoke runs, as soon as the join result arrives and before the
        // record request is sent, and JoinLotteryMerge receives the holder rather than the number.
        val ref = Ref.LongRef()
        ref.element = System.currentTimeMillis()

        // "data" becomes a lottery list when it is a JSON array, otherwise it stays the raw string
        val parseResponse: (String) -> Pair<String, BaseResult<Any>> =
            { text ->

                val result = BaseResult<Any>()

                if (text.isNotEmpty()) {

                    // Empty text skips parsing and yields a result with nothing set; text that is
                    // not a JSON object makes JSONObject throw, and that error travels down the
                    // stream to doOnError.
                    val json = JSONObject(text)

                    if (json.has("code")) {
                        val code = json.getString("code")
                        result.code = code
                    }

                    if (json.has("message")) {
                        result.message = json.getString("message")
                    }

                    if (json.has("data")) {

                        // getString hands back non-string values as their JSON text, so an array
                        // arrives as a string such as [{...}] and is re-parsed below.
                        val str = json.getString("data")

                        if (str.startsWith("[")) {

                            // A value that starts with [ but does not end with ], such as "[1", is
                            // kept as the raw string.
                            if (str.endsWith("]")) {

                                val obj =
                                    jsonToArrayList(str, LotteryDetailBean::class.java)

                                // A null or empty parse still stores an empty list, so the
                                // MutableList check further down keeps it as an empty list instead
                                // of leaving data unset.
                                if (obj != null && obj.isNotEmpty()) {
                                    result.data = obj
                                } else {
                                    result.data = ArrayList<Any>()
                                }

                            } else {
                                result.data = str
                            }

                        } else {
                            result.data = str
                        }
                    }
                }

                Pair(text, result)
            }

        val request =
            httpLiveService
                .getOwnLotteryRecord(map)

        val function =
            JoinLotteryMerge(presenter, ref, liveinfoBean, join, endTimeLong, lotteryConfigId)

        // The request and parseResponse run on the io scheduler; errorHandle, the narrowing map
        // and the JoinLotteryMerge call come after observeOn and so run on the main thread.
        return request
            .subscribeOn(Schedulers.io())
            .map(parseResponse)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (_, value) ->
                PresenterUtils.errorHandle(value, mvpView = presenter.mvpView)
            }
            .map { (_, value) ->

                val bean = BaseResult<List<LotteryDetailBean>>()

                bean.code = value.code
                bean.message = value.message

                // Only list data is carried over; string data from a non-array or malformed value
                // leaves bean.data unset while code and message are still copied.
                if (value.data is MutableList<*>) {
                    bean.data = value.data as MutableList<LotteryDetailBean>
                }

                bean
            }
            .doOnError { e -> PresenterUtils.onError(e) }
            .subscribeOn(Schedulers.io())
            .map { function(it) }
    }
}
