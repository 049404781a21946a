package com.fenvidor.wordgeren.common;

import com.fenvidor.wordgeren.base.AppBaseActivity;

/** The base screen under a second name. */
public abstract class BaseActivity extends AppBaseActivity {
}
