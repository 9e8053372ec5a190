/*
 * Shows the user's saved items by category, with a left category list, a paged pull-to-refresh
 * result list, and a confirm dialog for deleting one entry. Requests go out through DaoControler
 * and their answers come back later in onResponseResult, which branches on the action id to update
 * paging state, the result adapter and the per-category counts. The paging fields (mCurPage,
 * isLoading, mTotal), the current category (mCollectType, mIsChanged) and the pending-delete
 * fields are shared between the click handlers and that callback. Tapping a row opens a detail
 * screen chosen from the current category and the row's own type.
 */
package com.evvinor.cool.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.CollectListInfo;
import com.evvinor.cool.info.CollectListTypeCountInfo;
import com.evvinor.cool.ui.activity.news.NewsListDetailActivity;
import com.evvinor.cool.ui.adapter.CollectAdapter;
import com.evvinor.cool.ui.view.FillListPopupWindow;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

public class MyCollectListActivity extends BaseActivity implements XListView.IXListViewListener {
    /**
     * Labels for the left category list; entry i pairs with dataParam[i], so both arrays must keep
     * the same length and order.
     */
    String[] data = {"投资事件", "上市事件", "退出事件", "并购事件", "报告", "机构", "企业", "基金", "项目", "APP", "投资人", "LP", "创业项目", "中介机构", "创业百科"};

    /**
     * Type strings sent to the controller as the collect type and matched against
     * CollectListTypeCountInfo.collectType to find each category's count.
     */
    String[] dataParam = {"投资", "上市", "退出", "并购", "付费报告", "机构", "清科企业", "基金", "创业项目", "APP", "投资人", "LP", "融资需求", "SP", "新闻"};

    /**
     * Per-type counts from the latest list response; while null or empty, every category shows
     * "0".
     */
    List<CollectListTypeCountInfo> mTypeCountList;
    /**
     * Entries of the popup anchored on tv_choise_popupwindow; picking one only changes that label
     * and sends no request.
     */
    String[] data1 = {"全部", "提醒", "无提醒"};

    private ListView lv_parent_left;
    private TextView tv_choise_popupwindow;
    private LeftListAdapter leftListAdapter;

    private FillListPopupWindow mListPopupWindow;

    private XListView mXListView;
    private CollectAdapter mAdapter;
    private String dataId;

    /**
     * Keeps refresh and load-more from starting a second list request; cleared when a response
     * with action id 66 arrives.
     */
    private boolean isLoading;
    /**
     * Index 0 of dataParam, matching the left row that LeftListAdapter highlights first.
     */
    private String mCollectType = dataParam[0];
    private CollectListInfo info;
    /**
     * mDeleteId, mDeleteIndex and mDeleteReportType are captured when a row's delete icon is
     * tapped and read by deleteCollect and by the delete answer; mDeleteIndex -1 means no delete
     * is pending.
     */
    private String mDeleteId;
    private int mDeleteIndex = -1;
    /**
     * Total item count from the last successful page, compared against loaded pages in onLoadMore.
     */
    private int mTotal;
    /**
     * Zero-based page index sent with each list request.
     */
    private int mCurPage = 0;
    /**
     * Set when the category changes so the next successful page replaces the list instead of being
     * appended.
     */
    private boolean mIsChanged;
    /**
     * Last successful list response, kept so updateLeftCollectTypeNums can read its type counts.
     */
    private List<BaseInfo> mCollectResultInfoList;
    private String mDeleteReportType;

    /**
     * Asks for removal of the entry captured from the last delete tap; the row is removed only
     * later, when onResponseResult gets a success with action id 68.
     */
    public void deleteCollect() {
        DaoControler.getInstance(this).deleteCollect(mDeleteId, mDeleteReportType);
    }

    /**
     * Shows a cancelable progress dialog in the inherited mProgressDialog and requests page
     * mCurPage of mCollectType; onResponseResult dismisses the dialog.
     */
    public void getCollectList() {
        mProgressDialog = ProgressDialog.show(MyCollectListActivity.this, null, "加载中...", true, true);
        DaoControler.getInstance(this).getCollectList(mCurPage, mCollectType);
    }

