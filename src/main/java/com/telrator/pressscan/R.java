package com.telrator.pressscan;

public final class R {
  private R() {}

  public static final class string {
    public static final int app_name = 2131820599;

    private string() {}
  }
}
