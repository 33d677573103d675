/*
 * Declares an empty final class with no fields or methods.
 */
package com.melrenia.des.biometric;

public final class BiometricHelper {
}
