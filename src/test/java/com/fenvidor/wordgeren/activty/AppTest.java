/*
 * Robolectric tests that drive the app's screens against a local stub server rooted at a temp
 * directory. startServer fills that directory with a template, fake mp4 files and an image. It
 * then points the download service's host and the OSS endpoint at the server through system
 * properties, which the HTTP stub and VideoRepository read. Every fake file is registered with
 * ShadowMediaPlayer so playback can reach STARTED, and every player created is collected for later
 * checks. Background work is awaited by polling while idling the main looper.
 */
package com.fenvidor.wordgeren.activty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.webkit.*;

import com.fenvidor.wordgeren.R;
import com.fenvidor.wordgeren.entity.MubanEntityVo;
import com.sun.net.httpserver.HttpServer;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * The create listener set in startServer appends to it, so the last entry is the newest player.
   */
  private final List<ShadowMediaPlayer> players = new ArrayList<>();
  private String origin;
  private HttpServer server;

  @Before
  public void startServer() throws Exception {
    Path root = Files.createTempDirectory("server");
    server = StubServer.start(root.toFile(), 0);
    origin = "http://127.0.0.1:" + server.getAddress().getPort();
    // Requests to the host api.download-service.example are rewritten to this origin.
    System.setProperty("host.api.download-service.example", origin);
    System.setProperty("oss.endpoint", origin + "/bucket");
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    // The empty tag holds only a non-mp4 file; word holds six mp4 files, one more than the course
    // screen shows.
    for (String name : new String[] {"goods/7.docx", "bucket/empty/notes.txt", "bucket/word/10.Tables.mp4", "bucket/word/2.Fonts.mp4",
        "bucket/word/3.Lists.mp4", "bucket/word/4.Styles.mp4", "bucket/word/5.Pages.mp4", "bucket/word/6.Charts.mp4"}) {
      Files.createDirectories(root.resolve(name).getParent());
      // Each file holds the four bytes "docx", which is why the downloaded template is 4 bytes
      // long.
      Files.write(root.resolve(name), "docx".getBytes());
      // A 1000 ms duration with no preparation delay lets prepareAsync finish once the main looper
      // idles.
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(origin + "/" + name), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }
    Files.copy(Paths.get("src/main/res/mipmap/un_collection.png"), root.resolve("img.png"));
  }

  @After
  public void stopServer() {
    server.stop(0);
  }

  /**
   * Runs up to 500 rounds of a 10 ms sleep (about 5 s), idling the main looper each round so
   * callbacks posted from background threads run; fails if the condition still isn't met.
   */
  private static void await(BooleanSupplier done) throws Exception {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  /**
   * Returns the first view under root whose text contains text, ignoring case, or null.
   */
  private static View find(View root, String text) {
    ArrayList<View> found = new ArrayList<>();
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    return found.isEmpty() ? null : found.get(0);
  }

  /**
   * Checks every dialog shown so far, open or not, and keeps the last match, so callers test
   * isShowing themselves.
   */
  private static Dialog dialog(String text) {
    Dialog found = null;
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      found = find(dialog.getWindow().getDecorView(), text) != null ? dialog : found;
    }
    return found;
  }

  /**
   * Pops the next started intent, or null when none is left, so each call consumes one.
   */
  private static Intent next(Activity activity) {
    return shadowOf(activity).getNextStartedActivity();
  }

  private static <T extends Activity> T open(Class<T> screen, Intent intent) {
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** The start command: the manifest's launcher as Android starts it; prints what shows and saves target/screen.png. */
  private static Activity launch() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.fenvidor.wordgeren");
    Activity screen = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
    Dialog dialog = ShadowDialog.getLatestDialog();
    // getLatestDialog can return a dismissed dialog, so only one that is showing counts.
    dialog = dialog != null && dialog.isShowing() ? dialog : null;
    View shown = (dialog != null ? dialog.getWindow() : screen.getWindow()).getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
    shown.draw(new Canvas(bitmap));
    // The target directory must already exist, or this throws FileNotFoundException.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    System.out.println("screen: " + screen.getClass().getSimpleName() + (dialog == null ? "" : " with the consent dialog"));
    return screen;
  }

  /**
   * Clicks a button of the newest AlertDialog, then idles the looper so the start or finish it
   * triggers happens.
   */
  private static void consent(int button) {
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
    shadowOf(getMainLooper()).idle();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void firstStartAsksConsentThenLaterStartsGoStraightToTheLauncher() throws Exception {
    Activity start = launch();
    View links = ShadowAlertDialog.getLatestDialog().getWindow().getDecorView();
    // The consent dialog's links open the policy page with types 0 and 1.
    find(links, "隐私政策").performClick();
    assertEquals(0, next(start).getIntExtra("type", -1));
    find(links, "用户协议").performClick();
    assertEquals(1, next(start).getIntExtra("type", -1));
    consent(DialogInterface.BUTTON_POSITIVE);
    assertEquals(LauncherActivity.class.getName(), next(start).getComponent().getClassName());
    assertTrue(start.isFinishing());

    // The agreement stays in preferences for the rest of the test, so this start skips the dialog.
    Activity again = Robolectric.setupActivity(StartActivity.class);
    // A new dialog would be the latest and would be showing; the first run's dialog is dismissed.
    assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
    assertEquals(LauncherActivity.class.getName(), next(again).getComponent().getClassName());
    assertTrue(again.isFinishing());
  }

  @Test
  public void disagreeClosesTheAppWithoutTheLauncher() throws Exception {
    Activity start = launch();
    consent(DialogInterface.BUTTON_NEGATIVE);
    assertTrue(start.isFinishing());
    assertNull(next(start));
    // Nothing was stored, so a second launch shows the dialog again and the screen stays open.
    assertFalse(launch().isFinishing());
  }

  @Test
  public void launcherOpensTheCourseAndThePolicyPagesWhichFillTheirAsset() throws Exception {
    LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
    launcher.findViewById(R.id.btnVideos).performClick();
    // The tag comes from the video_tag string, here word.
    assertEquals("word", next(launcher).getStringExtra("tag"));
    int[] buttons = {R.id.btnPrivacy, R.id.btnAgreement, R.id.btnVip};
    // Each entry is the asset name and the expected title, split on the space.
    String[] pages = {"privacy_policy 隐私政策", "user_agreement 用户协议", "vip 购买须知"};
    for (int type = 0; type < 3; type++) {
      launcher.findViewById(buttons[type]).performClick();
      PrivacyActivity page = open(PrivacyActivity.class, next(launcher));
      WebView loaded = page.webView;
      String[] asset = pages[type].split(" ");
      assertEquals("file:///android_asset/" + asset[0] + ".html", shadowOf(loaded).getLastLoadedUrl());
      assertEquals(asset[1], page.topBar.getTitleView().getText().toString());
      List<String> calls = new ArrayList<>();
      // A WebView that records scripts instead of running them; onPageFinished is expected to
      // evaluate through page.webView.
      page.webView = new WebView(page) {
        @Override
        public void evaluateJavascript(String script, ValueCallback<String> callback) {
          calls.add(script);
        }
      };
      shadowOf(loaded).getWebViewClient().onPageFinished(loaded, "");
      // Only the purchase notice (type 2) adds the VIP text and the QQ from KefuConfig.kefuQq.
      assertEquals(type == 2 ? "[setCompany('Fenvidor'), setVipContent('海量模版，在线文档编辑，视频课程，尊享无广告'), setqq('800000000'), textModify('Word模板')]"
          : "[setCompany('Fenvidor'), textModify('Word模板')]", calls.toString());
      page.findViewById(R.id.topbar_right_btn).performClick();
      assertTrue(page.isFinishing());
    }
  }

  private MubanDetailActivity detail(int entityId) {
    // Single-quoted JSON whose image URL points at img.png on the test server.
    return open(MubanDetailActivity.class, new Intent().putExtra("entity", "{'entityId':" + entityId + ",'title':'简历','imgUrl':'" + origin + "/img.png'}"));
  }

  private static int icon(MubanDetailActivity detail) {
    // Returns the resource the collection button's background was created from.
    return shadowOf(detail.btnCollection.getBackground()).getCreatedFromResId();
  }

  @Test
  public void detailShowsTheTitleAndTheImageAtScreenWidth() throws Exception {
    MubanDetailActivity detail = detail(7);
    assertEquals("简历", detail.tvTitle.getText().toString());
    await(() -> { // Robolectric draws no frames; the view loads its image when drawn.
      detail.iv.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
      return detail.iv.isReady();
    });
    // The image is scaled to fill the display width; 48 is the served image's width in pixels.
    assertEquals(detail.getWindowManager().getDefaultDisplay().getWidth() / 48f, detail.iv.getScale(), 0.001f);
    // Without the extra, or with unparseable JSON, the screen finishes at start.
    assertTrue(open(MubanDetailActivity.class, new Intent()).isFinishing());
    assertTrue(open(MubanDetailActivity.class, new Intent().putExtra("entity", "{")).isFinishing());
  }

  @Test
  public void collectingIsStoredAndUncollectingDeletesIt() {
    MubanDetailActivity detail = detail(7);
    assertEquals(R.mipmap.un_collection, icon(detail));
    // Three taps toggle collect, uncollect and collect, with the looper idled between them, so the
    // screen ends collected.
    for (int i = 0; i < 3; i++) {
      shadowOf(getMainLooper()).idle();
      detail.btnCollection.performClick();
    }
    assertTrue(dialog("收藏成功").isShowing());
    assertEquals(R.mipmap.collection_icon, icon(detail));

    // A new screen for id 7 reads the stored state and opens collected.
    MubanDetailActivity reopened = detail(7);
    assertEquals(R.mipmap.collection_icon, icon(reopened));
    shadowOf(getMainLooper()).idle();
    reopened.btnCollection.performClick();
    assertEquals(R.mipmap.un_collection, icon(reopened));
    // A third screen opens uncollected, so the stored record is gone.
    assertEquals(R.mipmap.un_collection, icon(detail(7)));
  }

  @Test
  public void openingAndTheButtonDownloadTheTemplate() throws Exception {
    MubanDetailActivity detail = detail(7);
    // Opening the screen alone starts the download.
    await(() -> dialog("下载成功") != null);
    assertFalse(dialog("正在下载").isShowing());
    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "lucky/download/7.docx");
    assertEquals(4, file.length());
    assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
    // One query checks that a downloadFlag 1 row for entity 7 holds the size and the path.
    assertEquals("4 " + file, DatabaseUtils.stringForQuery(LitePal.table(MubanEntityVo.class),
        "SELECT fileSize || ' ' || localFilePath FROM MubanEntityVo WHERE entityId = 7 AND downloadFlag = 1", null));
    file.delete();
    // With the file deleted, the button downloads it again.
    detail.btnDownload.performClick();
    await(file::exists);
  }

  @Test
  public void aTemplateWithoutAFileFailsToDownload() throws Exception {
    // The server has no goods/8.docx, so the download fails.
    detail(8);
    await(() -> dialog("下载失败") != null);
    assertFalse(dialog("正在下载").isShowing());
  }

  private void assertPlaying(String name) {
    shadowOf(getMainLooper()).idle();
    // The newest player must have the given mp4 as its source and be started.
    ShadowMediaPlayer player = players.get(players.size() - 1);
    assertEquals(DataSource.toDataSource(origin + "/bucket/word/" + name + ".mp4"), player.getDataSource());
    assertEquals(State.STARTED, player.getState());
  }

  private void assertBackLeavesFullScreenFirst(ActivityController<? extends Activity> screen, NiceVideoPlayer player) {
    // The first back only leaves full screen; the second finishes the screen.
    find(player, "全屏").performClick();
    screen.get().onBackPressed();
    assertFalse(player.e() || screen.get().isFinishing());
    screen.get().onBackPressed();
    assertTrue(screen.get().isFinishing());
    // Destroying the screen must release the player, which ShadowMediaPlayer reports as END.
    screen.pause().stop().destroy();
    assertEquals(State.END, players.get(players.size() - 1).getState());
  }

  @Test
  public void courseListsTheFirstFiveVideosInOrderAndPlaysTheTappedOne() throws Exception {
    ActivityController<OssVideosActivity> screen = Robolectric.buildActivity(OssVideosActivity.class, new Intent().putExtra("tag", "word")).setup();
    OssVideosActivity videos = screen.get();
    await(() -> videos.adapter.getItemCount() == 5);
    assertEquals("Fonts", videos.adapter.getItem(0).getTitle());
    assertEquals("Tables", videos.adapter.getItem(4).getTitle());
    // The first video's title goes to the top bar, and that video plays at once.
    assertEquals("Fonts", videos.topBar.getTitleView().getText().toString());
    assertPlaying("2.Fonts");

    videos.list.findViewHolderForAdapterPosition(2).itemView.performClick();
    shadowOf(getMainLooper()).idle();
    // The tapped row gets the selected color of VideoListAdapter.
    assertEquals(0xFFFFE0B2, ((ColorDrawable) videos.list.findViewHolderForAdapterPosition(2).itemView.getBackground()).getColor());
    // Starting another video releases the one before.
    assertEquals(State.END, players.get(players.size() - 2).getState());
    assertPlaying("4.Styles");
    assertBackLeavesFullScreenFirst(screen, videos.videoPlayer);
  }

  @Test
  public void aTagWithoutVideosLeavesTheListEmpty() throws Exception {
    OssVideosActivity videos = open(OssVideosActivity.class, new Intent().putExtra("tag", "empty"));
    // Waiting until the loading dialog closes waits for the empty listing.
    await(() -> !dialog("正在加载").isShowing());
    assertEquals(0, videos.adapter.getItemCount());
    assertTrue(players.isEmpty());
  }

  @Test
  public void simplePlayerPlaysTheUrlWithItsTitle() {
    LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
    // start only starts an intent; the screen is then built from it.
    SimplePlayer.start(launcher, "Fonts", origin + "/bucket/word/2.Fonts.mp4");
    ActivityController<SimplePlayer> screen = Robolectric.buildActivity(SimplePlayer.class, next(launcher)).setup();
    assertEquals("Fonts", screen.get().topBar.getTitleView().getText().toString());
    assertPlaying("2.Fonts");
    assertBackLeavesFullScreenFirst(screen, screen.get().videoPlayer);
  }
}
