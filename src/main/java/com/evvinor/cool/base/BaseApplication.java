/*
 * Application singleton that sets up outside services at startup and offers app-wide helpers.
 * onCreate publishes the instance first. It then configures Umeng push, including a custom
 * notification layout and the routing of notification taps to detail screens, the Easemob chat
 * helper and its options, crash handling, and Universal Image Loader. Activities register in a
 * shared list, so they can be looked up by class name, pruned, or all finished on exit or crash.
 * Other code reaches these helpers through getInstance(), which returns null until onCreate has
 * run.
 */
package com.evvinor.cool.base;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.easemob.EMCallBack;
import com.easemob.applib.controller.DemoHXSDKHelper;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.message.MiPushRegistar;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.UmengRegistrar;
import com.umeng.message.entity.UMessage;
import com.evvinor.cool.R;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.ui.activity.DetailActivity;
import com.evvinor.cool.ui.activity.InvestFinancingDetailsActivity;
import com.evvinor.cool.ui.activity.ReportDetailsActivity;
import com.evvinor.cool.ui.activity.news.NewsListDetailActivity;
import com.evvinor.cool.util.StringFormatUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseApplication extends Application implements CMApplication.CMAppCrashListener {

    private static final String TAG = "BaseApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Set in onCreate before any initializer runs. getInstance returns null before that, and
     * initImageLoader reads this field directly.
     */
    private static BaseApplication mBaseApplication = null;

    public static BaseApplication getInstance() {
        return mBaseApplication;
    }

    private PushAgent mPushAgent;

    /**
     * Shared registry of activities in the order they were saved. Saving the same activity twice
     * leaves two entries, and each remove call drops only the first match.
     */
    private List<Activity> activityList = new ArrayList<Activity>();

    public void saveActivity(Activity activity) {
        activityList.add(activity);
    }
    
    /**
     * Removes the first entry equal to the argument, with the same effect as deleteActivity.
     */
    public void remoreActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes and drops each activity whose simple class name differs from the given one. So
     * every instance of that class survives, not only the one passed. A null argument does
     * nothing.
     */
    public void clearActivityListExcept(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activityList != null && activityList.size() > 0) {
            // Walking from the end keeps the indices still to be visited valid after remove(i).
            // Example: the list [A, B, A] with A kept removes only index 1, leaving [A, A].
            for (int i = activityList.size() - 1; i >= 0; i--) {

                Activity ay = activityList.get(i);
                if (ay != null && !ay.getClass().getSimpleName().equals(activity.getClass().getSimpleName())) {
                    ay.finish();
                    activityList.remove(i);
                }
            }
        }
    }

    public void deleteActivity(Activity activity) {
        activityList.remove(activity);
    }

    // UMPush  
    private String pushDeviceToken;

    /**
     * Returns the token stored once during initUmengPushAgent, or an empty string while the push
     * agent is disabled. The token is not re-read here.
     */
    public String getPushDeviceToken() {
        if (mPushAgent.isEnabled()) {
            return pushDeviceToken;
        }
        return "";
    }

    public Activity getActivityByName(String name) {
        Activity ay = null;
        // 从后向前遍历，返回列表中最早的匹配项
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity current = activityList.get(i);
            if (current.getClass().getSimpleName().equals(name)) {
                ay = current;
            }
        }
        return ay;
    }

    /**
     * Finishes every registered activity from newest to oldest, then empties the list and clears
     * the DAO listeners. Null entries are skipped.
     */
    public void exitApp() {
        if (activityList != null) {
            for (int i = activityList.size() - 1; i >= 0; i--) {
                Activity ay = activityList.get(i);
                if (ay != null) {
                    ay.finish();
                }
            }
            activityList.clear();
        }
        DaoControler.clearAllListeners();
    }

    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;

    @Override
    public void onCreate() {
        super.onCreate();

        // Publish the instance first, because initImageLoader and the startActivity helpers read
        // it through mBaseApplication and getInstance.
        mBaseApplication = this;
        initUmengPushAgent();
        // onInit must run before initEasemobConfig, which reads the chat options from
        // EMChatManager.
        hxSDKHelper.onInit(getApplicationContext());
        initEasemobConfig();

        // Registers this object as the crash listener, so a crash reaches onMyAppCrash and closes
        // all tracked activities.
        CMApplication.onCreate(this).setUncaughtExceptionSaveTpSDcardUpload(true, false, this);
        EMChat.getInstance().setDebugMode(false);

        // Must run before the first displayWebImage call, since mImageLoader and mOptions stay
        // null until then.
        initImageLoader();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void displayWebImage(String url, ImageView iv) {
        // When CMTextUtils reports the URL empty, only an error is logged and the ImageView is
        // left as it was; the loading placeholder is not applied.
        if (CMTextUtils.isEmpty(url)) {
            CMLog.e(TAG, "displayWebImage is null!!");
        } else {
            mImageLoader.displayImage(url, iv, mOptions);
        }
    }

    /**
     * 初始化的操作方法
     * init UMengPushAgent Configs
     */
    private void initUmengPushAgent() {
        // 启动推送服务，注册设备
        mPushAgent = PushAgent.getInstance(BaseApplication.this);
        mPushAgent.enable();
        // Stored once here and not refreshed later, so getPushDeviceToken returns whatever the
        // registrar held at startup.
        pushDeviceToken = UmengRegistrar.getRegistrationId(this);
        // 关闭调试模式
        mPushAgent.setDebugMode(false);

        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             * */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // new Handler() binds to the calling thread's Looper, so this callback must arrive
                // on a thread that has one, and the tracking call runs on that thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // 对自定义消息的处理方式，点击或者忽略
                        boolean isClickOrDismissed = true;
                        if (isClickOrDismissed) {
                            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                        } else {
                            // 对自定义消息的忽略统计
                            UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
                        }
                    }
                });
            }

            /**
             * 自定义通知栏样式的回调方法
             * */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                Notification mNotification;
                // Only builder_id 1 gets the custom RemoteViews layout. Every other id falls
                // through to the SDK's default notification.
                switch (msg.builder_id) {

                case 1:
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                    myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                    myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                    // getLargeIcon and getSmallIconId are inherited from UmengMessageHandler and
                    // take the icons from the message.
                    myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
                    myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
                    builder.setContent(myNotificationView);
                    builder.setContentTitle(msg.title).setContentText(msg.text).setTicker(msg.ticker).setAutoCancel(true);
                    mNotification = builder.build();
                    // 将自定义的RemoteViews直接设置到生成的Notification上
                    mNotification.contentView = myNotificationView;
                    break;
                default:
                    // 其他builder_id使用默认样式
                    mNotification = super.getNotification(context, msg);
                    break;
                }
                return mNotification;
            }

        };
        mPushAgent.setMessageHandler(messageHandler);

        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                CMLog.i(TAG, "dealWithCustomAction push msg=" + msg.toString());
                // Routing reads four keys from the push extras: URL, smtId, smtType and pushTitle.
                // Any of them may be absent, and get then returns null.
                Map<String, String> extra = msg.extra;
                String jumpType = extra.get("URL");
                String jumpWhere = extra.get("smtId");
                String type = extra.get("smtType");
                String pushTitle = extra.get("pushTitle");

                // This intent serves both the direct-URL branch and the generic fallback branch.
                // The report, financing and news branches launch their own screens.
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                //呼叫url链接
                if (CMTextUtils.isNotEmpty(jumpType) && CMTextUtils.isNotEmpty(type)) {
                    // A non-empty URL together with a non-empty smtType opens DetailActivity
                    // showing that URL directly. In this case smtId is ignored.
                    intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
                    intent.putExtra("ACTION_NAME_EVENT_ID", jumpType);

                    if (CMTextUtils.isNotEmpty(pushTitle)) {
                        intent.putExtra("ACTION_NAME_TYPE_TITLE", pushTitle);
                    }

                    BaseApplication.this.startActivity(intent);
                } else {

                    //以下部分跳转到详情，需要id和type
                    if (!CMTextUtils.isNotEmpty(jumpWhere) || !CMTextUtils.isNotEmpty(type)) {
                        // Without both smtId and smtType, the tap opens nothing.
                        return;
                    }

                    // Keeps the original smtType, because type is overwritten below with the
                    // mapped next type and the asset checks must still test the original value.
                    String typeName = type;
                    //呼叫报告
                    String typeReport = "openReportDetail";
                    //投融资需求
                    String typeFinancing = "openFinancingDetail";
                    //呼叫Zero2ipo新闻
                    String typeNews = "openZero2ipoNewsDetail";
                    if (typeName.equals(typeReport)) {

                        // Example: smtType openReportDetail with smtId 42 opens
                        // ReportDetailsActivity with the extra reportId set to the string 42.
                        BaseApplication.getInstance().startActivity(ReportDetailsActivity.class, "reportId", jumpWhere);

                    } else if (typeName.equals(typeFinancing)) {

                        BaseApplication.getInstance().startActivity(InvestFinancingDetailsActivity.class, "epNeedId", jumpWhere);

                    }
                    //呼叫新闻
                    else if (typeName.equals(typeNews)) {

                        Intent intentNews = new Intent();
                        intentNews.setClass(context, NewsListDetailActivity.class);
                        intentNews.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // smtId must be a decimal integer here, because Integer.parseInt throws
                        // NumberFormatException otherwise. pushTitle is passed even when it is
                        // null.
                        intentNews.putExtra("INTENT_ACTION_KEY_NEWS_ID", Integer.parseInt(jumpWhere));
                        intentNews.putExtra("INTENT_ACTION_KEY_NEWS_TITLE", pushTitle);
                        intentNews.putExtra("INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL", 0);

                        BaseApplication.this.startActivity(intentNews);

                    }
                    //其他栏目
                    else {

                        //设置站内标题
                        String title = StringFormatUtil.getDetailTitleByType(type);
                        // Both the default title and the next screen type are derived from the
                        // original smtType by StringFormatUtil.
                        type = StringFormatUtil.getNextDetailTypeByType(type);

                        //JUST SHOW 页面
                        if (type.equals("ACTION_NAME_TYPE_SHOW_JUST")) {

                            //P2P
                            if (typeName.equals("P2PTopic")) {
                                // When the mapped type is show-just, the listed types replace
                                // smtId with the path of a bundled HTML page under android_asset.
                                // Other show-just types keep smtId as the address to show.
                                jumpWhere = "file:///android_asset/smt_native_resources/P2PTopic/index.html";
                            } else if (typeName.equals("MonReportInvest")) {
                                jumpWhere = "file:///android_asset/smt_native_resources/MonReportInvest/index.html";
                            } else if (typeName.equals("MonReportMa")) {
                                jumpWhere = "file:///android_asset/smt_native_resources/MonReportMa/index.html";
                            } else if (typeName.equals("MonReportFund")) {
                                jumpWhere = "file:///android_asset/smt_native_resources/MonReportFund/index.html";
                            } else if (typeName.equals("MonReportIPO")) {
                                jumpWhere = "file:///android_asset/smt_native_resources/MonReportIPO/index.html";
                            } else if (typeName.equals("MonReportNeed")) {
                                jumpWhere = "file:///android_asset/smt_native_resources/MonReportNeed/index.html";
                            }
                        }
                        // Example: smtType P2PTopic mapped to show-just sends the asset index.html
                        // path as ACTION_NAME_EVENT_ID and, with no pushTitle, sends the
                        // StringFormatUtil title.
                        intent.putExtra("ACTION_NAME_TYPE", type);
                        intent.putExtra("ACTION_NAME_EVENT_ID", jumpWhere);

                        if (CMTextUtils.isNotEmpty(pushTitle)) {
                            intent.putExtra("ACTION_NAME_TYPE_TITLE", pushTitle);
                        } else {
                            intent.putExtra("ACTION_NAME_TYPE_TITLE", title);
                        }

                        BaseApplication.this.startActivity(intent);
                    }
                }
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        // 小米推送注册
        if (MiPushRegistar.checkDevice(this)) {
            // Runs only when MiPushRegistar.checkDevice accepts the device.
            String appId = "YOUR_MIPUSH_APP_ID";
            String appKey = "YOUR_MIPUSH_APP_KEY";
            MiPushRegistar.register(this, appId, appKey);
        }
    }

    private void initImageLoader() {
        File cacheDir = StorageUtils.getCacheDirectory(mBaseApplication);
        CMLog.i(TAG, "ImageLoader cacheDir=" + cacheDir);
        // The memory cache is a 2 MiB LRU (2 * 1024 * 1024 = 2,097,152 bytes). The disk cache is
        // capped at 50 MiB and 100 files. Three loader threads run at priority NORM_PRIORITY - 1 =
        // 4, and tasks are served first in, first out.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mBaseApplication)
                .memoryCacheExtraOptions(480, 800)
                // max width, max height，即保存的每个缓存文件的最大长宽
                .threadPoolSize(3) // 线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 1).tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory().memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                // You can pass your own memory cache
                // implementation你可以通过自己的内存缓存实现
                .memoryCacheSize(2 * 1024 * 1024).memoryCacheSizePercentage(13)
                .diskCache(new UnlimitedDiscCache(cacheDir)) // 你可以自己配置你的缓存路径
                .diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(100) // 缓存的文件数量
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator()) // 用URI的HASHCODE命名缓存文件
                .imageDownloader(new BaseImageDownloader(mBaseApplication)) // 图片下载器
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple()) // 图片显示的配置
                .writeDebugLogs().build();

        // init configures the process-wide ImageLoader singleton, which every displayWebImage call
        // then uses with mOptions.
        mImageLoader = ImageLoader.getInstance();
        mImageLoader.init(config);

        // 图像保存在内存中
        // 图像保存在sd卡中
        // 图片以RGB_565解码
        mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.comment_default)
                .showImageOnFail(R.drawable.comment_default).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Created when the class loads, so the chat helper exists before onCreate calls onInit. The
     * user name, password and logout methods below all delegate to it.
     */
    public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();

    /**
     * 聊天通知配置,在调用DemoHXSDKHelper.onInit()之后调用
     */
    private void initEasemobConfig() {
        // 获取到EMChatOptions对象
        EMChatOptions options = EMChatManager.getInstance().getChatOptions();
        // 设置收到消息是否有新消息通知
        options.setNotifyBySoundAndVibrate(true);
        // 设置收到消息是否有声音提示
        options.setNoticeBySound(true);
        // 设置收到消息是否震动
        options.setNoticedByVibrate(true);
        // 设置是否使用扬声器
        options.setUseSpeaker(true);
        // 设置是否后台时就显示notification bar提示
        options.setShowNotificationInBackgroud(true);
        // 设置是否自动同意邀请
        options.setAcceptInvitationAlways(false);
    }

    public void setUserName(String username) {
        hxSDKHelper.setHXId(username);
    }

    public void setPassword(String pwd) {
        hxSDKHelper.setPassword(pwd);
    }

    public String getUserName() {
        return hxSDKHelper.getHXId();
    }

    public String getPassword() {
        return hxSDKHelper.getPassword();
    }

    /**
     * Passes isGCM and the callback unchanged to the chat helper's logout.
     */
    public void logout(boolean isGCM, final EMCallBack emCallBack) {
        hxSDKHelper.logout(isGCM, emCallBack);
    }

    /**
     * Crash callback from CMApplication. It ignores the exception text and type and finishes every
     * tracked activity through exitApp.
     */
    @Override
    public void onMyAppCrash(String excption, int msgType) {
        exitApp();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the intent starts from the application context
     * rather than from an activity.
     */
    public void startActivity(Class activity) {
        Intent intent = new Intent(getInstance(), activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getInstance().startActivity(intent);
    }

    /**
     * 启动某个activity，带着一个field的参数
     */
    public void startActivity(Class activity, String key, boolean value) {
        Intent intent = new Intent(getInstance(), activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(key, value);
        getInstance().startActivity(intent);
    }

    /**
     * Same as the other overloads but with an int extra; the overloads differ only in the value
     * type put under the key.
     */
    public void startActivity(Class activity, String key, int value) {
        Intent intent = new Intent(getInstance(), activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(key, value);
        getInstance().startActivity(intent);
    }

    /**
     * String variant, used by the push routing to pass the report and financing ids.
     */
    public void startActivity(Class activity, String key, String value) {
        Intent intent = new Intent(getInstance(), activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(key, value);
        getInstance().startActivity(intent);
    }
}
