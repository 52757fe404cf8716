// Stand-in for Reactive Streams' Subscription (org.reactivestreams), under the shrunk name that
// org.b.b_2 (its Subscriber) uses: a(n) = request(n), b() = cancel().
package org.b;

public interface c_2 {
    void a(long n);

    void b();
}
