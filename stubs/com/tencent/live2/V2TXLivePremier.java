// Stand-in for the LiteAV SDK's global settings (com.tencent.live2.V2TXLivePremier): holds the observer; no licence is loaded.
package com.tencent.live2;

public class V2TXLivePremier {
    private static V2TXLivePremierObserver observer;

    public static void setObserver(V2TXLivePremierObserver observer) {
        V2TXLivePremier.observer = observer;
    }

    public abstract static class V2TXLivePremierObserver {
        public void onLicenceLoaded(int result, String reason) {
        }
    }
}
