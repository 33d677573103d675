/*
 * Shows the current user's saved community drafts and lets them delete a draft or reopen it in its
 * editor. Drafts live in an ObjectBox store reached through the lazy boxPost. onResume reloads
 * them every time the screen returns and feeds them to draftAdapter. The adapter draws each row
 * according to the draft's saveType and registers the delete and container views for clicks.
 * initListener handles those clicks: a delete removes the draft from both the store and the list,
 * and a tap on the container opens the editor that matches saveType.
 */
package com.brivonia.community

import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.community.databinding.ItemDraftBinding
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.PostTagBean
import com.melrenia.des.common.model.PostTagBean_
import com.melrenia.des.common.uplog.UpLogHelper
import app.box.BoxManager
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.fillIntentArguments
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewShow
import app.datetime.formatMillis
import app.datetime.isSameYear
import io.objectbox.Box
import io.objectbox.query.QueryBuilder

@Route(path = "/community/draft")
class DraftActivity : TitleActivity<QuestPresenter>(),ActionListener{

    /**
     * Set in bindView; every use goes through a safe call, so nothing fails if the view is not yet
     * bound.
     */
    private var binding: com.brivonia.community.databinding.ActivityDraftBinding? = null

    private val layoutId = R.layout.activity_draft
    override fun initPresenter(): QuestPresenter = QuestPresenter(this)
    override fun onAction() {

    }
    override fun bindView(view: View) {
        super.bindView(view)
        binding = com.brivonia.community.databinding.ActivityDraftBinding.bind(view)
    }

    /**
     * Resolved on first use; since every call on it is a safe call, a null box yields an empty
     * list and deletes that only touch the adapter.
     */
    val boxPost : Box<PostTagBean>? by lazy {
        BoxManager.getPostTagBox()
    }

