/*
 * Pairs a button's text with an action string; both may be null.
 */
package com.brivonia.wzhxl.model

class InteractionButtonBean {

    var text: String? = null

    var action: String? = null
}
