/*
 * Mutable entry-set base where contains always goes through containsEntry; subclasses supply
 * containsEntry and remove.
 */
package app.util.entry

internal abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    final override fun contains(element: E): Boolean = containsEntry(element)

    abstract override fun remove(element: E): Boolean

    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean
}
