/*
 * Serializable holder of a scene type and a nullable list of scene beans.
 */
package com.brivonia.wzhxl.model

import java.io.Serializable

class PracticeGuideConfigBean : Serializable {
    var sceneType: String? = null
    var sceneList: List<PracticeGuideConfigSceneBean>? = null
}
