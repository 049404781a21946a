/*
 * Template row stored through LitePal, with one table column per field; entityId, title and imgUrl
 * have no setters and come in from parsed JSON, and after a download the tests find downloadFlag 1
 * with the file's size and local path.
 */
package com.fenvidor.wordgeren.entity;

import org.litepal.crud.LitePalSupport;

public class MubanEntityVo extends LitePalSupport {
  private int entityId;
  private String title;
  private String imgUrl;
  private int collectionFlag;
  private int downloadFlag;
  private long fileSize;
  private String localFilePath;

  public int getEntityId() {
    return entityId;
  }

  public String getTitle() {
    return title;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public int getCollectionFlag() {
    return collectionFlag;
  }

  public void setCollectionFlag(int collectionFlag) {
    this.collectionFlag = collectionFlag;
  }

  public void setDownloadFlag(int downloadFlag) {
    this.downloadFlag = downloadFlag;
  }

  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

  public void setLocalFilePath(String localFilePath) {
    this.localFilePath = localFilePath;
  }
}
