/*
 * Shows a short rolling feed of BaseInfo items in a list view inflated from
 * layout_danmaku_listview. startAnimate hands over the full list. A Handler then fires every three
 * seconds and moves the head of that waiting list into a visible list of at most three entries,
 * which it pushes to the DanmakuAdapter. Once the waiting list is empty, each tick drops the
 * oldest visible item until none remain, and the ticks then stop. clear() empties both lists and
 * the adapter and cancels any pending tick.
 */
package com.evvinor.cool.ui.view.danmaku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.common.CMApplication;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.ui.adapter.DanmakuAdapter;
import com.evvinor.cool.ui.view.AnimationListView;

import java.util.ArrayList;
import java.util.List;

/*************************************
 * 重要：
 * 1.只在需要弹幕效果的页面使用
 * 2.在需要弹幕效果的页面container中，添加此类后为了弹幕效果更美观，建议把弹幕Layout放在下面
 * 3.在增加和删除项目之前记得调用setLayoutTransition（在类中已有注释）
 *
 **************************************/
public class DanmakuLayout extends FrameLayout {

    private LinearLayout parent;
    //弹幕列表的适配器
    private DanmakuAdapter mAdapter;
    // 上述listView绑定的集合
    private List<BaseInfo> mAllList;
    /**
     * Items currently on screen, oldest first; the tick code keeps at most three and hands the
     * whole list to the adapter on every tick.
     */
    private List<BaseInfo> mShowList;
    /**
     * Message what-code for a tick; clear() cancels pending ticks by this code.
     */
    private static final int HANDLER_TAG_START = 0;
    /**
     * Gap in milliseconds between ticks, both before the first item appears and between later
     * ones.
     */
    private static final long delayMillis = 3000;
    /**
     * Built in init() with the no-argument constructor, so ticks are delivered on the looper of
     * the thread that creates this view.
     */
    private Handler mHandler;
    private View mainView;
    /**
     * Transition set on the list view so that newly added rows animate in.
     */
    private LayoutTransition mTransition;
    private LayoutTransition mTransitioner;
    private AnimationListView lv_danmaku_layout_listview;


