/*
 * Fetches one page of a discover-tab content feed and turns it into typed list items for a
 * multi-type adapter. loadMoreFlow builds the request parameters from the shared pageNo counter
 * and the tab's tag ids. It parses the raw response string into a BaseResult on an IO thread and
 * reports result errors on the main thread. Back on IO, it maps each RecommendFlowBean onto
 * display fields, an adapter view type and an UpPropertyBean. The finished list reaches the
 * caller's onSuccess on the main thread, any failure delivers an empty list instead, and the
 * subscription is registered with the presenter through addDisposable.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ImageSpan
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.update.UpdateView
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.DiscoverTabBean
import com.brivonia.wzhxl.model.RecommendFlowBean
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.utils.ComposeUtil
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.StringUtil
import com.melrenia.des.utils.getEmpty
import com.brivonia.wzhxl.utils.getNameByBusinessType
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.transform.WzhHelper
import com.melrenia.des.widget.views.FaceImageSpan
import org.json.JSONObject

/**
 * Presenter over an UpdateView; the only state it keeps between calls is the page counter.
 */
class MainItemPresent(mView: UpdateView?) : WanPresenter<UpdateView>(mView) {
    /**
     * Index of the last requested page; 0 means nothing has been requested yet, so the next
     * request asks for page 1.
     */
    private var pageNo = 0

