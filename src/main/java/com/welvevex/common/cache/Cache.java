/*
 * Empty class with no fields or methods.
 */
package com.welvevex.common.cache;

public class Cache {
}
