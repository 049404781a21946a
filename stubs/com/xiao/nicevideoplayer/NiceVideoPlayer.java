/*
 * Plays the URL through android.media.MediaPlayer whatever setPlayerType gets, and shows no
 * picture, whereas the library picks its engine from that type and renders video onto a texture
 * view.
 */
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/** Stand-in for the video player (shrunk names): plays a URL with android.media.MediaPlayer, draws no picture, can fill the screen. */
public class NiceVideoPlayer extends FrameLayout {
  private final FrameLayout container;
  private MediaPlayer mediaPlayer;
  private String url;
  private Map<String, String> headers;
  private boolean fullScreen;

  public NiceVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    container = new FrameLayout(context);
    addView(container);
  }

  public void setPlayerType(int playerType) {
  }

  public void l(String url, Map<String, String> headers) {
    this.url = url;
    this.headers = headers;
  }

  public void setController(TxVideoPlayerController controller) {
    container.removeAllViews();
    controller.player = this;
    container.addView(controller);
  }

  /** Plays once prepared, as the current player; the one before is released. */
  public void start() {
    f_2.a().c(this);
    mediaPlayer = new MediaPlayer();
    try {
      mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
    } catch (IOException e) {
      G();
      return;
    }
    mediaPlayer.setOnPreparedListener(MediaPlayer::start);
    mediaPlayer.prepareAsync();
  }

  public boolean e() {
    return fullScreen;
  }

  boolean setFullScreen(boolean full) {
    if (full == fullScreen) {
      return false;
    }
    ((ViewGroup) container.getParent()).removeView(container);
    Activity activity = (Activity) getContext();
    (full ? (ViewGroup) activity.findViewById(android.R.id.content) : this).addView(container);
    activity.setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    fullScreen = full;
    return true;
  }

  public boolean a() {
    return setFullScreen(false);
  }

  public void G() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }
}
