/*
 * Shows each VideoItem's title in a row that is just one TextView, tinted light orange at
 * selectedPosition and white everywhere else.
 */
package com.fenvidor.wordgeren.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvidor.wordgeren.R;
import com.fenvidor.wordgeren.util.oss.VideoItem;

public class VideoListAdapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> {
  /**
   * Changing it repaints nothing until the adapter is notified; it starts on the first row.
   */
  public int selectedPosition = 0;

  public VideoListAdapter() {
    super(R.layout.item_video);
  }

  @Override
  protected void convert(BaseViewHolder holder, VideoItem item) {
    TextView title = (TextView) holder.itemView;
    title.setText(item.getTitle());
    title.setBackgroundColor(holder.getLayoutPosition() == selectedPosition ? 0xFFFFE0B2 : Color.WHITE);
  }
}
