/*
 * Non-cancelable dialog for forced upgrades that downloads the APK from the response's URL, shows
 * progress, and launches the installer when the download completes. A single bottom button changes
 * meaning with state: 0 while downloading exits the app, 1 after a failure restarts the download,
 * and 2 after completion opens UpgradeModel's install confirmation with the saved path. The
 * download callbacks write state, savePath and the button text, and the click handler reads them.
 */
package app.upgrade2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.activity.ActivityStackManager;
import appcontext.AppContextHolder;
import app.dialog.DialogConfig;
import app.download.DownloadListener;
import app.locale.ApkInstaller;
import dimen.DimenUtil;
import display.ScreenUtils;
import app.storage.CacheTypes;

import cn.com.dranelix.fileloader.download.FileDownloadData;

import com.drarirel.veltania.appbase.biz.upgrade.UpgradeResp;
import com.drarirel.veltania.appbase.databinding.DialogUpgradeProgressBinding;
import com.dorrolia.baseui.dialog.FMVBBaseDialog;

import config.AppConfig;

import fileloader.FileDownloadRegistry;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeProgressDialog extends FMVBBaseDialog {
   private final DialogUpgradeProgressBinding binding;
    private final UpgradeResp upgradeResp;

    /**
     * Inflates the view binding up front with no parent, so that createDialogConfigure can hand
     * its root view to the base dialog.
     */
    public UpgradeProgressDialog(Context context, UpgradeResp upgradeResp) {
        super(context, "UpgradeProgressDialog");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(upgradeResp, "upgradeResp");
        this.upgradeResp = upgradeResp;
        LayoutInflater layoutInflater = this.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        DialogUpgradeProgressBinding inflated = DialogUpgradeProgressBinding.inflate(layoutInflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "viewBindingInflate(Dialo\u2026ProgressBinding::inflate)");
        this.binding = inflated;
    }

    /**
     * The width is the screen width minus 80 dp. For example, if dpToPx(80) returns 240 on a
     * 1080-pixel-wide screen, the dialog is 840 pixels wide.
     */
    @Override
    public DialogConfig createDialogConfigure() {
        LinearLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "vb.root");
        int margin = DimenUtil.dpToPx(80);
        int width = ScreenUtils.getScreenWidth() - margin;
        return new DialogConfig(root, width, 0, 0.0F, 12, null);
    }

    /**
     * Download state read by the button handler: 0 means downloading or not yet started (0 is also
     * the initial value), 1 means failed, and 2 means finished with savePath set.
     */
    private int state;
    private String savePath;

    private DownloadListener downloadListener;

    /**
     * Creates the listener only once, so retries after a failure reuse the same callbacks. It then
     * asks FileDownloadRegistry to fetch the download URL into the default cache.
     */
    private void startDownload(UpgradeResp resp) {
        if (downloadListener == null) {
            downloadListener = new DownloadListener() {
                // A start or restart clears any old path and returns to state 0, so the button
                // again means exit.
                @Override
                public void onStart(FileDownloadData data) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    binding.tvNegativeButton.setText("取消并退出");
                    savePath = null;
                    state = 0;
                }
                // A failure turns the button into a retry action and forgets any saved path.
                @Override
                public void onFailed(FileDownloadData data, int errorCode) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    binding.tvNegativeButton.setText("下载失败，点击重试");
                    savePath = null;
                    state = 1;
                }
                @Override
                public void onProgress(FileDownloadData data, int progress) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    binding.pb.setProgress(progress);
                }

                // The extra-data and cancel callbacks only delegate to DownloadListener's default
                // helpers. This dialog reacts only to start, failure, progress and basic
                // completion.
                @Override
                public void onCompleteWithExtra(FileDownloadData data, String url, String savePath, Map<String, ? extends Object> extras) {
                    DownloadListener.DefaultImpls.defaultOnCompleteWithExtra(this, data, url, savePath, extras);
                }

                @Override
                public void onCancelWithExtra(FileDownloadData data, String url, String savePath, Map<String, ? extends Object> extras) {
                    DownloadListener.DefaultImpls.defaultOnCancelWithExtra(this, data, url, savePath, extras);
                }

                // On success the installer is launched at once. The path and state 2 are also
                // stored, so if the user leaves the installer, the button can offer the install
                // again.
                @Override
                public void onCompleteBasic(FileDownloadData data, String url, String savePath) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    Intrinsics.checkNotNullParameter(url, "url");
                    Intrinsics.checkNotNullParameter(savePath, "savePath");
                    ApkInstaller.INSTANCE.installApk(getContext(), AppConfig.INSTANCE.getProviderAuthority(), savePath);
                    UpgradeProgressDialog.this.savePath = savePath;
                    state = 2;
                    binding.tvNegativeButton.setText("点击安装");
                }

                @Override
                public void onCancelBasic(FileDownloadData data, String url, String savePath) {
                    DownloadListener.DefaultImpls.defaultOnCancelBasic(this, data, url, savePath);
                }

                @Override
                public void onFailedWithExtra(FileDownloadData data, int errorCode, Map<String, ? extends Object> extras) {
                    DownloadListener.DefaultImpls.defaultOnFailedWithExtra(this, data, errorCode, extras);
                }
            };
        }
        FileDownloadRegistry.obtainDownload$default(FileDownloadRegistry.INSTANCE, CacheTypes.instance.getDefaultCache(), resp.getDownloadUrl(), true, false, false, downloadListener, null, 88, null);
    }

    /**
     * Turns off back and outside-touch dismissal so the dialog can only be left through its
     * button. It then starts the download immediately and wires the button to the current state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        startDownload(this.upgradeResp);
        binding.tvNegativeButton.setOnClickListener(view ->  {
            switch (state) {
                case 0:
                    // In state 0 the button abandons the forced upgrade by closing every activity
                    // and killing the process.
                    ActivityStackManager.instance.exitApp();
                    AppContextHolder.INSTANCE.killProcess();
                    break;
                case 1:
                    startDownload(upgradeResp);
                    break;
                case 2:
                    // The install goes through UpgradeModel, so a missing install permission leads
                    // to its authorize prompt and the retry on resume.
                    if (savePath != null) {
                        UpgradeModel.INSTANCE.showApkInstallDialog(savePath);
                    }
                    break;
                default:
            }
        });
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public static final Companion Companion = new Companion(null);

}
