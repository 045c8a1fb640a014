// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.RongIMClient), which no registry serves.
// Only the connect callback types the app uses.
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
