/*
 * Empty generic interface with no methods; implementers carry only its type arguments.
 */
package functional;

public interface TwoTypeMarker<T1, T2> {
}
