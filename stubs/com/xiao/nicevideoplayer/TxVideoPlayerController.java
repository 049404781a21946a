/*
 * Shows only a title and a full-screen button, unlike the library's controller with its playback
 * controls.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for the player's controller: shows the title and a full-screen button. */
public class TxVideoPlayerController extends FrameLayout {
  NiceVideoPlayer player;
  private final TextView title;

  public TxVideoPlayerController(Context context) {
    super(context);
    title = new TextView(context);
    addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    Button fullScreen = new Button(context);
    fullScreen.setText("全屏");
    fullScreen.setOnClickListener(v -> player.setFullScreen(true));
    addView(fullScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
  }

  public void setTitle(String text) {
    title.setText(text);
  }
}
