/*
 * Unchecked exception with only the default no-argument constructor, so it can carry no message
 * and no cause.
 */
package com.lanbetix.sdk.pop.utils;

public class UtilException extends RuntimeException {
}
