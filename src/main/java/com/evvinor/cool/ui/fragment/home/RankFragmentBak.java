/*
 * Shows a rank list screen inside MainTabActivity. It has a title bar whose two buttons call the
 * host's menu methods, and an XListView backed by RankAdapter. Clicking an item opens
 * DetailActivity with a local asset page picked by the item's position. Pull-to-refresh and
 * load-more send no request; both only end the list's loading animations. The inflated view is
 * kept across view recreations, and while a view exists the fragment observes the host's refresh
 * observable, scrolling the list to the top when notified with 1.
 */
package com.evvinor.cool.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.android.common.util.CMLog;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.DetailActivity;
import com.evvinor.cool.ui.adapter.RankAdapter;
import com.evvinor.cool.ui.main.MainTabActivity;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 排行Fragment
 */
public class RankFragmentBak extends Fragment implements View.OnClickListener, RequestResultListener, Observer, XListView.IXListViewListener {

    public static final String TAG = "DetailWebFragment";

    private MainTabActivity parentAcitivity;

    private View mainView;
    private WebView mWebView;
    private XListView mXListView;
    private RankAdapter mAdapter;
    private String mUrl = "file:///android_asset/smt_native_resources/P2PTopic/index.html";
    private boolean isLoading;
    private int mLoadCount = 0;
    private String mTitle = "";
    private final String mUrlTag;

    public RankFragmentBak() {
        mUrlTag = "appExp";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means this fragment can only attach to a MainTabActivity; any other host throws
        // ClassCastException here.
        parentAcitivity = (MainTabActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and reused, so initView, with its adapter and listeners, runs
        // only on the first call.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_rank, null);
            initView();
        } else {
            // A reused view may still be attached to its old container, and adding a view that
            // already has a parent throws IllegalStateException, so it is detached first.
            ViewGroup viewParent = (ViewGroup) mainView.getParent();

            if (viewParent != null) {

                viewParent.removeView(mainView);
            }
        }

        // The observer is added on every view creation and removed in onDestroyView; Observable ignores
        // a duplicate add of the same instance, so repeated calls register it once.
        MainTabActivity.onRefreshObservable.addObserver(this);

        return mainView;
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onCreateView, so a fragment without a view gets no
        // scroll requests.
        MainTabActivity.onRefreshObservable.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        // Nothing is loaded here; stopping the footer animation keeps it from spinning forever.
        onLoadOver();
    }

    @Override
    public void onRefresh() {
        // Same as onLoadMore: the pull header is stopped at once, without fetching data.
        onLoadOver();
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {

    }

    @Override
    public void update(Observable observable, Object data) {
        // Notifications carrying null or a non-Integer payload are ignored, since instanceof is
        // false for null.
        if (!(data instanceof Integer)) {
            return;
        }

        int value = ((Integer) data).intValue();

        if (observable == MainTabActivity.onRefreshObservable) {
            if (value == 1) {
                // update runs on whichever thread called notifyObservers, so the scroll is posted
                // to the UI thread before touching the list.
                parentAcitivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        mXListView.smoothScrollToPosition(0);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Maps indexes 0 to 5 to six bundled asset pages; any other index, such as -1, leaves the
     * result as the empty string.
     */
    private String getUrl(int pos) {
        String result = "";

        switch (pos) {
            case 0:
                result = "file:///android_asset/smt_native_resources/MonReportNeed/index.html";
                break;

            case 1:
                result = "file:///android_asset/smt_native_resources/MonReportInvest/index.html";
                break;

            case 2:
                result = "file:///android_asset/smt_native_resources/MonReportMa/index.html";
                break;

            case 3:
                result = "file:///android_asset/smt_native_resources/MonReportIPO/index.html";
                break;

            case 4:
                result = "file:///android_asset/smt_native_resources/MonReportFund/index.html";
                break;

            case 5:
                result = "file:///android_asset/smt_native_resources/P2PTopic/index.html";
                break;

            default:
                break;
        }

        return result;
    }

    private void onLoadOver() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        mXListView.setRefreshTime("刚刚");

        CMLog.d(TAG, "onLoadOver()");
    }

    protected void initView() {
        TitleBarView titleView = (TitleBarView) mainView.findViewById(R.id.titleBarView);

        // Left button toggles the host's menu; right button shows the host's right list menu
        // anchored on the tapped view; both do nothing before the fragment is attached.
        titleView.initSubView("排行榜", R.drawable.database_head_img, R.drawable.database_add_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (parentAcitivity != null) {
                    parentAcitivity.toggleMenu();
                }
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if (parentAcitivity != null) {
                    parentAcitivity.showRightListMenu(v);
                }
            }
        });


        mAdapter = new RankAdapter();


        mXListView = (XListView) mainView.findViewById(R.id.lv_find_second_listview);
        mXListView.setAdapter(mAdapter);

        // Turns on the load-more footer; both refresh and load-more callbacks come back to this
        // fragment through setXListViewListener.
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CMLog.i(TAG, "onItemClick position=" + position);
                Intent intent = new Intent();
                //告知跳转的页面是Activity还是Fragment
                intent.setClass(getActivity(), DetailActivity.class);
                intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
                // The index is shifted down by one, so list position 1 opens the first report page
                // (index 0) and position 6 the last (index 5).
                intent.putExtra("ACTION_NAME_EVENT_ID", getUrl(position-1));
                startActivity(intent);
            }


        });
    }

}
