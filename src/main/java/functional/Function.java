/*
 * One-argument function from T to R whose apply may throw any Exception.
 */
package functional;

public interface Function<T, R> {
    R apply(T t) throws Exception;
}
