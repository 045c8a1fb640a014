// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.RongIM), which no registry serves.
// It works in-process: connect keeps the token and reports success, startConversation opens the
// conversation screen through the rong:// URI (the manifest routes it to the chat screens; the
// caller's part's one is opened), and
// messages sent go through the OnSendMessageListener and are kept in memory.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        /** Returns the message to send, or null to drop it. */
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public enum SentMessageErrorCode {
        UNKNOWN, NOT_IN_DISCUSSION, NOT_IN_GROUP, NOT_IN_CHATROOM, REJECTED_BY_BLACKLIST
    }

    private static final RongIM sInstance = new RongIM();
    private static String sToken;
    private static UserInfoProvider sUserInfoProvider;
    private static boolean sCacheUserInfo;

    private OnSendMessageListener mSendMessageListener;
    private final Map<String, UserInfo> mUserInfoCache = new HashMap<String, UserInfo>();
    private final List<Message> mSentMessages = new ArrayList<Message>();

    private RongIM() {
    }

    public static void init(Context context) {
        RongContext.init(context);
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    /**
     * Keeps the token and reports the connection. There is no server to resolve the token, so the
     * user id reported is the token itself; an empty token is reported as incorrect.
     */
    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            sToken = null;
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return sInstance;
        }
        sToken = token;
        if (callback != null) {
            callback.onSuccess(token);
        }
        return sInstance;
    }

    public static String getToken() {
        return sToken;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
        sCacheUserInfo = isCacheUserInfo;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) {
            synchronized (mUserInfoCache) {
                mUserInfoCache.put(userInfo.getUserId(), userInfo);
            }
        }
    }

    /** The user info a conversation shows: from the cache, else from the provider. */
    public UserInfo getUserInfo(String userId) {
        synchronized (mUserInfoCache) {
            UserInfo info = mUserInfoCache.get(userId);
            if (info != null) {
                return info;
            }
        }
        UserInfo info = sUserInfoProvider == null ? null : sUserInfoProvider.getUserInfo(userId);
        if (info != null && sCacheUserInfo) {
            refreshUserInfoCache(info);
        }
        return info;
    }

    public void startConversation(Context context, Conversation.ConversationType conversationType,
                                  String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The app holds two parts, each with its own conversation screen for this URI: open the
        // one of the caller's part (the longest package prefix shared with the calling screen).
        String caller = context.getClass().getName();
        int best = -1;
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            String name = info.activityInfo.name;
            int shared = 0;
            while (shared < name.length() && shared < caller.length() && name.charAt(shared) == caller.charAt(shared)) {
                shared++;
            }
            if (shared > best) {
                best = shared;
                intent.setClassName(info.activityInfo.packageName, name);
            }
        }
        context.startActivity(intent);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        mSendMessageListener = listener;
    }

    /**
     * Sends a message: the send listener may replace or drop it, then it is kept in memory,
     * marked sent and reported to the listener. Returns the message sent, or null if dropped.
     */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        OnSendMessageListener listener = mSendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return null;
            }
        }
        message.setSentStatus(Message.SentStatus.SENT);
        synchronized (mSentMessages) {
            mSentMessages.add(message);
        }
        if (listener != null) {
            listener.onSent(message, null);
        }
        return message;
    }

    public List<Message> getSentMessages() {
        synchronized (mSentMessages) {
            return new ArrayList<Message>(mSentMessages);
        }
    }

    public void logout() {
        sToken = null;
    }
}
