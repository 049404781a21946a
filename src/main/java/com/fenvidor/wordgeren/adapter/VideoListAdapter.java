package com.fenvidor.wordgeren.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.a;
import com.fenvidor.wordgeren.R;
import com.fenvidor.wordgeren.util.oss.VideoItem;

public class VideoListAdapter extends a<VideoItem, RecyclerView.ViewHolder> {
  public int selectedPosition = 0;

  public VideoListAdapter() {
    super(R.layout.item_video);
  }

  @Override
  protected void convert(RecyclerView.ViewHolder holder, VideoItem item) {
    TextView title = (TextView) holder.itemView;
    title.setText(item.getTitle());
    title.setBackgroundColor(holder.getLayoutPosition() == selectedPosition ? 0xFFFFE0B2 : Color.WHITE);
  }
}
