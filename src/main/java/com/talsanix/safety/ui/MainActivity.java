/*
 * Hosts the app's main tabbed screen. The stored user type decides between three tabs and four
 * tabs, the latter adding a training tab, and the skin colour in Constant.SKIN_COLOR picks the
 * selected-tab icons. Tab entities and fragments go to the tab layout together, index by index. At
 * start it fetches user details into the application singleton and checks the server version,
 * which can lead to a download-and-install flow with a progress dialog. It also binds
 * MusicService, exposing the bound instance through mservice, and tracks currentFragment so it can
 * be saved and restored.
 */
package com.talsanix.safety.ui;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.os.Process;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.allen.library.RxHttpUtils;
import com.allen.library.download.DownloadObserver;
import com.allen.library.interceptor.Transformer;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.TabEntity;
import com.talsanix.safety.bean.UserDetailBean;
import com.talsanix.safety.bean.VersionBean;
import com.talsanix.safety.config.Constant;
import com.talsanix.safety.databinding.ActivityMainBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.service.MusicService;
import com.talsanix.safety.ui.home.fragment.HomeFragment;
import com.talsanix.safety.ui.mine.fragment.MineFragment;
import com.talsanix.safety.ui.sort.fragment.SortFragment;
import com.talsanix.safety.ui.train.fragment.TrainFragment;
import com.talsanix.safety.utils.ApkUtils;
import com.talsanix.safety.utils.SystemUtil;
import com.talsanix.safety.widget.UpdateProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

