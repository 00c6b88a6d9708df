/*
 * apiTransformer lifts each BaseResponseBean stream through Unwrap, an Observer placed between the
 * upstream and the real subscriber. Unwrap passes the subscription straight down and forwards data
 * on code 0. It turns a null envelope or a nonzero code into one ApiException. Its done flag
 * ensures the subscriber sees at most one terminal event.
 */
package com.proxy.gsougreen.network;

import com.proxy.gsougreen.base.BaseResponseBean;

import io.reactivex.ObservableOperator;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the backend's envelope: code 0 hands data on (null included, for calls that answer
 * nothing, which RxJava's own operators would refuse), any other code ends in an ApiException.
 */
public class RxApiTransformers {

    public static <T> ObservableTransformer<BaseResponseBean<T>, T> apiTransformer() {
        // The cast picks the ObservableOperator overload of lift; Unwrap::new builds one Unwrap
        // around each subscriber.
        return upstream -> upstream.lift((ObservableOperator<T, BaseResponseBean<T>>) Unwrap::new);
    }

    private static class Unwrap<T> implements Observer<BaseResponseBean<T>> {
        private final Observer<? super T> downstream;
        private Disposable upstream;
        /**
         * Set by the first terminal event; any onNext, onError or onComplete that arrives later is
         * dropped.
         */
        private boolean done;

        Unwrap(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            // The upstream Disposable itself is handed down, so disposing downstream cancels the
            // request directly.
            downstream.onSubscribe(d);
        }

        @Override
        public void onNext(BaseResponseBean<T> response) {
            if (done) return;
            if (response == null) {
                onError(new ApiException(-1, "empty response"));
            } else if (response.getCode() == 0) {
                downstream.onNext(response.getData());
            } else {
                // Disposed before reporting so the source stops emitting. For example, code 5 with
                // msg "x" ends the stream as ApiException(5, "x").
                upstream.dispose();
                onError(new ApiException(response.getCode(), response.getMsg()));
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) return;
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) return;
            done = true;
            downstream.onComplete();
        }
    }
}
