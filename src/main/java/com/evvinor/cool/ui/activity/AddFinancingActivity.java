/*
 * Collects a project's financing request on one form and sends it to the server. onCreate builds
 * the views through initView, subscribes to the four static observables of the find-company and
 * find-project screens, and asks DaoControler for four dictionary lists and one tag list.
 * onResponseResult routes each answer by its action id: it fills the list popups and the tag list,
 * keeps an uploaded logo record, or closes the form after a successful release. Picks from the
 * popups, the tag dialog and the find screens land in shared fields (the mSelectedInfo objects,
 * idCompany, idProject, mFileUploadinfo and the isSelected flags in mDicTagInfoList). The release
 * click reads those fields, checks them in a fixed order and passes them to getReleaseFinancing.
 * The logo goes from the camera or the gallery to the system crop, and is then decoded, saved and
 * uploaded.
 */
package com.evvinor.cool.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMRegFormat;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.util.PathUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.AddFinancingFindCPListInfo;
import com.evvinor.cool.info.DicListInfo;
import com.evvinor.cool.info.DicTagListInfo;
import com.evvinor.cool.info.FileUploadInfo;
import com.evvinor.cool.info.ReleaseFinancingInfo;
import com.evvinor.cool.ui.adapter.DicListAdapter;
import com.evvinor.cool.ui.view.FlowLayout;
import com.evvinor.cool.ui.view.PedataAlert;
import com.evvinor.cool.ui.view.TitleBarView;
import com.android.common.util.CMViewUtil;
import com.android.common.util.CMDensityUtil;
import com.evvinor.cool.util.EditTextUtil;
import com.evvinor.cool.util.FileUtil;
import com.evvinor.cool.util.StringFormatUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Observable;

/**
 * The form's views register this activity as their click listener, and the handling lives in
 * onClickView; picks from the find screens arrive through update.
 */
public class AddFinancingActivity extends BaseActivity {

	/**
	 * The release step treats a text equal to its fixed prompt, such as 请选择轮次, as nothing chosen,
	 * so these texts must keep showing that prompt until a popup item is picked.
	 */
	private TextView tv_round, tv_project_kind, tv_financing_way,
			tv_find_company, tv_find_project, tv_release, tv_bp_tip,
			tv_fa_tip, tv_bp_tip_pop, tv_fa_tip_pop, tv_currency,
			tv_company_address;
	/**
	 * Holds the tip popup built by showPopupWindow; both its close button and its dismiss handling
	 * refer back to this field.
	 */
	private PopupWindow popupWindow;
	private EditText et_project_name, et_company_name, et_employee_count,
			et_offical_website, et_financing_money, et_stock_sell,
			et_financing_function, et_project_introduce, et_contact, et_tell,
			et_project_light;
	/**
	 * bp_value and fa_value are 0 or 1 switch states sent as the first two release arguments; i
	 * picks which tip showPopupWindow builds; currency stays 0 until a currency item is chosen,
	 * then holds 747 or 746.
	 */
	private int bp_value, fa_value, i, currency;
	private ImageButton ib_bp_case, ib_fa_case, ib_currency, ib_company_address;

	/**
	 * idProject and idCompany are filled by setViewData from the find screens and sent on release,
	 * as empty strings when nothing was picked.
	 */
	private String companyName, projectName, idProject, idCompany, id_company,
			id_project;

	/**
	 * Rounded amount and equity texts, rebuilt on each release click; both are reset to null
	 * first, so they stay null when their box is empty.
	 */
	private String financing_money, stock_sell;
	/**
	 * Last items delivered by the find-company observable (info0) and the find-project observable
	 * (info1).
	 */
	private AddFinancingFindCPListInfo info0, info1;

	private View view;

	/**
	 * Adapters 1 to 4 feed list popups 1 to 4, whose picks land in mSelectedInfo1 to 4; by their
	 * anchor views these are round, industry, financing way and company address, while popup 5
	 * shows a fixed two-item currency list instead.
	 */
	private DicListAdapter mAdapterDic1, mAdapterDic2, mAdapterDic3,
			mAdapterDic4;
	private ListPopupWindow mListPopupWindow1, mListPopupWindow2,
			mListPopupWindow3, mListPopupWindow4, mListPopupWindow5;

	// 选中的数据
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	/**
	 * All four picks start as new empty objects, so the release step can read dicId even before a
	 * list has loaded; addDicResult later replaces each one with the first entry of its list.
	 */
	private DicListInfo mSelectedInfo2 = new DicListInfo();
	private DicListInfo mSelectedInfo3 = new DicListInfo();
	private DicListInfo mSelectedInfo4 = new DicListInfo();

	private ImageButton ib_this_financing, ib_project_kind, ib_project_tags,
			ib_financing_way;
	/**
	 * Request code whose result in onActivityResult sends mCaptureUri on to the crop.
	 */
	private static final int REQUEST_CODE = 1;

	/**
	 * Request code of the system crop started by startPhotoZoom.
	 */
	private static final int PHOTOZOOM = 0; // 裁剪
	private Uri mCaptureUri;
	/**
	 * Where the crop writes its image; startPhotoZoom sets it and the PHOTOZOOM result reads it
	 * back, so the crop must be started from this activity before that result can be decoded.
	 */
	private Uri uritempFile;

	private static final int REQ_IMAGE_CAMERA = 1;// 请求调用系统相机
	/**
	 * Request code of the gallery pick, whose result goes on to the crop.
	 */
	private static final int REQ_IMAGE_PHOTO = 2;// 或者从系统相册中选取图片

	private View layout_add_logo;
	private ImageView iv_logo;
	/**
	 * Last cropped bitmap, shown in iv_logo and saved to a file before upload.
	 */
	private Bitmap photo;

	private int fileType; // logo的类型是0

