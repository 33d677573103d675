/*
 * Holds one nullable Boolean flag, which stays null until assigned.
 */
package com.brivonia.wzhxl.model

class CommunityRedBean {
    var index: Boolean? = null
}
