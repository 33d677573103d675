// Stand-in for LoadSir's Callback: one state page (layout, setup, reload handling) shown over a target.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    public View createView(Context context) {
        View view = View.inflate(context, onCreateView(), null);
        onViewCreate(context, view);
        return view;
    }

    public void onViewCreate(Context context, View view) { }

    public boolean onReloadEvent(Context context, View view) { return false; }

    public boolean getSuccessVisible() { return false; }
}
