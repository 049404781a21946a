/*
 * Plays a short list of videos for the "tag" extra. initViews builds a one-column list and a
 * loading dialog, then loadVideos asks VideoRepository for the tag's items. Its callback moves to
 * the UI thread, keeps at most the first five items, sorts them by the number that leads their
 * file names, fills the adapter and plays the first. Tapping a row makes it current, marks it
 * selected and replays. playCurrentVideo turns the item's object key into a URL through the
 * repository and attaches a new controller each time. Back presses go to the player first.
 */
package com.fenvidor.wordgeren.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.fenvidor.wordgeren.R;
import com.fenvidor.wordgeren.adapter.VideoListAdapter;
import com.fenvidor.wordgeren.common.BaseActivity;
import com.fenvidor.wordgeren.decoration.SpaceItemDecoration;
import com.fenvidor.wordgeren.util.oss.VideoItem;
import com.fenvidor.wordgeren.util.oss.VideoLoadCallback;
import com.fenvidor.wordgeren.util.oss.VideoRepository;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.e_2;
import com.xiao.nicevideoplayer.f_2;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OssVideosActivity extends BaseActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Replaced in initViews by the "tag" extra, which is null if the caller did not set it.
     */
    private String tag = "";

    @Override
    protected void handleBackPressed() {
        // When the player's e() check holds, back is handed to a() and the activity stays open.
        // Otherwise normal back handling runs.
        if(videoPlayer!=null && videoPlayer.e()){
            videoPlayer.a();
            return;
        }
        super.handleBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adapter_test_ui;
    }

    VideoListAdapter adapter;
    @Override
    protected void initViews() {
        tag = getIntent().getStringExtra("tag");
        ImageView backView =  topBar.addLeftImageButton(R.mipmap.login_backicon,R.id.qmui_topbar_item_left_back);
        backView.setOnClickListener(this::onBackClick);
        // A grid with span count 1 lays the rows out as a single column.
        list.setLayoutManager(new GridLayoutManager(this, 1));
        list.addItemDecoration(new SpaceItemDecoration(1, 10, 10));
        adapter = new VideoListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener's own parameter named adapter hides the field, so the field is
                // reached through OssVideosActivity.this.
                currentVideo =  OssVideosActivity.this.adapter.getItem(position);
                OssVideosActivity.this.adapter.selectedPosition = position;
                // Redraws every row, so the previously selected row loses its highlight as well as
                // the new one gaining it.
                OssVideosActivity.this.adapter.notifyDataSetChanged();
                playCurrentVideo();
                showInterstitialAd();
            }
        });
        list.setAdapter(adapter);
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("正在加载");
        // The dialog must exist before loadVideos, which shows it immediately.
        loadingDialog = builder.create();
        loadVideos();
        showInterstitialAd();
        showBannerAd(bannerView);
    }

    @Override
    protected void onDestroy() {
        f_2.a().b();
        super.onDestroy();
    }


    private QMUITipDialog loadingDialog;
    private VideoItem currentVideo;
    private void loadVideos() {
        loadingDialog.show();
        VideoRepository.getInstance().listVideos(tag, new VideoLoadCallback() {
            @Override
            public void onResult(Object vList) {
                // runOnUiThread posts the work to the main thread when the callback runs
                // elsewhere, because adapter and player calls must run there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        // A null result only dismisses the dialog, leaving the list empty and
                        // nothing playing.
                        if(vList!=null){
                            List<VideoItem> l = (List<VideoItem>) vList;
                            // subList returns a view over the first five items, and sorting it
                            // reorders that range in place. For example, eight items become the
                            // first five in the order returned, which are then sorted.
                            if(l.size()>5){
                                l = l.subList(0,5);
                            }
                            sortVideos(l);
                            adapter.setList(l);
                            currentVideo = adapter.getItem(0);
                            playCurrentVideo();
                        }
                    }
                });
            }
        });
    }

    private void playCurrentVideo() {
        if(videoPlayer!=null){
            // The player's G() is called before the new URL and controller are set.
            videoPlayer.G();
        }
        // currentVideo must be set before this is called; both callers set it first.
        topBar.setTitle(currentVideo.getTitle());
        String url = VideoRepository.getInstance().getVideoUrl(currentVideo.getObjectKey());
        videoPlayer.setPlayerType(222); // IjkPlayer or MediaPlayer
        videoPlayer.l(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(currentVideo.getTitle());
        videoPlayer.setController(controller);
        // 播放
        videoPlayer.start();
        e_2.d(context);
        // This hides the base class's loading indicator, which is separate from loadingDialog.
        hideLoading();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Puts the tag into the extra that initViews reads.
     */
    public static void start(Context context,String t) {
        Intent intent = new Intent(context, OssVideosActivity.class);
        intent.putExtra("tag", t);
        context.startActivity(intent);
    }

    // order by the number before the first dot of the file name
    private void sortVideos(List<VideoItem> vList) {
        Collections.sort(vList, new Comparator<VideoItem>() {
            @Override
            public int compare(VideoItem o1, VideoItem o2) {
                String s1 = o1.getFileName();
                String s2 = o2.getFileName();
                // The dot is escaped because split takes a regex, in which a bare "." matches any
                // character. "10.mp4" yields "10".
                String[] l1 = s1.split("\\.");
                String[] l2 = s2.split("\\.");
                // Compares as integers, so "2.mp4" sorts before "10.mp4", unlike plain string
                // order.
                Integer i1 = Integer.valueOf(l1[0]);
                Integer i2 = Integer.valueOf(l2[0]);
                if (i1 > i2){
                    return 1;
                }else if (i1<i2){
                    return -1;
                }
                return 0;
            }

        });
    }
}
