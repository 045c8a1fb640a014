/*
 * Declares the Retrofit endpoints: a POST of a SendBody to the general app path returning
 * ResultBody, and a multipart image upload whose query string is fixed inside the path constant.
 */
package com.garvevo.api;

import com.garvevo.bean.ResultBody;
import com.garvevo.bean.SendBody;
import com.garvevo.bean.result.UpImageResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RestApi {
    String URL = "ystapp/app.do";
    String UPIMAGE = "ystresource/img_upload_json.jsp?dirtype=staff";

    @POST(URL)
    Observable<ResultBody> URL(@Body SendBody body);

    @POST(UPIMAGE)
    @Multipart
    Observable<UpImageResult> uploadFile(@Part("description") RequestBody description, @Part MultipartBody.Part file);
}
