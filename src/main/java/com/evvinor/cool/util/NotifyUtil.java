/*
 * Plays a beep, vibrates, or does both as a notice, depending on two saved user settings read from
 * CurrentUserLoginData. The vibration waits 100 ms, buzzes for 400 ms, then pauses 100 ms, without
 * repeating. The sound pool and vibrator are kept in static fields so that release() can free or
 * stop them later.
 */
package com.evvinor.cool.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.evvinor.cool.R;
import com.evvinor.cool.data.CurrentUserLoginData;

public class NotifyUtil {
    private static final String TAG = "NotifyUtil";
    /**
     * Replaced on every sound() call; it holds the pool that is loading or playing the latest
     * beep.
     */
    static SoundPool soundPool;
    static Vibrator vibrator;

    /**
     * 最终点通知,根据配置来振动和声音
     */
    public static void notifyVibrateAndSoundByConfig() {
        // Both settings are read fresh on each call, so a change applies to the next notice.
        boolean isVibrate = CurrentUserLoginData.getInstance().getIsEmNoticeByVibrate();
        boolean isSound = CurrentUserLoginData.getInstance().getIsEmNoticeBySound();
        CMLog.i(TAG, "notifyVibrateAndSoundByConfig isVibrate=" + isVibrate + "   isSound=" + isSound);
        if (isVibrate) {
            vibrate();
        }
        if (isSound) {
            sound();
        }
    }

    /**
     * 释放资源
     */
    public static void release() {
        // Only the latest SoundPool is released; each sound() call releases the earlier pool
        // before making a new one.
        if (soundPool != null)
            soundPool.release();
        // Stops any vibration still running from the last vibrate() call.
        if (vibrator != null)
            vibrator.cancel();
    }

    /**
     * 发出MP3提示音的方法
     */
    private static void sound() {
        //可以同时播放多个音效
        if (soundPool != null)
            soundPool.release();
        // Allows up to 10 streams on the system stream; a fresh pool is made for each beep after
        // the old one is released.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        //把资源文件转换成Id
        final int id = soundPool.load(CMApplication.getApplicationContext(), R.raw.beep, 1);
        //设置音效池的监听
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                //当资源加载完成后就可以播放音效
                /**
                 参数1：音效的资源Id
                 参数2：左声道的声音
                 参数3：右声道的声音
                 参数4：优先级
                 参数5：是否循环（=0不循环，=-1永远，其它值代表循环的次数）
                 参数6：播放速率（0.5-2.0之间）
                 */
                NotifyUtil.soundPool.play(id, 1, 1, 0, 0, 1);
            }
        });
    }

    /**
     * 发出震动的方法
     */
    private static void vibrate() {
        //获取系统震动服务
        vibrator = (Vibrator) CMApplication.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        //震动状态
        long[] pattern = {100, 400, 100};
        /**
         * 参数1：剧本，以毫秒为单位震动的方式，交替开启和关闭，
         * 下标为0的是关闭震动，下标为1的是开启震动
         * 参数2：repeat Iindex into pattern 流程，-1表示不重复，
         0是从下标为0的元素一直执行这去
         */
        vibrator.vibrate(pattern, -1);
    }

}
