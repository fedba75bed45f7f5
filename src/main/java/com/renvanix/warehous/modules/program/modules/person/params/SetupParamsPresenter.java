/*
 * Counts how many bill numbers in the stored range fall at or before the stored cursor and how
 * many fall after it, and passes both counts to the view. The range ends and the cursor are read
 * from the "s_p_app" store inside an Observable that runs on an io thread. The result is delivered
 * on the main thread. The view is checked before starting and again on delivery, since it may
 * detach while the count runs.
 */
package com.renvanix.warehous.modules.program.modules.person.params;

import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SetupParamsPresenter extends BasePresenter<SetupParamsContract.View> implements SetupParamsContract.Presenter {

    @Inject
    public SetupParamsPresenter() {
    }

    @Override
    public void caculationBilingSurplus() {
        // Without a view there is no context to open the store with, so nothing is computed.
        if (getView() == null)
            return;
        StoreAuxiliary storeAuxiliary = new StoreAuxiliary(getView().getContext(), "s_p_app");
        // subscribeOn applies to the whole chain regardless of its position, so this body runs on
        // an io thread, while observeOn moves delivery to the main thread before the view is
        // touched.
        Observable.create(new ObservableOnSubscribe<long[]>() {
                    @Override
                    public void subscribe(ObservableEmitter<long[]> e) throws Exception {
                        long managedSurplus = 0;
                        long notManagedSurplus = 0;
                        long areaStart = storeAuxiliary.getLong(StoreConstants.KEY_AREASTART, 0);
                        long areaEnd = storeAuxiliary.getLong(StoreConstants.KEY_AREAEND, 0);
                        // When no cursor is stored it defaults to the start of the range, so only
                        // the start number counts as managed.
                        long areaCursor = storeAuxiliary.getLong(StoreConstants.KEY_ARECURSOR, areaStart);
                        long billNo = areaStart;
                        // numbers up to the cursor count first, numbers after it second
                        for (; billNo < areaEnd + 1; billNo++) {
                            if (billNo > areaCursor) {
                                notManagedSurplus++;
                            } else {
                                managedSurplus++;
                            }
                        }

                        // Index 0 holds the managed count and index 1 the not-managed count,
                        // matching the argument order of showBilingSurplus.
                        e.onNext(new long[]{managedSurplus, notManagedSurplus});
                        e.onComplete();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<long[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(long[] surplus) {
                        // The view may have detached while the count ran on the io thread.
                        if (getView() == null)
                            return;
                        getView().showBilingSurplus(surplus[0], surplus[1]);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
