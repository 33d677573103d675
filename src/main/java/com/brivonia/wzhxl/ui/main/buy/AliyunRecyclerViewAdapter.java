/*
 * Feeds a RecyclerView with one inflated item layout per entry in a list of video detail beans
 * supplied through setVideos. Each row's holder looks up a view group by id, and callers can fetch
 * it as the container for a video view. The list is kept by reference, and the item count is zero
 * until a list is set.
 */
package com.brivonia.wzhxl.ui.main.buy;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.R;
import com.melrenia.des.common.model.VideoDetailBean;

import java.util.List;

public class AliyunRecyclerViewAdapter extends RecyclerView.Adapter<AliyunRecyclerViewAdapter.MyViewHolder> {

    /**
     * Null until setVideos is called, and getItemCount treats null as an empty list.
     */
    private List<VideoDetailBean> videos;

    private Context context;

    private Point screenSize = new Point();
    /**
     * Reads the display's width and height in pixels from the context's resources once, at
     * construction; they are not read again afterwards.
     */
    public AliyunRecyclerViewAdapter(Context context) {
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenSize.x = metrics.widthPixels;
        screenSize.y = metrics.heightPixels;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the item gets matching layout params, but it is not attached
        // here, because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_play_v_new, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        VideoDetailBean video = videos.get(i);
    }

    /**
     * Only swaps the reference and does not notify the adapter, so callers must notify it before
     * the new list appears.
     */
    public void setVideos(List<VideoDetailBean> videos) {
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private ViewGroup videoContainer;

        public MyViewHolder(View itemView) {
            super(itemView);
            videoContainer = itemView.findViewById(R.id.fra_video_view);
        }

        public ViewGroup getVideoContainer() {
            return videoContainer;
        }
    }
}
