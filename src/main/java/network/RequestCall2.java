package network;

import rx.Observable;

/**
 * What every method of com.welralia.ApiService returns: the request as an RxJava 1 Observable that
 * sends it when subscribed and emits the server's decoded answer once. NetEngine's call adapter
 * makes it from Retrofit's Observable; BasePresenter subscribes to it off the main thread.
 */
public class RequestCall2<T> extends Observable<T> {

    protected RequestCall2(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    /**
     * Wraps an Observable; each subscription subscribes to it afresh, so each sends the request.
     */
    public static <T> RequestCall2<T> from(final Observable<T> source) {
        return new RequestCall2<>(subscriber -> source.unsafeSubscribe(subscriber));
    }
}
