/*
 * Shows a share screen for the ShareContentInfo passed in the launching Intent and posts its text
 * and image as a Weibo status. Pressing send checks PersistTool for a saved access token. With no
 * token it runs SSO authorization, and AuthListener saves the uid, token and expiry on success.
 * With a token it shows a progress dialog and uploads the post. mListener handles the server
 * reply: a posted status closes the dialog and the activity, and other replies are only toasted.
 */
package com.android.common.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.R;
import com.android.common.info.ShareContentInfo;
import com.android.common.tool.PersistTool;
import com.android.common.util.CMBitmapUtil;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.sina.weibo.sdk.api.share.BaseRequest;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.Status;
import com.sina.weibo.sdk.openapi.models.StatusList;
import com.sina.weibo.sdk.utils.LogUtil;

public class ShareActivity extends Activity implements View.OnClickListener,
		IWeiboHandler.Request {
	private static final String TAG = "ShareActivity";

	/**
	 * Key of the Intent extra that must hold a Parcelable ShareContentInfo; onCreate throws if it
	 * is absent.
	 */
	public static final String SHARE_CONTENT_INFO = "SHARE_CONTENT_INFO";

	/** 微博微博分享接口实例 */
	private IWeiboShareAPI mShareWeiboAPI;

	// 微博 OpenAPI 回调接口。
	private RequestListener mListener = new RequestListener() {
		@Override
		public void onComplete(String response) {
			// Empty responses are ignored. The reply is classified only by its leading JSON key:
			// "statuses" means a timeline, "created_at" means a posted status, and anything else
			// is shown raw.
			if (!TextUtils.isEmpty(response)) {
				LogUtil.i(TAG, response);
				if (response.startsWith("{\"statuses\"")) {
					// 调用 StatusList#parse 解析字符串成微博列表对象
					StatusList statuses = StatusList.parse(response);
					// The toast reports statusList.size(), which is the number of items parsed,
					// not total_number.
					if (statuses != null && statuses.total_number > 0) {
						ToastUtil.show("获取微博信息流成功, 条数: "
								+ statuses.statusList.size());
					}
				} else if (response.startsWith("{\"created_at\"")) {
					// 调用 Status#parse 解析字符串成微博对象
					Status.parse(response);
					// The dialog was opened in tryGetAuth just before sending, so a successful
					// post closes it here.
					if (mProgressDialog != null && mProgressDialog.isShowing()) {
						mProgressDialog.dismiss();
						mProgressDialog.cancel();
					}
					ToastUtil.show("发送微博成功");
					// This is the only path in the listener that closes the activity.
					finish();
				} else {
					ToastUtil.show(response);
				}
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			LogUtil.e(TAG, e.getMessage());
			// The exception message is parsed as a server error body, and that error is toasted.
			// The progress dialog is not touched on this path.
			ErrorInfo info = ErrorInfo.parse(e.getMessage());
			ToastUtil.show(info.toString());
		}
	};


	/**
	 * PersistTool keys, written by AuthListener after a valid authorization and read back by
	 * tryGetAuth and sendInfoToWeb.
	 */
	private static final String KEY_UID = "uid";
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private static final String KEY_EXPIRES_IN = "expires_in";

	// 授权认证所需的信息
	private WeiboAuth mWeiboAuth;
	private SsoHandler mSsoHandler;
	/**
	 * 封装了 "access_token"，"expires_in"，"refresh_token"，并提供了他们的管理功能
	 */
	private Oauth2AccessToken mAccessToken;

	/** 分享内容对象 */
	private ShareContentInfo mInfo;

	private TextView mTextViewTitle;
	private TextView mEditTextContentText;
	private ImageView mImageViewContentIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);

		Bundle bundle = getIntent().getExtras();

		mInfo = bundle.getParcelable(SHARE_CONTENT_INFO);

		if (mInfo == null) {
			throw new RuntimeException(
					"start ShareActivity ShareContentInfo can not be null");
		}

		findViewById(R.id.button_action_cancel).setOnClickListener(this);
		findViewById(R.id.button_action_send).setOnClickListener(this);

		mTextViewTitle = (TextView) findViewById(R.id.textView_main_tab_title);
		mEditTextContentText = (TextView) findViewById(R.id.editText_content_text);
		mImageViewContentIcon = (ImageView) findViewById(R.id.imageView_content_icon);

		// Must come after the findViewById calls, since it writes into those views.
		initDataToUI();

		// 创建微博分享接口实例
		mShareWeiboAPI = WeiboShareSDK.createWeiboAPI(this,
				"YOUR_WEIBO_APP_KEY");

		// 处理微博分享接口被第三方应用启动时传递的数据
		mShareWeiboAPI.handleWeiboRequest(getIntent(), this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.button_action_cancel) {
			finish();
		} else if (id == R.id.button_action_send) {
			// 第一次和应用绑定，进行授权操作
			tryGetAuth();
		}
	}

	/**
	 * The branch depends only on whether a stored token string exists. Expiry is not checked here.
	 * After a successful authorization nothing is sent automatically; pressing send again finds
	 * the saved token and takes the else branch.
	 */
	public void tryGetAuth(){
		String access_token = PersistTool.getString(KEY_ACCESS_TOKEN, null);

		if (TextUtils.isEmpty(access_token)){

			mWeiboAuth = new WeiboAuth(this, "YOUR_WEIBO_APP_KEY",
					"https://api.weibo.com/oauth2/default.html",
					"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
			mSsoHandler = new SsoHandler(this, mWeiboAuth);
			mSsoHandler.authorize(new AuthListener());

		}else{
			// The dialog is created before the upload so that mListener can dismiss it when the
			// post succeeds.
			mProgressDialog = CMDialogUtil.showProgressDialog(this, "正在发送", true);
			sendInfoToWeb();
		}
	}

	private ProgressDialog mProgressDialog;

	/**
	 * Requests delivered through handleWeiboRequest in onCreate are accepted and ignored.
	 */
	@Override
	public void onRequest(BaseRequest request) {

	}

	/**
	 * 初始化需要显示的数据到界面
	 */
	private void initDataToUI() {
		// For a platformName of "微博", the title reads "分享到微博".
		mTextViewTitle.setText(String.format("分享到%s", mInfo.platformName));
		mEditTextContentText.setText(mInfo.description);
		// picRe is a drawable resource id. The same id supplies the bitmap uploaded in
		// sendInfoToWeb.
		mImageViewContentIcon.setBackgroundResource(mInfo.picRe);

	}

	/** 执行发布消息 */
	private void sendInfoToWeb() {
		// 获取当前已保存过的 Token
		if (mAccessToken == null) {
			// The field is still null when the token came from storage instead of from
			// AuthListener in this activity instance. Missing values fall back to "" and 0.
			mAccessToken = new Oauth2AccessToken();
			mAccessToken.setUid(PersistTool.getString(KEY_UID, ""));
			mAccessToken.setToken(PersistTool.getString(KEY_ACCESS_TOKEN, ""));
			mAccessToken.setExpiresTime(PersistTool.getLong(KEY_EXPIRES_IN, 0L));

		}

		// 实例化微博内容 API
		mStatusesAPI = new StatusesAPI(mAccessToken);

		// The preview icon's resource is turned into a Bitmap and uploaded with the description as
		// the status text. The reply arrives in mListener.
		Bitmap bitmapByResId = CMBitmapUtil.getBitmapByResId(mInfo.picRe);

		// 执行微博内容发布操作，并指定回调
		mStatusesAPI.upload(mInfo.description, bitmapByResId, null, null,
				mListener);
	}

	private StatusesAPI mStatusesAPI;

	/**
	 * 微博认证授权回调类。
	 * 授权成功后，将 access_token、expires_in、uid 保存到本地。
	 */
	class AuthListener implements WeiboAuthListener {

		@Override
		public void onComplete(Bundle values) {
			// Builds the token from the authorization result bundle.
			mAccessToken = Oauth2AccessToken.parseAccessToken(values);
			// Only a valid session is persisted, so a failed attempt leaves the next send press on
			// the authorization path.
			if (mAccessToken.isSessionValid()) {
				PersistTool.saveString(KEY_UID, mAccessToken.getUid());
				PersistTool.saveString(KEY_ACCESS_TOKEN, mAccessToken.getToken());
				PersistTool.saveLong(KEY_EXPIRES_IN, mAccessToken.getExpiresTime());
				ToastUtil.show("授权成功");

			} else {
				// On an invalid session the bundle's "code" value, if present, is logged for
				// diagnosis.
				String code = values.getString("code");
				ToastUtil.show("授权失败");
				if (!TextUtils.isEmpty(code)) {
					CMLog.d(TAG, "code=" + code);
				}
			}
		}

		@Override
		public void onCancel() {
			// Cancelling stores nothing, so the next send press starts authorization again.
			ToastUtil.show("授权取消");
		}

		@Override
		public void onWeiboException(WeiboException e) {
			ToastUtil.show("授权失败");
		}
	}


}