	/**
	 * Set from a successful upload answer; its filePath is the logo sent on release, or an empty
	 * string is sent when no upload has succeeded.
	 */
	private FileUploadInfo mFileUploadinfo;
	private boolean flag;
	/**
	 * Number of tags currently marked selected; handleTagCheck raises and lowers it and refuses a
	 * fifth pick.
	 */
	int mCount = 0;

	private FlowLayout flow_layout_hot_keys;// 标签flowlayout

	private Dialog mDialog;
	TextView tv_project_tags;
	private TextView tv_ok;
	/**
	 * Shared by showTagDialog, handleTagCheck, handleTagDialogOk and the release step; each
	 * element is read as a DicTagListInfo, and its isSelected flag is the only record of the
	 * user's choice. It stays null until its answer arrives.
	 */
	List<BaseInfo> mDicTagInfoList;
	TextWatcher mTextWatcher;

	/**
	 * Target file of the camera capture; it is chosen before the camera starts and checked for
	 * existence when the result comes back.
	 */
	private File cameraFile;
	public static final int REQUEST_CODE_CAMERA = 18;

	private static final int DECIMAL_DIGITS = 2;// 小数的位数

	/**
	 * The back key opens a confirmation dialog, and the screen finishes only when the user
	 * confirms.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			CMDialogUtil.showDialog(this, "提示", "确定要退出吗？",
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							finish();

						}
					}, null, true);
		}

		return false;

	}

	/**
	 * Every branch reads element 0 as a status record: error == -1 means success, and any other
	 * value shows its msg in a toast. The branches differ only in what they do on success.
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {

		// This answer is kept whole, element 0 included, as the tag list used by showTagDialog and
		// the release step; mProgressDialog is closed before the result is examined.
		if (actionId == 156) {// 获取字典

			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode == RESULT_CODE_OK
					&& resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {// 成功
						mDicTagInfoList = resultInfoList;
					}

					else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}

				} else {
					if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}

			}
		} else if (actionId == 50) {
			// This branch handles the answer that carries a FileUploadInfo. It closes the progress
			// dialog opened in onActivityResult while the upload ran, then keeps the record for
			// the logo.
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode == RESULT_CODE_OK
					&& resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {// 成功

						Toast.makeText(CMApplication.getApplicationContext(),
								"上传图片成功", Toast.LENGTH_LONG).show();

						// The release step later reads filePath from this field.
						mFileUploadinfo = (FileUploadInfo) resultBase;

						String filePath = mFileUploadinfo.filePath;

					}

					else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}

				} else {
					if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}

			}
		} else if (actionId == 15 || actionId == 13 || actionId == 19
				|| actionId == 18) { // 设值数据

			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {// 成功
							// Removing the status element leaves only dictionary entries, and
							// addDicResult sends them to the adapter that matches the action id;
							// this edits the passed list in place.
							resultInfoList.remove(0);
							addDicResult(actionId, resultInfoList);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				} else {
					if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}
			}
		}

		else if (actionId == 48) { // 发布项目融资

			// A successful release opens the user's list of released financings and finishes this
			// form, so back does not return to it.
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						ReleaseFinancingInfo info = (ReleaseFinancingInfo) resultBase;
						if (resultBase.error == -1) {// 成功
							ToastUtil.show("发布成功");
							Intent intent = new Intent(
									CMApplication.getApplicationContext(),
									MyReleaseFinancingActivity.class);
							startActivity(intent);
							finish();
						} else {
							Toast.makeText(CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				} else {
					if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}
			} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView must run before the observers and requests, because their callbacks write into
		// the views and adapters that it creates.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_financing);
		initView();

		// Registering with these static observables lets the find screens hand a pick back through
		// update; onDestroy removes this activity from all four.
		AddFinancingFindCompanyActivity.onFindCompanyObservable
				.addObserver(this);
		AddFinancingFindCompanyActivity.onFindCompanyNoObservable
				.addObserver(this);

		AddFinancingFindProjectActivity.onFindProjectObservable
				.addObserver(this);
		AddFinancingFindProjectActivity.onFindProjectNoObservable
				.addObserver(this);

		// Four dictionary requests and one tag request; their answers come back through
		// onResponseResult and fill the popups and mDicTagInfoList.
		DaoControler.getInstance(this).getDicList(16, 1);
		DaoControler.getInstance(this).getDicList(7, 1);
		DaoControler.getInstance(this).getDicList(24, 1);
		DaoControler.getInstance(this).getDicList(4, 2);

		DaoControler.getInstance(this).getDicTagList(1, 1);

	}

	@Override
	protected void onDestroy() {
		// Without removal, the static observables would keep a reference to this finished activity
		// and go on calling update on it.
		AddFinancingFindCompanyActivity.onFindCompanyObservable
				.deleteObserver(this);
		AddFinancingFindCompanyActivity.onFindCompanyNoObservable
				.deleteObserver(this);
		AddFinancingFindProjectActivity.onFindProjectObservable
				.deleteObserver(this);
		AddFinancingFindProjectActivity.onFindProjectNoObservable
				.deleteObserver(this);
		super.onDestroy();
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		// The title bar's back arrow asks for the same confirmation as the back key.
		titleView.initSubView("项目融资", R.drawable.top_left_black_arrows, 0,
				new OnClickListener() {
					@Override
					public void onClick(View v) {

						CMDialogUtil.showDialog(AddFinancingActivity.this,
								"提示", "确定要退出吗？", new OnClickListener() {

									@Override
									public void onClick(View v) {
										finish();

									}
								}, null, true);

					}
				}, null);

		mTextWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		};

		tv_project_tags = (TextView) findViewById(R.id.tv_project_tags);

		layout_add_logo = findViewById(R.id.layout_add_logo);
		iv_logo = (ImageView) findViewById(R.id.iv_logo);

		ib_project_tags = (ImageButton) findViewById(R.id.ib_project_tags);
		ib_this_financing = (ImageButton) findViewById(R.id.ib_this_financing);
		ib_project_kind = (ImageButton) findViewById(R.id.ib_project_kind);
		ib_financing_way = (ImageButton) findViewById(R.id.ib_financing_way);

		tv_round = (TextView) findViewById(R.id.tv_round);
		tv_project_kind = (TextView) findViewById(R.id.tv_project_kind);
		tv_financing_way = (TextView) findViewById(R.id.tv_financing_way);

		tv_find_company = (TextView) findViewById(R.id.tv_find_company);
		tv_find_project = (TextView) findViewById(R.id.tv_find_project);

		et_project_name = (EditText) findViewById(R.id.et_project_name);
		et_company_name = (EditText) findViewById(R.id.et_company_name);
		et_employee_count = (EditText) findViewById(R.id.et_employee_count);
		et_offical_website = (EditText) findViewById(R.id.et_offical_website);
		et_financing_money = (EditText) findViewById(R.id.et_financing_money);
		EditTextUtil.setPricePointLimit2(et_financing_money);
		et_stock_sell = (EditText) findViewById(R.id.et_stock_sell);
		EditTextUtil.setPricePointLimit2(et_stock_sell);
		et_financing_function = (EditText) findViewById(R.id.et_financing_function);
		et_project_introduce = (EditText) findViewById(R.id.et_project_introduce);
		et_contact = (EditText) findViewById(R.id.et_contact);
		et_tell = (EditText) findViewById(R.id.et_tell);
		tv_release = (TextView) findViewById(R.id.tv_release);
		tv_bp_tip = (TextView) findViewById(R.id.tv_bp_tip);
		tv_fa_tip = (TextView) findViewById(R.id.tv_fa_tip);
		ib_bp_case = (ImageButton) findViewById(R.id.ib_bp_case);
		ib_fa_case = (ImageButton) findViewById(R.id.ib_fa_case);
		tv_bp_tip_pop = (TextView) findViewById(R.id.tv_bp_tip_pop);
		tv_fa_tip_pop = (TextView) findViewById(R.id.tv_fa_tip_pop);
		tv_currency = (TextView) findViewById(R.id.tv_currency);
		ib_currency = (ImageButton) findViewById(R.id.ib_currency);
		tv_company_address = (TextView) findViewById(R.id.tv_company_address);
		et_project_light = (EditText) findViewById(R.id.et_project_light);
		ib_company_address = (ImageButton) findViewById(R.id.ib_company_address);

		// Every click from these views goes to onClickView, which tells the views apart by id; an
		// icon and its text view share one case there.
		ib_project_tags.setOnClickListener(this);// 标签
		ib_this_financing.setOnClickListener(this);
 
		ib_project_kind.setOnClickListener(this);
		ib_financing_way.setOnClickListener(this);

		tv_find_company.setOnClickListener(this);
		tv_find_project.setOnClickListener(this);
		tv_release.setOnClickListener(this);

		ib_bp_case.setOnClickListener(this);
		ib_fa_case.setOnClickListener(this);
		tv_bp_tip_pop.setOnClickListener(this);
		tv_fa_tip_pop.setOnClickListener(this);

		tv_round.setOnClickListener(this);
		tv_project_kind.setOnClickListener(this);
		tv_financing_way.setOnClickListener(this);
		tv_currency.setOnClickListener(this);
		ib_currency.setOnClickListener(this);
		ib_company_address.setOnClickListener(this);
		tv_company_address.setOnClickListener(this);

		/**
		 * 上传图片
		 */

