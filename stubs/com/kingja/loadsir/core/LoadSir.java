// Stand-in for LoadSir's LoadSir: holds state page prototypes and wraps targets in a LoadService.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;
import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static LoadSir defaultLoadSir = new LoadSir(new Builder());
    final List<Callback> callbacks;
    final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = builder.callbacks;
        defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() { return defaultLoadSir; }

    public static Builder beginBuilder() { return new Builder(); }

    public <T> LoadService<T> register(Object target) { return register(target, null, null); }

    /**
     * The convertor is dropped, while LoadSir keeps it for showWithConvertor, which this stub does
     * not offer.
     */
    public <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener, Convertor<T> convertor) {
        return new LoadService<>(this, target, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        public void commit() { defaultLoadSir = new LoadSir(this); }

        public LoadSir build() { return new LoadSir(this); }
    }
}
