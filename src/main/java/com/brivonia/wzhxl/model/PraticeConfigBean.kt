/*
 * Holds three nullable document IDs, each null until a caller assigns it.
 */
package com.brivonia.wzhxl.model

class PraticeConfigBean {
    var leaderDocumentId: String? = null        //队长微聊文档ID
    var memberDocumentId: String? = null      //队员微聊文档ID
    var applyTeamLeaderDocumentId: String? = null      //成为队长原因文档ID
}
