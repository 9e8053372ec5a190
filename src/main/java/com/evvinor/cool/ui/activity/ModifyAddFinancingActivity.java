/*
 * Loads one existing financing need, named by the "epNeedId" intent extra, into an editable form
 * and sends the edited values back to the server. onCreate builds the views, subscribes to the
 * company and project search screens, and requests four dictionary lists, the need's detail and
 * the tag list. onResponseResult handles the replies by actionId and fills the list adapters, the
 * form fields and the shared tag list. List popups, yes/no toggles, the tag dialog and the logo
 * flow (camera or gallery, then crop, then upload) record the user's choices in fields such as
 * roundId, currency, bp_value and mFileUploadinfo. The modify button validates the form and
 * submits those fields; a successful reply notifies onModifySuccessObservable and closes the
 * screen.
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
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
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
import com.evvinor.cool.info.FinancingDetailInfo;
import com.evvinor.cool.info.ReleaseFinancingInfo;
import com.evvinor.cool.observer.BaseObservable;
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
 * 编辑融资
 */
public class ModifyAddFinancingActivity extends BaseActivity {
	
	/**
	 * Payload passed to observers of onModifySuccessObservable when the modify request comes back
	 * with error -1.
	 */
	public static String MODIFY_FLAG_SUCCESS = "MODIFY_FLAG_SUCCESS";
	// 修改成功后通知观察者
	public static BaseObservable onModifySuccessObservable = new BaseObservable();

	//编辑项目id
	private String epNeedId_edit;
	// 查找项目
	private TextView tv_find_project;
	// 查找公司
	private TextView tv_find_company;
	/**
	 * Set by setViewData from a search result, and overwritten with the trimmed form text when the
	 * user submits.
	 */
	private String company_name;
	private String project_name;
	// 项目名称
	private EditText et_project_name;
	// 公司名称
	private EditText et_company_name;
	// 融资金额
	private EditText et_financing_money;
	// 股权出让
	private EditText et_stock_sell;
	// 轮次
	private TextView tv_round;
	// 筛选轮次
	private ImageButton ib_this_financing;
	// 筛选项目种类
	private ImageButton ib_project_kind;
	// 筛选融资方式
	private ImageButton ib_financing_way;
	/**
	 * Show the names picked from mListPopupWindow2 and mListPopupWindow3; both text views also
	 * open their popup when tapped.
	 */
	private TextView tv_project_kind;
	private TextView tv_financing_way;
	// 融资用途
	private EditText et_financing_function;
	// 公司地址
	private TextView tv_company_address;
	// 公司地点筛选
	private ImageButton ib_company_address;
	// 联系人
	private EditText et_contact;
	// 联系电话
	private EditText et_tell;
	// 关于BP案例
	private ImageButton ib_bp_case;
	/**
	 * Flips fa_value between 0 and 1, the same way ib_bp_case flips bp_value.
	 */
	private ImageButton ib_fa_case;
	/**
	 * Show "是" in black or "否" in grey for the current bp and fa toggle state.
	 */
	private TextView tv_bp_tip;
	private TextView tv_fa_tip;
	/**
	 * Tapping these opens showInfoDialog with type 0 for bp or 1 for fa.
	 */
	private TextView tv_bp_tip_pop;
	private TextView tv_fa_tip_pop;
	private EditText et_project_introduce;
	// 员工人数
	private EditText et_employee_count;
	// 公司官网
	private EditText et_offical_website;
	// 项目亮点
	private EditText et_project_light;
	// 修改提交
	private TextView tv_modify;

	/**
	 * info0 holds the company chosen on the company search screen and info1 the project chosen on
	 * the project search screen; update() sets both.
	 */
	private AddFinancingFindCPListInfo info0;
	private AddFinancingFindCPListInfo info1;
	/**
	 * Request code for the crop step; its result is decoded, saved and uploaded in
	 * onActivityResult.
	 */
	private static final int PHOTOZOOM = 0; // 缩放
	// 照相
	private static final int REQ_IMAGE_CAMERA = 1;
	/**
	 * Request code for the gallery pick; the Uri it returns is handed on to startPhotoZoom.
	 */
	private static final int REQ_IMAGE_PHOTO = 2;
	/**
	 * Built again on each showPopupWindow call, so the close listeners dismiss the popup that is
	 * currently showing.
	 */
	private PopupWindow popupWindow;

	// 编辑公司id 编辑项目id
	private String id_company;
	/**
	 * Starts as the detail's support id and is replaced by the id of any project picked later; it
	 * is sent unchanged with the modify request, as is id_company.
	 */
	private String id_project;
	/**
	 * One adapter per dictionary list; addDicResult fills them from replies 15, 13, 19 and 18, in
	 * that order.
	 */
	private DicListAdapter mAdapterDic1;
	private DicListAdapter mAdapterDic2;
	private DicListAdapter mAdapterDic3;
	private DicListAdapter mAdapterDic4;

	/**
	 * Current entry for each dictionary list: the first entry once the list loads, replaced when
	 * the user picks one. The submit sends the matching id fields, not these objects.
	 */
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicListInfo mSelectedInfo2 = new DicListInfo();
	private DicListInfo mSelectedInfo3 = new DicListInfo();
	private DicListInfo mSelectedInfo4 = new DicListInfo();

	/**
	 * Popups 1 to 4 show the dictionary adapters, each anchored under its text view; popup 5 lists
	 * the two fixed currency names.
	 */
	private ListPopupWindow mListPopupWindow1;

