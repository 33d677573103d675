/*
 * Plain mutable holder of five nullable strings, all starting null.
 */
package com.brivonia.wzhxl.model

class PracticeVideoBean {
    var courseId: String? = null
    var type: String? = null
    var id: String? = null
    var status: String? = null
    var materialId: String? = null
}
