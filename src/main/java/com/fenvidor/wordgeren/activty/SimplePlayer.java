/*
 * Plays one video whose title and URL come from the extras set by start. initViews adds a back
 * button and plays at once: the title goes to the top bar, player type 222 is chosen, the URL is
 * passed in, and a new controller carrying the same title is attached before playback starts,
 * followed by an interstitial ad. Back presses go to the player first when its e() check holds.
 * onDestroy calls f_2.a().b() before the base class teardown.
 */
package com.fenvidor.wordgeren.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenvidor.wordgeren.R;
import com.fenvidor.wordgeren.common.BaseActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

public class SimplePlayer extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @Override
    protected void handleBackPressed() {
        if(videoPlayer!=null && videoPlayer.e()){
            videoPlayer.a();
            return;
        }
        super.handleBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        ImageView backView =  topBar.addLeftImageButton(R.mipmap.login_backicon,R.id.qmui_topbar_item_left_back);
        backView.setOnClickListener(this::onBackClick);
        playVideo();
        showInterstitialAd();
    }

    private void playVideo() {
        // Both extras are read only here, so changing the intent later has no effect on the video
        // already playing.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        topBar.setTitle(title);
        videoPlayer.setPlayerType(222); // IjkPlayer or MediaPlayer
        videoPlayer.l(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        // 播放
        videoPlayer.start();

    }

    @Override
    protected void onDestroy() {
        f_2.a().b();
        super.onDestroy();
    }


    private void onBackClick(View view) {
        finish();
    }

    /**
     * Fills the two extras that playVideo reads.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
