/*
 * send hands each event to every current subscriber of toObservable; because this is a
 * PublishSubject, it replays nothing to late subscribers.
 */
package com.caltefen.fitpix.mediavault.ui.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxBus {
    private PublishSubject<BusEvent> bus;

    public RxBus() {
        bus = PublishSubject.create();
    }

    public void send(BusEvent busEvent){
        bus.onNext(busEvent);
    }

    public Observable<BusEvent> toObservable(){
        return bus;
    }
}
