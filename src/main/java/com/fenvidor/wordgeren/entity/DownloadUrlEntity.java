/*
 * Has only getters, so the service's JSON reply fills it; a reply without a data object leaves
 * getData null.
 */
package com.fenvidor.wordgeren.entity;

/** The download service's answer: {"data":{"downAddr":"..."}}. */
public class DownloadUrlEntity {
  private Data data;

  public Data getData() {
    return data;
  }

  public static class Data {
    private String downAddr;

    public String getDownAddr() {
      return downAddr;
    }
  }
}
