/*
 * Declares an empty public class, Snip, with no fields or methods.
 */
package com.evvinor.cool.util;

public class Snip {
}
