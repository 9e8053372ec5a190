/*
 * Runs the identity-verification form: the user types a company, position and name, attaches an ID
 * card photo plus a name card or employment proof, and submits. Each photo comes from the camera
 * or the gallery, goes to the system crop activity, and is then saved and uploaded; the fileId in
 * the upload reply is stored by document kind. The fields i and fileType are set when an image
 * slot is tapped, and they carry across these activity round trips to decide which view shows the
 * crop and what kind is uploaded. On creation the screen fetches the existing verification record
 * and listens for the company picker's results.
 */
package com.evvinor.cool.ui.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Time;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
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
import com.evvinor.cool.info.FileUploadInfo;
import com.evvinor.cool.info.GetAutonymAuthenticationInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.view.PedataAlert;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.util.FileUtil;

import java.io.File;
import java.util.List;
import java.util.Observable;

/**
 * 实名认证
 */
public class AutonymAuthenticationActivity extends BaseActivity {
	/**
	 * Request code for the capture started by selectPicFromCamera; its result leads to cropping
	 * the saved file.
	 */
	public static final int REQUEST_CODE_CAMERA = 18;
	private EditText et_authentication_name,et_authentication_position,et_company_name;
	private Button bt_apply_authentication;
	private ImageView iv_upload_idcard,iv_upload_namecard,iv_upload_position;
	private String authentication_name;
	private String authentication_position;
	private String companyName;
	private String id_company;
	private PopupWindow popupWindow;
	private TextView tv_find;
	private AddFinancingFindCPListInfo info0;
	private byte[] bytes;
	private String verifyDesc;
	private View view;
	private Uri mCaptureUri; 
	private static final int REQ_IMAGE_CAMERA = 1;
	private static final int REQ_IMAGE_PHOTO = 2;
	/**
	 * Request code for the crop activity; its result triggers decoding, saving and uploading the
	 * photo.
	 */
	private static final int PHOTOZOOM = 0; // 缩放
	private FileUploadInfo mFileUploadinfo;
	/**
	 * These three ids are set only from upload replies, so a photo that is shown but not yet
	 * uploaded does not count at submission.
	 */
	private String idCardId;//身份证
	private String businessCardFileId;//名片
	private String employmentFileId;//在职证明
	/**
	 * Picks the image view for the next cropped photo: 0 is the ID card, 1 the name card, and any
	 * other value the employment proof; onClickView sets it before the picker opens.
	 */
	private int i;
	/**
	 * Upload kind passed to uploadFile; it is set together with i in onClickView.
	 */
	private int fileType;
	private Bitmap photo;
	private File cameraFile;
	/**
	 * Fixed crop output location, read and then deleted when the crop result arrives.
	 */
	private Uri uritempFile;
	/**
	 * Notified after a successful submission so that observers elsewhere can react.
	 */
	public static BaseObservable onApplyOkObservable = new BaseObservable();
	
	
	/**
	 * Offers camera or gallery. The camera needs mounted external storage, or only a toast shows
	 * and nothing opens. A missing handler activity is caught and only logged, and either choice
	 * ends in onActivityResult.
	 */
	public void onCreateDialog() {
		String[] items = new String[] {getString(R.string.carama_photo),getString(R.string.select_from_images)};
		PedataAlert.showListAlert(this, items,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int item) {
				if(item == 0){
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {				
						try {
							selectPicFromCamera();
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					} else {
						ToastUtil.show("请插入SD卡");
						return;
					}
				}else{
					try {
						// 调用android自带的图库
						Intent intent = new Intent(Intent.ACTION_PICK, null);
						intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
						// The gallery result arrives as REQ_IMAGE_PHOTO, with the picked image's
						// Uri in the data Intent.
						startActivityForResult(intent, REQ_IMAGE_PHOTO);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		});
	
	}


	/**
	 * Back shows the quit confirmation instead of closing at once; false is returned for every
	 * key, back included.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if( keyCode == KeyEvent.KEYCODE_BACK) {
			showQuitDialog();
			return false;
		}
		return false;
	}
	

	
	/**
	 * Replies are routed by actionId to the upload, submission or record branch. A reply succeeds
	 * only if the result code is OK, the list is non-empty, and its first item is non-null with
	 * error -1. Otherwise the item's msg is toasted, and for uploads and record fetches a
	 * no-network result code gets its own toast.
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList,int actionId,
			final int requestResultCode, int otherFlag) {
		CMLog.i(TAG, "onResponseResult resultCode="+requestResultCode);
		
		if (actionId == 50) {//上传图片接口返回
			// The progress dialog opened in onActivityResult is closed on every upload reply
			// before the result is checked, so a failure does not leave it showing.
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode == RESULT_CODE_OK) {
				if(resultInfoList != null && resultInfoList.size() > 0){
					final BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						// An error value of -1 means success.
						if(resultBase.error == -1){
							Toast.makeText(CMApplication.getApplicationContext(),"上传图片成功",Toast.LENGTH_LONG).show();
							
							mFileUploadinfo = (FileUploadInfo) resultBase;
							// The reply's filePath decides which id is filled. The substrings are
							// tested in this order, so the first match wins, and a path matching
							// none of them stores nothing.
							String filePath = mFileUploadinfo.filePath;
							if(filePath.contains("id_card")){//判断是否是身份证
								idCardId = mFileUploadinfo.fileId;
							}else if(filePath.contains("employment")){//判断是否是在职证明
								employmentFileId = mFileUploadinfo.fileId;
							}else if(filePath.contains("business_card")){//判断是否是名片
								businessCardFileId = mFileUploadinfo.fileId;
							}
							
							
						}else{
							Toast.makeText(CMApplication.getApplicationContext(),resultBase.msg,Toast.LENGTH_LONG).show();
						}
					} else {
						if(requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				}
			} else if(requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}else if(actionId == 51){//实名制申请接口返回
			if (requestResultCode == RESULT_CODE_OK) {
				if(resultInfoList != null && resultInfoList.size() > 0){
					final BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if(resultBase.error == -1){
							Toast.makeText(CMApplication.getApplicationContext(),"保存成功",Toast.LENGTH_LONG).show();
							// Observers are notified before finish, so they learn of the
							// submission as this screen closes.
							onApplyOkObservable.notifyObservers();//通知申请已提交
							finish();
						}else{
							Toast.makeText(CMApplication.getApplicationContext(),resultBase.msg,Toast.LENGTH_LONG).show();
						}
					} else {
						if(requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				}
			}
		}else if(actionId == 87){//获取实名制信息接口返回
			if (requestResultCode == RESULT_CODE_OK) {
				if(resultInfoList != null && resultInfoList.size() > 0){
					final BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						// The cast comes before the error check, so the first item must be a
						// GetAutonymAuthenticationInfo even on failure replies.
						GetAutonymAuthenticationInfo autonymInfo = (GetAutonymAuthenticationInfo) resultBase;
						if(resultBase.error == -1){
							// Only status 2 shows the popup, with verifyDesc as its text; any
							// other status is just logged.
							if(autonymInfo.status == 2){
								verifyDesc = autonymInfo.verifyDesc;
								showPopupWindow(view);
							}
							CMLog.i("autonym:" + autonymInfo.status);
						}else{
							Toast.makeText(CMApplication.getApplicationContext(),autonymInfo.msg,Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if(requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
		
	}
	
	
	/**
	 * 从相机获取图片
	 */
	
	public void selectPicFromCamera() {
		// Returns with a toast when no SD card is found, before any file is created.
		if (!CommonUtils.isExitsSdcard()) {
			String st = getResources().getString(R.string.sd_card_does_not_exist);
			Toast.makeText(getApplicationContext(), st, Toast.LENGTH_SHORT).show();
			return;
		}

		// The name is the user name plus the current milliseconds, so each capture gets a new
		// file; cameraFile keeps it for the result handler.
		cameraFile = new File(PathUtil.getInstance().getImagePath(), BaseApplication.getInstance().getUserName()
						+ System.currentTimeMillis() + ".jpg");
		// The folder is created first because the camera app writes straight to this path.
		cameraFile.getParentFile().mkdirs();
		startActivityForResult(
						new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
								MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(cameraFile)),
								REQUEST_CODE_CAMERA);
	}
	
    /**
     * Shows a centred, focusable tips popup over the decor view with verifyDesc as its content. It
     * dims the window to alpha 0.3 while open, and the dismiss listener puts alpha back to 1.
     */
    public void showPopupWindow(View view) { 

        //加载弹出框的布局： 
        View contentView = LayoutInflater.from(CMApplication.getApplicationContext()).inflate(R.layout.layout_popupwindow_tips, null); 
        TextView pop_close = (TextView) contentView.findViewById(R.id.tv_pop_close);
        TextView tipTitle = (TextView) contentView.findViewById(R.id.tv_tip_title);
        TextView tipContent = (TextView) contentView.findViewById(R.id.tv_tip_content);
        tipTitle.setText("实名认证提示");
        tipContent.setText(verifyDesc);
        pop_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// popupWindow is assigned further down before the popup is shown, so it is set by
				// the time a click can run this.
				popupWindow.dismiss();
			}
		});
        
        //主要设置宽高和触摸事件，其他默认 
        popupWindow = new PopupWindow(contentView, 
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true); 

        popupWindow.setTouchable(true); 

        // Returning false lets touches pass on to the popup's normal handling instead of being
        // consumed here.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() { 
                @Override 
                public boolean onTouch(View v, MotionEvent event) { 
                        // 返回false，不拦截touch事件 
                        return false; 
                } 
        }); 

		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_pop_bg));

		//设置好参数之后再show 
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);  
        
    //设置屏幕背景半透明 
    WindowManager.LayoutParams lp=getWindow().getAttributes();  
    // Lowering alpha on the activity window's attributes dims the whole screen behind the popup.
    lp.alpha=0.3f;  
    getWindow().setAttributes(lp);  
    
    //pop窗口关闭时把透明度变回来 
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {  
        @Override  
        public void onDismiss() {  
            WindowManager.LayoutParams lp=getWindow().getAttributes();  
            lp.alpha=1f;  
            getWindow().setAttributes(lp);  
        }  
    });  
    
   
    }
    
    /**
     * Sends the image to the crop action with an aspect ratio of 1.5 to 1, given as double extras,
     * and writes JPEG output to small.jpg at the external storage root; the result returns as
     * PHOTOZOOM.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1.5);
        intent.putExtra("aspectY", 1);

        // 设置输出返回值
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra("output", uritempFile);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); // 图片格式
        startActivityForResult(intent, PHOTOZOOM); // 裁剪后的图片保存到uritempFile
    }




	
	/**
	 * A chosen company fills id_company and the name through setViewData; a typed name with no
	 * match goes into both id_company and the text field.
	 */
	@Override
	public void update(Observable observable, Object info) {
		if (observable == AddFinancingFindCompanyActivity.onFindCompanyObservable) {//观察者用户进行实名制时寻找公司返回的数据
		info0 = (AddFinancingFindCPListInfo) info;
		setViewData();
		} else if(observable == AddFinancingFindCompanyActivity.onFindCompanyNoObservable){//观察者未寻找到公司时填写的公司名称
			String company = (String) info;
			id_company = company;
			et_company_name.setText(company);
		}
		
	}
	

	/**
	 * When info0 is null the previous id and name stay, and companyName is written to the field
	 * either way.
	 */
	private void setViewData() {
		if(info0 != null){
			this.id_company = info0.id;
			this.companyName = info0.title;
		}
		et_company_name.setText(companyName);
	}


	/**
	 * Only the positive button finishes the activity; the other one just closes the dialog.
	 */
	private void showQuitDialog() {
		CMDialogUtil.showDialog(this, "提示", "确定要退出吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	finish();
            }
        }, null, true);
	}
	

	
	

	/**
	 * Wires the title-bar arrow to the quit dialog, and routes the three image slots, the submit
	 * button and the find link to onClickView through this activity as listener.
	 */
	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("实名认证", R.drawable.top_left_black_arrows, 0,
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								showQuitDialog();
							}
						}, null);
		
		 iv_upload_idcard = (ImageView) findViewById(R.id.iv_upload_idcard);//身份证图片
		 iv_upload_namecard = (ImageView) findViewById(R.id.iv_upload_namecard);//名片图片
		 iv_upload_position = (ImageView) findViewById(R.id.iv_upload_position);//在职证明
		 et_company_name = (EditText) findViewById(R.id.et_company_name);
		 et_authentication_position = (EditText) findViewById(R.id.et_authentication_position);
		 et_authentication_name = (EditText) findViewById(R.id.et_authentication_name);
		 bt_apply_authentication = (Button) findViewById(R.id.bt_apply_authentication);
		 tv_find = (TextView) findViewById(R.id.tv_find);
		 
		
		 iv_upload_idcard.setOnClickListener(this);
		 iv_upload_namecard.setOnClickListener(this);
		 iv_upload_position.setOnClickListener(this);
		 bt_apply_authentication.setOnClickListener(this);
		 tv_find.setOnClickListener(this);
	}
	
	
	/**
	 * Drives the chain from camera or gallery to crop to upload. Any exception, such as a failed
	 * stream open, is caught and logged, so that step ends silently.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			switch (requestCode) {
			case REQUEST_CODE_CAMERA://相机返回结果
				// The camera result is accepted whenever the output file exists, and resultCode is
				// not checked.
				if (cameraFile != null && cameraFile.exists()) {
					startPhotoZoom(Uri.fromFile(cameraFile));
				}
				break;
			case REQ_IMAGE_CAMERA:// 相机返回结果
				if (resultCode == RESULT_OK) {
					startPhotoZoom(mCaptureUri);
				}
				break;
				
			case REQ_IMAGE_PHOTO://从相册选择返回结果 
                if (data != null && data.getData() != null) {
                    startPhotoZoom(data.getData());
                }

				break;
			case PHOTOZOOM:
				if (resultCode == RESULT_OK) {
					// Decodes the cropped file and then deletes it, so the next crop starts from
					// nothing; the bitmap stays in photo for saving.
					photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(uritempFile));
					new File(uritempFile.getPath()).delete();
					if (i == 0) {
					iv_upload_idcard.setImageBitmap(photo);
					}else if(i == 1){
					iv_upload_namecard.setImageBitmap(photo);
					}else{
					iv_upload_position.setImageBitmap(photo);
					}
					Time t = new Time();  
					t.setToNow(); // 取得系统时间。  
					int year = t.year;  
					int month = t.month + 1;  
					int date = t.monthDay;  
					int hour = t.hour; // 0-23  
					int minute = t.minute;  
					int second = t.second;  
					// The parts are joined without zero padding, so month 1 and day 12 give "112".
					// The name starts with id_picture_ for every slot.
					String times = Integer.toString(year)+ Integer.toString(month)
					+ Integer.toString(date)
					+ Integer.toString(hour) + Integer.toString(minute)
					+ Integer.toString(second);  
					String fileName = "id_picture_"+ times + ".png"; 
					// The path returned by FileUtil is uploaded with the fileType chosen in
					// onClickView, and the reply returns as action 50.
					String photoPath = FileUtil.saveBitmap(fileName, photo); 
					// The dialog cannot be cancelled; the upload's answer, success or failure, closes it.
					mProgressDialog = ProgressDialog.show(this, null, "正在上传...");
					mProgressDialog.setCancelable(false);
					DaoControler.getInstance(this).uploadFile(photoPath,fileName,fileType);
        			
                }
				
				
				break;

			default:
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}





	/**
	 * Image slots set i and fileType (ID card 2, name card 5, employment proof 3) before opening
	 * the picker, so tapping another slot before a result arrives overwrites both.
	 */
	@Override
	protected void onClickView(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_find://查找公司
			intent = new Intent(CMApplication.getApplicationContext(),AddFinancingFindCompanyActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_upload_idcard://上传身份证
			i = 0;
			fileType = 2;
			onCreateDialog();
			break;
			
		case R.id.iv_upload_namecard://上传名片证明
			i = 1;
			fileType = 5;
			onCreateDialog();
			break;
			
		case R.id.iv_upload_position://上传在职身份证明
			i = 2;
			fileType = 3;
			onCreateDialog();
			break;
			
		case R.id.bt_apply_authentication://上传实名认证申请
			// Fields are read fresh on submit, so text typed after picking a company replaces the
			// picked name, while id_company keeps whatever the finder last set.
			companyName = et_company_name.getText().toString();
			authentication_position = et_authentication_position.getText().toString();
			authentication_name = et_authentication_name.getText().toString();
			
			
			// A name card or employment proof counts as provided only once its upload has returned
			// a fileId. The ID card likewise requires idCardId.
			boolean mycardOK = false;
			if (CMTextUtils.isNotEmpty(businessCardFileId) ) {
				mycardOK = true;
			}
			boolean employOK = false;
			if (CMTextUtils.isNotEmpty(employmentFileId) ) {
				employOK = true;
			}
			
			
			// Checks run in order and stop at the first failure with a toast: company, position,
			// name, ID card, then at least one of name card or employment proof.
			if(CMTextUtils.isEmpty(companyName)){
				ToastUtil.show("请填写公司名称");
				return;
			}
			if(CMTextUtils.isEmpty(authentication_position)){
				ToastUtil.show("请填写职位");
				return;
			}
			if(CMTextUtils.isEmpty(authentication_name)){
				ToastUtil.show("请填写姓名");
				return;
			}
			
			if(CMTextUtils.isEmpty(idCardId)){
				ToastUtil.show("请上传身份证");
				return;
			}
			if(!mycardOK && !employOK){
				ToastUtil.show("请上传名片证明或在职证明");
				return;
			}
			// If no finder result arrived, id_company is sent as an empty string instead of null.
			if (id_company == null) {
				id_company = "";
				
			}
			
			// The reply returns as action 51 in onResponseResult.
			DaoControler.getInstance(this).saveAuthentication(id_company,companyName,authentication_position,authentication_name,idCardId,employmentFileId,businessCardFileId);
			
			
			break;
		default:
			break;
		}
		
	}

	/**
	 * Both finder observers are added after initView so that update can write to et_company_name;
	 * then the existing record is requested, and its reply returns as action 87.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_autonym_authentication);
		initView();
		// These observers are added here and removed in onDestroy.
		AddFinancingFindCompanyActivity.onFindCompanyObservable.addObserver(this);//添加寻找公司返回值观察者
		AddFinancingFindCompanyActivity.onFindCompanyNoObservable.addObserver(this);//添加未寻找到公司名称返回值观察者
		
		DaoControler.getInstance(this).getAutonymAuthentication();//获取实名制信息接口
	}

	@Override
	protected void onDestroy() {
		// Removing the observers stops the static observables from holding this activity after it
		// is destroyed.
		AddFinancingFindCompanyActivity.onFindCompanyObservable.deleteObserver(this);
		AddFinancingFindCompanyActivity.onFindCompanyNoObservable.deleteObserver(this);
		super.onDestroy();
	}
}
