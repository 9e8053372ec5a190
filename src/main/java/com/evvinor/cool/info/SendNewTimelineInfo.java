/*
 * Declares no members of its own; everything it carries comes from BaseInfo.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class SendNewTimelineInfo extends BaseInfo{
}
