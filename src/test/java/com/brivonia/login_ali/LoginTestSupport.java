package com.brivonia.login_ali;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.google.gson.JsonObject;
import com.melrenia.des.common.RemarkPrefs;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.http.HttpBase;
import com.melrenia.des.common.model.UserInfoBean;

/** What the login tests add to AppTestSupport: a fresh app session with no one signed in, and finding a view by its text. */
public final class LoginTestSupport {
    private LoginTestSupport() {
    }

    /** The session token the splash asks the server for at start, stored where the app keeps it; no one signed in. */
    public static String session() throws Exception {
        AppTestSupport.server();
        String token = AppTestSupport.get("wwyy/article/user/refreshToken", null)
                .getAsJsonObject("data").get("authToken").getAsString();
        RemarkPrefs.INSTANCE.putString2(token, RemarkPrefs.INSTANCE.getTokenAuth());
        return token;
    }

    /** A user of its own (its mobile can change without touching the seeded user), signed in on a fresh session. */
    public static void signedInAs(String mobile) throws Exception {
        String token = session();
        AppTestSupport.get("wwyy/article/sendRegCode?mobile=" + mobile, token);
        JsonObject user = AppTestSupport.get("wwyy/article/mobileLogin?mobile=" + mobile + "&code="
                + AppTestSupport.server().lastCode(mobile), token).getAsJsonObject("data");
        UserInfoCache.INSTANCE.saveUser(HttpBase.INSTANCE.getGson().fromJson(user, UserInfoBean.class));
    }

    /** The first shown view in root's tree whose text is text (a control without an id). */
    public static TextView byText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = byText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
