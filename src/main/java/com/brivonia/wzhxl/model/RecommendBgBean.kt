/*
 * Plain holder of four integer sizes, each zero until assigned.
 */
package com.brivonia.wzhxl.model

class RecommendBgBean {
    var bannerHeight: Int = 0
    var iconHeight: Int = 0
    var size: Int = 0
    var heigth: Int = 0
}
