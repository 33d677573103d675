package com.brivonia.livelibrary.model

/**
 * Every field is nullable and starts as null, so readers must handle missing values. Prices and
 * counts are held as strings, not numbers.
 */
class BizObjRecommendBean {
    var testTotal: String? = null

    /**
     * 教授年限
     */
    var serviceYears: String? = null

    /**
     * 咨询费
     */
    var consultingFee: String? = null

    /**
     * 购买数量
     */
    var buyNum: String? = null

    /**
     * 描述/头衔/专业领域
     */
    var fieldPtagName: String? = null

    /**
     * 图片
     */
    var listPicture: String? = null

    var avatar //头像
            : String? = null

    var shelfPicture: String? = null

    var bizId //课程或产品ID
            : String? = null

    var name //课程或产品名
            : String? = null

    var price //课程或产品售价
            : String? = null

    var originalPrice //原价
            : String? = null

    var courseType //课程类型
            : Int? = null

    /** A recommended item shows its picture at 64dp in the goods card. */
    var recommend: Boolean = false
}
