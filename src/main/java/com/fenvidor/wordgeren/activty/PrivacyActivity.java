/*
 * Shows one of three HTML pages bundled in assets, chosen by the "type" extra: 0 shows the privacy
 * policy, 2 the purchase notes, and any other value the user agreement, each with a matching
 * top-bar title. JavaScript is enabled so that, after a page finishes loading, page functions can
 * be called to insert the company name and app name from string resources. For type 2 the VIP
 * description and the support QQ number from KefuConfig are inserted as well. All result callbacks
 * are empty, so return values are ignored.
 */
package com.fenvidor.wordgeren.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenvidor.wordgeren.R;
import com.fenvidor.wordgeren.base.AppBaseActivity;
import com.fenvidor.wordgeren.account.KefuConfig;

public class PrivacyActivity extends AppBaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, which selects the privacy policy.
        int type = getIntent().getIntExtra("type",0);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The value is spliced into a single-quoted JavaScript literal, so the inserted
                // strings must contain no single quote or backslash.
                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                // These calls run only for type 2, which is the branch below that loads vip.html.
                if(type == 2) {
                    webView.evaluateJavascript("setVipContent('海量模版，在线文档编辑，视频课程，尊享无广告')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                    webView.evaluateJavascript("setqq('" + KefuConfig.kefuQq + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
                webView.evaluateJavascript("textModify('"+ getString(R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
        // The title and page are chosen together, so each type shows a matching pair.
        if(type == 0){
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        }else if(type == 2){
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        } else{
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        // The added left button only finishes the activity.
        ImageView backView =  topBar.addLeftImageButton(R.mipmap.login_backicon,R.id.topbar_right_btn);
        backView.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }
    /**
     * type should be 0, 2 or another value, as mapped in initViews.
     */
    public static void start(Context context,int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
}
