/*
 * Shows one detail record inside a WebView hosted by a DetailActivity, loading either a bundled
 * asset page or a plain URL chosen from the host's type and id. onAttach stores the host, and
 * onCreateView reads type, id and title from it, builds the views once in initView and loads the
 * page on every call. Links the page tries to open are routed by shouldOverrideUrlLoading to
 * native screens, mail, phone or a new detail screen. The page calls back into JsInteration with
 * share data and screenshot HTML. Favourite state is requested and changed through DaoControler,
 * and its answers arrive in onResponseResult, which updates isCollected and the collect icon.
 */
package com.evvinor.cool.ui.fragment.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.AddCollectInfo;
import com.evvinor.cool.info.CollectCheckInfo;
import com.evvinor.cool.info.ShareInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.net.NetReponseResultParser;
import com.evvinor.cool.ui.activity.BarcodeActivity;
import com.evvinor.cool.ui.activity.DetailActivity;
import com.evvinor.cool.ui.activity.PicViewActivity;
import com.evvinor.cool.ui.activity.ShotWebViewActivity;
import com.evvinor.cool.ui.activity.news.NewsListDetailActivity;
import com.evvinor.cool.ui.activity.org.OrgExitCaseActivity;
import com.evvinor.cool.ui.activity.org.OrgFundCaseActivity;
import com.evvinor.cool.ui.activity.org.OrgInvestCaseActivity;
import com.evvinor.cool.ui.activity.org.OrgManagerActivity;
import com.evvinor.cool.ui.activity.search.SearchActivity;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.util.CookieUtil;
import com.evvinor.cool.util.FileUtil;
import com.evvinor.cool.util.StringFormatUtil;
import com.evvinor.cool.util.ViewShotUtil;

import java.net.URLDecoder;
import java.util.List;

/**
 * Implements RequestResultListener so DaoControler can deliver collect results, and
 * OnClickListener for the go-to-top and collect icons.
 */
