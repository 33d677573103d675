// Stand-in for RongCloud IM's MentionedInfo: who a message mentions, kept as its JSON.
package io.rong.imlib.model;

import org.json.JSONObject;

public class MentionedInfo {
    final JSONObject json;

    MentionedInfo(JSONObject json) { this.json = json; }
}
