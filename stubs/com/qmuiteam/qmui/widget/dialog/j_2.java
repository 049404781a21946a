package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** Stand-in for QMUI's tip dialog (shrunk names): the tip word, with no icon. */
public class j_2 extends Dialog {
  private j_2(Context context) {
    super(context);
  }

  public static class a {
    private final TextView word;

    public a(Context context) {
      word = new TextView(context);
      word.setPadding(48, 48, 48, 48);
    }

    public a f(int iconType) {
      return this;
    }

    public a g(String tipWord) {
      word.setText(tipWord);
      return this;
    }

    public j_2 a() {
      j_2 dialog = new j_2(word.getContext());
      dialog.setContentView(word);
      return dialog;
    }
  }
}
