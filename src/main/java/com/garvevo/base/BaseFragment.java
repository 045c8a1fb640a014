/*
 * Base for the app's support fragments: it inflates the subclass layout once, binds ButterKnife
 * views to it, and calls afterCreate after the view exists. The request helpers send a parameter
 * map through the injected DataLayer's user data source on a new thread. Each reply is decoded on
 * the main thread and reported to a listener. getDBData also returns the JSON last cached under a
 * key and replaces that cache with each decoded reply. All subscriptions go into one
 * CompositeDisposable that is cleared in onDestroy. The class also routes the host activity's
 * title-bar right button to rightClick, reports page analytics, and sets status-bar styling.
 */
package com.garvevo.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.GzipUtil;
import com.garvevo.utils.JsonFormatUtil;
import com.garvevo.utils.Logger;
import com.garvevo.utils.MapUtil;
import com.garvevo.utils.ToastUtil;
import com.garvevo.views.TitleBarView;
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

/**
 * Subclasses supply getLayoutId and afterCreate; the DataLayer is injected in the constructor, so
 * it is set before any lifecycle callback runs.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Package-visible so BaseFragment_MembersInjector, in the same package, can assign it
     * directly.
     */
    @Inject
    DataLayer mDataLayer;
    private Unbinder mButterKnifeUnbinder;
    /**
     * Collects the subscription from every request helper; onDestroy clears it, which disposes
     * them so their callbacks no longer run.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    protected Activity mActivity;
    protected Context mContext;
    /**
     * Inflated on the first onCreateView and returned again on later calls, so this view and its
     * state survive view recreation.
     */
    protected View mRootView;

    protected abstract int getLayoutId();

    /**
     * Called from onViewCreated, after ButterKnife binding, so bound views are usable; it runs
     * again each time the view is recreated.
     */
    protected abstract void afterCreate(Bundle savedInstanceState);

    public BaseFragment() {
        // ApplicationComponent.Instance.get() must already be set whenever any subclass is
        // constructed, including when the system recreates the fragment.
        ApplicationComponent.Instance.get().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            // Inflated with attachToRoot false; the fragment manager attaches the returned view
            // itself.
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        // Refreshed on every onCreateView call, so mContext and mActivity are null until the first
        // one.
        mContext = getContext();
        mActivity = getActivity();
        // Binding is redone each time because onDestroyView unbinds; it always targets the cached
        // root.
        mButterKnifeUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterCreate(savedInstanceState);
    }

    protected View getRootView() {
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers an onDestroyView that had no matching bind.
        if (mButterKnifeUnbinder != null) mButterKnifeUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the current subscriptions but leaves the container usable for later
        // additions.
        mDisposables.clear();
    }

    public DataLayer getDataLayer() {
        return mDataLayer;
    }


    /**
     * 网络回调
     */
    public interface onNetworkListener {
        void onSuccess(String result);

        void onError(Throwable e);
    }

    /**
     * 网络回调obj
     */
    public interface onNetworkObjListener {
        void onSuccess(BaseResult baseResult);

        void onError(Throwable e);

        void onError();
    }

    /**
     * 返回本地缓存的数据，同时请求网络并更新缓存
     */
    protected String getDBData(HashMap<String, Object> param, final Class<? extends BaseResult> clazz, String dbName, final onNetworkObjListener onNetworkListener) {
        // Read synchronously before the request starts, so the return value is the JSON saved by
        // an earlier reply under the same dbName, or null if there is none or the query throws.
        // Example: the first call returns null and stores its reply; the next call returns that
        // reply while a new request runs.
        String DBvalue = null;
        try {
            DBCacheTable BD = new Select().from(DBCacheTable.class).where(DBCacheTable_Table.method.eq(dbName)).querySingle();
            if (BD != null) DBvalue = BD.getValue();
        } catch (Exception e) {
        }
        // The request runs on a new thread; onNext, onError and the cache write all run on the
        // main thread.
        getDataLayer().getUserDataSource().URL(param).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(ResultBody s) {
                String result = null;
                try {
                    // The data field is decoded with DESCoder.decryptBASE64, then gunzipped and
                    // read as UTF-8. Any failure leaves result null and calls onError(e).
                    byte[] data = DESCoder.decryptBASE64(s.getData());
                    result = new String(GzipUtil.unCompress(data), "utf-8");
                } catch (Exception e) {
                    if (onNetworkListener != null)
                        onNetworkListener.onError(e);
                }
                // With a null listener the reply is still decoded and cached, but it is not
                // parsed.
                if (onNetworkListener != null) {
                    if (result != null) {
                        Log.e("_________json_________", result);
                        BaseResult baseResult = GsonUtil.toGson(result, clazz);
                        // Only an exact, case-sensitive "success" counts; a result of "SUCCESS", a
                        // missing result or an unparseable reply goes to onError(), after info is
                        // toasted if it is non-empty.
                        if (baseResult == null || baseResult.getResult() == null || !baseResult.getResult().equals("success")) {
                            if (baseResult != null && baseResult.getInfo() != null && !"".equals(baseResult.getInfo())) {
                                ToastUtil.showToast(getContext(), baseResult.getInfo());
                            }
                            onNetworkListener.onError();
                        } else {
                            onNetworkListener.onSuccess(baseResult);

                        }
                    }
                }
                // The raw JSON is cached under dbName whenever it decodes, even when the
                // response was not "success", and also when the listener is null.
                if (result != null) {
                    DBCacheTable table = new DBCacheTable();
                    table.setMethod(dbName);
                    table.setValue(result);
                    table.save();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures show a generic toast, call onError(e) and write nothing to
                // the cache.
                ToastUtil.showToast(getContext(), getString(R.string.msg_error_network));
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
     * Same decoding and success check as getDBData, with no cache; a decode failure calls the
     * no-argument onError(), the same call made for a non-success reply.
     */
    public void getData(HashMap<String, Object> param, final Class<? extends BaseResult> clazz, final onNetworkObjListener onNetworkListener) {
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
                            ToastUtil.showToast(getContext(), baseResult.getInfo());
                        }
                        // This branch needs param to hold a non-null "method" entry for the log
                        // line.
                        Logger.e("请求失败:" + param.get("method").toString() + "<========>json=>" + result);
                        onNetworkListener.onError();
                    } else
                        onNetworkListener.onSuccess(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Uses mActivity, which is set in onCreateView.
                ToastUtil.showToast(mActivity, getString(R.string.msg_error_network));
                if (onNetworkListener != null)
                    onNetworkListener.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Hands the decoded JSON string, unparsed, to BaseActivity's listener; the params and the
     * formatted reply are logged along the way.
     */
    public void getData(HashMap<String, Object> param, final BaseActivity.onNetworkListener onNetworkListener) {
        Logger.e("_________param_________", param.toString());
        CommonMethod.SystemOutLog("-----入参-----", null);
        // paramStr is only logged; the request itself takes the map.
        String paramStr = MapUtil.createLinkString(param);
        CommonMethod.SystemOutLog("paramStr", paramStr);
        getDataLayer().getUserDataSource().URL(param).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(ResultBody resultBody) {
                String result = null;
                try {
                    byte[] data = DESCoder.decryptBASE64(resultBody.getData());
                    result = new String(GzipUtil.unCompress(data), "utf-8");
                    Logger.e("_________json_________", result);
                    CommonMethod.SystemOutLog("--------返回结果---------", null);
                    CommonMethod.SystemOutLog("result", JsonFormatUtil.format(result));
                } catch (Exception e) {
                    if (onNetworkListener != null)
                        onNetworkListener.onError(e);
                }
                // A decode failure arrives here with result null, so the listener gets onError(e)
                // from the catch and the user also sees the network-error toast.
                if (onNetworkListener != null) {
                    if (result != null) {
                        onNetworkListener.onSuccess(result);
                    } else {
                        ToastUtil.showToast(mActivity, getString(R.string.msg_error_network));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mActivity, getString(R.string.msg_error_network));
                if (onNetworkListener != null) {
                    onNetworkListener.onError(e);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void onPause() {
        super.onPause();
        // Every subclass reports under the same page name "BaseFragment"; this end call pairs with
        // onPageStart in onResume.
        MobclickAgent.onPageEnd("BaseFragment");
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BaseFragment");
    }

    /**
     * Shared by the two initTitleBar overloads that add a right-side item; only clicks on
     * tv_titlebar_right are forwarded, to rightClick.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_titlebar_right:
                    rightClick();
                    break;
            }
        }
    };

    /**
     * 右边按钮点击事件
     */
    protected void rightClick() {

    }

    public void initTitleBarNoLeft(String title) {
        // Looks up the title bar in the host activity's layout, not the fragment's, so the
        // fragment must be attached and the activity must contain R.id.titleBarView.
        TitleBarView titleBarView = (TitleBarView) getActivity().findViewById(R.id.titleBarView);
        titleBarView.initTitleBarNoLeft(title);
    }

    public void initTitleBar(String title, String textRight) {
        TitleBarView titleBarView = (TitleBarView) getActivity().findViewById(R.id.titleBarView);
        // The right-side text's click goes through onClickListener to rightClick.
        titleBarView.intiTitleBarTextRight(title, textRight, onClickListener);
    }

    @SuppressLint("NewApi")
    public void initTitleBar(String title, int intiTitleBarImgRightId) {
        TitleBarView titleBarView = (TitleBarView) getActivity().findViewById(R.id.titleBarView);
        // The drawable is loaded from the activity's resources using the given id.
        titleBarView.intiTitleBarImgRight(title, getActivity().getResources().getDrawable(intiTitleBarImgRightId), onClickListener);
    }

    public void toast(String message) {
        // mActivity is null before onCreateView and is passed to ToastUtil as it is.
        ToastUtil.showToast(mActivity, message);
    }

    /**
     * 透明状态栏
     */
    public void SetImmersionBar() {
        // Bound to this fragment; requests dark status-bar text.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
