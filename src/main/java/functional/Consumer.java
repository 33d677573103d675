/*
 * Single-argument action returning nothing; accept may throw any checked Exception.
 */
package functional;

public interface Consumer<T> {
    void accept(T t) throws Exception;
}
