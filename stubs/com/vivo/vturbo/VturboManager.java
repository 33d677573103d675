// Stand-in for vivo's VturboManager (network acceleration): no vturbo service here, so permission is never granted.
package com.vivo.vturbo;

public class VturboManager {
    private static final VturboManager INSTANCE = new VturboManager();

    public static VturboManager getInstance() { return INSTANCE; }

    public boolean checkPermission(String key) { return false; }

    public void appLongTurbo(int durationMs, int level) { }

    public void appShortTurbo(int durationMs, int level) { }
}
