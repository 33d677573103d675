package push.model;

import org.json.JSONObject;

/**
 * Push消息封装类
 */
public final class PushMessage {

    /**
     * 具体类型的消息数据
     */
    public JSONObject data;

    /**
     * 动作
     */
    public String action;

    /**
     * Holds the constructor's type argument; there is no separate field named type.
     */
    public int requestCode;

    /**
     * 构造函数
     *
     * @param data     具体类型的消息数据
     * @param action   动作
     * @param type     消息类型
     */
    public PushMessage(JSONObject data, String action, int type) {
        this.data = data;
        this.action = action;
        this.requestCode = type;
    }
}
