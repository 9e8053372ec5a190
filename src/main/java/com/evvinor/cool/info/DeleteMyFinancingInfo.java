/*
 * Reports a delete result as a success flag and a message.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class DeleteMyFinancingInfo extends BaseInfo {

    public boolean success;
    public String msg;
}
