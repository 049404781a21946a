/*
 * Shows one template item passed in through the "entity" string extra: its preview image, a
 * collect toggle stored with LitePal, and a download of its file. initViews turns the extra into
 * the shared entity field, shows the image at a fixed scale, then reads the collected state before
 * drawing the icon. loadData asks for a download address keyed by the entity id;
 * onDownloadUrlReceived hands that address to downloadFile, whose success callback records size,
 * path and download flag on the entity and asks the media scanner to index the file. The loading
 * indicator shown at the start of the address request is hidden only by the success or error
 * handlers at the end of the chain.
 */
package com.fenvidor.wordgeren.activty;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.rxjava.rxlife.h_2;
import com.fenvidor.wordgeren.R;
import com.fenvidor.wordgeren.common.BaseActivity;
import com.fenvidor.wordgeren.entity.DownloadUrlEntity;
import com.fenvidor.wordgeren.entity.MubanEntityVo;
import com.fenvidor.wordgeren.util.FileUtil;

import f.d.a.k;

import j.f.i.r;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.litepal.LitePal;

public class MubanDetailActivity extends BaseActivity {
    /**
     * Assigned once in initViews from the "entity" extra. Every handler below reads it and saves
     * it with no null check of its own.
     */
    MubanEntityVo entity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_muban_detail;
    }
    /**
     * Set to true when some stored row has this entity's id and collectionFlag 1.
     * checkCollectionState recomputes it, and the collection button flips it.
     */
    private boolean isCollected  = false;
    @Override
    protected void initViews() {

        SharedPreferences sp = getSharedPreferences("collection_list", Activity.MODE_PRIVATE);
        Intent intent = getIntent();
        String json = intent.getStringExtra("entity");
        entity =  new f.c.c.f_2().i(json,MubanEntityVo.class);
        // A null entity ends the activity before any view or handler can read it.
        if(entity == null){
            finish();
            return;
        }
        tvTitle.setText(entity.getTitle());
        tvDesc.setText(entity.getTitle());

        // Glide delivers a downloaded File rather than a bitmap, because SubsamplingScaleImageView
        // is fed a file Uri.
        Glide.with(this).download(entity.getImgUrl()).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                iv.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                // Min and max scale are set to the same value, so the image cannot be zoomed.
                // Example: a 1080 px wide display and a 540 px wide image give 2.0, so the image
                // is drawn at double size to fill the width. The view state then starts at point
                // (0,0), the image's top-left corner.
                iv.setMinScale(computeMinScale(resource));
                iv.setMaxScale(computeMinScale(resource));
                iv.setImage(ImageSource.uri(Uri.fromFile(resource)),
                        new ImageViewState(computeMinScale(resource), new PointF(0,0),SubsamplingScaleImageView.ORIENTATION_0));
            }
        });
        // The stored collected state must be read before the icon is chosen, or the icon would
        // show the default "not collected".
        checkCollectionState();
        updateCollectionIcon();
        k.h(this).e(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        //请求权限
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
        showInterstitialAd();
        showBannerAd(bannerView);

    }
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    /*原图*/
    @BindView(R.id.iv)
    SubsamplingScaleImageView iv;
    @BindView(R.id.btnDownload)
    Button btnDownload;
    @BindView(R.id.btnCollection)
    ImageView btnCollection;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    @Override
    protected void loadData() {
        super.loadData();
        // The address request, and so the file download that follows it, starts here as soon as
        // data loads, with no click.
        requestDownloadUrl();

    }

    private void updateCollectionIcon() {
        // Chooses the icon from isCollected alone, so callers must update that flag first.
        if(isCollected){
            btnCollection.setBackgroundResource(R.mipmap.collection_icon);
        }else{
            btnCollection.setBackgroundResource(R.mipmap.un_collection);
        }
    }

    @OnClick({R.id.btnBack, R.id.btnDownload,R.id.btnCollection})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                //关闭界面
                finish();
                break;
            case R.id.btnDownload:
                requestLoadData(true,true);
                return;
            case R.id.btnCollection:
                // 收藏
                 isCollected = !isCollected;
                if(isCollected) {
                    showNormalTip(iv,"收藏成功");
                    entity.setCollectionFlag(1);
                    entity.save();
                    checkCollectionState();
                }else{
                    // Its row stays with flag 0; only other collected rows for this entityId go.
                    entity.setCollectionFlag(0);
                    entity.save();
                    // The where clause is built by string concatenation. With entityId 42 it reads
                    // "entityId=42 and collectionFlag=1".
                    LitePal.deleteAll(MubanEntityVo.class, "entityId="+entity.getEntityId()+" and collectionFlag=1");
                }
                updateCollectionIcon();
                break;
        }

    }

    private void checkCollectionState() {
        // Starts from false, so an empty table or no matching row leaves the item shown as not
        // collected.
        isCollected = false;
        // Loads every stored row into memory and stops at the first row that has flag 1 and the
        // same entityId.
        List<MubanEntityVo> collectionList = LitePal.findAll(MubanEntityVo.class);
        if(collectionList.size()>0){
            for (MubanEntityVo temp : collectionList) {
                if(temp.getCollectionFlag() == 1 && temp.getEntityId() == entity.getEntityId()){
                    isCollected = true;
                    break;
                }
            }
        }
    }

    private void downloadFile(String fileUrl) {
        // The target folder is Downloads/lucky/download in public external storage. mkdirs creates
        // any missing parent folders.
        String dir =Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        String dir_path = dir+"/lucky/download";
        File file = new File(dir_path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Takes the URL's tail starting at its last '/', slash included. For example,
        // ".../files/a.docx" becomes "<Downloads>/lucky/download/a.docx".
        String completePath = dir + "/lucky/download" + fileUrl.substring(fileUrl.lastIndexOf("/"), fileUrl.length());
        r.n(fileUrl).c(completePath)
                .g(h_2.c(this))
                .a(downloadFile -> {
                    // completePath is captured from the enclosing scope, so the success handler
                    // records the same path that was handed to the request.
                    onDownloadSuccess(completePath,downloadFile);
                }, error -> {
                    onDownloadError(error);
                });
    }
    private void requestDownloadUrl() {
        // The loading indicator stays up across both steps. onDownloadUrlReceived does not hide
        // it; only the final success handler or either error handler does.
        showLoading("正在下载");
        r  request = r.n("https://api.download-service.example/v1/down/addr");
        // The entity id is sent under the key "goodsId".
        request.h("goodsId",entity.getEntityId());

           request.b(DownloadUrlEntity.class)
                .g(h_2.c(this))
                .a(downloadUrlEntity -> {
                    onDownloadUrlReceived(downloadUrlEntity);
                }, error -> {
                    onDownloadUrlError(error);
                });
    }

    // scale at which the image fills the screen width
    private float computeMinScale(File resource) {
        // Divides the int display width by the float image width, which gives a float. For
        // example, 1080 / 720 = 1.5.
        return getWindowManager().getDefaultDisplay().getWidth()/getImageWidth(resource);
    }
    private float getImageWidth(File resource) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile read only the image header and allocate no pixels.
        // The width is therefore read from options.outWidth, not from a returned bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
        return options.outWidth;
    }

    private void onDownloadSuccess(String localPath,String downloadPath) throws IOException {
        // Hides the indicator first, then stores the file size, local path and downloadFlag 1 on
        // the entity and saves it. Only after that does it ask the scanner to index the file.
        hideLoading();
        File file = new File(localPath);
        entity.setFileSize(FileUtil.getFileSize(file));
        entity.setLocalFilePath(localPath);
        entity.setDownloadFlag(1);
        entity.save();
        // 文件下载成功后，需要更新相册，从相册中能看到
        scanMediaFile(context,localPath);
        showSuccessTip(iv,"下载成功");

    }

    private void onDownloadError(Throwable error) {
        hideLoading();
        showErrorTip(iv,"下载失败");

    }

    private void onDownloadUrlReceived(DownloadUrlEntity downloadUrlEntity) {
        // Uses the address with no null checks on data or the address itself.
        String url =  downloadUrlEntity.getData().getDownAddr();
        downloadFile(url);
    }

    private void onDownloadUrlError(Throwable error) {
        hideLoading();
        showErrorTip(iv,"下载失败");
    }

    public void scanMediaFile(Context context, String filePath) {
        try {
            // Passing null MIME types lets the scanner infer the type from the file extension. The
            // completion callback is empty, so the result Uri is not used.
            MediaScannerConnection.scanFile(context, new String[] {
                    filePath
            }, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