	private ListPopupWindow mListPopupWindow2;
	private ListPopupWindow mListPopupWindow3;
	private ListPopupWindow mListPopupWindow4;
	private ListPopupWindow mListPopupWindow5;
	/**
	 * Set to 0 or 1 in onClickView before showInfoDialog runs; showPopupWindow reads it to choose
	 * between the bp and fa text.
	 */
	private int i;
	// LOGO图片的缩放
	private Uri mCaptureUri;
	// 拍照 并保存图片到本地
	public static final int REQUEST_CODE_CAMERA = 18;
	/**
	 * The file the camera app writes into. It is created by selectPicFromCamera and checked for
	 * existence when REQUEST_CODE_CAMERA returns.
	 */
	private File cameraFile;
	/**
	 * Both open mListPopupWindow5 from onClickView.
	 */
	private TextView tv_currency;
	private ImageButton ib_currency;
	/**
	 * Each flag holds 0 or 1. It is loaded from the detail's needBp or needFa, flipped by its
	 * toggle, and sent as it stands.
	 */
	private int bp_value;
	private int fa_value;
	/**
	 * Normalized number strings built at submit time and then checked by the validation chain.
	 */
	private String stock_sell;
	/**
	 * dicId of the chosen round. It comes from the detail reply or from a pick in
	 * mListPopupWindow1; it stays 0 if neither has happened.
	 */
	private int roundId;
	/**
	 * 公司logo
	 */
	ImageView iv_logo;
	/**
	 * The cropped bitmap, shown in iv_logo and saved to a PNG file before it is uploaded.
	 */
	private Bitmap photo;
	/**
	 * Fixed crop output "small.jpg" in external storage. Every crop writes to this same file, and
	 * PHOTOZOOM reads it back.
	 */
	private Uri uritempFile;
	/**
	 * Passed to uploadFile; the only value assigned here is 0.
	 */
	private int fileType;
	/**
	 * Its filePath is the logo path the submit sends. It starts as the detail's logo and is
	 * replaced by the upload reply when the upload succeeds.
	 */
	private FileUploadInfo mFileUploadinfo = new FileUploadInfo();
	/**
	 * 747 or 746, set either by the currency popup position or by matching the detail's currency
	 * name; it stays 0 if neither sets it.
	 */
	private int currency;
	/**
	 * Dictionary ids sent on submit; each comes from the detail reply and is overwritten by a pick
	 * in its popup.
	 */
	private int companyAddrId;
	private int projectKindId;
	private int financingWayId;
	private String financing_money;
	/**
	 * Counts tags switched on through handleTagCheck. It starts at 0, and the tags marked by
	 * initSelectedTagList are not counted in it.
	 */
	private int mCount;

