/*
 * Declares a final class that holds no fields, constants or methods.
 */
package com.talnovo.yueyuefree;

public final class AppConstants {
}
