package org.b;

/**
 * Both a overloads share one name, so calls resolve by parameter type.
 */
public interface b_2<T> {

    void a(c_2 subscription);

    void c(T item);

    void a(Throwable error);

    void j_();
}
