/*
 * Serializable pair of nullable content and _uid strings.
 */
package com.brivonia.wzhxl.model

import java.io.Serializable

class PracticeGuideConfigSceneBean : Serializable{
    var content: String? = null
    var _uid: String? = null
}
