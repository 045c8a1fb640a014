package com.garvevo.config;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.base.BaseFragment;
import com.garvevo.bean.info.UserInfoBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.bean.result.RongYunUserResult;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.Logger;
import com.garvevo.utils.StringUtils;
import com.garvevo.utils.UserUtil;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

public class RongIMMange {

    /**
     * Kept as strings; each start method takes its type as a String and copies it unchanged into
     * the type query parameter of the conversation URI.
     */
    public static final String IMAGETALK="2";
    public static final String FREETALK="0";
    public static final String OVERTALK="1";
    public static final String SUBSEQUENTVISIT="3";
    public static final String MESSAGE="4";
    public  static final String OVERSUBSEQUENTVISIT="5";
    public  static final String DIAGNOSIS="7";


    /**
     * 连接融云服务器（仅在主进程中连接）
     */
    public static void connect(Application application, String token) {
        // Only the process named after the package connects. In any other process, or when
        // getCurProcessName returns null (equals(null) is false), the call does nothing.
        if (application.getApplicationInfo().packageName.equals(getCurProcessName(application))) {
            // The callbacks only log token and connect failures; success is ignored and nothing
            // retries.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Logger.d("RongIM connect: token incorrect");
                }

                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    Logger.d("RongIM connect error: " + e);
                }
            });

        }
    }

    /**
     * 启动指定用户单聊界面
     *
     * @param context       应用上下文。
     * @param targetUserId  要与之聊天的用户 Id。
     * @param title         聊天的标题。
     */
    public static void startPrivateChats(final Context context, final String targetUserId, String title,final String url,
                                         String CONSULT_ID,String type) {
        // A null targetUserId makes the whole call a silent no-op, while an empty one throws on
        // the next check.
        if (targetUserId!=null){

            if (context == null || TextUtils.isEmpty(targetUserId))
                throw new IllegalArgumentException();

            // Throws an Error before any screen opens if the RongCloud kit has not been
            // initialised.
            if (RongContext.getInstance() == null) {
                throw new ExceptionInInitializerError("RongCloud SDK not init");
            }

            // Null becomes "", so the title query parameter and the names given to UserInfo are
            // never null.
            if (title == null)
                title = "";


            Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                    .appendQueryParameter("targetId", targetUserId).appendQueryParameter("type",type).appendQueryParameter("CONSULT_ID",CONSULT_ID)
                    .appendQueryParameter("title", title).build();
            // Here the screen is started before the provider below is registered; the later
            // overloads register it first.
            context.startActivity(new Intent("android.intent.action.VIEW", uri));
            // title was reassigned above, so a final copy is needed for the anonymous provider to
            // capture it.
            final String title_final = title;
            //传入用户信息
            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider(){
                @Override
                public UserInfo getUserInfo(String id) {
                    // The chat partner gets the given url path on the fixed host as avatar, or the
                    // default image path when url is null or empty.
                    if(targetUserId.equals(id)){
                        if(url!=null&&!url.equals("")&&!"".equals(url)) {
                            return new UserInfo(id, title_final, Uri.parse("http://www.app-host.example" + url));
                        }else {
                            return new UserInfo(id, title_final, Uri.parse("http://www.app-host.example"+"/ystresource/img/common_userimg.png"));
                        }
                    }
                    // Every other id, the local user included, gets the same title as name and the
                    // icon path of the user stored in UserUtil.
                    return new UserInfo(id, title_final, Uri.parse("http://www.app-host.example"+UserUtil.get(context).getICON_URL()));

                }
            }, true);
        }

    }

    /**
     * 启动指定用户单聊界面
     * @param context       应用上下文。
     * @param targetUserId  要与之聊天的用户 Id。
     * @param title         聊天的标题。
     * @param url          图片地址
     */
    public static void startPrivateChat(final BaseActivity context, String targetUserId, final String title, final String url, String CONSULT_ID, final String type) {

        // In this overload a null or empty targetUserId simply returns, without a request or an
        // error.
        if (targetUserId !=null){
            if (!StringUtils.isEmpty(targetUserId)) {
                // Shown before the request; each of the three callbacks cancels it, so every
                // outcome dismisses it.
                LoadingUtils.show(context);

                // Request body for the lookup that turns the app user id into the chat id used as
                // targetId.
                HashMap<String,Object> param = new HashMap();
                param.put("service","consultService");
                param.put("method","ryAcct");
                param.put("userId",targetUserId);

                // getData is given RongYunUserResult.class, which is why onSuccess can cast its
                // result to that type.
                context.getData(param, RongYunUserResult.class, new BaseActivity.onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult successResult) {
                        LoadingUtils.cancel();
                        RongYunUserResult mRongYunUserResult = (RongYunUserResult) successResult;
                        final String RongYunTargetUserId = mRongYunUserResult.getUserId();
                        // An empty chat id from the server throws inside the callback, and the
                        // chat is not opened.
                        if (context == null || TextUtils.isEmpty(RongYunTargetUserId))
                            throw new IllegalArgumentException();

                        if (RongContext.getInstance() == null) {
                            throw new ExceptionInInitializerError("RongCloud SDK not init");
                        }
                        // Null or empty titles are sent as "". CONSULT_ID is added only when
                        // non-empty, so the query may stop after title.
                        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                                .appendQueryParameter("targetId", RongYunTargetUserId).appendQueryParameter("type", type).appendQueryParameter("title", StringUtils.isEmpty(title) ? "" : title);
                        if(!StringUtils.isEmpty(CONSULT_ID)){
                            builder.appendQueryParameter("CONSULT_ID", CONSULT_ID);
                        }
                        Uri uri = builder.build();

                        // Registered before the screen starts, so the provider is in place when
                        // the conversation activity is launched.
                        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                            @Override
                            public UserInfo getUserInfo(String id) {
                                UserInfoBean info = UserUtil.get(context);
                                Logger.d("setUserInfoProvider--->" + id + "本地：" + info.getUSER_ID());
                                UserInfo mRongUser;
                                // Ids are matched without case against the stored USER_ID. The
                                // local user gets their own Chinese name and icon; any other id is
                                // answered as RongYunTargetUserId with title and url, whatever id
                                // was asked for.
                                if (id.equalsIgnoreCase(info.getUSER_ID())) {
                                    //返回用户自己头像
                                    mRongUser = new UserInfo(id, info.getNAME_CN(), Uri.parse("http://www.app-host.example" + info.getICON_URL()));
                                } else {
                                    //返回聊天对象头像
                                    mRongUser = new UserInfo(RongYunTargetUserId, title, Uri.parse("http://www.app-host.example" + url));
                                }
                                // Puts the built info into the kit's user cache as well as
                                // returning it.
                                RongIM.getInstance().refreshUserInfoCache(mRongUser);
                                return mRongUser;
                            }
                        }, true);

                        context.startActivity(new Intent("android.intent.action.VIEW", uri));
                        // Only this overload adds the slide-in-from-bottom animation when the chat
                        // opens.
                        context.overridePendingTransition(R.anim.slide_in_bottom,R.anim.slide_stay);
                    }

                    // A failed lookup only dismisses the loading indicator and opens no chat.
                    @Override
                    public void onError(Throwable e) {
                        LoadingUtils.cancel();

                    }

                    @Override
                    public void onError() {
                        LoadingUtils.cancel();
                    }


                });

            }

        }

    }

    /**
     * 启动指定用户单聊界面
     * @param context       应用上下文。
     * @param targetUserId  要与之聊天的用户 Id。
     * @param title         聊天的标题。
     * @param url          图片地址
     */
    public static void startPrivateChat(final BaseActivity context, String targetUserId, final String title, final String url, String CONSULT_ID, final String data, final String type) {

        if (targetUserId !=null){
            // Unlike the overload above, an empty id throws here, before the loading indicator is
            // shown.
            if (StringUtils.isEmpty(targetUserId))
                throw new IllegalArgumentException();
            // The indicator is shown only after the empty check, so a throw never leaves it on
            // screen.
            LoadingUtils.show(context);

            HashMap<String,Object> param = new HashMap();
            param.put("service","consultService");
            param.put("method","ryAcct");
            param.put("userId",targetUserId);

            // Same ryAcct lookup as the overload above; the data argument is only used when the
            // URI is built.
            context.getData(param, RongYunUserResult.class, new BaseActivity.onNetworkObjListener() {
                @Override
                public void onSuccess(BaseResult successResult) {
                    LoadingUtils.cancel();
                    RongYunUserResult mRongYunUserResult = (RongYunUserResult) successResult;
                    final String RongYunTargetUserId = mRongYunUserResult.getUserId();
                    // Unlike the overload above, an empty chat id from the server returns silently
                    // instead of throwing.
                    if (context == null || TextUtils.isEmpty(RongYunTargetUserId))
                        return;
                    if (RongContext.getInstance() == null) {
                        throw new ExceptionInInitializerError("RongCloud SDK not init");
                    }
                    // Same provider logic as the overload above: the local user is matched
                    // case-insensitively, and every other id maps to the looked-up chat partner.
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String id) {
                            UserInfoBean info = UserUtil.get(context);
                            Logger.d("setUserInfoProvider--->" + id + "本地：" + info.getUSER_ID());
                            UserInfo mRongUser;
                            if (id.equalsIgnoreCase(info.getUSER_ID())) {
                                //返回用户自己头像
                                mRongUser = new UserInfo(id, info.getNAME_CN(), Uri.parse("http://www.app-host.example" + info.getICON_URL()));
                            } else {
                                //返回聊天对象头像
                                mRongUser = new UserInfo(RongYunTargetUserId, title, Uri.parse("http://www.app-host.example" + url));
                            }
                            RongIM.getInstance().refreshUserInfoCache(mRongUser);
                            return mRongUser;
                        }
                    }, true);

                    Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                            .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                            .appendQueryParameter("targetId",RongYunTargetUserId).appendQueryParameter("type",type).appendQueryParameter("title",StringUtils.isEmpty(title)?"":title);
                    if(!StringUtils.isEmpty(CONSULT_ID)){
                        builder.appendQueryParameter("CONSULT_ID", CONSULT_ID);
                    }
                    // The optional data value travels as its own query parameter, appended after
                    // CONSULT_ID when both are present.
                    if(!StringUtils.isEmpty(data)){
                        builder.appendQueryParameter("data", data);
                    }
                    Uri uri = builder.build();
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                }

                @Override
                public void onError(Throwable e) {
                    LoadingUtils.cancel();
                    // Errors with a throwable are logged as well as dismissing the loading
                    // indicator; the no-argument variant only dismisses it.
                    Logger.d("ryAcct error: " + e);
                }

                @Override
                public void onError() {
                    LoadingUtils.cancel();
                }


            });

        }

    }

    /**
     * Fragment version of the overload above: the loading indicator, the UserUtil lookups and the
     * package name all go through getActivity(), and the request and startActivity go through the
     * fragment itself.
     */
    public static void startPrivateChat(final BaseFragment context, String targetUserId, final String title, final String url, String CONSULT_ID, final String data, final String type) {

        if (targetUserId !=null){
            if (StringUtils.isEmpty(targetUserId))
                throw new IllegalArgumentException();
            // Needs the fragment to be attached, since the loading indicator is shown on its
            // activity.
            LoadingUtils.show(context.getActivity());

            HashMap<String,Object> param = new HashMap();
            param.put("service","consultService");
            param.put("method","ryAcct");
            param.put("userId",targetUserId);

            context.getData(param, RongYunUserResult.class, new BaseFragment.onNetworkObjListener() {
                @Override
                public void onSuccess(BaseResult successResult) {
                    LoadingUtils.cancel();
                    RongYunUserResult mRongYunUserResult = (RongYunUserResult) successResult;
                    final String RongYunTargetUserId = mRongYunUserResult.getUserId();
                    if (context == null || TextUtils.isEmpty(RongYunTargetUserId))
                        return;
                    if (RongContext.getInstance() == null) {
                        throw new ExceptionInInitializerError("RongCloud SDK not init");
                    }
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String id) {
                            // getActivity() is read each time the kit asks for user info, not once
                            // when the chat opens.
                            UserInfoBean info = UserUtil.get(context.getActivity());
                            Logger.d("setUserInfoProvider--->" + id + "本地：" + info.getUSER_ID());
                            UserInfo mRongUser;
                            if (id.equalsIgnoreCase(info.getUSER_ID())) {
                                //返回用户自己头像
                                mRongUser = new UserInfo(id, info.getNAME_CN(), Uri.parse("http://www.app-host.example" + info.getICON_URL()));
                            } else {
                                //返回聊天对象头像
                                mRongUser = new UserInfo(RongYunTargetUserId, title, Uri.parse("http://www.app-host.example" + url));
                            }
                            RongIM.getInstance().refreshUserInfoCache(mRongUser);
                            return mRongUser;
                        }
                    }, true);

                    // Package name comes from the fragment's activity, as the fragment has no
                    // application info of its own.
                    Uri.Builder builder = Uri.parse("rong://" + context.getActivity().getApplicationInfo().packageName).buildUpon()
                            .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                            .appendQueryParameter("targetId",RongYunTargetUserId).appendQueryParameter("type",type).appendQueryParameter("title",StringUtils.isEmpty(title)?"":title);
                    if(!StringUtils.isEmpty(CONSULT_ID)){
                        builder.appendQueryParameter("CONSULT_ID", CONSULT_ID);
                    }
                    if(!StringUtils.isEmpty(data)){
                        builder.appendQueryParameter("data", data);
                    }
                    Uri uri = builder.build();
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                }

                @Override
                public void onError(Throwable e) {
                    LoadingUtils.cancel();
                    Logger.d("ryAcct error: " + e);
                }

                @Override
                public void onError() {
                    LoadingUtils.cancel();
                }


            });

        }

    }

    /**
     * Shortest fragment variant: no CONSULT_ID or data, so the URI carries only targetId, type and
     * title.
     */
    public static void startPrivateChat(final BaseFragment context, String targetUserId, final String title, final String url,  final String type) {

        if (targetUserId !=null){
            // Empty ids throw, while null ids skip the whole method.
            if (StringUtils.isEmpty(targetUserId))
                throw new IllegalArgumentException();
            LoadingUtils.show(context.getActivity());

            HashMap<String,Object> param = new HashMap();
            param.put("service","consultService");
            param.put("method","ryAcct");
            param.put("userId",targetUserId);

            context.getData(param, RongYunUserResult.class, new BaseFragment.onNetworkObjListener() {
                @Override
                public void onSuccess(BaseResult successResult) {
                    LoadingUtils.cancel();
                    RongYunUserResult mRongYunUserResult = (RongYunUserResult) successResult;
                    final String RongYunTargetUserId = mRongYunUserResult.getUserId();
                    if (context == null || TextUtils.isEmpty(RongYunTargetUserId))
                        return;
                    if (RongContext.getInstance() == null) {
                        throw new ExceptionInInitializerError("RongCloud SDK not init");
                    }
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String id) {
                            UserInfoBean info = UserUtil.get(context.getActivity());
                            Logger.d("setUserInfoProvider--->" + id + "本地：" + info.getUSER_ID());
                            UserInfo mRongUser;
                            if (id.equalsIgnoreCase(info.getUSER_ID())) {
                                //返回用户自己头像
                                mRongUser = new UserInfo(id, info.getNAME_CN(), Uri.parse("http://www.app-host.example" + info.getICON_URL()));
                            } else {
                                //返回聊天对象头像
                                mRongUser = new UserInfo(RongYunTargetUserId, title, Uri.parse("http://www.app-host.example" + url));
                            }
                            RongIM.getInstance().refreshUserInfoCache(mRongUser);
                            return mRongUser;
                        }
                    }, true);

                    // Unlike the other overloads, title is appended as given and is not replaced
                    // with "" when empty.
                    Uri uri = Uri.parse("rong://" + context.getActivity().getApplicationInfo().packageName).buildUpon()
                            .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                            .appendQueryParameter("targetId", RongYunTargetUserId).appendQueryParameter("type",type).appendQueryParameter("title",title)
                            .build();
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));

                }

                @Override
                public void onError(Throwable e) {
                    LoadingUtils.cancel();
                    Logger.d("ryAcct error: " + e);
                }

                @Override
                public void onError() {
                    LoadingUtils.cancel();
                }


            });

        }

    }

    /**
     * Scans the running app processes for the entry whose pid equals this process's pid and
     * returns its name, or null when none matches.
     */
    private static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        // getRunningAppProcesses lists this app's processes, so the loop stops at the first entry
        // with this process's pid.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;
            }
        }
        return null;
    }
}
