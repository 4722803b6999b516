// Stand-in for Transformer (com.allen.library.interceptor), not served by the registry: the
// scheduler switch of RxHttpUtils calls (work on io, results on the Android main thread).
package com.allen.library.interceptor;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class Transformer {

    private Transformer() {
    }

    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
