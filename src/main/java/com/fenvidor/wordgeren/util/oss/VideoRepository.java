package com.fenvidor.wordgeren.util.oss;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

/** The videos in the OSS bucket at the setting "oss.endpoint" (a system property). */
public class VideoRepository {
  private static final VideoRepository INSTANCE = new VideoRepository();
  private static final Pattern VIDEO_KEY = Pattern.compile("<Key>([^<]*\\.mp4)</Key>");

  public static VideoRepository getInstance() {
    return INSTANCE;
  }

  private String endpoint() {
    return System.getProperty("oss.endpoint", "https://wordgeren-video.oss.example");
  }

  /** The videos under tag, off the main thread; null when the listing can't be had or holds none. */
  public void listVideos(String tag, VideoLoadCallback callback) {
    new Thread(() -> {
      List<VideoItem> videos = new ArrayList<>();
      try (Scanner listing = new Scanner(new URL(endpoint() + "/?prefix=" + URLEncoder.encode(tag + "/", "UTF-8")).openStream(), "UTF-8")) {
        while (listing.findWithinHorizon(VIDEO_KEY, 0) != null) {
          videos.add(new VideoItem(listing.match().group(1)));
        }
      } catch (Exception e) {
        videos.clear();
      }
      callback.onResult(videos.isEmpty() ? null : videos);
    }).start();
  }

  public String getVideoUrl(String objectKey) {
    return endpoint() + "/" + objectKey;
  }
}
