package callback.action;

import rx.functions.Action1;

/**
 * The result of an upload (the uploaded file's URL, or "" when it failed), handed to call. It is
 * an RxJava Action1, as the upload presenters take.
 */
public interface ResultCallback<T> extends Action1<T> {
}
