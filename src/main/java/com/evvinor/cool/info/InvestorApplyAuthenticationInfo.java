/*
 * Holds only a success flag, which is false unless set.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class InvestorApplyAuthenticationInfo extends BaseInfo{
public boolean success;
}
