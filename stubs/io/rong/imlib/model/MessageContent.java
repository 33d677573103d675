// Stand-in for RongCloud IM's MessageContent: a message body that encodes itself, with sender and mention info as JSON.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;

    public abstract byte[] encode();

    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }

    public void setMentionedInfo(MentionedInfo mentionedInfo) { this.mentionedInfo = mentionedInfo; }

    public JSONObject getJSONUserInfo() {
        if (userInfo == null) return null;
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) json.put("portrait", userInfo.getPortraitUri().toString());
        } catch (JSONException ignored) {
        }
        return json;
    }

    public JSONObject getJsonMentionInfo() { return mentionedInfo == null ? null : mentionedInfo.json; }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        String id = json.optString("id", null);
        if (id == null) return null;
        String portrait = json.optString("portrait", null);
        return new UserInfo(id, json.optString("name", null), portrait == null ? null : Uri.parse(portrait));
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject json) { return json == null ? null : new MentionedInfo(json); }
}
