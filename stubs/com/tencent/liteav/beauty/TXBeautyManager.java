// Stand-in for the LiteAV SDK's beauty filter (com.tencent.liteav.beauty.TXBeautyManager): there is no video to filter.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    public void setBeautyStyle(int style) {
    }

    public int setBeautyLevel(float level) {
        return 0;
    }
}
