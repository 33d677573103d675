// Stand-in for iwgang's DynamicConfig: display settings for CountdownView (the live room sets only
// the time background's colour).
package cn.iwgang.countdownview;

public class DynamicConfig {
    private BackgroundInfo backgroundInfo;

    public BackgroundInfo getBackgroundInfo() { return backgroundInfo; }

    public static class BackgroundInfo {
        private Integer color;

        public BackgroundInfo setColor(int color) { this.color = color; return this; }

        public Integer getColor() { return color; }
    }

    public static class Builder {
        private BackgroundInfo backgroundInfo;

        public Builder setBackgroundInfo(BackgroundInfo info) { backgroundInfo = info; return this; }

        public DynamicConfig build() {
            DynamicConfig config = new DynamicConfig();
            config.backgroundInfo = backgroundInfo;
            return config;
        }
    }
}
