package com.fenvidor.wordgeren.util.oss;

/** A video in the OSS bucket, e.g. "word/3.Tables.mp4", titled "Tables". */
public class VideoItem {
  private final String objectKey;

  public VideoItem(String objectKey) {
    this.objectKey = objectKey;
  }

  public String getObjectKey() {
    return objectKey;
  }

  public String getFileName() {
    return objectKey.substring(objectKey.lastIndexOf('/') + 1);
  }

  public String getTitle() {
    return getFileName().replaceFirst("^\\d+\\.", "").replaceFirst("\\.[^.]*$", "");
  }
}