	/*******************************************Dialog***********************************************/
	/**
	 * 选择标签
	 */
	private Dialog mDialog;
	/******************************************实现的接口******************************************/

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens the exit confirmation instead of closing the screen. super.onKeyDown
		// is not called, and every key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
		}
		return false;
	}

	/**
	 * Each reply list starts with a status element: error -1 means success, and any other value
	 * has its msg shown in a toast. Handled ids are 156 (tag list), 50 (logo upload), 15/13/19/18
	 * (dictionaries), 58 (modify) and 42 (detail).
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		// The full tag list is stored and then matched against the need's tags.
		// initSelectedTagList returns early until both lists exist, so whichever of replies 156
		// and 42 arrives second does the marking.
		if (actionId == 156) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode == RESULT_CODE_OK) {
				if (null != resultInfoList && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							mDicTagInfoList = resultInfoList;
							initSelectedTagList();
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				}
			}
		} else if (actionId == 50) {
			// Closes the "正在上传..." progress dialog that onActivityResult opened before the upload.
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode == RESULT_CODE_OK) {
				if (null != resultInfoList && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									"上传图片成功", Toast.LENGTH_LONG).show();
							// The reply's filePath replaces the logo path that the next submit
							// will send.
							mFileUploadinfo = (FileUploadInfo) resultBase;
							String filePath = mFileUploadinfo.filePath;
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				}
			}
			// 字典列表
		} else if (actionId == 15
				|| actionId == 13
				|| actionId == 19
				|| actionId == 18) {
			// The status element is removed from the list before it goes to the adapter, so the
			// adapter holds only dictionary entries. addDicResult then takes the first remaining
			// entry as the default.
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							resultInfoList.remove(0);
							addDicResult(actionId, resultInfoList);// 添加到adapter待选择
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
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
		// 融资需求编辑
		if (actionId == 58) {
			// On success this shows a toast, notifies observers and closes the screen. If
			// requestResultCode is not OK, only a missing network produces a toast.
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (null != resultBase) {
						ReleaseFinancingInfo info = (ReleaseFinancingInfo) resultBase;
						if (resultBase.error == -1) {
							ToastUtil.show("修改成功");
							// Observers registered on onModifySuccessObservable get
							// MODIFY_FLAG_SUCCESS before finish() closes this screen.
							onModifySuccessObservable.notifyObservers(MODIFY_FLAG_SUCCESS);
							finish();
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG)
									.show();
						}
					}
				}
			} else {
				if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络。");
				}
			}
		}
		CMLog.i(TAG, "onResponseResult" + " resultCode=" + requestResultCode);
		// The need's dictionary ids and support ids are copied into the fields the submit sends,
		// and then every form field is filled. Each text view that receives a value is switched to
		// the main_tab_selected color.
		if (actionId == 42) {
			if (requestResultCode == RESULT_CODE_OK) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (null != resultBase) {
					if (resultBase.error == -1) {
						FinancingDetailInfo infoDetail = (FinancingDetailInfo) resultBase;
						// 公司地点筛选
						companyAddrId = infoDetail.epNeedCompanyDistrict.dicId;
						// 融资轮次
						roundId = infoDetail.epNeedRound.dicId;
						// 项目种类
						projectKindId = infoDetail.epNeedIndustry.dicId;
						// 融资方式
						financingWayId = infoDetail.epNeedType.dicId;
						// These keep the need's existing links unless a search screen replaces
						// them through setViewData.
						id_company = infoDetail.support.qccCompanyId;
						id_project = infoDetail.support.itjuziCompanyId;

						et_project_name.setText(infoDetail.epNeedProjectName);
						// Only the round is guarded against a null name; the other dictionary
						// names are set without a check.
						if (null != infoDetail.epNeedRound.dicNameCn) {
							tv_round.setText(infoDetail.epNeedRound.dicNameCn);
							tv_round.setTextColor(getResources().getColor(
									R.color.main_tab_selected));
						}
						tv_company_address
								.setText(infoDetail.epNeedCompanyDistrict.dicNameCn);
						tv_company_address.setTextColor(getResources().getColor(
								R.color.main_tab_selected));
						tv_currency.setText(infoDetail.epNeedCurrency.dicNameCn);
						tv_currency.setTextColor(getResources().getColor(
								R.color.main_tab_selected));
						et_financing_money
								.setText(infoDetail.epNeedMoneyMin);
						et_stock_sell.setText(infoDetail.epNeedStakeMin);
						tv_project_kind
								.setText(infoDetail.epNeedIndustry.dicPathNameCn);
						tv_project_kind.setTextColor(getResources().getColor(
								R.color.main_tab_selected));
						tv_financing_way.setText(infoDetail.epNeedType.dicNameCn);
						tv_financing_way.setTextColor(getResources().getColor(
								R.color.main_tab_selected));
						et_company_name.setText(infoDetail.epNeedCompanyName);
						et_financing_function
								.setText(infoDetail.epNeedUseFunds);
						et_contact.setText(infoDetail.epNeedContact);
						et_tell.setText(infoDetail.epNeedContactWay);
						tv_financing_way
								.setText(infoDetail.epNeedType.dicNameCn);
						et_employee_count
								.setText(infoDetail.support.epEmployeeAmount);
						et_offical_website.setText(infoDetail.support.epWebsite);
						et_project_light.setText(infoDetail.epNeedLightSpot);
						et_project_introduce.setText(infoDetail.epDesc.descCn);
						// needBp 0 gives the off state; any other value gives the on state with
						// bp_value 1. For example, needBp 2 is stored as 1. needFa below works the
						// same way.
						if (infoDetail.support.needBp == 0) {
							ib_bp_case.setBackgroundResource(R.drawable.close_case);
							tv_bp_tip
							.setTextColor(0xff888888);
							tv_bp_tip.setText("否");
							bp_value = 0;
						} else {
							ib_bp_case.setBackgroundResource(R.drawable.open_case);
							tv_bp_tip
							.setTextColor(0xff000000);
							tv_bp_tip.setText("是");
							bp_value = 1;
						}

						if (infoDetail.support.needFa == 0) {
							ib_fa_case.setBackgroundResource(R.drawable.close_case);
							tv_fa_tip
							.setTextColor(0xff888888);
							tv_fa_tip.setText("否");
							fa_value = 0;
						} else {
							ib_fa_case.setBackgroundResource(R.drawable.open_case);
							tv_fa_tip
							.setTextColor(0xff000000);
							tv_fa_tip.setText("是");
							fa_value = 1;
						}
						// The currency id is derived from its display name: "人民币" gives 747 and
						// "美元" gives 746, the same ids the currency popup assigns to positions 0
						// and 1. Any other name leaves currency as it was.
						if ("人民币".equals(infoDetail.epNeedCurrency.dicNameCn)) {
							currency = 747;
						} else if ("美元".equals(infoDetail.epNeedCurrency.dicNameCn)) {
							currency = 746;
						}
						// The logo is shown from its stored path, and that path is kept in
						// mFileUploadinfo so an unchanged logo is sent again on submit.
						BaseApplication.getInstance().displayWebImage(infoDetail.support.epNeedLogo, iv_logo);
						mFileUploadinfo.filePath = infoDetail.support.epNeedLogo;
						// The need's tags become the selected list. initSelectedTagList marks them
						// in the full list once that list exists, and writes their names into
						// tv_project_tags.
						mDicTagInfoListSelected = infoDetail.support.epNeedTag;
						initSelectedTagList();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else {
					if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络");
					}
				}
			}
		}
	}
	
	
	/**
	 * 照相
	 */
	public void selectPicFromCamera() {

		// Without external storage it shows a toast and returns before any file or intent is
		// created.
		if (!CommonUtils.isExitsSdcard()) {
			String st = getResources().getString(R.string.sd_card_does_not_exist);
			Toast.makeText(getApplicationContext(), st, Toast.LENGTH_SHORT).show();
			return;
		}

		// The file name is the user name, then the current time in milliseconds, then ".jpg". The
		// result comes back as REQUEST_CODE_CAMERA (18).
		cameraFile = new File(PathUtil.getInstance().getImagePath(), BaseApplication.getInstance().getUserName()
				+ System.currentTimeMillis() + ".jpg");
		// Creates the image folder before the camera app tries to write into it.
		cameraFile.getParentFile().mkdirs();
		startActivityForResult(
				new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(cameraFile)),
				REQUEST_CODE_CAMERA);
	}
	
	/**
	 * 关于bp或fa信息dialog
	 * @param type 0弹出bp信息 1弹出fa信息
	 */
	public void showInfoDialog(int type) {
		// Builds a centered dialog from layout_tags_invest_info with the bp text for type 0 or the
		// fa text for type 1; any other type leaves title and content empty. The dialog closes
		// through tv_ok or a touch outside it.
		final Dialog dialog = new Dialog(ModifyAddFinancingActivity.this, R.style.MMTheme_DataSheet);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_tags_invest_info, null);
		TextView tv_ok;
		String title = "";
		String content = "";
		// type 0为BP提示
		if (type == 0) {
			title = getResources().getString(R.string.bpTipTitle);
			content = getResources().getString(R.string.bpTipInfo);
		}
		// type 1为FA提示
		else if (type == 1) {
			title = getResources().getString(R.string.faTipTitle);
			content = getResources().getString(R.string.faTipInfo);
		}
		TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
		TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
		tv_title.setText(title);
		tv_content.setText(content);
		tv_ok = (TextView) layout.findViewById(R.id.tv_ok);
		tv_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Window w = dialog.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.x = 0;
		lp.gravity = Gravity.CENTER;
		// 将属性设置给窗体
		dialog.onWindowAttributesChanged(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(layout);
		dialog.show();
	}
	
	// 添加logo的弹出框
	public void showPicDialog() {
		// Item 0 starts the camera path; any other index opens a gallery pick that returns as
		// REQ_IMAGE_PHOTO. An ActivityNotFoundException, thrown when no app handles the intent, is
		// caught and printed.
		String[] items = new String[] { getString(R.string.carama_photo), getString(R.string.select_from_images) };
		PedataAlert.showListAlert(ModifyAddFinancingActivity.this, items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int item) {
				switch (item) {
				case 0:
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						try {
							selectPicFromCamera();
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					} else {
						ToastUtil.show("请插入SD卡");
					}
					break;
				default:
					try {
						Intent intent = new Intent(Intent.ACTION_PICK, null);
						intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
						startActivityForResult(intent, REQ_IMAGE_PHOTO);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
					break;
				}
			}
		});
	}
	
	// 添加标签的弹出框
	private TextView tv_ok;
	/**
	 * The chip container inside the tag dialog. It is set each time showTagDialog builds a dialog,
	 * and refreshFlowLayoutKeys draws into it.
	 */
	private FlowLayout flow_layout_hot_keys;
	/**
	 * The full tag list with isSelected flags, shared by the dialog, handleTagCheck and the
	 * submit. mDicTagInfoListSelected holds the need's own tags from the detail reply.
	 */
	List<BaseInfo> mDicTagInfoList;
	List<BaseInfo> mDicTagInfoListSelected;
	private ImageButton ib_project_tags;
	TextView tv_project_tags;

	/**
	 * Opens only after a non-empty tag list has arrived; before that, tapping does nothing. The
	 * dialog is the display width minus 20dp wide and cannot be cancelled, so it closes only
	 * through tv_ok and handleTagDialogOk.
	 */
	public void showTagDialog() {
		if (null != mDicTagInfoList && mDicTagInfoList.size() >= 1) {
			mDialog = new Dialog(ModifyAddFinancingActivity.this, R.style.MMTheme_DataSheet);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_tags_invest_add, null);
			int width = CMViewUtil.getDisplayWidth()
					- CMDensityUtil.dip2px(ModifyAddFinancingActivity.this, 20);
			int cFullFillWidth = width;
			layout.setMinimumWidth(cFullFillWidth);
			flow_layout_hot_keys = (FlowLayout) layout.findViewById(R.id.flow_layout_tags);

			// flow_layout_hot_keys has to be assigned first, because refreshFlowLayoutKeys adds
			// its chips to it.
			refreshFlowLayoutKeys(mDicTagInfoList);
			tv_ok = (TextView) layout.findViewById(R.id.tv_ok);
			tv_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handleTagDialogOk();
				}
			});
			Window w = mDialog.getWindow();
			WindowManager.LayoutParams lp = w.getAttributes();
			lp.x = 0;
			lp.gravity = Gravity.CENTER;
			// 将属性设置给窗体
			mDialog.onWindowAttributesChanged(lp);
			// Blocking both outside touches and cancel makes tv_ok the only way out, which keeps
			// tv_project_tags in step with the chips.
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setCancelable(false);
			mDialog.setContentView(layout);
			mDialog.show();
		}
	}
	
	/**
	 * Sends the image to a crop activity with a 1.5:1 aspect ratio, writing a JPEG to uritempFile;
	 * the result returns as PHOTOZOOM.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1.5);
		intent.putExtra("aspectY", 1);
		// A fixed file name means each crop overwrites the previous one, and PHOTOZOOM always
		// reads the latest.
		uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
		intent.putExtra("output", uritempFile);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, PHOTOZOOM);
	}
	/***********************************其他方法***********************************/
	
	@Override
	public void update(Observable observable, Object data) {
		// Company picks go to info0 and setViewData(0), project picks to info1 and setViewData(1).
		// Notifications from the two "No" observables registered in onCreate match neither branch,
		// so nothing happens for them.
		if (observable == AddFinancingFindCompanyActivity.onFindCompanyObservable) {
			info0 = (AddFinancingFindCPListInfo) data;
			setViewData(0);
		} else if (observable == AddFinancingFindProjectActivity.onFindProjectObservable) {
			info1 = (AddFinancingFindCPListInfo) data;
			setViewData(1);
		}
	}

	/**
	 * Maps each reply id to its adapter: 15 to the round popup, 13 to project kind, 19 to
	 * financing way and 18 to company address. It then makes the first entry the current
	 * selection.
	 */
	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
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
	 * Toggles tag i, where isSelected is the state captured when the chips were last drawn.
	 * Switching a tag on is refused once mCount is above 3; switching one off is always allowed.
	 * For example, with mCount at 4 an unselected tap shows the toast, and a selected tap brings
	 * mCount down to 3.
	 */
	private void handleTagCheck(int i, boolean isSelected) {
		if (mCount > 3 && !isSelected) {
			// 最多4个标签
			ToastUtil.show("最多4个标签");
			return;
		}
		// Only index i passes the check. That entry is replaced in place, and the chips are
		// redrawn so each click handler captures the new state.
		for (int j = 0; j < mDicTagInfoList.size(); j++) {
			if (j != i)
				continue;
			DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(j);
			info.isSelected = !isSelected;
			mDicTagInfoList.remove(j);
			mDicTagInfoList.add(j, info);
			if (isSelected) {
				mCount--;
			} else {
				mCount++;
			}
			break;
		}
		refreshFlowLayoutKeys(mDicTagInfoList);
	}

	/**
	 * Joins the selected tag names with two spaces for display. With none selected it shows the
	 * grey placeholder. It dismisses mDialog only if a dialog was ever built, which matters
	 * because initSelectedTagList also calls it.
	 */
	private void handleTagDialogOk() {
		String tagString = "";
		for (int i = 0; i < mDicTagInfoList.size(); i++) {
			DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
			if (info.isSelected) {
				tagString += info.tagNameCn + "  ";
			}
		}
		// The string is empty exactly when no tag is selected, since each selected name adds text.
		if (CMTextUtils.isNotEmpty(tagString)) {
			tv_project_tags.setText(tagString);
			tv_project_tags.setTextColor(getResources().getColor(R.color.main_tab_selected));
		} else {
			tv_project_tags.setText("请选择项目标签");
			tv_project_tags.setTextColor(getResources().getColor(R.color.color_a6a6a6));
		}
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	/**
	 * Marks every tag in the full list whose tagNameCn equals one of the need's tags, so duplicate
	 * names are all marked. It returns early until both lists exist, and then refreshes
	 * tv_project_tags.
	 */
	private void initSelectedTagList() {
		if (null == mDicTagInfoListSelected || null == mDicTagInfoList) {
			return;
		}
		for (int i = 0; i < mDicTagInfoListSelected.size(); i++) {
			DicTagListInfo info = (DicTagListInfo) mDicTagInfoListSelected.get(i);
			for (int j = 0; j < mDicTagInfoList.size(); j++) {
				DicTagListInfo infoJ = (DicTagListInfo) mDicTagInfoList.get(j);
				if (info.tagNameCn.equals(infoJ.tagNameCn)) {
					infoJ.isSelected = true;
					mDicTagInfoList.remove(j);
					mDicTagInfoList.add(j, infoJ);
				}
			}
		}
		handleTagDialogOk();
	}

	/**
	 * Rebuilds every chip from the list. A null or empty list returns early and leaves the
	 * previous chips in place.
	 */
	private void refreshFlowLayoutKeys(List<BaseInfo> resultInfoList) {
		if (null == resultInfoList || resultInfoList.size() < 1) {
			return;
		}
		// Old chips are removed first; otherwise each redraw after a toggle would add a second
		// set.
		flow_layout_hot_keys.removeAllViews();
		for (int i = 0; i < resultInfoList.size(); i++) {
			DicTagListInfo info = (DicTagListInfo) resultInfoList.get(i);
			// Each chip captures its own index and selection state for handleTagCheck. Unselected
			// chips are grey and selected ones orange.
			final int index = i;
			final boolean isSelected = info.isSelected;
			final String key = info.tagNameCn;
			TextView tv = new TextView(ModifyAddFinancingActivity.this);
			tv.setText(key);
			tv.setTextSize(CMDensityUtil.dip2px(ModifyAddFinancingActivity.this, 4));
			tv.setSingleLine();
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv.setPadding(8, 8, 8, 8);
			if (!isSelected) {
				tv.setTextColor(Color.parseColor("#8f8f8f"));
				tv.setBackgroundResource(R.drawable.shape_pop_tag_bg_grey);
			} else {
				tv.setTextColor(Color.parseColor("#ff9815"));
				tv.setBackgroundResource(R.drawable.shape_pop_tag_bg_orange);
			}
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			p.setMargins(CMDensityUtil.dip2px(ModifyAddFinancingActivity.this, 10), 0, 0,
					CMDensityUtil.dip2px(ModifyAddFinancingActivity.this, 10));

			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handleTagCheck(index, isSelected);
				}
			});

			flow_layout_hot_keys.addView(tv, p);
		}
	}

	/**
	 * Type 0 copies the company title and id into the company field and id_company; type 1 does
	 * the same for the project. Nothing happens if the matching info is null.
	 */
	private void setViewData(int type) {
		if (null != info0 && type == 0) {
			company_name = info0.title;
			et_company_name.setText(company_name);
			id_company = info0.id;
		} else if (null != info1 && type == 1) {
			project_name = info1.title;
			et_project_name.setText(project_name);
			id_project = info1.id;
		}
	}

	/**
	 * Confirming calls finish(); the second listener is null.
	 */
	private void showExitDialog() {
		CMDialogUtil.showDialog(this, "提示", "确定要退出吗？", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}, null, true);
	}

	/**
	 * Builds a tips popup, centered on the window, for i 0 (bp) or 1 (fa). For any other i it
	 * reuses whatever popupWindow was built before.
	 */
	private void showPopupWindow(View view) {

		// 一个自定义的布局，作为显示的内容
		if (i == 0) {
			View contentView = LayoutInflater.from(CMApplication.getApplicationContext()).inflate(
					R.layout.layout_popupwindow_tips, null);
			TextView pop_close = (TextView) contentView.findViewById(R.id.tv_pop_close);
			TextView tipContent = (TextView) contentView.findViewById(R.id.tv_tip_content);
			TextView tipTitle = (TextView) contentView.findViewById(R.id.tv_tip_title);
			tipTitle.setText(R.string.bpTipTitle);
			tipContent.setText(R.string.bpTipInfo);
			pop_close.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});
			popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

		}
		if (i == 1) {
			View contentView = LayoutInflater.from(CMApplication.getApplicationContext()).inflate(
					R.layout.layout_popupwindow_tips, null);
			TextView pop_close = (TextView) contentView.findViewById(R.id.tv_pop_close);
			TextView tipTitle = (TextView) contentView.findViewById(R.id.tv_tip_title);
			TextView tipContent = (TextView) contentView.findViewById(R.id.tv_tip_content);
			tipTitle.setText(R.string.faTipTitle);
			tipContent.setText(R.string.faTipInfo);
			pop_close.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});
			popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		}
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
				// 这里如果返回true的话，touch事件将被拦截
				// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
			}
		});
		// A background drawable is set so the popup takes part in outside-touch handling, together
		// with the interceptor that returns false.
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_pop_bg));
		// 设置好参数之后再show
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

	}

	/**
	 * Binds the views, attaches this activity as click listener and builds the five popups.
	 * onCreate calls it before any request goes out, because replies use the adapters created
	 * here.
	 */
	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("项目融资", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showExitDialog();
			}
		}, null);

		ib_project_tags = (ImageButton) findViewById(R.id.ib_project_tags);
		tv_project_tags = (TextView) findViewById(R.id.tv_project_tags);

		iv_logo = (ImageView) findViewById(R.id.iv_logo);

		ib_this_financing = (ImageButton) findViewById(R.id.ib_this_financing);

		// 筛选项目种类
		ib_project_kind = (ImageButton) findViewById(R.id.ib_project_kind);
		// 筛选融资方式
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

		et_stock_sell = (EditText) findViewById(R.id.et_stock_sell);
		
		EditTextUtil.setPricePointLimit2(et_financing_money);
		EditTextUtil.setPricePointLimit2(et_stock_sell);

		et_financing_function = (EditText) findViewById(R.id.et_financing_function);

		et_project_introduce = (EditText) findViewById(R.id.et_project_introduce);

		et_contact = (EditText) findViewById(R.id.et_contact);

		et_tell = (EditText) findViewById(R.id.et_tell);

		tv_modify = (TextView) findViewById(R.id.tv_modify);

		tv_bp_tip = (TextView) findViewById(R.id.tv_bp_tip);

		tv_fa_tip = (TextView) findViewById(R.id.tv_fa_tip);

		ib_bp_case = (ImageButton) findViewById(R.id.ib_bp_case);

		ib_fa_case = (ImageButton) findViewById(R.id.ib_fa_case);

		tv_bp_tip_pop = (TextView) findViewById(R.id.tv_bp_tip_pop);
		tv_fa_tip_pop = (TextView) findViewById(R.id.tv_fa_tip_pop);

		tv_company_address = (TextView) findViewById(R.id.tv_company_address);

		ib_company_address = (ImageButton) findViewById(R.id.ib_company_address);

		tv_currency = (TextView) findViewById(R.id.tv_currency);

		et_project_light = (EditText) findViewById(R.id.et_project_light);

		ib_currency = (ImageButton) findViewById(R.id.ib_currency);

		// The activity is the listener for each of these views; onClickView switches on their ids.
		findViewById(R.id.layout_add_logo).setOnClickListener(this);
		tv_project_tags.setOnClickListener(this);
		ib_project_tags.setOnClickListener(this);
		ib_this_financing.setOnClickListener(this);
		ib_project_kind.setOnClickListener(this);
		ib_financing_way.setOnClickListener(this);
		tv_find_company.setOnClickListener(this);
		tv_find_project.setOnClickListener(this);
		tv_modify.setOnClickListener(this);
		ib_bp_case.setOnClickListener(this);
		ib_fa_case.setOnClickListener(this);
		tv_bp_tip_pop.setOnClickListener(this);
		tv_fa_tip_pop.setOnClickListener(this);
		tv_round.setOnClickListener(this);
		tv_project_kind.setOnClickListener(this);
		tv_financing_way.setOnClickListener(this);
		tv_company_address.setOnClickListener(this);
		ib_company_address.setOnClickListener(this);
		tv_currency.setOnClickListener(this);
		ib_currency.setOnClickListener(this);

		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicListAdapter();
		mAdapterDic3 = new DicListAdapter();
		mAdapterDic4 = new DicListAdapter();

		mListPopupWindow1 = new ListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setWidth(LayoutParams.WRAP_CONTENT);
		mListPopupWindow1.setHeight(LayoutParams.WRAP_CONTENT);
		mListPopupWindow1.setModal(true);
		mListPopupWindow1.setAnchorView(tv_round);
		// A pick stores the entry's dicId in roundId, which the submit sends, and shows its name
		// in the selected color; the other three popups below work the same way.
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
				mSelectedInfo1 = info;
				roundId = mSelectedInfo1.dicId;
				tv_round.setText(mSelectedInfo1.dicNameCn);
				tv_round.setTextColor(getResources().getColor(R.color.main_tab_selected));
				mListPopupWindow1.dismiss();
			}
		});
		mListPopupWindow2 = new ListPopupWindow(this);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setWidth(LayoutParams.WRAP_CONTENT);
		mListPopupWindow2.setHeight(LayoutParams.WRAP_CONTENT);
		mListPopupWindow2.setModal(true);
		mListPopupWindow2.setAnchorView(tv_project_kind);
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic2.getItem(position);
				mSelectedInfo2 = info;
				projectKindId = mSelectedInfo2.dicId;
				tv_project_kind.setText(mSelectedInfo2.dicNameCn);
				tv_project_kind.setTextColor(getResources().getColor(R.color.main_tab_selected));
				mListPopupWindow2.dismiss();
			}
		});
		mListPopupWindow3 = new ListPopupWindow(this);
		mListPopupWindow3.setAdapter(mAdapterDic3);
		mListPopupWindow3.setWidth(LayoutParams.WRAP_CONTENT);
		mListPopupWindow3.setHeight(LayoutParams.WRAP_CONTENT);
		mListPopupWindow3.setModal(true);
		mListPopupWindow3.setAnchorView(tv_financing_way);
		mListPopupWindow3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic3.getItem(position);
				mSelectedInfo3 = info;
				financingWayId = mSelectedInfo3.dicId;
				tv_financing_way.setText(mSelectedInfo3.dicNameCn);
				tv_financing_way.setTextColor(getResources().getColor(R.color.main_tab_selected));
				mListPopupWindow3.dismiss();
			}
		});
		mListPopupWindow4 = new ListPopupWindow(this);
		mListPopupWindow4.setAdapter(mAdapterDic4);
		mListPopupWindow4.setWidth(LayoutParams.WRAP_CONTENT);
		mListPopupWindow4.setHeight(LayoutParams.WRAP_CONTENT);
		mListPopupWindow4.setModal(true);
		mListPopupWindow4.setAnchorView(tv_company_address);
		mListPopupWindow4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic4.getItem(position);
				mSelectedInfo4 = info;
				companyAddrId = mSelectedInfo4.dicId;
				tv_company_address.setText(mSelectedInfo4.dicNameCn);
				tv_company_address.setTextColor(getResources().getColor(R.color.main_tab_selected));
				mListPopupWindow4.dismiss();
			}
		});

		// The currency popup lists two fixed names. Position 0 maps to 747 and position 1 to 746,
		// matching the mapping used for the loaded detail.
		final String[] strs = new String[] { "人民币", "美元" };

		mListPopupWindow5 = new ListPopupWindow(this);
		final ArrayAdapter<String> arrayAdapter4 = new ArrayAdapter<String>(CMApplication.getApplicationContext(),
				R.layout.item_pop_list1, strs);
		mListPopupWindow5.setAdapter(arrayAdapter4);
		mListPopupWindow5.setWidth(LayoutParams.WRAP_CONTENT);
		mListPopupWindow5.setHeight(LayoutParams.WRAP_CONTENT);
		mListPopupWindow5.setModal(true);
		mListPopupWindow5.setAnchorView(tv_currency);
		mListPopupWindow5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				if (position == 0) {
					currency = 747;
					tv_currency.setText(strs[0]);
				} else if (position == 1) {
					currency = 746;
					tv_currency.setText(strs[1]);
				}
				tv_currency.setTextColor(getResources().getColor(R.color.main_tab_selected));
				mListPopupWindow5.dismiss();
			}

		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Chain: a gallery pick or camera capture goes to startPhotoZoom, whose PHOTOZOOM result
		// is decoded, saved and uploaded. Any exception, such as a missing crop file, is printed
		// and the result is dropped.
		try {
			switch (requestCode) {
			// The upload reply comes back as actionId 50. The progress dialog cannot be cancelled
			// and is closed in that branch.
			case PHOTOZOOM:
				if (resultCode == RESULT_OK) {
					photo = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(uritempFile));
					iv_logo.setImageBitmap(photo);
					// 拿到Bitmap进行保存 上传
					Time t = new Time();
					t.setToNow();
					// Month is zero-based, so 1 is added. Fields are joined without zero padding;
					// for example, minute 5 contributes "5".
					String times = Integer.toString(t.year) + Integer.toString((t.month + 1)) + Integer.toString(t.monthDay) + Integer.toString(t.hour)
							+ Integer.toString(t.minute) + Integer.toString(t.second);
					String fileName = "id_picture_" + times + ".png";
					String photoPath = FileUtil.saveBitmap(fileName, photo);
					mProgressDialog = ProgressDialog.show(ModifyAddFinancingActivity.this, null, "正在上传...");
					mProgressDialog.setCancelable(false);
					fileType = 0;
					DaoControler.getInstance(ModifyAddFinancingActivity.this).uploadFile(photoPath, fileName, fileType);

				}
				break;
			case REQ_IMAGE_CAMERA:
				if (resultCode == RESULT_OK) {
					startPhotoZoom(mCaptureUri);
				}
				break;
			case REQ_IMAGE_PHOTO:
				// Continues only when the pick returned a data Uri; resultCode is not checked
				// here.
				if (intent != null) {
					if (intent.getData() != null)
						startPhotoZoom(intent.getData());
				}
				break;
			case REQUEST_CODE_CAMERA: {
				// Continues when the camera file exists, whatever the resultCode.
				if (cameraFile != null && cameraFile.exists()) {
					startPhotoZoom(Uri.fromFile(cameraFile));
				}
				break;
			}
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onClickView(View v) {
		Intent intent;
		// Each popup case toggles its popup: it shows when hidden and dismisses when already
		// showing.
		switch (v.getId()) {
		// 公司logo布局
		case R.id.layout_add_logo:
			showPicDialog();
			break;

		// 查找项目
		case R.id.tv_find_project:
			// The project search is started through BaseApplication and the company search through
			// an intent. Both report back through their observables to update().
			BaseApplication.getInstance().startActivity(
					AddFinancingFindProjectActivity.class);
			break;
		// 查找融资公司
		case R.id.tv_find_company:
			intent = new Intent(CMApplication.getApplicationContext(), AddFinancingFindCompanyActivity.class);
			startActivity(intent);
			break;

		// 公司地址 筛选
		case R.id.ib_company_address:
		case R.id.tv_company_address:
			if (!mListPopupWindow4.isShowing()) {
				mListPopupWindow4.show();
			} else {
				mListPopupWindow4.dismiss();
			}

			break;

		case R.id.ib_this_financing:
		case R.id.tv_round:
			if (!mListPopupWindow1.isShowing()) {
				mListPopupWindow1.show();
			} else {
				mListPopupWindow1.dismiss();
			}
			break;
		// 币种
		case R.id.ib_currency:
		case R.id.tv_currency:
			if (!mListPopupWindow5.isShowing()) {
				mListPopupWindow5.show();
			} else {
				mListPopupWindow5.dismiss();
			}
			break;
		case R.id.ib_project_kind:
		case R.id.tv_project_kind:
			if (!mListPopupWindow2.isShowing()) {
				mListPopupWindow2.show();
			} else {
				mListPopupWindow2.dismiss();
			}
			break;
		// Only ib_project_tags has a case that opens the tag dialog; tv_project_tags is registered
		// as a listener but has no case in this switch.
		case R.id.ib_project_tags:
			showTagDialog();
			break;
		case R.id.ib_financing_way:
		case R.id.tv_financing_way:
			if (!mListPopupWindow3.isShowing()) {
				mListPopupWindow3.show();
			} else {
				mListPopupWindow3.dismiss();
			}
			break;

		// 关于BP案例点击
		case R.id.ib_bp_case:
			// Flips bp_value between 0 and 1 and updates the icon, text color and text together,
			// matching the states set from the detail reply.
			if (bp_value == 0) {
				bp_value = 1;
				ib_bp_case.setBackgroundResource(R.drawable.open_case);
				tv_bp_tip
						.setTextColor(0xff000000);
				tv_bp_tip.setText("是");
			} else {
				bp_value = 0;
				ib_bp_case.setBackgroundResource(R.drawable.close_case);
				tv_bp_tip
						.setTextColor(0xff888888);
				tv_bp_tip.setText("否");
			}
			break;
		// i is set before the call; showInfoDialog uses its argument, and i is kept for
		// showPopupWindow.
		case R.id.tv_bp_tip_pop:
			i = 0;
			showInfoDialog(i);
			break;
		case R.id.ib_fa_case:
			if (fa_value == 0) {
				fa_value = 1;
				ib_fa_case.setBackgroundResource(R.drawable.open_case);
				tv_fa_tip
						.setTextColor(0xff000000);
				tv_fa_tip.setText("是");
			} else {
				fa_value = 0;
				ib_fa_case.setBackgroundResource(R.drawable.close_case);
				tv_fa_tip
						.setTextColor(0xff888888);
				tv_fa_tip.setText("否");
			}
			break;
		case R.id.tv_fa_tip_pop:
			i = 1;
			showInfoDialog(i);
			break;
			// 确定修改
		case R.id.tv_modify:
			// Every field is read trimmed except project_light.
			project_name = et_project_name.getText().toString().trim();
			company_name = et_company_name.getText().toString().trim();

			String round = tv_round
					.getText().toString().trim();
			String financing_moneys = et_financing_money.getText().toString().trim();
			String stock_sells = et_stock_sell.getText().toString().trim();
			String project_kind = tv_project_kind.getText()
					.toString().trim();
			String financing_way = tv_financing_way.getText()
					.toString().trim();
			String financing_function = et_financing_function.getText().toString().trim();
			String project_introduce = et_project_introduce.getText().toString().trim();
			String contact = et_contact.getText().toString().trim();
			String tell = et_tell.getText().toString().trim();
			String employee_count = et_employee_count.getText().toString().trim();
			String offical_website = et_offical_website.getText().toString().trim();
			String project_light = et_project_light.getText()
					.toString();
			DecimalFormat myformat = new DecimalFormat("#0.00");
			// Round-trips the input through "#0.00" and back to Double, so "12.345" is sent as
			// "12.35" and "5.10" as "5.1"; the fields are cleared first, so an emptied box is
			// caught by the empty check below.
			stock_sell = financing_money = null;
			if (!CMTextUtils.isEmpty(stock_sells)) {
				Double num = Double.parseDouble(stock_sells);
				stock_sell = String.valueOf(Double.valueOf(Double.parseDouble(myformat.format(num))));
			}
			
			if (!CMTextUtils.isEmpty(financing_moneys)) {
				Double money = Double.parseDouble(financing_moneys);
				financing_money = String.valueOf(Double.valueOf(Double.parseDouble(myformat.format(money))));
			}
			
			
			// 融资机会logo
			String epNeedLogo = null;
			// The logo path may be null if neither the detail reply nor an upload set it.
			if (mFileUploadinfo != null) {
				epNeedLogo = mFileUploadinfo.filePath;
			}
			// 融资机会标签
			String epNeedTag= "";
			// mDicTagInfoList is null until the tag list response arrives; until then the need's own
			// tags are sent.
			for (int i =0;mDicTagInfoList != null && i<mDicTagInfoList.size();i++) {
				DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
				if (info.isSelected) {
					epNeedTag+= info.tagNameCn+",";
				}
			}
			if (mDicTagInfoList == null && mDicTagInfoListSelected != null) {
				for (BaseInfo info : mDicTagInfoListSelected) {
					epNeedTag+= ((DicTagListInfo) info).tagNameCn+",";
				}
			}
			// Removes the trailing comma, so "A,B," becomes "A,B".
			if (CMTextUtils.isNotEmpty(epNeedTag)) {
				int lastIndex = epNeedTag.lastIndexOf(",");
				epNeedTag = epNeedTag.substring(0, lastIndex);
			}
			CMLog.i(TAG, TAG+"  epNeedTag="+epNeedTag);
			// Checks run in order. The first failure shows its toast and nothing is sent; only
			// when every check passes does the modify request go out, and its reply arrives as
			// actionId 58.
			if (TextUtils.isEmpty(project_name)) {
				ToastUtil.show("请填写项目名称");
			} else if (TextUtils.isEmpty(company_name)) {
				ToastUtil.show("请填写公司名称");
			} else if (TextUtils.isEmpty(round)) {
				ToastUtil.show("请选择轮次");
			} else if (TextUtils.isEmpty(financing_money)) {
				ToastUtil.show("请填写融资金额");
			} else if (TextUtils.isEmpty(stock_sell)) {
				ToastUtil.show("请填写股权出让");
			} else if (TextUtils.isEmpty(project_kind)) {
				ToastUtil.show("请选择项目种类");
			} else if (TextUtils.isEmpty(financing_way)) {
				ToastUtil.show("请选择融资方式");
			} else if (TextUtils.isEmpty(financing_function)) {
				ToastUtil.show("请填写融资用途");
			} else if (TextUtils.isEmpty(project_light)) {
				ToastUtil.show("请填写项目亮点");
			} else if (TextUtils.isEmpty(project_introduce)) {
				ToastUtil.show("请填写项目简介");
			} else if (TextUtils.isEmpty(contact)) {
				ToastUtil.show("请填写联系人");
			} else if (TextUtils.isEmpty(tell) || tell.length() != 11) {
				ToastUtil.show("请填写有效电话号码");
			} else if (financing_money.startsWith(".") || financing_money.endsWith(".")) {
				ToastUtil.show("融资金额不得为0");
			} else if (!CMTextUtils.isEmpty(financing_money) && !StringFormatUtil.isValidNumberMoney(financing_money)) {
				// 融资金额不得为"0"
				ToastUtil.show("融资金额不得为0");
			} else if (stock_sell.startsWith(".") || stock_sell.endsWith(".")) {
				ToastUtil.show("请输入0.01~99.99股权值");
			} else if (!CMTextUtils.isEmpty(stock_sell) && !StringFormatUtil.isValidNumberEquityTransfer(stock_sell)) {
				ToastUtil.show("请输入0.01~99.99股权值");
			} else if (CMTextUtils.isNotEmpty(offical_website) && !CMRegFormat.isValidWebSite(offical_website)) {
				ToastUtil.show("请输入正确网址");
			} else {
				// The project and company ids are the need's own or those picked since; currency and
				// the dictionary ids keep their initial 0 if nothing was loaded or chosen.
				DaoControler.getInstance(ModifyAddFinancingActivity.this).getModifyFinancing(bp_value,
						fa_value, company_name, employee_count, offical_website, projectKindId, project_name,
						project_introduce, roundId, financing_money, stock_sell, financingWayId, financing_function,
						contact, tell, id_project, id_company, project_light, currency, companyAddrId, epNeedId_edit, epNeedLogo, epNeedTag);
			}
			break;
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before initView, which looks up views from that layout.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_modify_new_add_financing);

		initView();

		// Read after initView. The same id goes into the detail request below and into every
		// modify request.
		epNeedId_edit = getIntent().getStringExtra("epNeedId");

		// 用以观察来自两个request响应的处理注册
		AddFinancingFindCompanyActivity.onFindCompanyObservable.addObserver(this);
		AddFinancingFindCompanyActivity.onFindCompanyNoObservable.addObserver(this);
		AddFinancingFindProjectActivity.onFindProjectObservable.addObserver(this);
		AddFinancingFindProjectActivity.onFindProjectNoObservable.addObserver(this);

		// These four dictionary requests and the tag request are answered in onResponseResult,
		// where replies 15, 13, 19, 18 and 156 are matched.
		DaoControler.getInstance(this).getDicList(16, 1);
		DaoControler.getInstance(this).getDicList(7, 1);
		DaoControler.getInstance(this).getDicList(24, 1);
		DaoControler.getInstance(this).getDicList(4, 2);
		// The detail reply arrives as actionId 42 and fills the form.
		DaoControler.getInstance(this).getFinancingDetails(
				epNeedId_edit);
		DaoControler.getInstance(this).getDicTagList(1, 1);
	}

	@Override
	protected void onDestroy() {
		// Unregisters from all four static observables so they stop holding a reference to this
		// destroyed activity.
		AddFinancingFindCompanyActivity.onFindCompanyObservable.deleteObserver(this);
		AddFinancingFindCompanyActivity.onFindCompanyNoObservable.deleteObserver(this);
		AddFinancingFindProjectActivity.onFindProjectObservable.deleteObserver(this);
		AddFinancingFindProjectActivity.onFindProjectNoObservable.deleteObserver(this);
		super.onDestroy();
	}

}
