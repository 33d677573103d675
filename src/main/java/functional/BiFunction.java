/*
 * Two-argument function to R whose apply may throw any checked Exception.
 */
package functional;

public interface BiFunction<T1, T2, R> {
    R apply(T1 t1, T2 t2) throws Exception;
}
