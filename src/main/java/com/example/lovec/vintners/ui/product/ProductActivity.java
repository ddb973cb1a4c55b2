/*
 * Hosts a four-tab screen whose bottom-bar buttons switch between product, collection, message and
 * mine fragments inside one frame layout. onCreate sets the layout, re-binds any fragments the
 * fragment manager restored under tags "0" to "3", then inits wires the buttons and opens tab 0.
 * Each tab switch runs one transaction that hides every known fragment, recolours the four
 * buttons, then shows the cached fragment or creates and adds it with its tag. The back key is
 * intercepted: a first press arms a static flag for two seconds, and a second press inside that
 * window finishes the activity.
 */
package com.example.lovec.vintners.ui.product;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.YoYo;
import com.example.control_library.MyTabButton;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.frament.product.ProductCollectionFragment;
import com.example.lovec.vintners.frament.product.ProductMineFragment;
import com.example.lovec.vintners.frament.product.ProductMsgFragment;
import com.example.lovec.vintners.frament.product.ProductsFragment;
import com.example.lovec.vintners.frament.product.ProductsFragment_;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ProductActivity extends AppCompatActivity implements View.OnClickListener {

    //产品
    MyTabButton btnProduct;
    //收藏
    MyTabButton btnCollection;
    //消息
    MyTabButton btnMsg;
    //设置
    MyTabButton btnMine;


    LinearLayout bottom_menu;
    /**
     * Each fragment field stays null until its tab is first selected or onCreate recovers it by
     * tag; hideFragments and setTabSelection read null as not yet added.
     */
    ProductsFragment productsFragment;

    ProductCollectionFragment productCollectionFragment;

    ProductMineFragment productMineFragment;
    ProductMsgFragment productMsgFragment;

    //切换Button
    private List<MyTabButton> textViewList = new ArrayList<MyTabButton>();


    /**
     * Assigned in onCreate before inits runs, because the initial setTabSelection call opens its
     * transaction from it.
     */
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_product);
        fragmentManager = this.getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragments under the tags
        // used in setTabSelection; re-binding them stops a second copy from being added over the
        // first. Each cast assumes the tag still holds the matching type, and a tag with no
        // fragment leaves its field null.
        if (savedInstanceState != null) {
            productsFragment = (ProductsFragment) fragmentManager.findFragmentByTag("0");
            productCollectionFragment = (ProductCollectionFragment) fragmentManager.findFragmentByTag("1");
            productMsgFragment = (ProductMsgFragment) fragmentManager.findFragmentByTag("2");
            productMineFragment = (ProductMineFragment) fragmentManager.findFragmentByTag("3");
        }
        // Runs after the fields are recovered, so the opening setTabSelection(0) shows a restored
        // product fragment instead of adding another.
        inits();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Finds the four tab buttons, registers this activity as their click listener and collects
     * them in textViewList in index order 0 to 3, then opens tab 0.
     */
    private void inits() {
        bottom_menu = (LinearLayout) this.findViewById(R.id.bottom_menu);
        btnProduct = (MyTabButton) this.findViewById(R.id.mainactivityProduct);
        btnProduct.setOnClickListener(this);
        textViewList.add(btnProduct);

        btnCollection = (MyTabButton) this.findViewById(R.id.mainactivityCollection);
        btnCollection.setOnClickListener(this);
        textViewList.add(btnCollection);

        btnMsg = (MyTabButton) this.findViewById(R.id.mainactivityMsg);
        btnMsg.setOnClickListener(this);
        textViewList.add(btnMsg);

        btnMine = (MyTabButton) this.findViewById(R.id.mainactivityMine);
        btnMine.setOnClickListener(this);
        textViewList.add(btnMine);
        setTabSelection(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Maps each button id to the tab index that setTabSelection expects; any other id is
        // ignored.
        switch (v.getId()) {

            case R.id.mainactivityProduct:
                setTabSelection(0);
                break;
            case R.id.mainactivityCollection:
                setTabSelection(1);
                break;
            case R.id.mainactivityMsg:
                setTabSelection(2);
                break;
            case R.id.mainactivityMine:
                setTabSelection(3);
                break;
            default:
                break;
        }
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0表示产品，1收藏..等
     */
    private void setTabSelection(int index) {

        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况

        hideFragments(transaction);
        // Each case repaints all four buttons so only the selected one gets the yellow icon and
        // colour, then shows or creates its fragment. An index outside 0 to 3 matches no case, so
        // the transaction commits only the hide calls.
        switch (index) {
            case 0:
                btnProduct.setImgeView(R.drawable.thumbnails_yellow);
                btnProduct.setViewColorYellow();
                btnCollection.setImgeView(R.drawable.sc_gray);
                btnCollection.setViewColor();
                btnMsg.setImgeView(R.mipmap.xx_gray);
                btnMsg.setViewColor();
                btnMine.setImgeView(R.drawable.user_gray);
                btnMine.setViewColor();
                // First visit: the fragment is built, added to the shared frame under tag "0" so
                // onCreate can find it after recreation, and the transaction is recorded on the
                // back stack.
                if (productsFragment == null) {
                    productsFragment  = ProductsFragment_.builder().build();
                    transaction.add(R.id.mainactivityFrameLayout, productsFragment, "0");
                    transaction.addToBackStack("0");
                } else {
                    // 如果productsFragment不为null，则直接将它显示出来
                    transaction.show(productsFragment);
                }
                break;
            case 1:
                btnProduct.setImgeView(R.drawable.thumbnails_gray);
                btnProduct.setViewColor();
                btnCollection.setImgeView(R.drawable.sc_yellow);
                btnCollection.setViewColorYellow();
                btnMsg.setImgeView(R.mipmap.xx_gray);
                btnMsg.setViewColor();
                btnMine.setImgeView(R.drawable.user_gray);
                btnMine.setViewColor();
                // Same lazy pattern as tab 0, using tag "1" for lookup after recreation.
                if (productCollectionFragment == null) {
                    productCollectionFragment = productCollectionFragment.newInstance(ProductActivity.this);
                    transaction.add(R.id.mainactivityFrameLayout, productCollectionFragment, "1");
                    transaction.addToBackStack("3");
                } else {
                    // 如果productCollectionFragment不为null，则直接将它显示出来
                    transaction.show(productCollectionFragment);
                }
                break;
            case 2:
                btnProduct.setImgeView(R.drawable.thumbnails_gray);
                btnProduct.setViewColor();
                btnCollection.setImgeView(R.drawable.sc_gray);
                btnCollection.setViewColor();
                btnMsg.setImgeView(R.mipmap.xx_yellow);
                btnMsg.setViewColorYellow();
                btnMine.setImgeView(R.drawable.user_gray);
                btnMine.setViewColor();
                if (productMsgFragment == null) {
                    productMsgFragment = productMsgFragment.newInstance();
                    transaction.add(R.id.mainactivityFrameLayout, productMsgFragment, "2");
                    transaction.addToBackStack("3");
                } else {
                    // 如果productMsgFragment不为null，则直接将它显示出来
                    transaction.show(productMsgFragment);
                }
                break;
            case 3:
                btnProduct.setImgeView(R.drawable.thumbnails_gray);
                btnProduct.setViewColor();
                btnCollection.setImgeView(R.drawable.sc_gray);
                btnCollection.setViewColor();
                btnMsg.setImgeView(R.mipmap.xx_gray);
                btnMsg.setViewColor();
                btnMine.setImgeView(R.drawable.user_yellow);
                btnMine.setViewColorYellow();
                if (productMineFragment == null) {
                    // Built with the no-argument constructor, unlike the other three tabs.
                    productMineFragment = new ProductMineFragment();
                    transaction.add(R.id.mainactivityFrameLayout, productMineFragment, "3");
                    transaction.addToBackStack("3");
                } else {
                    // 如果productMineFragment不为null，则直接将它显示出来
                    transaction.show(productMineFragment);
                }
                break;
        }
        // One commit applies the hide calls and the show or add together, so the switch takes
        // effect as a single step.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Null checks skip fragments not created yet; hiding all four before one is shown leaves
        // only the selected fragment visible.
        if (productsFragment != null) {
            transaction.hide(productsFragment);
        }
        if (productCollectionFragment != null) {
            transaction.hide(productCollectionFragment);
        }
        if (productMineFragment != null) {
            transaction.hide(productMineFragment);
        }
        if (productMsgFragment != null) {
            transaction.hide(productMsgFragment);
        }
    }




    /**
     * Static, so the flag is shared by every instance of this activity; true means a back press
     * happened within the last two seconds.
     */
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key the superclass never receives the event, so the press is handled only
        // by exitBy2Click and this method returns false.
        boolean isBackKeyDown = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        } else {
            isBackKeyDown = super.onKeyDown(keyCode, event);
        }
        return isBackKeyDown;
    }

    /**
     * A first press sets isExit and schedules a one-shot timer; a second press before it fires
     * finishes the activity. Example: presses at 0 ms and 1500 ms exit, while presses at 0 ms and
     * 2500 ms do not, because the timer cleared the flag at 2000 ms.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own background thread; cancelling the Timer afterwards
                    // lets that thread end, as this is its only task.
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            // isExit stays true here; only the pending timer task sets it back to false.
            ProductActivity.this.finish();
        }
    }

    private YoYo.YoYoString rope;
    LocalBroadcastManager broadcastManager;


}
