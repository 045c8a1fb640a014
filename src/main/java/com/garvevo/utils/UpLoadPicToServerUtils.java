/*
 * Sends a local image file as a multipart upload through the application's REST API and reports
 * the outcome to a listener on the main thread. The file travels under the form field "imgFile",
 * with its name also sent as a plain-text description part. The request is subscribed on a new
 * thread, and the observer turns the server's reply into either a URL or a bare error.
 */
package com.garvevo.utils;

import com.garvevo.bean.result.UpImageResult;
import com.garvevo.injection.component.ApplicationComponent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads an image file to the server (RestApi.uploadFile) and reports the stored image's url on
 * the main thread.
 */
public class UpLoadPicToServerUtils {

    public static void upIamge(String filePath, final OnUpImageListener listener) {
        File file = new File(filePath);
        // The description part carries only the file name, for example "photo.jpg" for a file at
        // /sdcard/x/photo.jpg.
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), file.getName());
        MultipartBody.Part part = MultipartBody.Part.createFormData("imgFile", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        ApplicationComponent.Instance.get().restApi().uploadFile(description, part)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpImageResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpImageResult result) {
                        // Success needs a non-null reply, an error code of 0 and a URL. Any other
                        // reply, such as error code 1 or a missing URL, is reported as a plain
                        // error.
                        if (result != null && result.getError() == 0 && result.getUrl() != null) {
                            listener.onSuccess(result.getUrl());
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures reach the same onError without detail, so
                        // the listener cannot tell them apart from a refusal by the server.
                        listener.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both callbacks run on the main thread because of observeOn, so implementations may update
     * views directly.
     */
    public interface OnUpImageListener {
        void onSuccess(String imageUrl);

        void onError();
    }
}
