/*
 * An empty BaseInfo subclass that adds no members of its own.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class AddCollectInfo extends BaseInfo {
}
