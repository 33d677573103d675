package functions

/**
 * An action that takes nothing and returns T: the shrunk build's name for Kotlin's () -> T.
 */
typealias NoArgAction<T> = () -> T
