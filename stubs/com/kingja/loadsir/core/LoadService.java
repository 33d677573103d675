// Stand-in for LoadSir's LoadService: puts a frame in the target's place and swaps state pages over the target.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import java.util.HashMap;
import java.util.Map;

public class LoadService<T> {
    private final LoadSir loadSir;
    private final FrameLayout layout;
    private final View content;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private Class<? extends Callback> currentCallback;

    LoadService(LoadSir loadSir, Object target, Callback.OnReloadListener onReloadListener) {
        this.loadSir = loadSir;
        this.onReloadListener = onReloadListener;
        content = target instanceof Activity
                ? ((ViewGroup) ((Activity) target).findViewById(android.R.id.content)).getChildAt(0) : (View) target;
        Context context = content.getContext();
        layout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(layout, index, lp);
        }
        layout.addView(content, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        showCallback(loadSir.defaultCallback == null ? SuccessCallback.class : loadSir.defaultCallback);
    }

    public void showSuccess() { showCallback(SuccessCallback.class); }

    /**
     * Switches on the calling thread, while LoadSir posts the switch to the main thread when
     * called from another thread.
     */
    public void showCallback(Class<? extends Callback> callback) {
        Callback state = find(callback);
        if (callback != SuccessCallback.class && state == null) throw new IllegalArgumentException("No callback " + callback);
        currentCallback = callback;
        for (View v : views.values()) v.setVisibility(View.GONE);
        content.setVisibility(state == null || state.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
        if (state != null) view(state).setVisibility(View.VISIBLE);
    }

    public Class<? extends Callback> getCurrentCallback() { return currentCallback; }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(layout.getContext(), view(find(callback)));
        return this;
    }

    private Callback find(Class<? extends Callback> callback) {
        // Returns the registered instance itself, shared by every LoadService of this LoadSir,
        // while LoadSir gives each target its own copy.
        for (Callback c : loadSir.callbacks) if (c.getClass() == callback) return c;
        return null;
    }

    private View view(final Callback callback) {
        View v = views.get(callback.getClass());
        if (v == null) {
            v = callback.createView(layout.getContext());
            final View page = v;
            v.setOnClickListener(click -> {
                if (!callback.onReloadEvent(page.getContext(), page) && onReloadListener != null) onReloadListener.onReload(page);
            });
            v.setVisibility(View.GONE);
            layout.addView(v, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            views.put(callback.getClass(), v);
        }
        return v;
    }
}
