/*
 * Declares a final class that has no fields, constants or methods.
 */
package com.brivonia.mqtt;

public final class MqttConstants {
}
