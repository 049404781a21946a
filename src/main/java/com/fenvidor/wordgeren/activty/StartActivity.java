/*
 * Gate before LauncherActivity. When PolicyDialog.showIfNeeded returns false, the launcher opens
 * at once. Otherwise the listener decides: agreeing opens the launcher, and disagreeing only
 * closes this screen. Every path finishes this activity, so back never returns to it.
 */
package com.fenvidor.wordgeren.activty;

import android.content.Intent;

import com.fenvidor.wordgeren.R;
import com.fenvidor.wordgeren.base.AppBaseActivity;
import com.fenvidor.wordgeren.view.PolicyDialog;

public class StartActivity extends AppBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        boolean b = PolicyDialog.showIfNeeded(this, new PolicyDialog.PolicyDialogListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));

                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        if(!b){
            startActivity(new Intent(StartActivity.this, LauncherActivity.class));
            finish();
        }
    }


}
