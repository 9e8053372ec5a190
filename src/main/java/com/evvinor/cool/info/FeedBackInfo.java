/*
 * An empty BaseInfo subclass that adds no fields of its own.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class FeedBackInfo extends BaseInfo {

}