    /**
     * 描述：加载更多
     */
    fun loadMoreFlow(homeTab: DiscoverTabBean, isRefresh: Boolean, onSuccess: (List<MultiItemEntity>) -> Unit) {
        // Request parameters sent as a string map; pageNo is always present, the tag ids only when
        // set.
        val params = HashMap<String, String>()
        // A refresh resets the counter before the increment below, so a refresh asks for page 1
        // and each later call asks for the next page (1, 2, 3...). The counter advances before the
        // request is made, whatever its outcome.
        if (isRefresh){
            pageNo = 0
        }
        ++pageNo
        params["pageNo"] = pageNo.toString()

        // Null or empty tag ids are left out of the map instead of being sent as empty values; the
        // !! is only reached after TextUtils.isEmpty has reported a non-empty string.
        if (!TextUtils.isEmpty(homeTab.primaryTagIds)) {
            params["primaryTagIds"] = homeTab.primaryTagIds!!
        }
        if (!TextUtils.isEmpty(homeTab.secondaryTagIds)) {
            params["secondaryTagIds"] = homeTab.secondaryTagIds!!
        }
        LogUtils.logd("RecommendPresenter loadMoreFlow   pageNo=$pageNo  primaryTagIds=${homeTab.primaryTagIds}  secondaryTagIds=${homeTab.secondaryTagIds}")
        // The service returns the body as a raw string, which the first map parses by hand so that
        // data can be either a list or plain text.
        val disposable = Http.instance.mainService.getArticleCommonFlow(params)
        .subscribeOn(Schedulers.io())
        .map {
            val model = BaseResult<Any>()
            //  解析字符串为Json,然后生成BaseResult类
            if (it.isNotEmpty()) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    model.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    model.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val dataStr = jsonObject.getString("data")
                    // data is treated as a bean list only when its string form both starts with
                    // "[" and ends with "]"; anything else, such as an object or a bare value, is
                    // kept as the raw string. A list that parses to null or to nothing becomes an
                    // empty ArrayList, so later steps see an empty list rather than null.
                    if (dataStr.startsWith("[")) {
                        if (dataStr.endsWith("]")) {
                            val list = jsonToArrayList(dataStr, RecommendFlowBean::class.java)
                            if (list != null && list.isNotEmpty()) {
                                model.data = list
                            } else {
                                model.data = ArrayList<RecommendFlowBean>()
                            }
                        } else {
                            model.data = dataStr
                        }
                    } else {
                        model.data = dataStr
                    }
                }
            }
            // The raw body travels alongside the parsed result, though only the result is read
            // afterwards.
            Pair(it, model)
        }.observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            // Result-level error handling runs on the main thread because it is handed the view.
            PresenterUtils.errorHandle(it.second, mvpView = mvpView)
        }.map {
            val result = BaseResult<List<RecommendFlowBean>>()
            result.code = it.second.code
            result.message = it.second.message
            // Only the list branch of the first map carries over; when data was stored as a
            // string, result.data stays unset and the item mapping below returns an empty list.
            // The list was built from RecommendFlowBean, which is the element type the cast
            // assumes.
            if (it.second.data is MutableList<*>){
                result.data = it.second.data as MutableList<RecommendFlowBean>
            }
            result
        }.doOnError {
            // Stream errors go to PresenterUtils.onError before reaching the error callback of
            // subscribe below.
            PresenterUtils.onError(it)
        }.observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io()).map {
            val flowList = it.data
            val flows = ArrayList<MultiItemEntity>()
            if (flowList != null && flowList.isNotEmpty()) {
                // Only these flow types become items; any other type, or a null type, is dropped
                // from the page.
                val flowAvailables = listOf(0,1,2,3,7,10,12,13,14,15)
                flowList.filter {
                    it.flowType != null && flowAvailables.contains(it.flowType)
                }.forEach { flow ->
                    flow.itemListPhoto = flow.listView
                    flow.itemListTitle = flow.name
                    flow.enter = "pageindex_find_flow_click_${flow.flowType}"
                    // Property bean for this item; the branches fill mainid (and subid for type
                    // 10) with the id matching the type.
                    val upPropertyBean = UpPropertyBean()
                    upPropertyBean.flowtype = flow.flowType
                    upPropertyBean.isrecommend = flow.isRecommend
                    when (flow.flowType) {
                        -1 -> {
                            flow.itemAdatperType = 120
                        }

                        // Consultant card: its data comes from consultantBaseInfoBase, and every
                        // read is null-safe, so a missing object leaves those fields null.
                        13 -> {// 咨询师
                            upPropertyBean.mainid = flow.consultantBaseInfoBase?.id
                            flow.itemAdatperType = 240
                            flow.itemListTag = "咨询师"
                            flow.name = flow.consultantBaseInfoBase?.name
                            // personPhoto holds comma-separated entries and the first non-empty
                            // one is used, so ",a.jpg,b.jpg" yields "a.jpg".
                            val photos = flow.consultantBaseInfoBase?.personPhoto?.split(",")
                            flow.personPhoto = photos?.firstOrNull { !it.isNullOrEmpty() }
                            flow.consultingFee = flow.consultantBaseInfoBase?.consultingFee?.let { it1 -> WzhHelper.levelTeacher(it1) }
                            // Field tags are joined with "/" after the prefix: "a,b,c" becomes
                            // "擅长：a/b/c". Empty entries are skipped, and a null fieldPtagName
                            // leaves only the prefix.
                            val elements = flow.consultantBaseInfoBase?.fieldPtagName?.split(",")
                            val elementBuilder = StringBuilder()
                            elementBuilder.append("擅长：")
                            elements?.forEachIndexed { index, element ->
                                if (!element.isNullOrEmpty()){
                                    if (index == elements.size-1) {
                                        elementBuilder.append(element)
                                    } else {
                                        elementBuilder.append("$element/")
                                    }
                                }
                            }
                            flow.fieldPtagName = elementBuilder.toString()

                            // 结合inlineImage 插入图片
                            val spannableStringBuilder = SpannableStringBuilder()
                            val decodeResource = BitmapFactory.decodeResource(BaseApplication.getApplication().resources, R.mipmap.ic_main_detail)
                            val imageSpan = FaceImageSpan(BaseApplication.getApplication(), decodeResource)
                            val start = spannableStringBuilder.length
                            spannableStringBuilder.append("简介")
                            spannableStringBuilder.setSpan(imageSpan, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            spannableStringBuilder.append(" ")
                            // The HTML entity "&nbsp;" is turned into a plain space before
                            // display.
                            flow.consultantBaseInfoBase?.style = flow.consultantBaseInfoBase?.style?.replace("&nbsp;", " ")
                            spannableStringBuilder.append(getEmpty(flow.consultantBaseInfoBase?.style))

                            val text = SpannedString(spannableStringBuilder)
                            // Compose form of the same text: the "[inlineImage]" placeholder at
                            // the start is passed to ComposeUtil with the same drawable, so both
                            // forms put the icon before the introduction.
                            flow.annotatedTextWithInlineContent = ComposeUtil.buildInlineImageText(
                                "[inlineImage] ${getEmpty(flow.consultantBaseInfoBase?.style)}",
                                "[inlineImage]",
                                R.mipmap.ic_main_detail,
                                15,
                                20
                            )

                            // Both text forms are stored on the item; anwser holds the span form.
                            flow.anwser = text

                            flows.add(flow)
                        }

                        7 -> {// 视频
                            // The item is added before its fields are set, and the later writes
                            // still show because the list holds the same object.
                            flows.add(flow)
                            // Video cards use view type 241, the intro picture, and a play count
                            // formatted by StringUtil.getMillString with "次播放" appended.
                            flow.itemAdatperType = 241
                            flow.itemListTag = "视频"
                            flow.itemListPhoto = flow.introPicture
                            flow.itemListNumb = "${StringUtil.getMillString(flow.playNum.toLongOrZero())}次播放"
                            upPropertyBean.mainid = flow.videoId
                        }

                        10 -> {//普通宣传图,多张,轮播图
                            // For type 10 the flow itself is never added; each page resource
                            // becomes its own item instead, and a null or empty resource list
                            // contributes nothing.
                            if (flow.pageResourceList != null && flow.pageResourceList!!.isNotEmpty()) {
                                upPropertyBean.mainid = flow.articleId
                                upPropertyBean.subid = flow.id
                                flow.pageResourceList?.forEach { _resouce ->
                                    _resouce.flowType = flow.flowType
                                    _resouce.articleId = flow.articleId
                                    // Tag and count are set only for resources with a business
                                    // type. A positive joinCount gives "N人已参与". Otherwise the
                                    // intro text fills the count slot and the tag comes from
                                    // getNameByBusinessType, with "专题计划" shortened to "专题" and an
                                    // empty name falling back to "热门活动".
                                    if (!_resouce.businessType.isNullOrEmpty()) {
                                        _resouce.itemListTag = "热门活动"
                                        if (_resouce.joinCount != null && _resouce.joinCount.toLongOrZero() > 0) {
                                            _resouce.itemListNumb = "${StringUtil.getMillString(_resouce.joinCount.toLongOrZero())}人已参与"
                                        } else {
                                            _resouce.itemListNumb =_resouce.intro
                                            var tagName = getNameByBusinessType(_resouce.businessType.toIntOrZero(), null, 0) ?: ""
                                            if (tagName == "专题计划") {
                                                tagName = "专题"
                                            }
                                            if (tagName.isNullOrEmpty()){
                                                tagName = "热门活动"
                                            }
                                            _resouce.itemListTag = tagName
                                        }
                                    }
                                    // Headline resources use view type 244 with the banner
                                    // picture; the rest use the generic card type 101 with the
                                    // regular picture.
                                    if (_resouce.headLineStatus.toBooleanNonNull()) {
                                        _resouce.itemAdatperType = 244
                                        _resouce.itemListPhoto = _resouce.bannerPicture
                                    } else {
                                        _resouce.itemAdatperType = 101
                                        _resouce.itemListPhoto = _resouce.picture
                                    }
                                    _resouce.itemListTitle = _resouce.title
                                    flows.add(_resouce)
                                }
                            }
                        }

                        else -> {
                            // The remaining allowed types (0, 1, 2, 3, 12, 14, 15) share view type
                            // 101 and differ only in tag, count text, title and id.
                            flows.add(flow)
                            flow.itemAdatperType = 101
                            when (flow.flowType) {
                                15 -> {// pk广场
                                    // PK items take their title from title rather than name and
                                    // use a fixed default image resource.
                                    flow.itemListTag = "观点讨论"
                                    flow.itemListTitle =flow.title
                                    flow.itemListNumb = StringUtil.getMillString(flow.joinCount.toLongOrZero()) + "人已参与"
                                    flow.itemListRes = R.mipmap.ic_pk_default
                                    upPropertyBean.mainid =flow.id
                                }

                                14 -> {// 课程培训
                                    flow.itemListTag = "专业培训"
                                    flow.itemListNumb =  StringUtil.getMillString(flow.buyNum.toLongOrZero()) + "人已学习"
                                    // The rank label replaces the raw ranking only when
                                    // toBooleanNonNull returns true for it; a ranking of "3" that
                                    // passes becomes "专业榜第3名". The test and course branches below
                                    // follow the same pattern with their own labels.
                                    if (flow.ranking.toBooleanNonNull()) {
                                        flow.ranking = "专业榜第${flow.ranking}名"
                                    }
                                    upPropertyBean.mainid =flow.courseId
                                }

                                12 -> {// 视频
                                    // Type 12 uses the same picture, tag and play-count text as
                                    // type 7, but keeps the generic 101 layout.
                                    flow.itemListPhoto = flow.introPicture
                                    flow.itemListTag = "视频"
                                    flow.itemListNumb = "${StringUtil.getMillString(flow.playNum.toLongOrZero())}次播放"
                                    upPropertyBean.mainid =flow.videoId
                                }

                                3 -> {// 测评
                                    flow.itemListTag = "测评"
                                    flow.itemListNumb = StringUtil.getMillString(flow.testTotal.toLongOrZero()) + "人已测"
                                    if (flow.ranking.toBooleanNonNull()) {
                                        flow.ranking = "测评榜第${flow.ranking}名"
                                    }
                                    upPropertyBean.mainid =flow.scalePoolId
                                }

                                2 -> {// 课程
                                    flow.itemListNumb = StringUtil.getMillString(flow.totalPlayNum.toLongOrZero()) + "人已学习"
                                    flow.itemListTag = "课程"
                                    if (flow.ranking.toBooleanNonNull()) {
                                        flow.ranking = "课程榜第${flow.ranking}名"
                                    }
                                    upPropertyBean.mainid =flow.courseId
                                }

                                1 -> {// 问答
                                    upPropertyBean.mainid =flow.questionId
                                    flow.itemListTag = "问答"
                                    flow.itemListNumb = StringUtil.getMillString(flow.answerPeopleCount.toLongOrZero()) + "人回答"
                                    // Non-breaking-space entities in the question title become
                                    // plain spaces before the title is used as the list title.
                                    flow.title = flow.title?.replace("&nbsp;", " ")
                                    flow.itemListTitle =flow.title

                                    // Answer preview: "答" is covered by an ImageSpan of
                                    // ic_main_anwer, followed by a space and the answer detail.
                                    val spannableStringBuilder = SpannableStringBuilder()

                                    val imageSpan = ImageSpan(
                                        BaseApplication.getApplication(),
                                        BitmapFactory.decodeResource(BaseApplication.getApplication().resources, R.mipmap.ic_main_anwer)
                                    )

                                    val start = spannableStringBuilder.length
                                    spannableStringBuilder.append("答")
                                    spannableStringBuilder.setSpan(imageSpan, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                    spannableStringBuilder.append(" ")
                                    // "&nbsp;" in the answer detail is replaced before it is used
                                    // in both text forms.
                                    flow.detail = flow.detail?.replace("&nbsp;", " ")
                                    spannableStringBuilder.append(getEmpty(flow.detail))
                                    val spannableString = SpannedString(spannableStringBuilder)

                                    // Compose form of the same preview, with the same placeholder
                                    // and drawable; unlike the consultant card, only one numeric
                                    // argument is passed.
                                    val text = ComposeUtil.buildInlineImageText(
                                        "[inlineImage] ${getEmpty(flow.detail)}",
                                        "[inlineImage]",
                                        R.mipmap.ic_main_anwer,
                                        15
                                    )

                                    // Question items get a fixed default image and both forms of
                                    // the answer preview.
                                    flow.itemListRes = R.mipmap.ic_aq_default
                                    flow.anwser = spannableString
                                    flow.annotatedTextWithInlineContent = text
                                }

                                0 -> {// 文章
                                    // Articles show their read count, formatted by
                                    // StringUtil.getMillString with "人看过" appended.
                                    flow.itemListNumb = StringUtil.getMillString(flow.readNum.toLongOrZero()) + "人看过"
                                    flow.itemListTag = "文章"
                                    upPropertyBean.mainid =flow.articleId
                                }
                            }
                        }
                    }
                    // Every flow that passed the type filter gets its property bean here,
                    // including type 10 flows whose resources were added in their place.
                    flow.upPropertyBeanFlow = upPropertyBean
                }
            }
            // The returned list can be shorter or longer than the response, because filtered types
            // drop out and a type 10 flow expands to one item per resource.
            flows
        }.observeOn(AndroidSchedulers.mainThread())
        .subscribe({ t -> onSuccess(t) }, { t ->
            onSuccess(ArrayList())
            t.toastException("获取流数据失败")
        })

        // Registering the subscription ties the request's lifetime to the presenter's disposables.
        addDisposable(disposable)
    }
}
