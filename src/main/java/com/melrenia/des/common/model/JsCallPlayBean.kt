/*
 * Carries the parameters for opening a course detail page and flattens them into an Android
 * Parcel. writeToParcel writes every constructor field in declaration order.
 * CREATOR.createFromParcel reads them back by position in the same order, so the two must be
 * changed together. The two body properties are never written.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel

//课程详情跳转需要的参数
data class JsCallPlayBean(
	//课程id
	var courseId: String? = null,
	//课程类型
	var courseType: String? = null,
	//中心化id
	var packageId: String? = null,
	//期id
	var periodId: Long? = null,
	//评论id
	var commentId: String? = null,
	//小部件中的笔记id
	var noteId: String? = null,
	//评论类型
	var commentType: String? = null,
	//滚动到指定位置需要的参数
	var status: Int? = null,
	//课程详情定位
	var type: String? = null,
	//滚动到指定位置需要的参数
	var dailyId: String? = null,
	//是否需要验证有无课程
	var isCheckLoad: Boolean = false,
	//是否是音视频
	var isVideo: Boolean = false,
	//是否需要判断当前课程是否购买
	var isByBuy: Boolean = false,
	//是否是最新学习
	var isNewOne: Boolean = false,
	//当前重试次数
	var retry: Int = 1,
	//	每日任务code
	var taskId: String? = null,
	//	每日任务期code
	var stageId: String? = null,
	/// 业务类型
	var businessType: Int? = null,
	/// 支付成功返回跳转地址
	var jumpUrl: String? = null,
	/// 支付成功返回固定的课程详情页所需要的参数
	var entry: String? = null,
): Parcelable {
	/**
	 * Kept out of the constructor, so data-class equals, hashCode and copy ignore it; it is not
	 * written to the Parcel, so an instance rebuilt from one has it null.
	 */
	@IgnoredOnParcel
	var courseDetailBean: CourseDetailBean? = null
	@IgnoredOnParcel
	var periodBean: PeriodBean? = null
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(courseId)
		parcel.writeString(courseType)
		parcel.writeString(packageId)
		// A nullable Long is sent as a flag and then the value: 42 writes 1 then 42L, while null
		// writes only 0 with no long after it, and createFromParcel reads it the same way.
		if (periodId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(periodId!!)
		}
		parcel.writeString(commentId)
		parcel.writeString(noteId)
		parcel.writeString(commentType)
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(status!!)
		}
		parcel.writeString(type)
		parcel.writeString(dailyId)
		// Booleans are written as the ints 1 or 0 and read back as != 0.
		parcel.writeInt(if (isCheckLoad) 1 else 0)
		parcel.writeInt(if (isVideo) 1 else 0)
		parcel.writeInt(if (isByBuy) 1 else 0)
		parcel.writeInt(if (isNewOne) 1 else 0)
		// The default of 1 applies only to new instances; a parceled bean keeps whatever value it
		// carried.
		parcel.writeInt(retry)
		parcel.writeString(taskId)
		parcel.writeString(stageId)
		if (businessType == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(businessType!!)
		}
		parcel.writeString(jumpUrl)
		parcel.writeString(entry)
	}

	companion object CREATOR : Parcelable.Creator<JsCallPlayBean> {
		override fun createFromParcel(parcel: Parcel): JsCallPlayBean {
			// Arguments are positional and must match the order and types of the writes exactly;
			// one mismatch misreads every field after it.
			return JsCallPlayBean(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
			)
		}

		override fun newArray(size: Int): Array<JsCallPlayBean?> {
			return arrayOfNulls(size)
		}
	}

}
