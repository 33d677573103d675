// Stand-in for Aliyun Player's AliListPlayer: an AliPlayer over a list of urls by id; moveTo prepares the chosen one.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;
import java.util.HashMap;
import java.util.Map;

public class AliListPlayer extends AliPlayer {
    private final Map<String, String> urls = new HashMap<>();

    public void setMaxPreloadMemorySizeMB(int size) { }

    public void addUrl(String url, String uid) { urls.put(uid, url); }

    public boolean moveTo(String uid) {
        String target = urls.get(uid);
        if (target == null) return false;
        UrlSource source = new UrlSource();
        source.setUri(target);
        setDataSource(source);
        prepare();
        return true;
    }
}
