package com.fenvidor.wordgeren.account;

public class KefuConfig {
  /** The service QQ shown on the purchase notice. */
  public static String kefuQq = "800000000";
}
