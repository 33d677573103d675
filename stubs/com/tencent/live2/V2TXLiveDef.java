// Stand-in for the LiteAV live player's definitions (com.tencent.live2.V2TXLiveDef): the types the app names.
package com.tencent.live2;

public class V2TXLiveDef {
    public enum V2TXLiveFillMode { V2TXLiveFillModeFill, V2TXLiveFillModeFit }

    public enum V2TXLiveRotation { V2TXLiveRotation0 }

    public static final class V2TXLivePlayerStatistics {
        public int videoBitrate;
        public int audioBitrate;
    }

    public static final class V2TXLiveVideoFrame {
        public int width;
        public int height;
    }

    public static final class V2TXLiveAudioFrame {
    }
}
