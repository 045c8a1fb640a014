package com.garvevo.injection;

import com.garvevo.bean.ResultBody;
import com.garvevo.injection.component.ApplicationComponent;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * The screens' access to the server (Retrofit path). Built with new by DataLayerModule, so it
 * asks the component for its data source itself.
 */
public class DataLayer {
    @Inject
    UserDataSource mUserDataSource;

    public DataLayer() {
        ApplicationComponent.Instance.get().inject(this);
    }

    public UserDataSource getUserDataSource() {
        return mUserDataSource;
    }

    public interface UserDataSource {
        /**
         * Posts the service/method parameters to ystapp/app.do.
         */
        Observable<ResultBody> URL(HashMap<String, Object> param);
    }
}
