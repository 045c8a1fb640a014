/*
 * Base for the app's activities. The constructor injects the DataLayer; onCreate sets the subclass
 * layout, binds ButterKnife views and only then calls afterCreate; onDestroy unbinds and closes
 * the keyboard. Its request helpers all send a parameter map through the data layer's URL call on
 * a new thread, deliver replies on the main thread and stop at destroy. Each reply's data field
 * goes through DESCoder.decryptBASE64 and GzipUtil.unCompress and is read as UTF-8 JSON. That JSON
 * is then either handed over raw or parsed into a BaseResult and judged by its result field.
 * Title-bar wiring, bottom slide transitions, analytics pause/resume, keyboard helpers and a
 * two-press exit round it out.
 */
package com.garvevo.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvevo.R;
import com.garvevo.bean.ResultBody;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.config.dbflow.DBCacheTable;
import com.garvevo.config.dbflow.DBCacheTable_Table;
import com.garvevo.injection.DataLayer;
import com.garvevo.injection.component.ApplicationComponent;
import com.garvevo.utils.DESCoder;
import com.garvevo.utils.FileWriteUtils;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.GzipUtil;
import com.garvevo.utils.JsonFormatUtil;
import com.garvevo.utils.Logger;
import com.garvevo.utils.MapUtil;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UIUtils;
import com.garvevo.views.TitleBarView;
import com.gyf.barlibrary.ImmersionBar;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Static and shared by every activity. Each onCreate overwrites it with
     * FileWriteUtils.getFileDir for that activity, so it holds the value from the most recently
     * created one.
     */
    public static String m_fileDir = null;
    /**
     * Set to this in onCreate and null before then.
     */
    protected AppCompatActivity mActivity;
    /**
     * Has no access modifier, so BaseActivity_MembersInjector, which is in the same package, can
     * assign it directly.
     */
    @Inject
    DataLayer mDataLayer;
    private Unbinder mButterKnifeUnbinder;


    /**
     * Injection runs in the constructor, so mDataLayer is set before onCreate or any request
     * helper runs.
     */
    public BaseActivity() {
        ApplicationComponent.Instance.get().inject(this);
    }
    protected abstract int getLayoutId();

    /**
     * Called last in onCreate, after the layout is set and views are bound, so subclasses can use
     * bound fields here.
     */
    protected abstract void afterCreate(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before ButterKnife.bind, because binding looks views up in
        // the inflated layout.
        setContentView(getLayoutId());
        UIUtils.hideTagged(findViewById(android.R.id.content), "ui");

        mActivity = this;
        mButterKnifeUnbinder = ButterKnife.bind(this);

        m_fileDir = FileWriteUtils.getFileDir(mActivity);

        afterCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unbinder is null only if onCreate never reached the bind call.
        if (mButterKnifeUnbinder != null) {
            mButterKnifeUnbinder.unbind();
        }
        ImmersionBar.with(this).destroy();
        closeSoftInput();
    }

    protected DataLayer getDataLayer() {
        return mDataLayer;
    }

    /***
     * 返回本地缓存的数据，同时请求网络并更新缓存
     */
    protected String getDBData(HashMap<String, Object> param, final Class<? extends BaseResult> clazz, final String dbName, final onNetworkObjListener onNetworkListener) {
        // Returns at once with whatever is cached for dbName while the request runs in the
        // background. The fresh reply reaches the listener later and replaces the cache, so the
        // return value is the response stored before this call. It is null on first use or if the
        // query throws.
        Logger.e("_________param_________", param.toString());
        String DBvalue = null;
        try {
            DBCacheTable BD = new Select()
                    .from(DBCacheTable.class)
                    .where(DBCacheTable_Table.method.eq(dbName))
                    .querySingle();

            if (BD != null) {
                DBvalue = BD.getValue();
            }
        } catch (Exception e1) {

        }


        // subscribeOn(newThread) starts a fresh thread for each request, and observeOn(mainThread)
        // lets the observer show toasts and touch views. bindUntilEvent(DESTROY) ends the stream
        // when the activity is destroyed, so no callback runs after that; the other helpers use
        // the same chain.
        getDataLayer().getUserDataSource().URL(param).subscribeOn(Schedulers.newThread())
                .compose(this.<ResultBody>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultBody s) {
                        String result = null;

                        try {
                            // Any exception while decoding leaves result null, which skips both
                            // the listener's success path and the cache write.
                            byte[] data = DESCoder.decryptBASE64(s.getData());
                            result = new String(GzipUtil.unCompress(data), "utf-8");
                        } catch (Exception e) {
                            // Here a decode failure goes to onError(Throwable), while
                            // getData(param, clazz, ...) reports it through onError() with no
                            // argument.
                            if (onNetworkListener != null) {
                                onNetworkListener.onError(e);
                            }
                        }

                        if (onNetworkListener != null) {
                            if (result != null) {
                                Logger.e("_________json_________", result);
                                BaseResult baseResult = GsonUtil.toGson(result, clazz);

                                // Only an exact, case-sensitive "success" counts. A null parse, a
                                // missing result or any other value takes the error branch.
                                // Example: a reply with result "fail" and info "x" shows the toast
                                // "x" and then calls onError().
                                if (baseResult != null && baseResult.getResult() != null && baseResult.getResult().equals("success")) {
                                    onNetworkListener.onSuccess(baseResult);
                                } else {
                                    if (baseResult != null && baseResult.getInfo() != null && !"".equals(baseResult.getInfo())) {
                                        ToastUtil.showToast(getApplicationContext(), baseResult.getInfo());
                                    }
                                    onNetworkListener.onError();
                                }
                            }
                        }

                        // The cache is written whenever decoding succeeds, whatever the listener
                        // or the result code, so a rejected reply also replaces the value stored
                        // for dbName.
                        if (result != null) {
                            DBCacheTable table = new DBCacheTable();
                            table.setMethod(dbName);
                            table.setValue(result);
                            table.save();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors show the generic network toast before the listener
                        // hears of them.
                        ToastUtil.showToast(getApplicationContext(), getString(R.string.msg_error_network));
                        if (onNetworkListener != null) {
                            onNetworkListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return DBvalue;
    }

    /**
     * Same request and decoding as getDBData, without the cache. With a listener, a decode failure
     * first calls onError(), and then, because result is null, also shows the network toast.
     */
    public void getData(HashMap<String, Object> param, final Class<? extends BaseResult> clazz, final onNetworkObjListener onNetworkListener) {
        Logger.e("_________param_________", param.toString());

        getDataLayer().getUserDataSource().URL(param).subscribeOn(Schedulers.newThread())
                .compose(this.<ResultBody>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultBody s) {
                        String result = null;

                        try {
                            byte by[] = DESCoder.decryptBASE64(s.getData());
                            result = new String(GzipUtil.unCompress(by), "utf-8");
                        } catch (Exception e) {
                            if (onNetworkListener != null) {
                                onNetworkListener.onError();
                            }
                        }

                        if (onNetworkListener != null) {
                            if (result != null) {
                                Logger.e("_________json_________", result);

                                BaseResult baseResult = GsonUtil.toGson(result, clazz);

                                if (baseResult != null && baseResult.getResult() != null && baseResult.getResult().equals("success")) {
                                    onNetworkListener.onSuccess(baseResult);
                                } else {
                                    if (baseResult != null && baseResult.getInfo() != null && !"".equals(baseResult.getInfo())) {
                                        ToastUtil.showToast(getApplicationContext(), baseResult.getInfo());
                                    }

                                    onNetworkListener.onError();
                                }
                            } else {
                                ToastUtil.showToast(getApplicationContext(), getString(R.string.msg_error_network));
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getApplicationContext(), getString(R.string.msg_error_network));

                        if (onNetworkListener != null) {
                            onNetworkListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Works like getData, but a rejected reply goes to onError(BaseResult) instead of a toast, so
     * the caller can read its info.
     */
    public void getDataauthen(HashMap<String, Object> param, final Class<? extends BaseResult> clazz, final onNetworkauthenListener onNetworkListener) {
        Logger.e("_________param_________", param.toString());

        getDataLayer().getUserDataSource().URL(param).subscribeOn(Schedulers.newThread())
                .compose(this.<ResultBody>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultBody s) {
                        String result = null;

                        try {
                            byte by[] = DESCoder.decryptBASE64(s.getData());
                            result = new String(GzipUtil.unCompress(by), "utf-8");
                        } catch (Exception e) {
                            if (onNetworkListener != null) {
                                onNetworkListener.onError();
                            }
                        }

                        if (onNetworkListener != null) {
                            if (result != null) {
                                Logger.e("_________json_________", result);

                                BaseResult baseResult = GsonUtil.toGson(result, clazz);

                                if (baseResult != null && baseResult.getResult() != null && baseResult.getResult().equals("success")) {
                                    onNetworkListener.onSuccess(baseResult);
                                } else if (baseResult != null && baseResult.getInfo() != null && !"".equals(baseResult.getInfo())) {
                                    onNetworkListener.onError(baseResult);
                                }
                            } else {
                                ToastUtil.showToast(getApplicationContext(), getString(R.string.msg_error_network));
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getApplicationContext(), getString(R.string.msg_error_network));

                        if (onNetworkListener != null) {
                            onNetworkListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Hands the decoded JSON string to onSuccess with no parsing and no success check, so the
     * caller must read the result itself. paramStr only feeds the log; the request still sends the
     * map.
     */
    public void getData(HashMap<String, Object> param, final onNetworkListener onNetworkListener) {
        Logger.e("_________param_________", param.toString());
        CommonMethod.SystemOutLog("-----入参-----", null);
        String paramStr = MapUtil.createLinkString(param);
        CommonMethod.SystemOutLog("paramStr", paramStr);

        getDataLayer().getUserDataSource().URL(param).subscribeOn(Schedulers.newThread())
                .compose(this.<ResultBody>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultBody resultBody) {

                        String result = null;
                        try {
                            byte[] data = DESCoder.decryptBASE64(resultBody.getData());
                            Logger.e("_________json_________", result);
                            result = new String(GzipUtil.unCompress(data), "utf-8");
                            CommonMethod.SystemOutLog("--------返回结果---------", null);
                            // JsonFormatUtil.format is applied only to the logged copy; result
                            // keeps the raw text.
                            CommonMethod.SystemOutLog("result", JsonFormatUtil.format(result));
                        } catch (Exception e) {
                            onNetworkListener.onError(e);
                        }


                        if (onNetworkListener != null) {
                            if (result != null) {
                                onNetworkListener.onSuccess(result);
                            } else {
                                ToastUtil.showToast(getApplicationContext(), getString(R.string.msg_error_network));
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getApplicationContext(), getString(R.string.msg_error_network));

                        if (onNetworkListener != null) {
                            onNetworkListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Used by getData(param, clazz, ...) and getDBData. onSuccess gets the parsed result only for
     * a "success" reply, and onError() signals a rejection or, in getData, a decode failure.
     * onError(Throwable) signals a transport failure, or a decode failure in getDBData.
     */
    public interface onNetworkObjListener {

        void onSuccess(BaseResult result);

        void onError();

        void onError(Throwable e);
    }

    /**
     * Used by the raw-string getData: onSuccess receives the decoded JSON, and onError the network
     * or decode exception.
     */
    public interface onNetworkListener {

        void onSuccess(String result);

        void onError(Throwable e);
    }

    /**
     * Used by getDataauthen. onError(BaseResult) carries a rejected reply with non-empty info, and
     * onError() is called on decode failure.
     */
    public interface onNetworkauthenListener {

        void onSuccess(BaseResult result);

        void onError();

        void onError(BaseResult result);

        void onError(Throwable e);
    }


    /**
     * Set by the first exitBy2Click and cleared by a timer 2000 ms later; while it is true, the
     * next call exits.
     */
    private Boolean isExit = false;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes the activity here, and the event is still passed to super
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Finishing applies no enter animation and slide_out_bottom for this screen. This covers
        // every call to this finish, including back() and the back key.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Each startActivity from a subclass uses slide_in_bottom for the new screen and
        // slide_stay for this one.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_stay);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics resume and pause calls must stay paired, so a subclass overriding these
        // must call super.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /***
     * @param title 标题名
     */
    public void initTitleBar(String title) {
        // Precondition: the layout contains a TitleBarView with id titleBarView; otherwise
        // findViewById returns null and this call throws. Clicks go to onClickListener below.
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.intiTitleBar(title, onClickListener);
    }

    /***
     * @param title      标题
     * @param imgRightId 右侧图标资源
     */
    @SuppressLint("NewApi")
    public void initTitleBar(String title, int imgRightId) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.intiTitleBarImgRight(title, getResources().getDrawable(imgRightId), onClickListener);
    }

    /***
     * @param title      title
     * @param textRight 右面文字
     */
    public void initTitleBar(String title, String textRight) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.intiTitleBarTextRight(title, textRight, onClickListener);
    }

    public void setRightTitleColor(int color) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.setRightTitleColor(color);
    }

    public void setRightTitle(String righTitle) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.setRightTitle(righTitle);
    }

    /*** 返回*/
    public void back() {
        // The keyboard is closed first, while the current focus still belongs to this window.
        closeSoftInput();
        finish();
    }

    /**
     * Shared by all initTitleBar variants. iv_return calls back() and tv_titlebar_right calls
     * rightClick(); any other id is ignored.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_return:
                    back();
                    break;
                case R.id.tv_titlebar_right:
                    rightClick();
                    break;
                default:
                    break;
            }
        }
    };

    /***
     * 标题栏右侧按钮点击事件
     */
    protected void rightClick() {

    }

    /***
     * @param message toast内容
     */
    public void toast(String message) {
        // Uses mActivity, which onCreate sets, so calls made before onCreate pass null.
        ToastUtil.showToast(mActivity, message);
    }

    /*** 打开/关闭 软键盘*/
    public void toggleSoftInput() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /*** 关闭软键盘*/
    public void closeSoftInput() {
        // Hides the keyboard only when the input method reports an active view and the focused
        // view still has a window token; otherwise nothing happens.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        boolean  isOpen = imm.isActive();// isOpen若返回true，则表示输入法打开
        CommonMethod.SystemOutLog("isOpen", isOpen);
        // 隐藏软键盘
        if (isOpen) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

    }

    /***
     * @param layoutid 隐藏/展示布局
     * @param IsShow   true展示  false 隐藏
     */
    public void LayoutShowOrHide(int layoutid, boolean IsShow) {
        // GONE removes the view from layout so its neighbours take the space. An id not present in
        // the layout makes findViewById return null.
        View view = findViewById(layoutid);
        if (IsShow) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /***
     * 状态栏使用深色字体
     */
    public void SetImmersionBar() {
        // Applies dark status-bar text for this activity; onDestroy releases the ImmersionBar
        // state.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    /**
     * Worked case: a first press at 0 ms sets isExit and shows the toast. A second press before
     * the 2000 ms timer clears the flag ends the process with System.exit(0). A press after 2000
     * ms starts over.
     */
    public void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // A new Timer is made for each first press, and it cancels itself after resetting the
            // flag.
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            System.exit(0);
        }
    }
}
