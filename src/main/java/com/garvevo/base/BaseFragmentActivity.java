/*
 * Base for the app's FragmentActivity screens: onCreate sets the subclass layout, binds
 * ButterKnife views and then calls afterCreate. Its two request helpers send a parameter map
 * through the injected DataLayer, decode the reply on the main thread and report a parsed
 * BaseResult to this class's listener. getDBData also returns the JSON cached under a key and
 * overwrites that cache with each decoded reply. onDestroy unbinds views, clears the shared
 * CompositeDisposable and releases ImmersionBar. The back key finishes the activity with a
 * slide-out animation, and resume and pause feed session analytics.
 */
package com.garvevo.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvevo.R;
import com.garvevo.bean.ResultBody;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.dbflow.DBCacheTable;
import com.garvevo.config.dbflow.DBCacheTable_Table;
import com.garvevo.injection.DataLayer;
import com.garvevo.injection.component.ApplicationComponent;
import com.garvevo.utils.DESCoder;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.GzipUtil;
import com.garvevo.utils.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public abstract class BaseFragmentActivity extends FragmentActivity {
    /**
     * Package-visible so BaseFragmentActivity_MembersInjector can assign it directly; injection
     * happens in the constructor.
     */
    @Inject
    DataLayer mDataLayer;
    protected BaseFragmentActivity mActivity;
    private Unbinder mButterKnifeUnbinder;
    /**
     * Holds each request's subscription; cleared in onDestroy so pending callbacks are disposed
     * with the activity.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    protected abstract int getLayoutId();
    protected abstract void afterCreate(Bundle savedInstanceState);

    public BaseFragmentActivity() {
        ApplicationComponent.Instance.get().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before ButterKnife.bind(this), which finds views in it;
        // afterCreate runs last so subclasses see bound views.
        setContentView(getLayoutId());
        mActivity = this;
        mButterKnifeUnbinder = ButterKnife.bind(this);
        afterCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mButterKnifeUnbinder != null) mButterKnifeUnbinder.unbind();
        mDisposables.clear();
        // Releases the ImmersionBar state tied to this activity.
        ImmersionBar.with(this).destroy();
    }

    protected DataLayer getDataLayer() {
        return mDataLayer;
    }



    /**
     * 网络回调
     */
    public interface onNetworkListener {
        void onSuccess(BaseResult baseResult);

        void onError(Throwable e);

        void onError();

    }

    /**
     * 返回本地缓存的数据，同时请求网络并更新缓存
     */
    protected String getDBData(HashMap<String, Object> param, final Class<? extends BaseResult> clazz, String dbName, final onNetworkListener onNetworkListener) {
        // Same cache read as in BaseFragment: it returns the value stored under dbName by an
        // earlier reply, or null if there is none or the query throws.
        String DBvalue = null;
        try {
            DBCacheTable BD = new Select().from(DBCacheTable.class).where(DBCacheTable_Table.method.eq(dbName)).querySingle();
            if (BD != null) DBvalue = BD.getValue();
        } catch (Exception e) {
        }
        // The request runs on a new thread; results, toasts and the cache write happen on the main
        // thread.
        getDataLayer().getUserDataSource().URL(param).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(ResultBody s) {
                String result = null;
                try {
                    // A decode failure leaves result null and calls onError(e).
                    byte[] data = DESCoder.decryptBASE64(s.getData());
                    result = new String(GzipUtil.unCompress(data), "utf-8");
                } catch (Exception e) {
                    if (onNetworkListener != null)
                        onNetworkListener.onError(e);
                }
                if (onNetworkListener != null) {
                    if (result != null) {
                        Log.e("_________json_________", result);
                        BaseResult baseResult = GsonUtil.toGson(result, clazz);
                        // Only the exact string "success" counts; toasts use the application
                        // context, so they do not depend on this activity's window.
                        if (baseResult == null || baseResult.getResult() == null || !baseResult.getResult().equals("success")) {
                            if (baseResult != null && baseResult.getInfo() != null && !"".equals(baseResult.getInfo())) {
                                ToastUtil.showToast(getApplicationContext(), baseResult.getInfo());
                            }
                            onNetworkListener.onError();
                        } else {
                            onNetworkListener.onSuccess(baseResult);

                        }
                    }
                }
                // The decoded JSON is cached even for a non-success reply or a null listener.
                if (result != null) {
                    DBCacheTable table = new DBCacheTable();
                    table.setMethod(dbName);
                    table.setValue(result);
                    table.save();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors toast a generic message, reach the listener as onError(e) and
                // leave the cache untouched.
                ToastUtil.showToast(getApplicationContext(), getString(R.string.msg_error_network));
                if (onNetworkListener != null)
                    onNetworkListener.onError(e);

            }

            @Override
            public void onComplete() {
            }
        });
        return DBvalue;
    }

    /**
     * Uncached variant; a decode failure calls the no-argument onError(), the same call made for a
     * non-success reply.
     */
    public void getData(HashMap<String, Object> param, final Class<? extends BaseResult> clazz, final onNetworkListener onNetworkListener) {
        getDataLayer().getUserDataSource().URL(param).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(ResultBody s) {
                String result = null;
                try {
                    byte[] data = DESCoder.decryptBASE64(s.getData());
                    result = new String(GzipUtil.unCompress(data), "utf-8");
                } catch (Exception e) {
                    if (onNetworkListener != null)
                        onNetworkListener.onError();
                }
                if (onNetworkListener != null && result != null) {
                    Log.e("_________json_________", result);
                    BaseResult baseResult = GsonUtil.toGson(result, clazz);
                    if (baseResult == null || baseResult.getResult() == null || !baseResult.getResult().equals("success")) {
                        if (baseResult != null && baseResult.getInfo() != null && !"".equals(baseResult.getInfo())) {
                            ToastUtil.showToast(getApplicationContext(), baseResult.getInfo());
                        }
                        onNetworkListener.onError();
                    } else
                        onNetworkListener.onSuccess(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(getApplicationContext(), getString(R.string.msg_error_network));
                if (onNetworkListener != null)
                    onNetworkListener.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity with no enter animation and slide_out_bottom as the
        // exit; the event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.slide_out_bottom);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Session tracking; paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }
}