public class WebFragment extends Fragment implements RequestResultListener,
		View.OnClickListener {

	private static final String TAG = "HtmlFragment";

	/**
	 * Set in onAttach; every read of type, id and title, and the share and finish calls, go
	 * through it, so the fragment must be attached to a DetailActivity before onCreateView runs.
	 */
	private DetailActivity parentActivity;

	View rootView;
	TitleBarView titleView;

	private WebView webView = null;
	private ProgressDialog mProgressDialog;

	private String mId;
	private String mType;
	/**
	 * Screenshot type passed to the page's GetShotHtmlSource; loadUrl sets it only for types that
	 * support it, and while it is empty the screenshot button is hidden and no call is made.
	 */
	private String mTypeGetShot;

	/**
	 * URL actually loaded; also the target of the open-in-browser dialog, which only appears when
	 * StringFormatUtil.isValidUrl accepts it.
	 */
	private String mUrl = "";
	/**
	 * These markers are searched for with contains in shouldOverrideUrlLoading, in the order
	 * barcode, detail, mail, tel, outuri; the first that matches decides the handler, so a URL
	 * holding both the detail marker and tel: goes to handleUrlBlock.
	 */
	private String mUrlDetailTag = "appdetail://";
	private String mUrlMailTag = "mailto:";
	private String mUrlTelTag = "tel:";
	private String mUrlOutBroserTag = "outuri//";
	private String mUrlTagBarcode = "barcode/image";
	/**
	 * Together with List anywhere in the URL, this hash sends a detail link to handleOrgJump, for
	 * example #openOrgManageList.
	 */
	private String mUrlOrgJump = "#openOrg";

	/********* 标题 相关 *******************/
	private String mTitle = "";
	ImageView iv_main_tab_title_left;
	TextView tv_main_tab_title_middle;
	ImageView iv_main_tab_title_Right;
	ImageView iv_goto_top;
	ImageView iv_collect;
	private ImageView iv_shot_share;

	LinearLayout layContainer;

	// 弹幕展示 开关
	private boolean isCheckedDanmaku = true;

	/**
	 * Route segment and id of the last detail link parsed by handleUrlBlock, exposed through
	 * getDetailType and getDetailId; type is replaced by the mapped next type before the new
	 * screen starts.
	 */
	String type = null;
	String id = null;

	/** 是否收藏 */
	private boolean isCollected = false;

	public static WebFragment newInstance() {
		WebFragment fragment = new WebFragment();
		return fragment;
	}

	/*** 获取详情 数据信息 */
	public String getDetailId() {
		return id;
	}

	public String getDetailType() {
		return type;
	}

	/*** step3:和js约定 调用的 (下面: GetShareData() )*/
	public void getJSData() {
		// Runs the page's GetShareData function; any answer the page sends arrives through
		// androidObject.sendDataToAndroid, which builds the ShareInfo and opens the host's share
		// dialog.
		webView.loadUrl("javascript:GetShareData('android')");
	}
	/*** step3:和js约定 调用的 (下面: GetShotHtmlSource() )*/
	public void getJSDataShotHtmlSource() {
		// Skipped when no screenshot type is set; otherwise, for a fund page, this runs
		// GetShotHtmlSource('android','fund'), and the HTML comes back through
		// sendDataToAndroidShotHtmlSource.
		if (CMTextUtils.isNotEmpty(mTypeGetShot)) {
			webView.loadUrl("javascript:GetShotHtmlSource('android','"
					+ mTypeGetShot + "')");
		}
	}

	/*** step4:和js约定 回调的*/
	public class JsInteration {

		/**
		 * Parses the page's share payload into a ShareInfo, hands it to the host and opens the
		 * host's share dialog; reachable only when initView registered the bridge, which it skips
		 * for the show-just type.
		 */
		@JavascriptInterface
		public void sendDataToAndroid(String result) {
			CMLog.i(TAG, "js result=" + result);
			
			ShareInfo shareInfo = (ShareInfo)NetReponseResultParser.getInstance().parseShareInfo(result);
			parentActivity.setShareInfo(shareInfo);
			parentActivity.showShareDialog();
		}

		/**
		 * Receives page HTML for a screenshot and opens ShotWebViewActivity with that HTML and the
		 * current screenshot type.
		 */
		@JavascriptInterface
		public void sendDataToAndroidShotHtmlSource(String result) {
			CMLog.i(TAG, "js ShotHtmlSource result=" + result);
			Intent intent = new Intent(CMApplication.getApplicationContext(),ShotWebViewActivity.class);
			intent.putExtra("html", result);
			intent.putExtra("type", mTypeGetShot);
			startActivity(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host to be a DetailActivity; any other activity throws
		// ClassCastException here.
		if (activity != null) {
			parentActivity = (DetailActivity) activity;
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_goto_top:
			webView.scrollTo(0, 0);
			break;
		case R.id.iv_collect:
			// Deletes the favourite when it is currently collected and adds it otherwise.
			// isCollected and the icon change only when onResponseResult gets a success, so a
			// failed request leaves both as they were.
			if (!CMTextUtils.isEmpty(mType)) {
				String collectType = StringFormatUtil.getDetailTypeCollect(mType);
				if (isCollected) {
					DaoControler.getInstance(this).deleteCollect(mId,collectType);
				} else {
					DaoControler.getInstance(this).addCollect(mId,collectType);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// These reads come before the view is built because initView and loadUrl both branch on
		// mType.
		mType = parentActivity.getInfoType();
		mId = parentActivity.getInfoId();
		mTitle = parentActivity.getBarTitle();
		
		// Starts an asynchronous check whose result arrives in onResponseResult and sets the icon.
		checkIfCollect();

		// The view tree and WebView are created once and kept in rootView; when the view is
		// recreated, the old root is first detached from its previous parent, since a View can
		// belong to only one parent. The page is reloaded in both cases.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_html2, container,
					false);
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) rootView.getParent();
			if (viewParent != null) {
				viewParent.removeView(rootView);
			}
		}
		loadUrl();
		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * 键盘事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true only for the back key when the WebView has history, after stepping back one
		// page; false lets the caller run its normal back handling.
		boolean isLoad = false;
		boolean canGoBack = webView.canGoBack();
		CMLog.i(TAG, "web fragment's canGoBack=" + canGoBack);
		if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack) {
			webView.goBack();
			isLoad = true;
		}
		return isLoad;
	}

	@Override
	public void onPause() {
		super.onPause();
		DaoControler.getInstance(this);
		// Unregisters this fragment as a result listener while it is paused.
		DaoControler.removeListener(this);
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		// Each branch treats error == -1 on the first result as success and toasts the server
		// message otherwise. The 163 branch copies isCollect from the CollectCheckInfo, 65 marks
		// the record collected and 68 marks it not collected, and each then redraws the icon. A
		// failed request shows a toast only for the no-connection code; other failure codes are
		// silent.
		if (actionId == 163) {
			if (resultCode == RESULT_CODE_OK) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						CollectCheckInfo info = (CollectCheckInfo) resultBase;
						isCollected = info.isCollect;
						setCollectView();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else {
				if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络");
				}
			}
		}else if (actionId == 65) {
			if (resultCode == RESULT_CODE_OK) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						AddCollectInfo info = (AddCollectInfo) resultBase;
						ToastUtil.showShortTime(resultBase.msg);
						isCollected = true;
						setCollectView();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else {
				if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络");
				}
			}
		}else if (actionId == 68) {
			if (resultCode == RESULT_CODE_OK) {
				if(resultInfoList !=null && resultInfoList.size()>0){
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							AddCollectInfo info = (AddCollectInfo) resultBase;
							ToastUtil.showShortTime(info.msg);
							isCollected = false;
							setCollectView();
						} else {
							Toast.makeText(CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
				
			} else {
				if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络。");
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getCommentData();
	}

	/*** 截图分享 */
	public void shotView() {
		// Captures layContainer as a bitmap and saves it in the external storage root, named with
		// the current time in milliseconds plus .png, then opens PicViewActivity with the full
		// path, root/<millis>.png.
		Bitmap bm = ViewShotUtil.getViewShot(layContainer,parentActivity);
		// 保存路径
		String filePath = Environment.getExternalStorageDirectory().getPath()+ "/";
		String fileName = System.currentTimeMillis() + ".png";
		FileUtil.saveBitmap(bm, filePath, fileName);
		// 查看截图
		Intent intent = new Intent(
				CMApplication.getApplicationContext(),PicViewActivity.class);
		intent.putExtra("picPath", filePath + fileName);
		startActivity(intent);
		layContainer.requestLayout();
	}

	/********* 内部方法 *************/

	/*** 判断当前是否收藏过*/
	private void checkIfCollect(){
		// No check is made for an empty type or for the show-just type, which shows a given URL
		// rather than a stored record.
		if (!CMTextUtils.isEmpty(mType) && !mType.equals("ACTION_NAME_TYPE_SHOW_JUST")) {
			String type = StringFormatUtil.getDetailTypeCollect(mType);
			DaoControler.getInstance(this).checkCollect(mId,type);
		}
	}

	/*** 获取评论的数据*/
	private void getCommentData() {
		String commentType = this.getCommentType(mType);
		if (CMTextUtils.isNotEmpty(commentType)) {
		}
	}

	/**
	 * Maps IPO, EXIT, INVEST and MA to the codes 1 to 4; any other type, or an empty one, gives an
	 * empty string.
	 */
	private String getCommentType(String type) {
		String result = "";
		if (CMTextUtils.isNotEmpty(type)) {
			if (mType.equals("ACTION_NAME_TYPE_IPO")) {
				result = "1";
			} else if (mType.equals("ACTION_NAME_TYPE_EXIT")) {
				result = "2";
			} else if (mType.equals("ACTION_NAME_TYPE_INVEST")) {
				result = "3";
			} else if (mType.equals("ACTION_NAME_TYPE_MA")) {
				result = "4";
			}
		}
		return result;
	}

	private void handleInvestorListJump(String type, String id) {
		Intent intent = new Intent();
		intent.setClass(parentActivity, OrgInvestCaseActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	/*** 处理 mail 的消息块 */
	private void handleMailBlock(String url) {
		// Takes the text after the first colon as the address, so mailto:name gives name; the
		// whole URL still goes into the intent. When no app handles ACTION_SENDTO, a toast asks
		// the user to install a mail app.
		String[] arrayMail = url.split(":");
		String address = arrayMail[1];

		if (CMTextUtils.isNotEmpty(address)) {
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse(url));

			if (intent.resolveActivity(parentActivity.getPackageManager()) != null) {
				startActivity(intent);
			} else {
				ToastUtil.show("请下载邮件APP!");
			}
		}
	}

	private void handleOrgJump(String type, String id) {

		Intent intent = new Intent();
		// Picks the screen by substring of the route segment, tested in the order OrgManage,
		// OrgInvest, OrgExit, OrgFund; only the id is passed on.
		if (type.contains("OrgManage")) {
			intent.setClass(parentActivity, OrgManagerActivity.class);
		} else if (type.contains("OrgInvest")) {
			intent.setClass(parentActivity, OrgInvestCaseActivity.class);
		} else if (type.contains("OrgExit")) {
			intent.setClass(parentActivity, OrgExitCaseActivity.class);
		} else if (type.contains("OrgFund")) {
			intent.setClass(parentActivity, OrgFundCaseActivity.class);
		}
		intent.putExtra("id", id);
		startActivity(intent);
	}

	/** 调用外浏览器链接 */
	private void handleOutUriBlock(String uriString) {
		// Everything after the outuri// marker is the target, so prefix outuri//target gives
		// target. It opens a new DetailActivity in show-just mode, where loadUrl uses the id
		// itself as the URL, and only when StringFormatUtil.isValidUrl accepts it.
		String[] array = uriString.split(mUrlOutBroserTag);
		String address = array[1];
		CMLog.i(TAG, "handleOutUriBlock address=" + address);
		if (CMTextUtils.isNotEmpty(address) && StringFormatUtil.isValidUrl(address)) {
			Intent intent = new Intent();
			intent.setClass(parentActivity, DetailActivity.class);
			intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID", address);
			intent.putExtra("ACTION_NAME_TYPE_TITLE", "详情");
			startActivity(intent);
		}
	}

	private void handleTelBlock(String url) {
		String[] array = url.split(":");
		String tel = array[1].replace("//", "");
		CMLog.i(TAG, "handleTelBlock tel=" + tel);
		if (CMTextUtils.isNotEmpty(tel)) {
			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:" + tel));
			startActivity(intent);
		}
	}

	private void handleUrlBlock(String url) {

		String[] array = url.split("//");
		for (int i = 0; i < array.length; i++) {
			if (i == 1) {
				type = array[i];
			}
			if (i == 2) {
				id = array[i];
			}
		}

		// Special routes are tested in order and each returns early; any other route falls through
		// to opening a new DetailActivity.
		if (url.contains("openNewsDetailView")) {
			try {
				// A non-numeric id throws NumberFormatException, which is only printed, so nothing
				// opens.
				BaseApplication.getInstance().startActivity(NewsListDetailActivity.class, "INTENT_ACTION_KEY_NEWS_ID",Integer.parseInt(id));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			return;
		} else if (url.contains("searchQccCompany")) {
			String searchQccCompanyName = id;
            // Ids starting with % are URL-decoded before becoming the search key; other ids are
            // used as they are.
            if(id.startsWith("%")){
            	searchQccCompanyName = URLDecoder.decode(id);
            }
			
			CMLog.i(TAG,"handleUrlBlock URLDecoder decode  id=" + searchQccCompanyName);
			Intent intent = new Intent();
			intent.setClass(getActivity(), SearchActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME", "ep");
			intent.putExtra("ACTION_NAME_SEARCH_KEY", searchQccCompanyName);
			startActivity(intent);
			return;
		} else if (url.contains(mUrlOrgJump) && url.contains("List")) {
			// #openOrgManageList
			handleOrgJump(type, id);
			return;
		} else if (url.contains("openPersonInvestList")) {
			handleInvestorListJump(type, id);
			return;
		}

		String finalId = id;
		String finalType = type;
		String newUrl = "file:///android_asset/smt_native_resources/Pedata/index.html"
				+ finalType + "/" + finalId;
		CMLog.i(TAG, "handleUrlBlock type="+finalType +"   id=" + finalId + "    newUrl="+newUrl);
		// Title and next type are both derived from the raw route; the field type is overwritten
		// with the mapped type, so getDetailType returns the mapped value afterwards.
		String nextTitle = StringFormatUtil.getDetailTitleByType(finalType);
		type = StringFormatUtil.getNextDetailTypeByType(finalType);

		Intent intent = new Intent();
		intent.setClass(getActivity(), DetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("ACTION_NAME_TYPE", type);
		intent.putExtra("ACTION_NAME_EVENT_ID", finalId);
		intent.putExtra("ACTION_NAME_TYPE_TITLE", nextTitle);
		startActivity(intent);
	}

	/*** 初始化界面 */
	private void initView() {
		layContainer = (LinearLayout) rootView.findViewById(R.id.layContainer);
		iv_goto_top = (ImageView) rootView.findViewById(R.id.iv_goto_top);
		iv_goto_top.setOnClickListener(this);

		iv_collect = (ImageView) rootView.findViewById(R.id.iv_collect);
		iv_collect.setOnClickListener(this);
		// The collect icon is shown for the listed record types and hidden for all others,
		// including show-just and P2P; setCollectView draws the image for the current isCollected
		// value.
		if (mType.equals("ACTION_NAME_TYPE_ORG")
				|| mType.equals("ACTION_NAME_TYPE_FUND")
				|| mType.equals("ACTION_NAME_TYPE_PERSON")
				|| mType.equals("ACTION_NAME_TYPE_PROJECT")
				|| mType.equals("ACTION_NAME_TYPE_INVEST")
				|| mType.equals("ACTION_NAME_TYPE_MA")
				|| mType.equals("ACTION_NAME_TYPE_QCC")
				|| mType.equals("ACTION_NAME_TYPE_EP")
				|| mType.equals("ACTION_NAME_TYPE_IPO")
				|| mType.equals("ACTION_NAME_TYPE_EXIT")
				|| mType.equals("ACTION_NAME_TYPE_SP")
				|| mType.equals("ACTION_NAME_TYPE_LP")
				|| mType.equals("ACTION_NAME_TYPE_APP")
				) {
			iv_collect.setVisibility(View.VISIBLE);
			setCollectView();
		} else {
			iv_collect.setVisibility(View.GONE);
		}
		
		// 滚动至顶部
		if (mType.equals("ACTION_NAME_TYPE_ORG")
				|| mType.equals("ACTION_NAME_TYPE_PERSON")) {
			// Only organisation and person pages start with the go-to-top button visible.
			iv_goto_top.setVisibility(View.VISIBLE);
		} else {
			iv_goto_top.setVisibility(View.GONE);
		}

		iv_main_tab_title_left = (ImageView) rootView
				.findViewById(R.id.iv_main_tab_title_left);
		iv_main_tab_title_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (getActivity() != null) {
					getActivity().finish();
				}
			}
		});
		iv_main_tab_title_Right = (ImageView) rootView
				.findViewById(R.id.iv_main_tab_title_Right);
		iv_main_tab_title_Right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 外网打开Url
				showOpenBrowserDialog();
			}
		});
		tv_main_tab_title_middle = (TextView) rootView
				.findViewById(R.id.tv_main_tab_title_middle);
		iv_shot_share = (ImageView) rootView.findViewById(R.id.iv_shot_share);
		iv_shot_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getJSDataShotHtmlSource();
			}
		});
		tv_main_tab_title_middle.setText(mTitle);
		// 获取控件
		webView = (WebView) rootView.findViewById(R.id.web_report);

		// Cookies for the backend path are synced before any page loads, and loadUrl syncs them
		// again before each load.
		CookieUtil.synCookies("http://app.datahub.example/APP_BACK/");
		WebSettings ws = webView.getSettings();
		ws.setSupportZoom(false);
		ws.setBuiltInZoomControls(true);
		ws.setDisplayZoomControls(false);

		ws.setDefaultTextEncodingName("utf-8");
		ws.setJavaScriptEnabled(true);
		ws.setLoadWithOverviewMode(true);
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		ws.setUseWideViewPort(true);
		ws.setDomStorageEnabled(true);
		// 让此WebView获得处理焦点
		webView.setFocusable(true);
		webView.setInitialScale(1);
		webView.setWebViewClient(new MWebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
		// 添加js接口
		if (!mType.equals("ACTION_NAME_TYPE_SHOW_JUST")) {
			// The bridge is exposed to page scripts as androidObject, but not for show-just pages,
			// which display a URL passed in from outside.
			webView.addJavascriptInterface(new JsInteration(), "androidObject");
		}
	}

	/*** 按类型加载详情页 */
	private void loadUrl() {
		// Each record type maps to a hash route of a bundled asset page with the id appended, so
		// the fund type with id 42 loads Pedata/index.html#openFundDetailView/42. Show-just uses
		// the id as the whole URL, and P2P loads a fixed page without an id. Types with a
		// screenshot route also set mTypeGetShot.
		if (mType.equals("ACTION_NAME_TYPE_SHOW_JUST")) {
			mUrl = mId;
		} else if (mType.equals("ACTION_NAME_TYPE_P2P")) {
			mUrl = "file:///android_asset/smt_native_resources/P2PTopic/index.html";
		} else if (mType.equals("ACTION_NAME_TYPE_ORG")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgDetailView/"
					+ mId;
			mTypeGetShot = "org";
		} else if (mType.equals("ACTION_NAME_TYPE_FUND")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openFundDetailView/"
					+ mId;
			mTypeGetShot = "fund";
		} else if (mType.equals("ACTION_NAME_TYPE_PROJECT")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openITCompanyDetail/"
					+ mId;
			mTypeGetShot = "project";
		}
		else if (mType.equals("ACTION_NAME_TYPE_APP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openAppInfoDetail/"
					+ mId;
			mTypeGetShot = "app";
		}else if (mType.equals("ACTION_NAME_TYPE_INVEST")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/invest/"
					+ mId;
			mTypeGetShot = "invest";
		} else if (mType.equals("ACTION_NAME_TYPE_IPO")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/ipo/"
					+ mId;
			mTypeGetShot = "ipo";
		} else if (mType.equals("ACTION_NAME_TYPE_MA")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/ma/"
					+ mId;
			mTypeGetShot = "ma";
		} else if (mType.equals("ACTION_NAME_TYPE_EXIT")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/exit/"
					+ mId;
			mTypeGetShot = "exit";
		} else if (mType.equals("ACTION_NAME_TYPE_PERSON")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openPersonDetail/"
					+ mId;
			mTypeGetShot = "person";
		} else if (mType.equals("ACTION_NAME_TYPE_LP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openLpDetailView/"
					+ mId;
			mTypeGetShot = "lp";
		} else if (mType.equals("ACTION_NAME_TYPE_SP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openSpDetailView/"
					+ mId;
			mTypeGetShot = "sp";
		} else if (mType.equals("ACTION_NAME_TYPE_EP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEpDetailView/"
					+ mId;
			mTypeGetShot = "qkep";
		} else if (mType.equals("ACTION_NAME_TYPE_QCC")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#QccCompanyDetail/"
					+ mId;
			mTypeGetShot = "qccep";
		} 
		else if (mType.equals("ACTION_NAME_TYPE_APP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openAppInfoDetail/"
					+ mId;
		}
		
		else if (mType.equals("ACTION_NAME_TYPE_ITCOMPANY")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openITCompanyDetail/"
					+ mId;
		} 
		else if (mType.equals("ACTION_NAME_TYPE_ITJUZI_INVEST")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openITInvest/"
					+ mId;
			mTypeGetShot = "itjuzi_invest";
		}
		
		// Requires initView to have run, since the screenshot button and webView are created
		// there.
		if (CMTextUtils.isEmpty(mTypeGetShot)) {
			iv_shot_share.setVisibility(View.GONE);
		} else {
			iv_shot_share.setVisibility(View.VISIBLE);
		}
		CMLog.i(TAG, "详情页面 mUrl=" + mUrl);
		CookieUtil.synCookies("http://app.datahub.example/APP_BACK/");
		// The file-URL setting exists from API 16; it is turned on only when the page comes from
		// the app's assets.
		if (Build.VERSION.SDK_INT >= 16) {
			webView.getSettings().setAllowUniversalAccessFromFileURLs(
					mUrl != null && mUrl.startsWith("file:///android_asset/"));
		}
		webView.loadUrl(mUrl);
	}

	private void setCollectView() {
		if (isCollected) {
			iv_collect.setImageResource(R.drawable.collect_yes);
		} else {
			iv_collect.setImageResource(R.drawable.collect_no);
		}
	}

	/*** 页面长度 */
	private void setScrollTopView() {
		// Shows the go-to-top button only when the page content is taller than the container:
		// content 3000 against a container of 1200 shows it, and 800 hides it.
		int sizeContainerY = layContainer.getHeight();
		int sizeWebViewY = webView.getContentHeight();
		CMLog.i(TAG, "HtmlFragment" + "sizeContainerY=" + sizeContainerY
				+ "  sizeWebViewY" + sizeWebViewY);
		if (sizeWebViewY > sizeContainerY) {
			iv_goto_top.setVisibility(View.VISIBLE);
		} else {
			iv_goto_top.setVisibility(View.GONE);
		}
	}

	/** 是否调用外网打开 */
	private void showOpenBrowserDialog() {
		// Nothing is shown unless mUrl passes isValidUrl; confirming hands mUrl to whatever app
		// handles ACTION_VIEW.
		if (StringFormatUtil.isValidUrl(mUrl)) {
			CMDialogUtil.showDialog(parentActivity, "提示", "确定通过外置浏览器打开？",
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Uri uri = Uri.parse(mUrl);
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
						}
					}, null, true);
		}
	}

	/** 不支持跳转页面 */
	private void showPageErrorDialog() {
		// Confirming closes the whole host activity, not just the page.
		CMDialogUtil.showDialog(parentActivity, "提示", "网页暂时无法打开",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						parentActivity.finish();
					}
				}, null, true);
	}

	/*** 弹幕相关 */
	private void updateDanmakuView(boolean isChecked) {
	}

	/**
	 * Routes navigation from the page to native handlers and updates the title bar when a page
	 * finishes.
	 */
	class MWebViewClient extends WebViewClient {

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);

			System.out.println("load:" + url);
			// Only logs whether a cookie exists for each resource URL; loading is not changed.
			CookieManager cookieManager = CookieManager.getInstance();
			String CookieStr = cookieManager.getCookie(url);
			CMLog.i(TAG, "onLoadResource hasCookie=" + (CookieStr != null));
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			// The host can force the browser button off with getUnOpenUrl() == 1; otherwise the
			// button follows whether the finished URL is valid.
			if (parentActivity.getUnOpenUrl() == 1) {
				iv_main_tab_title_Right.setVisibility(View.GONE);
			} else {
				if (StringFormatUtil.isValidUrl(url)) {
					iv_main_tab_title_Right.setVisibility(View.VISIBLE);
				} else {
					iv_main_tab_title_Right.setVisibility(View.GONE);
				}
			}

			// A title supplied by the host is kept; only an empty one is derived from the URL, and
			// only once, since it is no longer empty afterwards.
			if (CMTextUtils.isEmpty(mTitle)) {
				mTitle = StringFormatUtil.getDetailTitleByType(url);
				tv_main_tab_title_middle.setText(mTitle);
			}
			// 页面大小
			view.requestLayout();
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			CMLog.i(TAG, "加载错误 code=" + errorCode + "  description="+ description);
			// Any reported load error opens a dialog whose confirm button finishes the host
			// activity.
			showPageErrorDialog();
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view,
				String url) {
			// Detail links are only logged here; shouldOverrideUrlLoading handles them, and super
			// decides the response.
			if (url.startsWith(mUrlDetailTag)) {
				CMLog.i(TAG, "shouldInterceptRequest  拦截 url=" + url);
			}
			return super.shouldInterceptRequest(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true stops the WebView from loading the URL itself. Every matched marker
			// keeps it true, and only unmatched URLs go to super, which decides whether the
			// WebView loads them.
			boolean isLoad = true;
			CMLog.i(TAG, "shouldOverrideUrlLoading url=" + url);

			if (url.contains(mUrlTagBarcode)) {
				if (CMTextUtils.isEmpty(url) || !url.startsWith("")) {
					return true;
				}

				// Opens BarcodeActivity with the whole URL as its ACTION_NAME extra.
				BaseApplication.getInstance().startActivity(
						BarcodeActivity.class, "ACTION_NAME", url);
			} else if (url.contains(mUrlDetailTag)) {
				handleUrlBlock(url);
			} else if (url.contains(mUrlMailTag)) {
				handleMailBlock(url);
			} else if (url.contains(mUrlTelTag)) {
				handleTelBlock(url);
			} else if (url.contains(mUrlOutBroserTag)) {
				handleOutUriBlock(url);
			} else {
				isLoad = super.shouldOverrideUrlLoading(view, url);
			}
			return isLoad;
		}

	}

}
