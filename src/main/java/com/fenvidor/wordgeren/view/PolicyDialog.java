/*
 * Builds the consent dialog: a message, links to the privacy policy and user agreement pages, and
 * agree and disagree buttons, with only agreeing remembered in the private "policy" preferences.
 */
package com.fenvidor.wordgeren.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvidor.wordgeren.R;
import com.fenvidor.wordgeren.activty.PrivacyActivity;

public class PolicyDialog {
  public interface PolicyDialogListener {
    void onAgree();

    void onDisagree();
  }

  /** Shows the dialog unless consent was given before; returns whether it showed it. */
  public static boolean showIfNeeded(Activity activity, PolicyDialogListener listener) {
    SharedPreferences sp = activity.getSharedPreferences("policy", Context.MODE_PRIVATE);
    // Disagreeing stores nothing, so the next call shows the dialog again.
    if (sp.getBoolean("agreed", false)) {
      return false;
    }
    LinearLayout links = new LinearLayout(activity);
    int[] pages = {R.string.privacy_policy, R.string.user_agreement};
    for (int type = 0; type < pages.length; type++) {
      TextView link = new TextView(activity);
      link.setText(pages[type]);
      link.setPadding(48, 24, 0, 0);
      // A copy of the loop index that the lambda can capture; 0 opens the privacy policy page and
      // 1 the user agreement.
      int page = type;
      link.setOnClickListener(v -> PrivacyActivity.start(activity, page));
      links.addView(link);
    }
    // The dialog is not cancelable, so back or a tap outside can't close it without an answer.
    new AlertDialog.Builder(activity)
        .setMessage(R.string.policy_message)
        .setView(links)
        .setCancelable(false)
        .setPositiveButton(R.string.agree, (dialog, which) -> {
          sp.edit().putBoolean("agreed", true).apply();
          listener.onAgree();
        })
        .setNegativeButton(R.string.disagree, (dialog, which) -> listener.onDisagree())
        .show();
    return true;
  }
}