    @Override
    public void onLoadMore() {
        CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
        // Example: with mTotal 25 and mCurPage 1, 25 <= 20 is false, so page 2 is requested; once
        // mCurPage is 2, 25 <= 30 holds and the footer switches to "no more data".
        if (!isLoading) {
            // pages hold 10 items each
            if (mTotal <= (mCurPage + 1) * 10) {
                ToastUtil.show("已加载全部");
                mXListView.setFooterStateNoData();
            } else {
                // Flag and page are advanced before the request; a failed answer moves mCurPage
                // back one page.
                isLoading = true;
                mCurPage++;
                getCollectList();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Page 0 makes the next successful answer replace the adapter contents rather than append
        // to them.
        if (!isLoading) {
            isLoading = true;
            mCurPage = 0;
            getCollectList();
        }
    }

    /**
     * Results arrive as a list whose first element carries the status fields (error, msg, total)
     * for the whole response.
     */
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {
        CMLog.i("MyCollectFragment", "onResponseResult resultCode=" + requestResultCode);
        if (actionId == 66) {
            isLoading = false;
            // Example: a failed load of page 2 returns mCurPage to 1, so the next pull retries
            // page 2.
            if (requestResultCode != RESULT_CODE_OK && mCurPage > 0) {
                mCurPage--;
            }
            // Runs on success and on failure, so the header and footer spinners always stop.
            onLoadOver();
            CMDialogUtil.destoryDialog(mProgressDialog);
            if (requestResultCode == RESULT_CODE_OK) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    // An error of -1 together with a non-empty dataId on the first element is
                    // treated as a valid page.
                    CollectListInfo infoTmp = (CollectListInfo) resultBase;
                    if (infoTmp != null) {
                        if (infoTmp.error == -1 && CMTextUtils.isNotEmpty(infoTmp.dataId)) {
                            mTotal = resultBase.total;
                            // After a category switch mCurPage is already 0, so the whole list is
                            // replaced.
                            if (mIsChanged) {
                                mAdapter.refreshAll(resultInfoList);
                                mIsChanged = false;
                            } else if (!mIsChanged) {
                                // Page 0 (first load or refresh) replaces the rows; later pages
                                // are appended.
                                if (mCurPage == 0) {
                                    mAdapter.refreshAll(resultInfoList);
                                } else {
                                    mAdapter.addResultListAtLast(resultInfoList);
                                }
                            }
                        } else {
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                        }
                        // Counts are refreshed even when the server reported an error, as long as
                        // the first element is present.
                        mCollectResultInfoList = resultInfoList;
                        updateLeftCollectTypeNums();
                    }
                }
            } else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        } else if (actionId == 68) {
            if (requestResultCode == RESULT_CODE_OK) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        // Error -1 means the delete succeeded; the row is removed at the index
                        // saved when its icon was tapped.
                        if (resultBase.error == -1) {
                            mAdapter.removeAtIndex(mDeleteIndex);
                        } else {
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                        }
                        // Deletes made on other screens answer here too: only this screen's own delete removes a row.
                        mDeleteIndex = -1;
                    }
                }
            } else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
    }

    /**
     * Positions past the end of data give an empty label instead of throwing.
     */
    private String getTitle(int position) {
        return position >= data.length ? "" : data[position];
    }

    /**
     * Positions 0 to 2 map to the matching data1 entry; anything else gives "".
     */
    private String getTitle1(int position1) {
        String s = "";
        switch (position1) {
            case 0:
                s= data1[0];
                break;
            case 1:
            s= data1[1];
                break;
            case 2:
            s= data1[2];
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * Finds the count whose collectType equals dataParam[pos], taking the first match; no list, no
     * match or an empty count all give "0". For example, pos 4 is looked up as "付费报告".
     */
    private String getTitleNum(int pos) {
        if(mTypeCountList==null){
            return "0";
        }
        if(mTypeCountList.size()<1){
            return "0";
        }
        String num="0";
        String leftTitle=dataParam[pos];
        for(CollectListTypeCountInfo tmpInfo:mTypeCountList){
            String type=	tmpInfo.collectType;
            if(leftTitle.equals(type)){
                num= tmpInfo.count;
                break;
            }
        }
        if(!CMTextUtils.isNotEmpty(num)){
            num="0";
        }
        return num;
    }

    /**
     * Ends both the pull-to-refresh and load-more animations and stamps the refresh time.
     */
    private void onLoadOver() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        mXListView.setRefreshTime("刚刚");
        CMLog.d(TAG, "onLoadOver()");
    }

    /**
     * Leaves the previous counts in place when the response carries no type counts, so the badges
     * are not blanked; otherwise stores them and redraws the left list.
     */
    private void updateLeftCollectTypeNums() {
        if (mCollectResultInfoList == null) {
            return;
        }
        if (mCollectResultInfoList.size() < 1) {
            return;
        }
        CollectListInfo info = (CollectListInfo) mCollectResultInfoList.get(0);
        if (info == null) {
            return;
        }
        if (info.typeCountList == null) {
            return;
        }
        if (info.typeCountList.size() < 1) {
            return;
        }
        mTypeCountList = info.typeCountList;
        leftListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("我的收藏", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCollectListActivity.this.finish();
            }
        }, null);
        tv_choise_popupwindow = (TextView) findViewById(R.id.tv_choise_popupwindow);
        mXListView = (XListView) findViewById(R.id.lv_main);
        mXListView.setEmptyView(findViewById(R.id.myText));
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        // The activity itself is passed as the click listener; onClickView below reacts to this
        // view's id.
        tv_choise_popupwindow.setOnClickListener(this);
        lv_parent_left = (ListView) findViewById(R.id.lv_parent_left);

        leftListAdapter = new LeftListAdapter();
        lv_parent_left.setAdapter(leftListAdapter);
        lv_parent_left.setSelection(0);
        lv_parent_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Re-tapping the current category only clears mIsChanged; a new one clears the
                // rows, goes back to page 0, moves the highlight and requests the first page.
                String tmpType = dataParam[position];
                if (tmpType.equals(mCollectType)) {
                    mIsChanged = false;
                } else {
                    mAdapter.clearAll();
                    mIsChanged = true;
                    mCollectType = tmpType;
                    mCurPage = 0;
                    leftListAdapter.setSelectedPosition(position);
                    // Invalidating rebuilds every row, so the old highlight disappears and the new
                    // one is drawn.
                    leftListAdapter.notifyDataSetInvalidated();
                    getCollectList();
                }
            }
        });

        mListPopupWindow = new FillListPopupWindow(this);
        mListPopupWindow.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return data1.length;
            }

            @Override
            public Object getItem(int position1) {
                return data1[position1];
            }

            @Override
            public long getItemId(int position1) {
                return position1;
            }

            @Override
            public View getView(int position1, View convertView, ViewGroup parent) {
                // A new row is inflated on every call; convertView is not reused.
                View view = getLayoutInflater().inflate(R.layout.item_collect_pop_list, null);
                TextView tv_pop_list = (TextView) view.findViewById(R.id.tv_pop_list);

                tv_pop_list.setText(getTitle1(position1));
                return view;
            }

        });
        mListPopupWindow.setAnchorView(tv_choise_popupwindow);
        mListPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow.setVerticalOffset(2);
        // Copies the picked label into the anchor text and recolors it, then closes the popup.
        mListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {


                TextView title = (TextView) view.findViewById(R.id.tv_pop_list);
                tv_choise_popupwindow.setText(title.getText().toString());
                tv_choise_popupwindow.setTextColor(0xfff2941a);
                mListPopupWindow.dismiss();
            }
        });

    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_choise_popupwindow:
                if (!mListPopupWindow.isShowing())
                    mListPopupWindow.show();
                else
                    mListPopupWindow.dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect_list);
        initView();
        mCollectType = "投资";
        mAdapter = new CollectAdapter();
        mAdapter.setItemClickListener(new CollectAdapter.ItemClickListener() {

            @Override
            public void itemClick(AdapterView<?> parent, View view, int position,
                                  long id, BaseInfo info) {
                // The delete icon and the rest of the row both report through this callback and
                // are told apart by the clicked view's id.
                CollectListInfo searchInfo = (CollectListInfo) info;
                switch (view.getId()) {
                    case R.id.iv_delete_search_history:
                        // The target is stored before the confirm dialog opens, because both
                        // deleteCollect and the later answer read these fields.
                        mDeleteId = searchInfo.dataId;
                        mDeleteIndex = position;
                        mDeleteReportType = searchInfo.collectType;

                        CMDialogUtil.showConfirmDialog(MyCollectListActivity.this, "确认删除", "删除这条收藏？", new View.OnClickListener() {


                            @Override
                            public void onClick(View v) {
                                // Any exception from sending the delete is printed and dropped,
                                // leaving the list unchanged.
                                try {
                                    deleteCollect();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        break;
                    default:
                        // Rows without a title are not opened.
                        String title = searchInfo.collectTitle;

                        if (CMTextUtils.isEmpty(title)) {
                            break;
                        }

                        String dataID = searchInfo.dataId;
                        String collectType = searchInfo.collectType;
                        // Rows whose own type contains "新闻" open the news screen, with dataId
                        // parsed as an integer news id.
                        if (CMTextUtils.isNotEmpty(collectType) && collectType.contains("新闻")) {
                            Intent i = new Intent();
                            i.setClass(MyCollectListActivity.this,
                                    NewsListDetailActivity.class);
                            i.putExtra("INTENT_ACTION_KEY_NEWS_ID",
                                    Integer.parseInt(dataID));
                            i.putExtra("INTENT_ACTION_KEY_NEWS_TITLE",
                                    "百科详情");
                            i.putExtra("INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL", 1);
                            startActivity(i);
                            break;
                        }
                        Intent intent = new Intent(
                                CMApplication.getApplicationContext(), DetailActivity.class);
                        CMLog.i(TAG, "itemClick dataID=" + dataID);
                        intent.putExtra("ACTION_NAME_EVENT_ID",
                                dataID);
                        // For other rows the detail type comes from the selected category, not the
                        // row, except under the 企业 and 付费报告 categories, where the row's
                        // collectType picks the subtype. Order matters: "投资人" is tested before
                        // contains("投资"), which it would also match, so that category gets PERSON
                        // rather than INVEST.
                        if ("上市".equals(mCollectType)) {
                            intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_IPO");
                        } else if ("退出".equals(mCollectType)) {
                            intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_EXIT");
                        } else if ("并购".equals(mCollectType)) {
                            intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_MA");
                        } else if ("机构".equals(mCollectType)) {
                            intent.putExtra("ACTION_NAME_TYPE",
                                    "ACTION_NAME_TYPE_ORG");
                        } else if (mCollectType.contains("企业")) {

                            if (collectType.equals("清科企业")) {
                                intent.putExtra("ACTION_NAME_TYPE",
                                        "ACTION_NAME_TYPE_EP");
                            } else if (collectType.equals("企查查企业")) {
                                intent.putExtra("ACTION_NAME_TYPE",
                                        "ACTION_NAME_TYPE_QCC");
                            }
                        } else if ("基金".equals(mCollectType)) {
                            intent.putExtra("ACTION_NAME_TYPE",
                                    "ACTION_NAME_TYPE_FUND");
                        } else if ("创业项目".equals(mCollectType)) {
                            intent.putExtra("ACTION_NAME_TYPE",
                                    "ACTION_NAME_TYPE_PROJECT");
                        } else if ("APP".equals(mCollectType)) {
                            intent.putExtra("ACTION_NAME_TYPE",
                                    "ACTION_NAME_TYPE_APP");
                        } else if ("投资人".equals(mCollectType)) {
                            intent.putExtra("ACTION_NAME_TYPE",
                                    "ACTION_NAME_TYPE_PERSON");
                        } else if ("LP".equals(mCollectType)) {
                            intent.putExtra("ACTION_NAME_TYPE",
                                    "ACTION_NAME_TYPE_LP");
                        } else if ("SP".equals(mCollectType)) {
                            intent.putExtra("ACTION_NAME_TYPE",
                                    "ACTION_NAME_TYPE_SP");
                        } else if (mCollectType.contains("投资")) {
                            intent.putExtra("ACTION_NAME_TYPE",
                                    "ACTION_NAME_TYPE_INVEST");
                        } else if ("付费报告".equals(mCollectType)) {
                            String type = searchInfo.collectType;
                            if (CMTextUtils.isEmpty(type)) {
                                break;
                            }
                            if (type.equals("付费报告")) {
                                Intent intents = new Intent(
                                        CMApplication.getApplicationContext(), ReportPayDetailsActivity.class);

                                intents.putExtra("reportId", dataID);
                                startActivity(intents);
                            } else if (type.equals("免费报告")) {
                                Intent intents = new Intent(
                                        CMApplication.getApplicationContext(), ReportDetailsActivity.class);

                                intents.putExtra("reportId", dataID);
                                startActivity(intents);
                            }
                            break;
                        } else {
                            // Any category not handled above, such as "融资需求", opens the
                            // financing-detail screen with dataId as epNeedId.
                            Intent intents = new Intent(
                                    CMApplication.getApplicationContext(), InvestFinancingDetailsActivity.class);

                            intents.putExtra("epNeedId", dataID);
                            startActivity(intents);
                            break;
                        }
                        startActivity(intent);
                        break;
                }


            }
        });
        mXListView.setAdapter(mAdapter);
        mCurPage = 0;
        // Starts at page 0 with the initial category to fill the list on first show.
        getCollectList();
    }

    /**
     * One row per data entry, showing its label and the count from getTitleNum, with the selected
     * row's label recolored.
     */
    class LeftListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public Object getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private TextView tv_item_pop_list;
        private TextView tv_item_pop_num;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Because every row is freshly inflated, rows that are not selected keep the layout's
            // default color and need no reset.
            View view = getLayoutInflater().inflate(R.layout.item_collect_left_list, null);
            tv_item_pop_list = (TextView) view.findViewById(R.id.tv_item_pop_list);
            tv_item_pop_num = (TextView) view.findViewById(R.id.tv_item_pop_num);
            tv_item_pop_list.setText(getTitle(position));
            tv_item_pop_num.setText(getTitleNum(position));
            if (selectedPosition == position) {
                tv_item_pop_list.setTextColor(getResources().getColor(R.color.color_43a1f4));
            }
            return view;
        }

        /**
         * Defaults to 0, matching the initial category in mCollectType.
         */
        private int selectedPosition = 0;

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

    }
}
