// Stand-in for iwgang's DynamicConfig: display settings for CountdownView (none are set by the app).
package cn.iwgang.countdownview;

public class DynamicConfig {
    public static class Builder {
        public DynamicConfig build() { return new DynamicConfig(); }
    }
}
