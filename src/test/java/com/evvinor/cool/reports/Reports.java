/*
 * Reads the rows of report lists straight from their adapters and builds expected id ranges, so
 * tests can compare whole lists with one assertEquals. The fixed titles are shared by the report
 * tests' screen checks.
 */
package com.evvinor.cool.reports;

import android.widget.Adapter;
import android.widget.ListView;

import com.evvinor.cool.info.CollectListInfo;
import com.evvinor.cool.info.NewReportListInfo;
import com.evvinor.cool.info.ReportHotListInfo;

import device.Driver;

import java.util.ArrayList;
import java.util.List;

/** What the report lists hold, read from their adapters, and the stand-in's reports by id. */
final class Reports {
	static final String NEWEST = "2016年上半年中国股权投资市场回顾", AI = "2016年中国人工智能行业投资研究报告",
			MAY = "2016年5月中国创业投资月报", HEALTH = "2016年中国医疗健康行业投资研究报告";

	/** The ids (free reports) or names (favourites, hot list) of the rows of the shown list with that id, in order. */
	static List<String> rows(Driver d, int listId) {
		ListView l = d.activity().findViewById(listId);
		Adapter a = l.getAdapter();
		List<String> rows = new ArrayList<>();
		// The adapter counts header and footer rows too, so the loop runs from the header count up
		// to the count minus the footers. With one header and 10 items plus one footer, i runs
		// from 1 to 10.
		for (int i = l.getHeaderViewsCount(); i < a.getCount() - l.getFooterViewsCount(); i++) {
			Object o = a.getItem(i);
			// The item's type picks the field: a free report gives its id and a collect gives its
			// title. Anything else is cast to a hot-list item and gives its name.
			rows.add(o instanceof NewReportListInfo ? ((NewReportListInfo) o).reportId
					: o instanceof CollectListInfo ? ((CollectListInfo) o).collectTitle : ((ReportHotListInfo) o).reportName);
		}
		return rows;
	}

	/** The free reports' ids from..to (the stand-in numbers them newest first, 125 down to 101). */
	static List<String> ids(int from, int to) {
		List<String> ids = new ArrayList<>();
		// Counts down with both ends included: ids(125, 121) gives 125, 124, 123, 122, 121, and
		// from < to gives an empty list.
		for (int id = from; id >= to; id--) {
			ids.add(String.valueOf(id));
		}
		return ids;
	}
}
