/*
 * Configures a guidance prompt. Title and lines are string lists, countDown and displayDuration
 * may be null, and two nested button beans are attached.
 */
package com.brivonia.wzhxl.model

class GuidanceBean {
    var title: List<String>? = null
    var lines: List<String>? = null
    var lineDisplayMethod: String? = null
    var countDown: Boolean? = null
    var countdownStyle: String? = null
    var displayDuration: Int? = null
    var trigger: String? = null
    var tooltipButton: TooltipButtonButtonBean? = null
    var interactionButton: InteractionButtonBean? = null
}