		layout_add_logo.setOnClickListener(this);

		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicListAdapter();
		mAdapterDic3 = new DicListAdapter();
		mAdapterDic4 = new DicListAdapter();

		// Each list popup is modal and anchored under its text view. Picking an item stores it in
		// the matching mSelectedInfo, shows its dicNameCn in the selected colour and dismisses the
		// popup, which also runs the dismiss listener set in onClickView that restores the window
		// brightness.
		mListPopupWindow1 = new ListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setWidth(LayoutParams.WRAP_CONTENT);
		mListPopupWindow1.setHeight(LayoutParams.WRAP_CONTENT);
		mListPopupWindow1.setModal(true);
		mListPopupWindow1.setAnchorView(tv_round);
		mListPopupWindow1.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic1
						.getItem(position);
				mSelectedInfo1 = info;
				tv_round.setText(mSelectedInfo1.dicNameCn);
				tv_round.setTextColor(getResources().getColor(
						R.color.main_tab_selected));
				mListPopupWindow1.dismiss();
			}
		});

		mListPopupWindow2 = new ListPopupWindow(this);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setWidth(LayoutParams.WRAP_CONTENT);
		mListPopupWindow2.setHeight(LayoutParams.WRAP_CONTENT);
		mListPopupWindow2.setModal(true);
		mListPopupWindow2.setAnchorView(tv_project_kind);
		mListPopupWindow2.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic2
						.getItem(position);
				mSelectedInfo2 = info;
				tv_project_kind.setText(mSelectedInfo2.dicNameCn);

				tv_project_kind.setTextColor(getResources().getColor(
						R.color.main_tab_selected));
				mListPopupWindow2.dismiss();
			}
		});

		mListPopupWindow3 = new ListPopupWindow(this);
		mListPopupWindow3.setAdapter(mAdapterDic3);
		mListPopupWindow3.setWidth(LayoutParams.WRAP_CONTENT);
		mListPopupWindow3.setHeight(LayoutParams.WRAP_CONTENT);
		mListPopupWindow3.setModal(true);
		mListPopupWindow3.setAnchorView(tv_financing_way);
		mListPopupWindow3.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic3
						.getItem(position);
				mSelectedInfo3 = info;
				tv_financing_way.setText(mSelectedInfo3.dicNameCn);

				tv_financing_way.setTextColor(getResources().getColor(
						R.color.main_tab_selected));
				mListPopupWindow3.dismiss();
			}
		});

		mListPopupWindow4 = new ListPopupWindow(this);
		mListPopupWindow4.setAdapter(mAdapterDic4);
		mListPopupWindow4.setWidth(LayoutParams.WRAP_CONTENT);
		mListPopupWindow4.setHeight(LayoutParams.WRAP_CONTENT);
		mListPopupWindow4.setModal(true);
		mListPopupWindow4.setAnchorView(tv_company_address);
		mListPopupWindow4.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic4
						.getItem(position);
				mSelectedInfo4 = info;
				tv_company_address.setText(mSelectedInfo4.dicNameCn);

				tv_company_address.setTextColor(getResources().getColor(
						R.color.main_tab_selected));
				mListPopupWindow4.dismiss();
			}
		});

		// Position 0 sets currency to 747 and position 1 sets it to 746; release sends that code,
		// while the displayed text is only compared with its prompt.
		final String[] strs = { "人民币", "美元" };
		mListPopupWindow5 = new ListPopupWindow(this);
		mListPopupWindow5.setAdapter(new ArrayAdapter<String>(CMApplication
				.getApplicationContext(), R.layout.item_pop_list1, strs));
		mListPopupWindow5.setWidth(LayoutParams.WRAP_CONTENT);
		mListPopupWindow5.setHeight(LayoutParams.WRAP_CONTENT);
		mListPopupWindow5.setModal(true);
		mListPopupWindow5.setAnchorView(tv_currency);
		mListPopupWindow5.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				if (position == 0) {
					currency = 747;
					tv_currency.setText(strs[0]);
				} else if (position == 1) {
					currency = 746;
					tv_currency.setText(strs[1]);
				}
				tv_currency.setTextColor(getResources().getColor(
						R.color.main_tab_selected));
				mListPopupWindow5.dismiss();
			}
		});

	}

	public void selectPicFromCamera() {
		// Without an SD card a toast is shown and the camera is not started.
		if (!CommonUtils.isExitsSdcard()) {
			String st = getResources().getString(
					R.string.sd_card_does_not_exist);
			Toast.makeText(getApplicationContext(), st, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// The file name joins the user name, the current time in milliseconds and .jpg, so each
		// capture gets a new file in the image folder.
		cameraFile = new File(PathUtil.getInstance().getImagePath(),
				BaseApplication.getInstance().getUserName()
						+ System.currentTimeMillis() + ".jpg");
		// Creates the image folder if it is missing, so the camera app has somewhere to write.
		cameraFile.getParentFile().mkdirs();
		if (cameraFile != null) {
			// EXTRA_OUTPUT makes the camera write the full photo into cameraFile; the result
			// returns with REQUEST_CODE_CAMERA.
			startActivityForResult(
					new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
							MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
					REQUEST_CODE_CAMERA);
		}
	}

	/**
	 * 弹出详情框
	 */
	public void showInfoDialog(int type) {
		// Type 0 shows the BP tip and type 1 the FA tip; any other value leaves the title and
		// content empty. The dialog closes through its OK text or a touch outside.
		final Dialog dialog = new Dialog(this, R.style.MMTheme_DataSheet);
		LinearLayout linearLayout = (LinearLayout) ((LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.layout_tags_invest_info, null);

		String title = "";
		String content = "";
		if (type == 0) {
			title = getResources().getString(R.string.bpTipTitle);
			content = getResources().getString(R.string.bpTipInfo);
		} else if (type == 1) {
			title = getResources().getString(R.string.faTipTitle);
			content = getResources().getString(R.string.faTipInfo);
		}

		TextView tv_title = (TextView) linearLayout.findViewById(R.id.tv_title);
		TextView tv_content = (TextView) linearLayout
				.findViewById(R.id.tv_content);
		tv_title.setText(title);
		tv_content.setText(content);

		linearLayout.findViewById(R.id.tv_ok).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

		// Centres the dialog, and lp.x = 0 removes any horizontal offset from the theme.
		Window w = dialog.getWindow();
		LayoutParams lp = w.getAttributes();
		lp.x = 0;

		lp.gravity = Gravity.CENTER;
		dialog.onWindowAttributesChanged(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(linearLayout);
		dialog.show();
	}

	public void showPicDialog() {

		// Item 0 takes a photo after checking that external storage is mounted; any other item
		// opens the gallery picker with REQ_IMAGE_PHOTO. A missing camera or gallery app is caught
		// and only logged.
		String[] ss = { getString(R.string.carama_photo),
				getString(R.string.select_from_images) };
		PedataAlert.showListAlert(this, ss, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface arg0, int item) {
				if (item == 0) {
					// 照相获取
					String state = Environment.getExternalStorageState();
					if (state.equals(Environment.MEDIA_MOUNTED)) {
						try {
							selectPicFromCamera();
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					} else {
						ToastUtil.show("请插入SD卡");
					}

				} else {
					// 从图库获取
					try {
						Intent openAlbumIntent = new Intent(
								Intent.ACTION_PICK, null);
						openAlbumIntent.setDataAndType(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								"image/*");
						startActivityForResult(openAlbumIntent, REQ_IMAGE_PHOTO);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * 显示标签弹窗
	 */
	public void showTagDialog() {

		// Until the tag answer has arrived, the list is null and the tag button does nothing.
		if (mDicTagInfoList == null || mDicTagInfoList.size() < 1) {
			return;
		}

		mDialog = new Dialog(this, R.style.MMTheme_DataSheet);
		LinearLayout linearLayout = (LinearLayout) ((LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.layout_tags_invest_add, null);
		// Makes the content at least as wide as the display minus 20 dp.
		int width = CMViewUtil.getDisplayWidth()
				- CMDensityUtil.dip2px(this, 20);
		int cFullFillWidth = width;
		linearLayout.setMinimumWidth(cFullFillWidth);

		flow_layout_hot_keys = (FlowLayout) linearLayout
				.findViewById(R.id.flow_layout_tags);
		// flow_layout_hot_keys must be set before this call, because refreshFlowLayoutKeys draws
		// its chips into that field.
		refreshFlowLayoutKeys(mDicTagInfoList);

		tv_ok = (TextView) linearLayout.findViewById(R.id.tv_ok);
		tv_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				handleTagDialogOk();
			}
		});

		Window w = mDialog.getWindow();
		LayoutParams lp = w.getAttributes();
		lp.x = 0;

		lp.gravity = Gravity.CENTER;
		mDialog.onWindowAttributesChanged(lp);
		// Neither back nor an outside touch closes this dialog, so the OK text and
		// handleTagDialogOk are the only way out, and the tag label is updated every time the
		// dialog closes.
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setCancelable(false);
		mDialog.setContentView(linearLayout);
		mDialog.show();

	}

	/**
	 * 调用系统的裁剪功能
	 * 
	 * @param uri
	 */
	public void startPhotoZoom(Uri uri) {

		// Asks the system crop for a square 1:1 JPEG written to small.jpg at the external storage
		// root; the result comes back with PHOTOZOOM.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");

		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// 裁剪后的图片保存到 uritempFile
		uritempFile = Uri.parse("file:///"
				+ Environment.getExternalStorageDirectory().getPath()
				+ "/small.jpg");

		intent.putExtra("output", uritempFile);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

		startActivityForResult(intent, PHOTOZOOM);

	}

	@Override
	public void update(Observable observable, Object info) {
		// The company and project observables deliver an AddFinancingFindCPListInfo, which
		// setViewData copies into the form. The two No observables deliver a plain name string,
		// which is copied into the matching box only when it is not empty.
		if (observable == AddFinancingFindCompanyActivity.onFindCompanyObservable) {
			info0 = (AddFinancingFindCPListInfo) info;
			setViewData(0);
		} else if (observable == AddFinancingFindProjectActivity.onFindProjectObservable) {// 找项目
			info1 = (AddFinancingFindCPListInfo) info;
			setViewData(1);
		} else if (observable == AddFinancingFindProjectActivity.onFindProjectNoObservable) {
			String proName = (String) info;
			if (!CMTextUtils.isEmpty(proName)) {
				et_project_name.setText(proName);
			}
		} else if (observable == AddFinancingFindCompanyActivity.onFindCompanyNoObservable) {
			String companyName = (String) info;
			if (!CMTextUtils.isEmpty(companyName)) {
				et_company_name.setText(companyName);
			}
		}
	}

	private void addDicResult(int actionId, List<BaseInfo> resultInfoList)// 设值数据
	{
		// The first entry becomes the default pick, so release has a dicId even when the popup is
		// never opened. The text view is not changed here, though, so it still shows its prompt,
		// and the release step rejects that prompt.
		if (actionId == 15) {
			mAdapterDic1.refreshAll(resultInfoList);
			mSelectedInfo1 = (DicListInfo) resultInfoList.get(0);
		} else if (actionId == 13) {
			mAdapterDic2.refreshAll(resultInfoList);
			mSelectedInfo2 = (DicListInfo) resultInfoList.get(0);
		} else if (actionId == 19) {
			mAdapterDic3.refreshAll(resultInfoList);
			mSelectedInfo3 = (DicListInfo) resultInfoList.get(0);
		} else if (actionId == 18) {
			mAdapterDic4.refreshAll(resultInfoList);
			mSelectedInfo4 = (DicListInfo) resultInfoList.get(0);
		}

	}

	/**
	 * 处理标签选择
	 * 
	 * @param index
	 * @param isSelected
	 */
	private void handleTagCheck(int index, boolean isSelected) {
		// isSelected is the state captured when the chip was drawn, before this tap. With mCount
		// at 4, tapping an unselected chip shows the limit toast; tapping a selected chip still
		// clears it and lowers the count to 3.
		if (mCount > 3 && !isSelected) {
			ToastUtil.show("最多4个标签");
			return;
		}

		for (int i = 0; i < mDicTagInfoList.size(); i++) {
			if (i == index) {
				DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
				info.isSelected = !isSelected;
				// Removing the object and putting it back at the same index keeps the list order
				// unchanged.
				mDicTagInfoList.remove(i);
				mDicTagInfoList.add(i, info);
				if (isSelected) {
					mCount--;
				} else {
					mCount++;
				}
				break;
			}
		}
		// All chips are redrawn, so each one captures its new isSelected for the next tap.
		refreshFlowLayoutKeys(mDicTagInfoList);
	}

	private void handleTagDialogOk() {

		// Selected names are joined with two spaces each, so tags A and C give "A  C  "; when
		// nothing is selected, the grey prompt comes back.
		String tagString = "";
		for (int i = 0; i < mDicTagInfoList.size(); i++) {
			DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
			if (info.isSelected) {
				tagString += info.tagNameCn + "  ";
			}
		}

		if (CMTextUtils.isNotEmpty(tagString)) {
			tv_project_tags.setText(tagString);
			tv_project_tags.setTextColor(getResources().getColor(
					R.color.main_tab_selected));
		} else {
			tv_project_tags.setText("请选择项目标签");
			tv_project_tags.setTextColor(getResources().getColor(
					R.color.color_a6a6a6));
		}
		mDialog.dismiss();
	}

	/**
	 * 刷新flowlayout Keys
	 */
	private void refreshFlowLayoutKeys(List<BaseInfo> resultInfoList) {
		// An empty or null list returns early and leaves the chips already drawn.
		if (resultInfoList == null || resultInfoList.size() < 1) {
			return;
		}

		// Clearing first keeps a redraw after each tap from adding a second set of chips.
		flow_layout_hot_keys.removeAllViews();
		for (int i = 0; i < resultInfoList.size(); i++) {
			DicTagListInfo info = (DicTagListInfo) resultInfoList.get(i);
			// index and isSelected are copied into finals, so each chip's click refers to its own
			// position and to the state at drawing time.
			final int index = i;
			final boolean isSelected = info.isSelected;
			final String key = info.tagNameCn;

			TextView tv = new TextView(this);
			tv.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					handleTagCheck(index, isSelected);
				}
			});
			tv.setText(key);
			tv.setTextSize(CMDensityUtil.dip2px(this, 4));
			tv.setSingleLine();
			tv.setEllipsize(TruncateAt.END);
			tv.setPadding(8, 8, 8, 8);

			// Unselected chips are grey and selected chips are orange, each with the matching
			// background shape.
			if (!isSelected) {
				tv.setTextColor(Color.parseColor("#8f8f8f"));
				tv.setBackgroundResource(R.drawable.shape_pop_tag_bg_grey);
			} else {
				tv.setTextColor(Color.parseColor("#ff9815"));
				tv.setBackgroundResource(R.drawable.shape_pop_tag_bg_orange);
			}

			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// A 10 dp margin on the left and bottom spaces the chips apart in the flow layout.
			p.setMargins(CMDensityUtil.dip2px(this, 10), 0,
					0,
					CMDensityUtil.dip2px(this, 10));
			flow_layout_hot_keys.addView(tv, p);
		}
	}

	/**
	 * 赋值
	 * 
	 * @param type
	 */
	private void setViewData(int type) {

		// Type 0 copies the company pick and type 1 the project pick into a name box and an id.
		// The id is kept apart from the box, so editing the name text afterwards leaves the id
		// unchanged.
		if ((info0 != null && type == 0)) {

			companyName = info0.title;
			idCompany = info0.id;

			et_company_name.setText(companyName);
		}

		else if ((info1 != null && type == 1)) {

			projectName = info1.title;
			idProject = info1.id;

			et_project_name.setText(projectName);
		}

	}

	private void showPopupWindow(View view)

	{
		// Builds a tip popup for i equal to 0 (BP) or 1 (FA); for any other value, whatever
		// popupWindow already holds is shown again.
		if (i == 0) {
			View contentView = LayoutInflater.from(
					CMApplication.getApplicationContext()).inflate(
					R.layout.layout_popupwindow_tips, null);

			TextView pop_close = (TextView) contentView
					.findViewById(R.id.tv_pop_close);

			TextView tipContent = (TextView) contentView
					.findViewById(R.id.tv_tip_content);
			TextView tipTitle = (TextView) contentView
					.findViewById(R.id.tv_tip_title);
			tipTitle.setText(R.string.bpTipTitle);
			tipContent.setText(R.string.bpTipInfo);

			pop_close.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});

			popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, true);
		}

		if (i == 1) {
			View contentView = LayoutInflater.from(
					CMApplication.getApplicationContext()).inflate(
					R.layout.layout_popupwindow_tips, null);

			TextView pop_close = (TextView) contentView
					.findViewById(R.id.tv_pop_close);

			TextView tipTitle = (TextView) contentView
					.findViewById(R.id.tv_tip_title);
			TextView tipContent = (TextView) contentView
					.findViewById(R.id.tv_tip_content);

			tipTitle.setText(R.string.faTipTitle);
			tipContent.setText(R.string.faTipInfo);

			pop_close.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});

			popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, true);
		}

		popupWindow.setTouchable(true);
		// Returning false lets each touch continue to the popup's normal handling.
		popupWindow.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.shape_pop_bg));
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,
				0, 0);

		// The window is dimmed to 0.3 alpha while the popup shows, and the dismiss listener sets
		// it back to 1.0.
		WindowManager.LayoutParams lp = getWindow().getAttributes();

		lp.alpha = 0.3f;
		getWindow().setAttributes(lp);
		popupWindow.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();

				lp.alpha = 1.0f;
				getWindow().setAttributes(lp);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Camera and gallery results both lead to startPhotoZoom, and the crop result is decoded,
		// saved and uploaded.
		switch (requestCode) {
		// 拍照返回
		case REQUEST_CODE_CAMERA:
			try {
				// The camera result goes on to the crop only when the capture file exists.
				if (cameraFile != null && cameraFile.exists())
					startPhotoZoom(Uri.fromFile(cameraFile));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case PHOTOZOOM:
			try {
				// Only a confirmed crop is read back from uritempFile.
				if (resultCode == RESULT_OK) {
					Bitmap bitmap = BitmapFactory
							.decodeStream(getContentResolver().openInputStream(
									uritempFile));
					photo = bitmap;
					iv_logo.setImageBitmap(photo);
					Time t = new Time();
					t.setToNow();
					int year = t.year;
					int month = t.month + 1;
					int day = t.monthDay;
					/**
					 * 时
					 */
					int hour = t.hour;
					/**
					 * 分
					 */
					int minute = t.minute;
					/**
					 * 秒
					 */
					int second = t.second;
					// The time parts are joined without padding, so hour 9, minute 5 and second 7
					// give "957"; the string only names the saved file.
					String times = Integer.toString(year)
							+ Integer.toString(month) + Integer.toString(day)
							+ Integer.toString(hour) + Integer.toString(minute)
							+ Integer.toString(second);
					String fileName = "id_picture_" + times + ".png";
					// FileUtil saves the bitmap under that name. The upload then runs behind a
					// progress dialog that cannot be cancelled, and onResponseResult closes it
					// when the answer arrives.
					String photoPath = FileUtil.saveBitmap(fileName, photo);

					mProgressDialog = ProgressDialog.show(
							AddFinancingActivity.this, null, "正在上传...");
					mProgressDialog.setCancelable(false);

					fileType = 0;
					DaoControler.getInstance(AddFinancingActivity.this)
							.uploadFile(photoPath, fileName, fileType);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case REQ_IMAGE_PHOTO:
			try {
				// 从图库选取
				if (data != null && data.getData() != null) {
					// A gallery pick sends its content URI to the crop; when data or its URI is
					// null, as after a cancel, nothing happens.
					Uri imageUri = data.getData();
					startPhotoZoom(imageUri);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case REQUEST_CODE:
			try {
				if (resultCode == RESULT_OK) {
					startPhotoZoom(mCaptureUri);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onClickView(View v) {

		switch (v.getId()) {

		case R.id.layout_add_logo:
			showPicDialog();
			break;
		case R.id.tv_find_project:// 找项目
			BaseApplication.getInstance().startActivity(
					AddFinancingFindProjectActivity.class);
			break;

		case R.id.tv_find_company:// 找企业
			Intent intent = new Intent(CMApplication.getApplicationContext(),
					AddFinancingFindCompanyActivity.class);
			startActivity(intent);
			break;

		case R.id.ib_company_address:
		case R.id.tv_company_address:
			// Each list popup toggles. Opening it dims the window to 0.3 alpha and sets a dismiss
			// listener that restores 1.0, and a second tap while it is open dismisses it.
			if (!mListPopupWindow4.isShowing()) {
				mListPopupWindow4.show();
				WindowManager.LayoutParams lp = getWindow().getAttributes();

				lp.alpha = 0.3f;
				getWindow().setAttributes(lp);
				mListPopupWindow4.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow()
								.getAttributes();

						lp.alpha = 1.0f;
						getWindow().setAttributes(lp);
					}
				});
			} else {
				mListPopupWindow4.dismiss();
			}
			break;

		case R.id.ib_this_financing:
		case R.id.tv_round:

			/**
			 * 弹出 popwindow
			 */
			if (!mListPopupWindow1.isShowing()) {
				mListPopupWindow1.show();
				WindowManager.LayoutParams lp = getWindow().getAttributes();

				lp.alpha = 0.3f;
				getWindow().setAttributes(lp);
				mListPopupWindow1.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow()
								.getAttributes();

						lp.alpha = 1.0f;
						getWindow().setAttributes(lp);
					}
				});
			} else {
				mListPopupWindow1.dismiss();
			}
			break;
		case R.id.ib_currency:
		case R.id.tv_currency:
			if (!mListPopupWindow5.isShowing()) {
				mListPopupWindow5.show();
				WindowManager.LayoutParams lp = getWindow().getAttributes();

				lp.alpha = 0.3f;
				getWindow().setAttributes(lp);
				mListPopupWindow5.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow()
								.getAttributes();

						lp.alpha = 1.0f;
						getWindow().setAttributes(lp);
					}
				});
			} else {
				mListPopupWindow5.dismiss();
			}
			break;

		case R.id.ib_project_kind:
		case R.id.tv_project_kind:
			if (!mListPopupWindow2.isShowing()) {
				mListPopupWindow2.show();
				WindowManager.LayoutParams lp = getWindow().getAttributes();

				lp.alpha = 0.3f;
				getWindow().setAttributes(lp);
				mListPopupWindow2.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow()
								.getAttributes();

						lp.alpha = 1.0f;
						getWindow().setAttributes(lp);
					}
				});
			} else
				mListPopupWindow2.dismiss();

			break;

		case R.id.ib_project_tags:// 显示标签弹窗
			showTagDialog();
			break;

		case R.id.ib_financing_way:
		case R.id.tv_financing_way:
			if (!mListPopupWindow3.isShowing()) {
				mListPopupWindow3.show();
				WindowManager.LayoutParams lp = getWindow().getAttributes();

				lp.alpha = 0.3f;
				getWindow().setAttributes(lp);
				mListPopupWindow3.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow()
								.getAttributes();

						lp.alpha = 1.0f;
						getWindow().setAttributes(lp);
					}
				});
			} else
				mListPopupWindow3.dismiss();
			break;

		case R.id.ib_bp_case:
			// Flips bp_value between 0 and 1 and updates the icon and the 是/否 text; the value goes
			// to release as its first argument.
			if (bp_value == 0) {
				bp_value = 1;

				ib_bp_case.setBackgroundResource(R.drawable.open_case);
				tv_bp_tip.setTextColor(Color.BLACK);
				tv_bp_tip.setText("是");
				flag = true;
			} else {
				bp_value = 0;
				ib_bp_case.setBackgroundResource(R.drawable.close_case);
				tv_bp_tip.setTextColor(Color.GRAY);
				tv_bp_tip.setText("否");
				flag = false;
			}
			break;

		case R.id.tv_bp_tip_pop:
			// Records 0 in i and shows the BP tip dialog.
			i = 0;
			showInfoDialog(0);
			break;

		case R.id.ib_fa_case:
			// Same switch for FA; fa_value is the second release argument.
			if (fa_value == 0) {
				fa_value = 1;
				ib_fa_case.setBackgroundResource(R.drawable.open_case);
				tv_fa_tip.setTextColor(Color.BLACK);
				tv_fa_tip.setText("是");
				flag = true;
			} else {
				fa_value = 0;
				ib_fa_case.setBackgroundResource(R.drawable.close_case);
				tv_fa_tip.setTextColor(Color.GRAY);
				tv_fa_tip.setText("否");
				flag = false;
			}
			break;

		case R.id.tv_fa_tip_pop:
			i = 1;
			showInfoDialog(1);
			break;

		case R.id.tv_release:

			// Every box is trimmed except project_light and the currency text, which are read as
			// they are.
			projectName = et_project_name.getText().toString().trim();
			companyName = et_company_name.getText().toString().trim();
			String round = tv_round.getText().toString().trim();

			String financing_moneys = (et_financing_money.getText().toString().trim());

			String stock_sells = et_stock_sell.getText().toString().trim();
			String project_kind = tv_project_kind.getText().toString().trim();
			String financing_way = tv_financing_way.getText().toString()
					.trim();
			String financing_function = et_financing_function.getText()
					.toString().trim();

			String project_introduce = et_project_introduce.getText()
					.toString().trim();
			String contact = et_contact.getText().toString().trim();
			String tell = et_tell.getText().toString().trim();
			String employee_count = et_employee_count.getText().toString()
					.trim();
			String offical_website = et_offical_website.getText().toString()
					.trim();

			String company_address = tv_company_address.getText().toString()
					.trim();
			String project_light = et_project_light.getText().toString();

			String tv_currecy = tv_currency.getText().toString();

			// Both amounts are rounded to two decimals and then parsed back, so trailing zeros
			// drop: "12.5" becomes "12.5" and "3.456" becomes "3.46". The fields are cleared
			// first, so an emptied box leaves them empty.
			DecimalFormat myformat = new DecimalFormat("#0.00");
			stock_sell = financing_money = null;
			if (!CMTextUtils.isEmpty(stock_sells)) {
				double num = Double.parseDouble(stock_sells);
				stock_sell = String.valueOf(Double.parseDouble(myformat
						.format(num)));
			}

			if (!CMTextUtils.isEmpty(financing_moneys)) {
				double moneyNum = Double.parseDouble(financing_moneys);
				// Double.toString writes values of 10^7 or more in exponent form, so 12345678
				// becomes "1.2345678E7", and that is the text later checked by the money format
				// test and sent.
				financing_money = String.valueOf(Double.parseDouble(myformat
						.format(moneyNum)));
			}

			// An empty string is sent as the logo when no upload has succeeded.
			String epNeedLogo = "";
			if (mFileUploadinfo != null) {
				epNeedLogo = mFileUploadinfo.filePath;
			}

			String epNeedTag = "";
			// 标签列表可能尚未加载
			if (mDicTagInfoList != null) {
				for (int i = 0; i < mDicTagInfoList.size(); i++) {
					DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
					if (info.isSelected) {
						epNeedTag += info.tagNameCn + ",";
					}
				}
			}
			// Cuts the trailing comma, so tags A and B go from "A,B," to "A,B".
			if (CMTextUtils.isNotEmpty(epNeedTag)) {
				int lastIndex = epNeedTag.lastIndexOf(",");
				epNeedTag = epNeedTag.substring(0, lastIndex);
			}
			CMLog.i(TAG, TAG + "  epNeedTag=" + epNeedTag);

			// The checks run in this order; the first one that fails shows its toast, and break
			// leaves the switch without sending anything.
			if (TextUtils.isEmpty(projectName)) {
				ToastUtil.show("请填写项目名称");
				break;
			}
			if (TextUtils.isEmpty(companyName)) {
				ToastUtil.show("请填写公司名称");
				break;
			}
			// Picker fields are judged unchosen by comparing their text with the fixed prompt
			// string.
			if ("请选择地址".equals(company_address)) {
				ToastUtil.show("请选择公司地址");
				break;
			}
			if ("请选择轮次".equals(round)) {
				ToastUtil.show("请选择轮次");
				break;
			}
			// This tests the field set by the rounding step from the text now in the box.
			if (TextUtils.isEmpty(financing_money)) {
				ToastUtil.show("请填写融资金额");
				break;
			}
			if (TextUtils.isEmpty(stock_sell)) {
				ToastUtil.show("请填写股权出让");
				break;
			}
			if ("请选择币种".equals(tv_currecy)) {
				ToastUtil.show("请选择币种");
				break;
			}

			if ("请选择所在行业".equals(project_kind)) {
				ToastUtil.show("请选择所在行业");
				break;
			}
			if ("请选择融资方式".equals(financing_way)) {
				ToastUtil.show("请选择融资方式");
				break;
			}
			if (TextUtils.isEmpty(financing_function)) {
				ToastUtil.show("请填写融资用途");
				break;
			}
			if (TextUtils.isEmpty(project_light)) {
				ToastUtil.show("请填写项目亮点");
				break;
			}
			if (TextUtils.isEmpty(project_introduce)) {
				ToastUtil.show("请填写项目简介");
				break;
			}

			if (TextUtils.isEmpty(contact)) {
				ToastUtil.show("请填写联系人");
				break;
			}
			// The phone number must be exactly 11 characters long; only the length is checked
			// here.
			if (TextUtils.isEmpty(tell) || tell.length() != 11) {
				ToastUtil.show("请填写有效电话号码");
				break;
			}

			if (financing_money.startsWith(".") || financing_money.endsWith(".")) {
				ToastUtil.show("融资金额不得为0");
				break;
			}
			
			// 正则
			if (!CMTextUtils.isEmpty(financing_money)
					&& !StringFormatUtil.isValidNumberMoney(financing_money)) {
				ToastUtil.show("融资金额不得为0");
				break;
			}

			if (stock_sell.startsWith(".") || stock_sell.endsWith(".")) {
				ToastUtil.show("请输入0.01~99.99股权值");
				break;
			}

			// 正则
			if (CMTextUtils.isEmpty(stock_sell)
					|| !StringFormatUtil.isValidNumberEquityTransfer(stock_sell)) {
				ToastUtil.show("请输入0.01~99.99股权值");
				break;
			}

			// The website is optional and is checked only when it has been filled in.
			if (CMTextUtils.isNotEmpty(offical_website)
					&& !CMRegFormat.isValidWebSite(offical_website)) {
				ToastUtil.show("请输入正确网址");
				break;
			}

			// When no find-screen pick was made, the ids are sent as empty strings.
			if (idProject == null) {
				idProject = "";
			}
			if (idCompany == null) {
				idCompany = "";
			}
			// The argument order must follow getReleaseFinancing. Its answer goes to the
			// onResponseResult branch that opens MyReleaseFinancingActivity.
			DaoControler.getInstance(this).getReleaseFinancing(bp_value,
					fa_value, companyName, employee_count, offical_website,
					mSelectedInfo2.dicId, projectName, project_introduce,
					mSelectedInfo1.dicId, financing_money, stock_sell,
					mSelectedInfo3.dicId, financing_function, contact, tell,
					idProject, idCompany, project_light, currency,
					mSelectedInfo4.dicId, epNeedLogo, epNeedTag);

		}

	}

}
