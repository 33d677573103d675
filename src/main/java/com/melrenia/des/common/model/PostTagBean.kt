/*
 * Stored, adapter-ready record of tagged post content with text, pictures, tag ids and related
 * ids. ObjectBox keys it by boxId, while id is an ordinary nullable field. Like PicBean, it
 * reports item type -255. Parcelable writes and reads one placeholder int only.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import com.chad.library.adapter.base.entity.MultiItemEntity

@Entity
class PostTagBean() : MultiItemEntity, Parcelable {


    var id: Long? = null

    var pictures: String? = null
    @Id
    var boxId: Long? = null
    var detail: String? = null
    var title: String? = null

    var updateTime: Long? = null
    var daid: Long? = null

    var topicId: Int? = null

    var isQuestion: Boolean = false
    /**
     * Unlike most fields it is non-null, defaulting to the string "0".
     */
    var classify: String = "0"

    var action: String? = null
    var answerId: String? = null
    var type: Int? = null
    var userkey: String? = null
    var saveType: Int? = null
    var placeholder: String? = null
    var secondaryTagIds: List<String>? = null
    var questionId: String? = null
    var pictureList: List<String>? = null


    var textCount: Int? = null
    var parentId: String? = null
    var content: String? = null

    override fun getItemType(): Int {
        return -255
    }

    override fun describeContents(): Int {
        return 0
    }

    // 只写入一个占位值，字段不写入 Parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<PostTagBean> {
        override fun createFromParcel(parcel: Parcel): PostTagBean {
            // Reads back the single int from writeToParcel; both sides must stay in step.
            parcel.readInt()
            return PostTagBean()
        }

        override fun newArray(size: Int): Array<PostTagBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostTagBean> = Creator()
    }
}
