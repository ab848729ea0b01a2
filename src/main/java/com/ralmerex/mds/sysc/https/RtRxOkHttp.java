/*
 * Builds the Retrofit ApiService once and runs its Observables off the main thread, reporting each
 * result back on the main thread through an HttpRxListener.
 */
package com.ralmerex.mds.sysc.https;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RtRxOkHttp {

    /**
     * Relative paths in ApiService, such as App/Main/version, resolve beneath this root; Retrofit
     * requires it to end with a slash.
     */
    private static final String BASE_URL = "http://www.mall.example/";
    private static RtRxOkHttp instance;
    private static ApiService apiService;

    public static synchronized RtRxOkHttp getInstance() {
        if (instance == null) instance = new RtRxOkHttp();
        return instance;
    }

    /**
     * Built lazily and cached under the class lock, separately from getInstance; it reuses
     * OkHttpUtil's client, so both share one connection pool.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(OkHttpUtil.client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * sort is passed back unchanged, so a listener shared by several calls can tell them apart.
     */
    public <T> void createRtRx(Context context, Observable<T> observable, final HttpRxListener<? super T> listener, final int sort) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is dropped, and the listener sees only null and false,
                        // whatever the cause.
                        listener.httpResponse(null, false, sort);
                    }

                    @Override
                    public void onNext(T bean) {
                        listener.httpResponse(bean, true, sort);
                    }
                });
    }
}
