package functional;

/**
 * accept may throw any checked exception, so callers must handle Exception.
 */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
    void accept(T t) throws Exception;
}
