/*
 * Holds a report title, current and old money values with their _lb strings, and a description,
 * all as strings.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class DataReportInfo extends BaseInfo {
    public String title;
    public String money;
    public String money_lb;
    public String money_old;
    public String money_old_lb;
    public String context_desc;
}
