package com.garvevo.bean;

/**
 * Reply of ystapp/app.do on the Retrofit path: data is the Base64 text of the gzipped UTF-8 JSON
 * answer.
 */
public class ResultBody {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