    /**
     * The adapter and both lists must exist before init(), because init() binds the adapter to the
     * list view.
     */
    public DanmakuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandler = null;
        mAdapter = new DanmakuAdapter();
        mAllList = new ArrayList<BaseInfo>();
        mShowList = new ArrayList<BaseInfo>();
        init();
    }


    /**
     * 重要：清空弹幕效果中有关的数据，在退出页面或者切换页面之后的时候要调用此方法，清空数据
     */
    public void clear() {
        // After startAnimate, mAllList is the caller's own list object, so this empties the
        // caller's list as well.
        mAllList.clear();
        mShowList.clear();
        mAdapter.clearAll();
        //记得清除之前还没有结束的handler发送的消息，如果你保证退出后就不会更新UI，则此语句不用加
        mHandler.removeMessages(HANDLER_TAG_START);
    }

    /**
     * 设置单项弹幕的点击事件，在适配器中会根据调用传入listener里面的onItemClick
     * 方法，所以传入你想要的处理点击事件的父listener，并实现他的onltemcListener就行了
     *
     * @param listener
     */
    public void setAdapterOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // A null listener is ignored, so passing null cannot remove an earlier listener.
        if (mAdapter != null && listener != null) {
            mAdapter.setItemClickListener(listener);
        }
    }

    /**
     * 传入数据开始动画，通过handler不断地抽取all数据里面的内容放到show中刷新ui
     *
     * @param list
     */
    public void startAnimate(List<BaseInfo> list) {
        // A null or empty list changes nothing and posts no tick.
        if (list != null && list.size() > 0) {
            // The list is kept by reference and drained in place with remove(0), so the caller's
            // list shrinks as items are shown; it replaces any queue that was still waiting.
            mAllList = list;
            // Only the first tick is posted here, three seconds out; each tick then schedules the
            // next one itself.
            mHandler.sendEmptyMessageDelayed(HANDLER_TAG_START, delayMillis);
        }
    }

    /**
     * 初始化弹幕界面
     */
    private void init() {
        // The handler is created first so it already exists when startAnimate or clear() uses it.
        initHandler();
        // Inflating with a null root drops the layout root's own layout params; the addView call
        // below supplies the width and height instead.
        mainView = LayoutInflater.from(CMApplication.getApplicationContext()).inflate(R.layout.layout_danmaku_listview,
                null);

        parent = (LinearLayout) mainView.findViewById(R.id.parent);

        lv_danmaku_layout_listview = (AnimationListView) mainView.findViewById(R.id.lv_danmaku_layout_listview);

        lv_danmaku_layout_listview.setAdapter(mAdapter);

        lv_danmaku_layout_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // Returning true marks every touch on the list as handled, so the list view neither
        // scrolls nor reports row clicks itself, and this layout and its parents never handle the
        // touch.
        lv_danmaku_layout_listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //阻止点击事件传递上去；
                return true;
            }
        });

        //先设置本控件不可用，再由Listview的触摸监听拦截掉事件
        setEnabled(false);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(mainView, -1, -2);
        initListViewAnimator();
    }

    private void initHandler() {
        // Only HANDLER_TAG_START triggers a tick; any other what-code just goes to the base class.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == HANDLER_TAG_START) {
                    perAnimationToZero();
                }
            }
        };
    }

    /**
     * 重要：
     * 执行了LayoutTransition动画后，如果此listview在scrollview中，则listview可能会出现badtoken的bug，
     * 因为scrollview在让其中的listview执行这个动画时，可能将他单独处理执行，让defaultDensity改变，
     * 导致其他bug。
     * 这个动画好像在当适配器的数据改变、listview第一次加载数据时执行，当适配器数据改变，0-1
     */
    private void initListViewAnimator() {
        // LayoutTransition runs its APPEARING animator on each child the list view adds, scaling
        // it vertically from 0 to full size.
        mTransition = new LayoutTransition();
        mTransition.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofFloat(this, "scaleY", 0, 1));
        lv_danmaku_layout_listview.setLayoutTransition(mTransition);
    }

    /**
     * 这个好像是每次更新适配器前或后的动画
     * 这个动画影响delete，去掉则删除的动画无效
     */
    private void initMainViewTransition() {
        mTransitioner = new LayoutTransition();
        parent.setLayoutTransition(mTransitioner);
    }

    /**
     * 每隔3秒显示一条弹幕
     */
    private void perAnimation() {
        if (mAllList.size() > 0) {
            mShowList.add(mAllList.get(0));
            mAllList.remove(0);
            if (mShowList.size() > 3) {
                mShowList.remove(0);
            }
            mAdapter.refreshAll(mShowList);
            mHandler.sendEmptyMessageDelayed(HANDLER_TAG_START, delayMillis);
        }
    }

    /**
     * 每隔3秒显示一条弹幕,并且动画移除一条弹幕
     * all数据中已经没有数据了则只移除弹幕
     */
    private void perAnimationToZero() {
        // Fill phase: while items are waiting, each tick moves the head into view and drops the
        // oldest once four are showing. With five items A to E, the visible list runs [A], [A,B],
        // [A,B,C], [B,C,D], [C,D,E].
        if (mAllList.size() > 0) {
            mShowList.add(mAllList.get(0));
            mAllList.remove(0);
            if (mShowList.size() > 3) {
                mShowList.remove(0);
            }
            mAdapter.refreshAll(mShowList);
            mHandler.sendEmptyMessageDelayed(HANDLER_TAG_START, delayMillis);
        } else {
            // Drain phase: each tick drops the oldest visible item, [C,D,E] to [D,E] to [E] to [].
            // The adapter is still refreshed on the last step so that the final row disappears.
            if (mShowList.size() > 0) {
                mShowList.remove(0);
            }
            mAdapter.refreshAll(mShowList);
            // Rescheduling stops once nothing is shown, which ends the cycle until startAnimate
            // posts a new tick.
            if (mShowList.size() > 0) {
                mHandler.sendEmptyMessageDelayed(HANDLER_TAG_START, delayMillis);
            }
        }
    }

    private void setMainViewTransition() {
        // Animate appearing and dis-appearing with a combination of
        // rotation and scaling animations
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(null, "rotationY", 90f, 0f)
                .setDuration(mTransitioner.getDuration(LayoutTransition.APPEARING));
        mTransitioner.setAnimator(LayoutTransition.APPEARING, animator1);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(null, "rotationX", 0f, 90f, 0f)
                .setDuration(mTransitioner.getDuration(LayoutTransition.DISAPPEARING));
        mTransitioner.setAnimator(LayoutTransition.DISAPPEARING, animator2);
        // Changing left, top, right and bottom caused by the previous events
        mTransitioner.setStagger(LayoutTransition.CHANGE_APPEARING, 30);
        mTransitioner.setStagger(LayoutTransition.CHANGE_DISAPPEARING, 30);

        PropertyValuesHolder pvhLeft = PropertyValuesHolder.ofInt("left", 0, 1);
        PropertyValuesHolder pvhTop = PropertyValuesHolder.ofInt("top", 0, 1);
        PropertyValuesHolder pvhRight = PropertyValuesHolder.ofInt("right", 0, 1);
        PropertyValuesHolder pvhBottom = PropertyValuesHolder.ofInt("bottom", 0, 1);
        PropertyValuesHolder animator3 = PropertyValuesHolder.ofFloat("scaleX", 1f, 2f, 1f);
        final ObjectAnimator changeIn = ObjectAnimator
                .ofPropertyValuesHolder(this, pvhLeft, pvhTop, pvhRight, pvhBottom, animator3).setDuration(mTransitioner
                        .getDuration(LayoutTransition.CHANGE_APPEARING));
        changeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator anim) {
                View view = (View) ((ObjectAnimator) anim).getTarget();
                view.setScaleX(1f);
            }
        });
        mTransitioner.setAnimator(LayoutTransition.CHANGE_APPEARING, changeIn);

        Keyframe kf0 = Keyframe.ofFloat(0f, 0f);
        Keyframe kf1 = Keyframe.ofFloat(0.5f, 2f);
        Keyframe kf2 = Keyframe.ofFloat(1f, 0f);
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe("scaleX", kf0, kf1, kf2);
        final ObjectAnimator changeOut = ObjectAnimator
                .ofPropertyValuesHolder(this, pvhLeft, pvhTop, pvhRight, pvhBottom, pvhRotation).setDuration(mTransitioner
                        .getDuration(LayoutTransition.CHANGE_DISAPPEARING));
        changeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator anim) {
                View view = (View) ((ObjectAnimator) anim).getTarget();
                view.setScaleX(1f);
            }
        });
        mTransitioner.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, changeOut);
    }
}
