/*
 * Mutable request record. Status defaults to 1 and errorCode to 0. The tag can be set but has no
 * getter.
 */
package push.task;

/**
 * 请求信息描述类
 */
public class RequestInfo {

    public long timestamp;
    public String tag;
    public int status = 1;
    public int errorCode = 0;

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