import skin.support.SkinCompatManager;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Tab titles for the three-tab layout; each index lines up with the same index in the
     * three-entry icon arrays below.
     */
    private String[] mTitles = {"\u9996\u9875", "\u8bfe\u7a0b", "\u6211\u7684"};
    /**
     * Titles for the four-tab layout used when userType is "1"; index 2 is the tab backed by
     * TrainFragment, and each index lines up with the Ex icon arrays.
     */
    private String[] mTitlesEx = {"\u9996\u9875", "\u8bfe\u7a0b", "\u57f9\u8bad", "\u6211\u7684"};
    /**
     * Fragments in tab order, filled once in initData; the tab listener reads it by position, so
     * its order must match mTabEntities.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Unselected icons are shared by every skin; only the selected icon changes with the skin
     * colour.
     */
    private int[] mIconUnselectIds = {R.mipmap.home_page_nor, R.mipmap.home_sort_nor, R.mipmap.home_mine_nor};
    private int[] mIconUnselectIdsEx = {R.mipmap.home_page_nor, R.mipmap.home_sort_nor, R.mipmap.home_train_nor, R.mipmap.home_mine_nor};
    /**
     * Selected icons used by the default branch of the skin switch.
     */
    private int[] mIconBlueIds = {R.mipmap.home_page_blue, R.mipmap.home_sort_blue, R.mipmap.home_mine_blue};
    private int[] mIconBlueIdsEx = {R.mipmap.home_page_blue, R.mipmap.home_sort_blue, R.mipmap.home_train_blue, R.mipmap.home_mine_blue};
    /**
     * Selected icons for skin colour 3, matching the built-in "grey" skin loaded in initView.
     */
    private int[] mIconGreyIds = {R.mipmap.home_page_grey, R.mipmap.home_sort_grey, R.mipmap.home_mine_grey};
    private int[] mIconGreyIdsEx = {R.mipmap.home_page_grey, R.mipmap.home_sort_grey, R.mipmap.home_train_grey, R.mipmap.home_mine_grey};
    /**
     * Selected icons for skin colour 2, matching the built-in "red" skin.
     */
    private int[] mIconRedIds = {R.mipmap.home_page_red, R.mipmap.home_sort_red, R.mipmap.home_mine_red};
    private int[] mIconRedIdsEx = {R.mipmap.home_page_red, R.mipmap.home_sort_red, R.mipmap.home_train_red, R.mipmap.home_mine_red};
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always exceed the three-second window.
     */
    private long clickBackTime = 0;
    private int currentIndex = 0;
    /**
     * Fragment of the visible tab; it is saved under "currentFragment" in onSaveInstanceState and
     * read back in saveState.
     */
    private Fragment currentFragment;
    /**
     * Read in initView and used by initData and onActivityResult; "1" selects four tabs, and any
     * other value, including null, falls to the three-tab branch.
     */
    private String userType;
    /**
     * Null until getUserDetail's request succeeds.
     */
    public UserDetailBean userDetail;
    /**
     * Set in the service connection callback and cleared on disconnect, so readers must allow
     * null.
     */
    public MusicService mservice;
    /**
     * Recreated on each update confirmation; the download callbacks use it, so it must be assigned
     * before downloadMethod runs.
     */
    private UpdateProgressDialog updateDialog;

    @Override
    protected void saveState(Bundle savedInstanceState) {
        // A bundle exists only when the activity is recreated; the key matches the one written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "currentFragment");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent reads the new "index" extra. For example, index
        // 1 selects the second tab, and a missing extra falls back to 0, the home tab.
        setIntent(intent);
        currentIndex = getIntent().getIntExtra("index", 0);
        binding.commonTablayout.setCurrentTab(currentIndex);
    }

    @Override
    public void initView() {
        // Defaults to "0" when nothing is stored, which gives the three-tab layout.
        userType = getStorage().getString("userType", "0");
        // Skin value 2 loads the built-in "red" skin, 3 loads "grey", and any other value restores
        // the default theme; initData uses the same mapping to pick the selected icons.
        switch (Constant.SKIN_COLOR) {
            default:
                SkinCompatManager.getInstance().restoreDefaultTheme();
                break;
            case 2:
                SkinCompatManager.getInstance().loadSkin("red", SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
                break;
            case 3:
                SkinCompatManager.getInstance().loadSkin("grey", SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
                break;
        }
    }

    @Override
    protected void initListener() {
        binding.commonTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Keeps currentFragment in step with the visible tab, so the saved state refers to
                // the right fragment.
                currentFragment = mFragments.get(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initData() {
        // Both requests are asynchronous, so their results can arrive after the tabs below are
        // built.
        getUserDetail();
        getAppInfo();
        Intent intent = new Intent();
        intent.setClass(MainActivity.this, MusicService.class);
        intent.setType("main");
        // BIND_AUTO_CREATE creates the service if needed; mservice is filled later in the
        // connection callback, not by this call.
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if ("1".equals(userType)) {
            // Title, selected icon and unselected icon share index i. For example, i = 2 with skin
            // 2 gives the third title, home_train_red and home_train_nor.
            for (int i = 0; i < mTitlesEx.length; i++) {
                switch (Constant.SKIN_COLOR) {
                    default:
                        mTabEntities.add(new TabEntity(mTitlesEx[i], mIconBlueIdsEx[i], mIconUnselectIdsEx[i]));
                        break;
                    case 2:
                        mTabEntities.add(new TabEntity(mTitlesEx[i], mIconRedIdsEx[i], mIconUnselectIdsEx[i]));
                        break;
                    case 3:
                        mTabEntities.add(new TabEntity(mTitlesEx[i], mIconGreyIdsEx[i], mIconUnselectIdsEx[i]));
                        break;
                }
            }
            // The same HomeFragment instance is both currentFragment and tab 0, so a save before
            // any tab change stores the home tab.
            currentFragment = HomeFragment.getInstance();
            mFragments.add((HomeFragment) currentFragment);
            mFragments.add(SortFragment.getInstance());
            mFragments.add(TrainFragment.getInstance());
            mFragments.add(MineFragment.getInstance());
            // The layout receives entities and fragments in the same order, together with the
            // container fl_change where the selected fragment is shown.
            binding.commonTablayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        } else {
            for (int i = 0; i < mTitles.length; i++) {
                switch (Constant.SKIN_COLOR) {
                    default:
                        mTabEntities.add(new TabEntity(mTitles[i], mIconBlueIds[i], mIconUnselectIds[i]));
                        break;
                    case 2:
                        mTabEntities.add(new TabEntity(mTitles[i], mIconRedIds[i], mIconUnselectIds[i]));
                        break;
                    case 3:
                        mTabEntities.add(new TabEntity(mTitles[i], mIconGreyIds[i], mIconUnselectIds[i]));
                        break;
                }
            }
            // Same setup as the four-tab branch, but without TrainFragment, so index 2 here is the
            // last tab.
            currentFragment = HomeFragment.getInstance();
            mFragments.add((HomeFragment) currentFragment);
            mFragments.add(SortFragment.getInstance());
            mFragments.add(MineFragment.getInstance());
            binding.commonTablayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes under the key that saveState reads on recreation.
        getSupportFragmentManager().putFragment(outState, "currentFragment", currentFragment);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Subscriber(tag = "login_out")
    void loginOutRefresh(String message) {
        // The "login_out" event closes this screen; the message is not used.
        finish();
    }

    @Subscriber(tag = "jump_home")
    void jumpHome(String message) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long _clickTime = System.currentTimeMillis();
            // Example: presses at 10,000 ms and 12,500 ms are 2,500 ms apart, at most 3,000, so
            // the second one exits. A press at 14,000 instead would be 4,000 ms later, show the
            // hint again and restart the window.
            long _functionTime = _clickTime - clickBackTime;
            if (_functionTime > 3 * 1000) {
                showMsg("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
                clickBackTime = _clickTime;
                // Returning without calling super keeps this press away from the default back
                // handling, so the activity stays open.
                return false;
            } else {
                // Finishes the screen and then ends the whole process.
                finish();
                System.exit(0);
                Process.killProcess(Process.myPid());
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean openEventBus() {
        // Returning true opts this activity into the event bus that delivers the @Subscriber
        // methods.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current tab unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // Request 1011 returns to the home tab.
            case 1011:
                binding.commonTablayout.setCurrentTab(0);
                break;
            case 1012:
                if (data != null) {
                    int index = data.getIntExtra("index", 0);
                    // With three tabs, index 2 is the last tab rather than the training tab, so
                    // user type "0" is sent to the home tab instead.
                    if (index == 2) {
                        if ("0".equals(userType)) {
                            binding.commonTablayout.setCurrentTab(0);
                        } else {
                            binding.commonTablayout.setCurrentTab(index);
                        }
                    } else {
                        binding.commonTablayout.setCurrentTab(index);
                    }
                }
                break;
        }
    }

    private void getUserDetail() {
        // The request runs on the io scheduler and delivers on the main thread; RxLife ties the
        // subscription to this activity's lifecycle.
        HttpHelper.getApi().getUserDetailApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<UserDetailBean>>() {
                               @Override
                               public void accept(final BaseResponse<UserDetailBean> response) throws Exception {
                                   // On success the details are stored both here and in the
                                   // application singleton; otherwise the server's message is
                                   // shown and both stay as they were.
                                   if (response.isSuccess()) {
                                       userDetail = response.getData();
                                       SafetyApplication.getInstance().userDetailBean = userDetail;
                                   } else {
                                       showMsg(response.getMsg());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   throwable.printStackTrace();
                                   // Any network error shows one fixed message, and userDetail
                                   // stays unchanged.
                                   showMsg("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
                               }
                           }
                );
    }

    private void getAppInfo() {
        HttpHelper.getApi().getVersionApi("0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<VersionBean>>() {
                               @Override
                               public void accept(final BaseResponse<VersionBean> response) throws Exception {
                                   if (response.isSuccess()) {
                                       // Only a strictly higher server app code prompts: 12
                                       // against installed 11 shows the dialog, 11 against 11 does
                                       // not. Unsuccessful responses are ignored silently.
                                       if (response.getData().getAppCode() > SystemUtil.getInstance().getVersion()) {
                                           showUpdateTip(response.getData());
                                       }
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   throwable.printStackTrace();
                                   showMsg("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
                               }
                           }
                );
    }

    private void showUpdateTip(VersionBean updateBean) {
        // The dialog is shown before its window content is replaced; the findViewById calls below
        // work only after setContentView installs the custom layout.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.pop_common_sure_view);
        // An empty BitmapDrawable replaces the default dialog window background.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = window.findViewById(R.id.title);
        TextView cancel = window.findViewById(R.id.cancel);
        TextView ok = window.findViewById(R.id.ok);
        TextView content = window.findViewById(R.id.content);
        View divider = window.findViewById(R.id.divider);
        // Outside taps never close the prompt; a forced update also blocks the back key and hides
        // the cancel button and divider.
        alertDialog.setCanceledOnTouchOutside(false);
        // Only the exact string "1" forces the update; any other value, null included, keeps the
        // cancel option.
        if ("1".equals(updateBean.getIsForce())) {
            //强制更新
            divider.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            alertDialog.setCancelable(false);
        }
        title.setText("\u53d1\u73b0\u65b0\u7248\u672c");
        cancel.setText("\u4e0b\u6b21\u518d\u8bf4");
        ok.setText("\u7acb\u5373\u66f4\u65b0");
        content.setText(updateBean.getUpdateInfo());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining only closes the prompt; it appears again the next time initData runs
                // the version check.
                alertDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // A new progress dialog is built for each confirmation, with its cancelability
                // following the same force flag as the prompt.
                updateDialog = new UpdateProgressDialog(MainActivity.this);
                WindowManager.LayoutParams params = updateDialog.getWindow().getAttributes();
                // 0.5 dims the screen behind the progress dialog by half.
                params.dimAmount = 0.5f;
                updateDialog.getWindow().setAttributes(params);
                updateDialog.setCanceledOnTouchOutside(false);
                if ("1".equals(updateBean.getIsForce())) {
                    //强制更新
                    updateDialog.setCancelable(false);
                } else {
                    updateDialog.setCancelable(true);
                }
                // A 0 to 100 scale matches the percent value reported by the download observer.
                updateDialog.setMax(100);
                updateDialog.show();
                updateDialog.setProgress(0);
                // The download starts only after updateDialog is assigned and shown, because its
                // callbacks use it.
                downloadMethod(updateBean.getAppUrl());
            }
        });
    }

    private void downloadMethod(String url) {
        RxHttpUtils.downloadFile(url)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DownloadObserver("zgyj.apk", getExternalCacheDir().getPath()) {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure the progress dialog closes; a retry is possible the next time
                        // the version check prompts.
                        showMsg("\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5....");
                        updateDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(long bytesRead, long contentLength, float percent, boolean done, String savePath) {
                        // Called repeatedly as bytes arrive; the cast truncates, so 42.7 percent
                        // shows as 42.
                        updateDialog.setProgress((int) percent);
                        if (done) {
                            updateDialog.dismiss();
                            // Once the file is complete, the installer opens with the saved path
                            // and the application then exits through its own exit method.
                            ApkUtils.installAPk(MainActivity.this, savePath);
                            SafetyApplication.getInstance().exit();
                        }
                    }
                });
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The cast expects MusicService's MyBinder; any other binder type would throw
            // ClassCastException.
            MusicService.MyBinder b = (MusicService.MyBinder) service;
            mservice = b.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Runs when the connection is lost unexpectedly, not after a normal unbind.
            mservice = null;
        }
    };

    /**
     * Starts the main screen with no "index" extra, so onNewIntent, if it runs, selects tab 0.
     */
    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
