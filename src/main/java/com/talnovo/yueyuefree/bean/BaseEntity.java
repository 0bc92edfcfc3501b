/*
 * Declares no state or behavior; the serializable beans that extend it depend on its implicit
 * public no-arg constructor during deserialization.
 */
package com.talnovo.yueyuefree.bean;

public class BaseEntity {
}