    override fun getLayout(): Int {
        return layoutId
    }
    override fun initListener() {
        super.initListener()
        UpLogHelper.logQnaIndexWithDefaults("qna_profile_draft_visit", "我的社区_草稿箱_访问")

        draftAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if(item is PostTagBean){
                when(view.id){
                    CommunityViewIds.img_draft_dele -> {
                        // The draft is removed from the store before the list so that the next
                        // onResume reload does not bring it back.
                        boxPost?.remove(item)
                        adapter.remove(position)
                        // Deleting the last draft switches the screen to its empty state.
                        if(adapter.data.isNullOrEmpty()){
                            showStateView("467", "暂无草稿")
                        }
                    }
                    CommunityViewIds.con_draft ->{
                        // Each editor gets the draft as JSON under "post" along with "soure" = 1;
                        // a saveType other than 0, 1 or 2 opens nothing.
                        when(item.saveType){
                            0 ->{
                                val intent = Intent(this, QuestionActivity::class.java)
                                fillIntentArguments(intent, arrayOf("post" to item.toJson(),"soure" to 1))
                                startActivity(intent)
                            }
                            1 ->{
                                val intent = Intent(this, AnswerActivity::class.java)
                                fillIntentArguments(intent, arrayOf("post" to item.toJson(),"soure" to 1))
                                startActivity(intent)
                            }
                            2 ->{
                                val intent = Intent(this, ThinkActivity::class.java)
                                fillIntentArguments(intent, arrayOf("post" to item.toJson(),"soure" to 1))
                                startActivity(intent)
                            }
                        }

                    }
                }
            }
        }
    }
    override fun initViewAndData() {
        mTitleBar?.setTitle("问答草稿箱")
        binding?.list?.layoutManager = LinearLayoutManager(this)
        binding?.list?.adapter = draftAdapter
    }

    /**
     * The list is rebuilt on every resume, so edits or deletions made in an editor appear when the
     * user comes back.
     */
    override fun onResume() {
        super.onResume()
        val datas: MutableList<PostTagBean> = ArrayList()
        // Only drafts whose userkey matches the cached user's key, ignoring case, are loaded;
        // getEmpty supplies the value used when no user is cached.
        val storedDrafts= boxPost?.query()?.equal(PostTagBean_.userkey, getEmpty(UserInfoCache.getCachedUser()?.userKey),QueryBuilder.StringOrder.CASE_INSENSITIVE)?.build()?.find()
        // Older drafts have no saveType yet: derive it and store it back
        storedDrafts?.forEach {
            // Backfilled drafts only ever get 0 (isQuestion true) or 1; writing them back means
            // later loads skip this step.
            if (it.saveType==null){
                it.saveType = if (it.isQuestion) 0 else 1
                boxPost?.put(it)
            }
        }
        if (!storedDrafts.isNullOrEmpty()){
            datas.addAll(storedDrafts)
        }
        draftAdapter.setNewData(datas.toMutableList())
        // An empty query result, or a null box, leaves the list empty and shows the empty state.
        if (datas.isNullOrEmpty()){
            showStateView("467", "暂无草稿")
        }
    }

    /**
     * Binds one row; registering both view ids here is what lets the child-click listener in
     * initListener receive taps on them.
     */
    private val draftAdapter: BaseAdapter  = BaseAdapter(R.layout.item_draft) { helper, any, view, _, _ ->
        val item = any as PostTagBean
        val itemBinding = ItemDraftBinding.bind(view)
        helper.addOnClickListener(CommunityViewIds.img_draft_dele)
        helper.addOnClickListener(CommunityViewIds.con_draft)

        val con_draft = itemBinding.draftContainer
        con_draft.solidColor(Color.WHITE, dip(this@DraftActivity,6))

        // A draft updated in the current year is shown without the year, for example "03月05日
        // 14:20"; older drafts use the full pattern that starts with the year.
        if (item.updateTime.toLongOrZero().isSameYear(System.currentTimeMillis())){
            itemBinding.timeText.text = item.updateTime.toLongOrZero().formatMillis("MM月dd日 HH:mm")
        }else{
            itemBinding.timeText.text = item.updateTime.toLongOrZero().formatMillis("yyyy年MM月dd日 HH:mm")
        }
        //标题
        itemBinding.titleText.text= Html.fromHtml(getEmpty(item.title))
        itemBinding.titleText.viewShow(!item.title.isNullOrEmpty())

        // If saveType matches no branch, both colors stay 0, which is fully transparent, and the
        // type and detail texts keep whatever the view held before.
        var typeBgColor=0
        var typeColor=0

        when(item.saveType){
            0 ->{//问题
                itemBinding.detailText.text= getEmpty(item.detail)
                itemBinding.detailText.viewShow(!item.detail.isNullOrEmpty())

                itemBinding.typeText.text="提问"
                typeBgColor = Color.parseColor("#1A6685FF")
                typeColor = Color.parseColor("#6685FF")

            }
            1 ->{//回答
                // Answer drafts show their content field, while questions and thoughts show
                // detail.
                itemBinding.detailText.text= getEmpty(item.content)
                itemBinding.detailText.viewShow(!item.content.isNullOrEmpty())

                itemBinding.typeText.text="回答"
                typeBgColor = Color.parseColor("#1A00CBA2")
                typeColor = Color.parseColor("#00CBA2")

            }
            2 ->{//想法
                itemBinding.detailText.text= getEmpty(item.detail)
                itemBinding.detailText.viewShow(!item.detail.isNullOrEmpty())

                itemBinding.typeText.text="想法"
                typeBgColor = Color.parseColor("#1AFFA418")
                typeColor = Color.parseColor("#FFA418")

            }
        }

        // The colors chosen in the branch above are applied once here, as a rounded background
        // with a 4dp radius.
        itemBinding.typeText.solidColor(typeBgColor, dip(this@DraftActivity,4))
        itemBinding.typeText.setTextColor(typeColor)

    }
}
