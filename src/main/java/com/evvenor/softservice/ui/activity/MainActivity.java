/*
 * Hosts the app's main screen: five bottom-navigation tabs that swap cached fragments inside one
 * container, plus a WebSocket client whose messages become system notifications. onCreate binds
 * the views, wires the tab clicks and shows the home tab. It then asks for runtime permissions and
 * opens the socket. A background thread posts a message every ten seconds to a Handler on the main
 * thread, which reconnects a closed socket or sends "ping" on an open one. Tab state is
 * mCurrentFragment plus one lazily created fragment per tab; switchFragment hides the current
 * fragment and shows or adds the target, so each fragment is added once and then kept alive.
 */
package com.evvenor.softservice.ui.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evvenor.softservice.R;
import com.evvenor.softservice.base.BaseLazyLoadFragment;
import com.evvenor.softservice.base.DSBaseActivity;
import com.evvenor.softservice.bean.MsgInfo;
import com.evvenor.softservice.tools.FileUtils;
import com.evvenor.softservice.tools.GlobalConstants;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.MyUtil;
import com.evvenor.softservice.tools.PermissionUtils;
import com.evvenor.softservice.tools.StatusbarUtils;
import com.evvenor.softservice.tools.okhttp.EmptyClient;
import com.evvenor.softservice.tools.okhttp.IOnReceiveMessage;
import com.evvenor.softservice.tools.okhttp.ServerSetting;
import com.evvenor.softservice.ui.fragement.AddressBookFragment;
import com.evvenor.softservice.ui.fragement.HomeFragment;
import com.evvenor.softservice.ui.fragement.LearnFragment;
import com.evvenor.softservice.ui.fragement.MineFragment;
import com.evvenor.softservice.ui.fragement.task.TaskFragment;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class MainActivity extends DSBaseActivity {

    private LinearLayout ll_bottom_nav;
    private FrameLayout fl_home_fragment_parent;
    private LinearLayout ll_home_btn_parent;
    private ImageView iv_home;
    private TextView tv_home;
    private LinearLayout ll_recommend_btn_parent;
    private ImageView iv_recommend;
    private TextView tv_recommend;
    private LinearLayout ll_discover_btn_parent;
    private ImageView iv_discover;
    private TextView tv_discover;
    private LinearLayout ll_complain_btn_parent;
    private ImageView iv_complain;
    private TextView tv_complain;
    private LinearLayout ll_mine_btn_parent;
    private ImageView iv_mine;
    private TextView tv_mine;
    /**
     * Tab labels in the order home, address book, recommend, complain, mine; changePageSelect
     * indexes this list, so for example index 2 is the recommend tab that gotoTask selects.
     */
    private ArrayList<TextView> tv_list;

    private FragmentManager mFragmentManager;
    private AddressBookFragment mAddressBookFragment;

    /**
     * Fragment now on screen; it stays null until the first switch, which is why switchFragment
     * adds the first page without hiding anything.
     */
    private BaseLazyLoadFragment mCurrentFragment;
    private LearnFragment mLearnFragment;
    private TaskFragment mTaskFragment;
    private HomeFragment mHomePageFragment;
    private MineFragment mMineFragment;

    //权限列表
    private List<String> mPermissionsList = new ArrayList<>();

    private EmptyClient mEmptyClient;
    private Thread mThread;
    /**
     * The `what` code of the timer message that asks the Handler to check the socket.
     */
    private static final int RECONNECT_ID = 10000;
    private MyHandler mMyHandler;
    /**
     * Taken from a random UUID once per class load, so it differs on each process start. Within
     * one process every notification uses this id, so a new message replaces the previous
     * notification. Its string form is also the channel id.
     */
    private static final int NOTIFICATION_ID = UUID.randomUUID().hashCode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusbarColor("");
        setContentView(R.layout.activity_main);
        StatusbarUtils.statusBarWhiteLightMode(this);
        initViews();
        initListeners();
        initData();
        //动态权限问题
        requestPermission();

        try {
            //实例化websocket对象并设置回调监听内容
            mEmptyClient = new EmptyClient(new URI(ServerSetting.map("ws://203.0.113.10:8999/websocketServer")), mIOnReceiveMessage);
            mEmptyClient.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // Created on the main thread, so the Handler delivers messages there; it must exist before
        // initThread, whose loop posts through mMyHandler.
        mMyHandler = new MyHandler(this);

        initThread();
    }

    private void initThread() {
        mThread = new Thread() {
            @Override
            public void run() {
                // onDestroy interrupts the sleep, and the catch swallows the exception. The loop
                // then exits once isDestroyed() reports true. A message already posted is filtered
                // by the Handler's own isDestroyed() check.
                while (!isDestroyed()) {
                    try {
                        // Ten-second period between socket checks, so a dropped connection is
                        // retried at most ten seconds later.
                        Thread.sleep(10 * 1000);
                        Message message = mMyHandler.obtainMessage();
                        message.what = RECONNECT_ID;
                        mMyHandler.sendMessage(message);
                    } catch (Exception e) {

                    }
                }
            }
        };
        mThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting wakes the thread from its sleep so it can leave its loop instead of waiting
        // out the period.
        mThread.interrupt();
        mEmptyClient.close();
    }

    //检测到有新通知的消息
    private void showNotice(MsgInfo.ObjBean.RecordsBean recordsBean) {
        // Tapping the notification opens NoticeMessageDetailActivity with the record under
        // "msg_info". With request code 0 and FLAG_UPDATE_CURRENT the same PendingIntent is
        // reused, and its extras are replaced by the latest record.
        Intent intent = new Intent(this, NoticeMessageDetailActivity.class);
        intent.putExtra("msg_info", recordsBean);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String mTitle = recordsBean.getTitle();
        // Record content is HTML; it is flattened to plain text for the notification body.
        String mLargeText = Html.fromHtml(recordsBean.getContent()).toString();
        //1、通知管理器NotificationManager
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder mBuilder = new Notification.Builder(this);
        Notification.Builder notificationBuilder;
        // Before Android O there are no channels; the notification is also marked ongoing, so the
        // user cannot swipe it away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder = new Notification.Builder(this)
                    .setContentTitle(mTitle)
                    .setContentText(mLargeText)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .setOngoing(true);
        } else {
            //8.0必写
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_ID + "", mTitle, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            mBuilder.setChannelId(NOTIFICATION_ID + "");
            manager.createNotificationChannel(channel);
            notificationBuilder = new Notification.Builder(this)
                    .setChannelId(NOTIFICATION_ID + "")
                    .setContentTitle(mTitle)
                    .setContentText(mLargeText)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_launcher);
        }
        // The launcher icon is turned into a bitmap for the large icon. If the icon cannot be
        // loaded, the small icon falls back to the application's declared icon.
        Drawable drawable = getAppIcon(this);
        Bitmap bitmap = null;
        if (drawable != null) {
            bitmap = drawableToBitmap(drawable);
        }
        if (bitmap != null) {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setLargeIcon(bitmap);
        } else {
            notificationBuilder.setSmallIcon(getApplicationInfo().icon);
        }
        // Posting under the fixed NOTIFICATION_ID shows only the newest message in the tray.
        manager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Drawable转换成Bitmap
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        // Sizes come from the drawable's intrinsic dimensions. A drawable without a positive
        // intrinsic width and height makes createBitmap throw IllegalArgumentException.
        int width = drawable.getIntrinsicWidth();   //获取drawable宽度
        int height = drawable.getIntrinsicHeight();  //获取drawable高度
        // Drawables that are not opaque get ARGB_8888 to keep alpha; opaque ones use RGB_565,
        // which takes two bytes per pixel instead of four.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);

        // Bounds must match the bitmap size, or draw() would paint nothing or only part of the
        // bitmap.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 获取应用图标
     */
    public Drawable getAppIcon(Context mContext) {
        // Returns the launcher icon of this app's own package, or null if the package lookup
        // throws NameNotFoundException.
        try {
            PackageManager packageManager = mContext.getPackageManager();
            return packageManager.getApplicationIcon(mContext.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 调用系统能力  权限弹框
     */
    private void requestPermission() {
        // From Android M on, permissions are granted at runtime. If all four are already held,
        // files are created and the update check runs right away. Otherwise
        // PermissionUtils.addPermission fills mPermissionsList, and the system dialog is requested
        // with code 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //大于23以上
            boolean hasPermissions = PermissionUtils.hasSelfPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
            if (hasPermissions) {
                FileUtils.createFiles();
                checkUpdateInfo();
            } else {
                PermissionUtils.addPermission(this, mPermissionsList, GlobalConstants.WRITE_EXTERNAL_STORAGE_PERMISSION);
                PermissionUtils.addPermission(this, mPermissionsList, GlobalConstants.ACCESS_FINE_LOCATION_PERMISSION);
                PermissionUtils.addPermission(this, mPermissionsList, GlobalConstants.READ_PHONE_STATE_PERMISSION);
                PermissionUtils.addPermission(this, mPermissionsList, GlobalConstants.ACCESS_CAMERA_PERMISSION);
                if (mPermissionsList.size() > 0) {
                    requestPermissions(mPermissionsList.toArray(new String[mPermissionsList.size()]), 4);
                }
            }
        } else {//小于23直接初始化
            // Below API 23 permissions are granted at install, so only the update check runs.
            checkUpdateInfo();
        }

    }

    /**
     * 检查更新
     */
    private void checkUpdateInfo() {
        // Runs only when MyUtil reports a network; a failed version lookup is printed and
        // otherwise ignored.
        if (MyUtil.isNetworkAvailable(this)) {/*网络*/
            //拿版本号 参数
            HashMap<String, String> paramMap = new HashMap<>();
            try {
                String versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        //Fragment的父布局
        fl_home_fragment_parent = findViewById(R.id.fl_home_fragment_parent);
        //底部导航
        ll_bottom_nav = findViewById(R.id.ll_bottom_nav);
        //home
        ll_home_btn_parent = findViewById(R.id.ll_home_btn_parent);
        iv_home = findViewById(R.id.iv_home);
        tv_home = findViewById(R.id.tv_home);
        //通讯录
        ll_recommend_btn_parent = findViewById(R.id.ll_recommend_btn_parent);
        iv_recommend = findViewById(R.id.iv_recommend);
        tv_recommend = findViewById(R.id.tv_recommend);
        //推荐
        ll_discover_btn_parent = findViewById(R.id.ll_discover_btn_parent);
        iv_discover = findViewById(R.id.iv_discover);
        tv_discover = findViewById(R.id.tv_discover);
        //投诉
        ll_complain_btn_parent = findViewById(R.id.ll_complain_btn_parent);
        iv_complain = findViewById(R.id.iv_complain);
        tv_complain = findViewById(R.id.tv_complain);
        //我的
        ll_mine_btn_parent = findViewById(R.id.ll_mine_btn_parent);
        iv_mine = findViewById(R.id.iv_mine);
        tv_mine = findViewById(R.id.tv_mine);
        // The tabs start with all icons in the unselected state; initData then highlights home.
        setImageViewBg();
    }

    /**
     * 重置底部导航图标为未选中状态
     */
    private void setImageViewBg() {
        iv_home.setImageResource(R.drawable.home_normal);
        iv_recommend.setImageResource(R.drawable.tong_xunlu_normal_icon);
        iv_discover.setImageResource(R.drawable.tuijian_nomal);
        iv_complain.setImageResource(R.drawable.tousu_normal);
        iv_mine.setImageResource(R.drawable.me_normal);
    }

    /**
     * 初始化监听器
     */
    public void initListeners() {
        //底部导航点击监听
        ll_home_btn_parent.setOnClickListener(this);
        ll_recommend_btn_parent.setOnClickListener(this);
        ll_discover_btn_parent.setOnClickListener(this);
        ll_complain_btn_parent.setOnClickListener(this);
        // Passing `this` makes the activity the listener for all five tab containers, and
        // onViewClick receives their ids.
        ll_mine_btn_parent.setOnClickListener(this);
    }

    /**
     * 初始化数据，默认显示首页
     */
    public void initData() {
        mFragmentManager = getSupportFragmentManager();
        //重建时系统恢复的页面先移除，否则和下面新加的首页重叠
        for (Fragment restored : mFragmentManager.getFragments()) {
            // commitNow removes each restored page synchronously, so it is gone before the home
            // page is added below. Fragments not of type BaseLazyLoadFragment are left in place.
            if (restored instanceof BaseLazyLoadFragment) mFragmentManager.beginTransaction().remove(restored).commitNow();
        }
        // Insertion order sets the indices 0 to 4 that every changePageSelect call relies on.
        tv_list = new ArrayList<>();
        tv_list.add(tv_home);
        tv_list.add(tv_recommend);
        tv_list.add(tv_discover);
        tv_list.add(tv_complain);
        tv_list.add(tv_mine);
        changePageSelect(0);
        changePageFragment(R.id.ll_home_btn_parent);
    }

    /**
     * 点击监听
     */
    @Override
    public void onViewClick(View view) {
        // Any id not matched in changePageFragment's switch is ignored.
        changePageFragment(view.getId());
    }

    /**
     * 切换底部导航对应的页面
     */
    public void changePageFragment(int resourceId) {
        // Each tab creates its fragment once and caches it in a field. It then highlights its
        // label and icon before switching. The recommend tab goes through gotoTask so that
        // seeMoreProject and seeMoreTask can share the same path.
        switch (resourceId) {
            case R.id.ll_complain_btn_parent://投诉
                if (mLearnFragment == null) {
                    mLearnFragment = LearnFragment.newInstance("4", "44");
                }
                changePageSelect(3);
                changeImage(iv_complain, R.drawable.tousu_select);
                switchFragment(mCurrentFragment, mLearnFragment);
                break;
            case R.id.ll_home_btn_parent:
                if (mHomePageFragment == null) {
                    mHomePageFragment = HomeFragment.newInstance("1", "11");
                }
                changePageSelect(0);
                changeImage(iv_home, R.drawable.home_select);
                switchFragment(mCurrentFragment, mHomePageFragment);//切换到首页
                break;
            case R.id.ll_recommend_btn_parent:
                if (mAddressBookFragment == null) {
                    mAddressBookFragment = AddressBookFragment.newInstance("2", "22");
                }
                changePageSelect(1);
                changeImage(iv_recommend, R.drawable.tong_xunlu_select_icon);
                switchFragment(mCurrentFragment, mAddressBookFragment);//切换通讯录
                break;
            case R.id.ll_mine_btn_parent:
                if (mMineFragment == null) {
                    mMineFragment = MineFragment.newInstance("5", "55");
                }
                changePageSelect(4);
                changeImage(iv_mine, R.drawable.me_select);
                switchFragment(mCurrentFragment, mMineFragment);//切换到我的
                break;
            case R.id.ll_discover_btn_parent:
                //切换到推荐
                gotoTask();
                break;
        }
    }

    /**
     * 刷新图片
     */
    private void changeImage(ImageView imageView, int id) {
        // Resetting all five icons first leaves exactly one selected icon after the next line.
        setImageViewBg();
        imageView.setImageResource(id);
    }

    /**
     * 底部导航文字颜色的切换
     */
    private void changePageSelect(int position) {
        // A position outside 0 to 4 leaves every label in the normal color.
        for (int i = 0; i < tv_list.size(); i++) {
            if (position == i) {
                tv_list.get(i).setTextColor(getResources().getColor(R.color.color_navgate_btn));
            } else {
                tv_list.get(i).setTextColor(getResources().getColor(R.color.color_navgate_btn_nomarl));
            }
        }
    }

    /**
     * fragment切换
     */
    public void switchFragment(BaseLazyLoadFragment from, BaseLazyLoadFragment to) {
        // A null target leaves the screen and mCurrentFragment unchanged.
        if (to == null) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // A fragment not yet added is added to the container once. Later visits only toggle
        // visibility, so its view and state survive tab switches.
        if (!to.isAdded()) {
            if (from == null) {//没有当前页面时直接添加
                transaction.add(R.id.fl_home_fragment_parent, to).show(to).commit();
            } else {
                // commitAllowingStateLoss lets the switch go through even after the activity has
                // saved its state; if that state is later restored, this change can be lost.
                transaction.hide(from).add(R.id.fl_home_fragment_parent, to).show(to).commitAllowingStateLoss();
            }
        } else {
            // A target is only ever added through an earlier call here, which also set
            // mCurrentFragment, so `from` is non-null on this path.
            transaction.hide(from).show(to).commit();
        }
        // Set even when the commit is asynchronous, so the next switch hides this fragment.
        this.mCurrentFragment = to;
    }

    /**
     * 查看更多项目
     */
    public void seeMoreProject() {
        gotoTask();
        // gotoTask guarantees mTaskFragment exists before the index is set; seeMoreProject passes
        // 0 and seeMoreTask passes 1.
        mTaskFragment.setCurrentIndex(0);
    }

    /**
     * 查看更多任务
     */
    public void seeMoreTask() {
        gotoTask();
        mTaskFragment.setCurrentIndex(1);
    }

    /**
     * 切换到推荐
     */
    private void gotoTask() {
        // Created on first use and reused afterwards, like the other tab fragments.
        if (mTaskFragment == null) {
            mTaskFragment = TaskFragment.newInstance("2", "22");
        }
        changePageSelect(2);
        changeImage(iv_discover, R.drawable.tuijian_select);
        switchFragment(mCurrentFragment, mTaskFragment);
    }

    private IOnReceiveMessage mIOnReceiveMessage = new IOnReceiveMessage() {
        //websocket收到消息后会进行回调
        @Override
        public void onMessage(String message) {
            // Each socket message is parsed as a single record; when parsing yields null, no
            // notification is shown.
            MsgInfo.ObjBean.RecordsBean recordsBean = GsonUtil.GsonToBean(message, MsgInfo.ObjBean.RecordsBean.class);
            if (recordsBean != null) {
                showNotice(recordsBean);
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            //不能在websocket线程里reconnect（会抛异常，之后的重连一直等待关闭），由10秒定时器重连
        }
    };

    /**
     * Static and holding only a WeakReference, so queued timer messages do not keep the activity
     * strongly reachable.
     */
    private static class MyHandler extends Handler {

        private WeakReference<MainActivity> mReference;

        public MyHandler(MainActivity mainActivity) {
            mReference = new WeakReference<>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mReference != null) {
                MainActivity mainActivity = mReference.get();
                // Only reconnect messages are acted on, and only while the activity is alive.
                if (msg.what == RECONNECT_ID && !mainActivity.isDestroyed()) {
                    mainActivity.reconnectWebSocket();
                }
            }
        }
    }

    /**
     * A closed socket is reconnected and an open one gets "ping" to keep the link alive. A socket
     * that is neither closed nor open is left alone until the next ten-second tick. Any exception
     * is swallowed, so the next tick simply tries again.
     */
    private void reconnectWebSocket() {
        try {
            if (mEmptyClient != null) {
                if (mEmptyClient.isClosed()) {
                    //重连
                    mEmptyClient.reconnect();
                } else if (!mEmptyClient.isClosed() && mEmptyClient.isOpen()) {
                    //发消息  保持连接
                    mEmptyClient.send("ping");
                }
            }
        } catch (Exception e) {

        }
    }
}
