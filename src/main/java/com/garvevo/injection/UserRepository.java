package com.garvevo.injection;

import com.garvevo.api.RestApi;
import com.garvevo.bean.ResultBody;
import com.garvevo.bean.SendBody;
import com.garvevo.injection.component.ApplicationComponent;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * The data source over RestApi: every call goes to ystapp/app.do with the parameter map.
 */
public class UserRepository implements DataLayer.UserDataSource {
    @Inject
    RestApi mRestApi;

    public UserRepository() {
        ApplicationComponent.Instance.get().inject(this);
    }

    @Override
    public Observable<ResultBody> URL(HashMap<String, Object> param) {
        return mRestApi.URL(new SendBody(param));
    }
}
