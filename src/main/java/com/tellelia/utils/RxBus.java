/*
 * Keeps one process-wide event stream. post pushes any object into a serialized PublishSubject,
 * and toObservable filters that stream down to one type. A PublishSubject does not replay, so only
 * subscribers present at posting time receive an event.
 */
package com.tellelia.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/*
 * rxbus用来取代 eventbus
 * 发射后并不是所有地方都能收到，需要在接收的地方通过 toObservable(事件类型) 进行订阅
 */
public class RxBus {
    /**
     * The serialized wrapper lets post be called from several threads without breaking the
     * subject's call contract.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());
    public static volatile RxBus instance;

    /**
     * Because the constructor is public, a separately created RxBus has its own stream, which
     * getInstance users never see.
     */
    public RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public static RxBus getDefault() {
        return getInstance();
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also delivers instances of subclasses of eventType.
        return subject.ofType(eventType);
    }

    public void post(Object emitEvent) {
        subject.onNext(emitEvent);
    }

}
