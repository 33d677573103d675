/*
 * Wraps a nullable list of RecordCourseBean; null differs from an empty list.
 */
package com.brivonia.wzhxl.model

class WidgetCourseBean {

    var list: List<RecordCourseBean>? = null
}
