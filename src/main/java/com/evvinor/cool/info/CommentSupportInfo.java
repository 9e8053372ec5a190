/*
 * Carries support and unsupport counts with myGrade, all ints that default to zero.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class CommentSupportInfo extends BaseInfo {

    public int supports;
    public int unSupports;
    public int myGrade;
}
