/*
 * Abstract fragment base that inflates the subclass layout itself, keeps it as contentView, and
 * mirrors the activity helpers for navigation, progress HUD and fragment transactions. onCreate
 * registers with BusProvider and creates mHandler, onAttach records the host as a BaseActivitys,
 * onCreateView inflates through getLayoutResource, and onActivityCreated calls initAfter;
 * onDestroy clears the view references, unregisters and dismisses the HUD. Visibility hints drive
 * onVisible and onInvisible, and becoming visible triggers lazyLoad. Add, replace, hide, show,
 * remove and pop requests are forwarded to the holding activity.
 */
package com.example.base_library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.base_library.handle.IHandleMessage;
import com.example.base_library.handle.MyHandler;
import com.example.base_library.stack.BusProvider;
import com.example.base_library.stack.PendingUtils;
import com.example.base_library.utils.Utils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.reflect.Field;

public abstract class BaseFragments extends Fragment implements IHandleMessage {
    public MyHandler<BaseFragments> mHandler;
    private ViewGroup container;
    private View contentView;
    private Context context;
    public LayoutInflater inflater;
    protected boolean isVisible;
    public KProgressHUD hud;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
        mHandler = new MyHandler<>(this);
    }

    /**
     * Set in onAttach and null before it, so the fragment-transaction helpers need the fragment to
     * be attached.
     */
    protected BaseActivitys mActivity;

    @Override
    public void onAttach(Activity activity) {
        // The context is stored before super.onAttach; the cast below throws ClassCastException
        // unless the host activity is a BaseActivitys.
        context = activity;
        super.onAttach(activity);
        mActivity = (BaseActivitys) context;
    }

    public final Activity getActivitys() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container are saved first because the onCreateView(Bundle) hook
        // inflates through them; if the hook leaves contentView null, the Fragment default view is
        // returned instead.
        this.inflater = inflater;
        this.container = container;
        onCreateView(savedInstanceState);
        return (contentView == null ? super.onCreateView(inflater, container, savedInstanceState) : contentView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initAfter runs after contentView exists, so findViewById already works here.
        initAfter(savedInstanceState);
    }

    public void onCreateView(Bundle savedInstanceState) {
        setContentView(getLayoutResource());
    }

    public abstract int getLayoutResource();

    public abstract void initAfter(Bundle savedInstanceState);

    /**
     * Returns the activity stored in onAttach, not the application context, and null before
     * attach.
     */
    public Context getApplicationContext() {
        return context;
    }

    public void setContentView(int layoutResID) {
        // Inflated against the container with attachToRoot false, so layout params apply but the
        // view is not added here; the layout root must be a ViewGroup or the cast throws
        // ClassCastException.
        View v = inflater.inflate(layoutResID, container, false);
        setContentView((ViewGroup) v);
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onHandleMessage(Message msg) {
    }

    /**
     * Searches only contentView and returns null before a layout is set or after onDestroy.
     */
    public View findViewById(int id) {
        return (contentView != null ? contentView.findViewById(id) : null);
    }

    /**
     * 懒加载
     */
    protected abstract void lazyLoad();

    @Override
    public void onDestroy() {
        // After super, the view references are dropped, the bus registration from onCreate is
        // undone and the HUD is closed.
        super.onDestroy();
        contentView = null;
        container = null;
        inflater = null;
        BusProvider.getInstance().unregister(this);
        dismissDialog();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Sets the private mChildFragmentManager field of Fragment to null through reflection
        // after detach; a missing or inaccessible field is rethrown as RuntimeException.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 在界面是否可见时操作
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible follows the hint on each call; the hint can be set before onCreateView, so
        // lazyLoad may run before contentView exists.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }


    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {

    }

    /**********************************页面跳转******************************************/

    /**
     * 普通跳转
     *
     * @param pClass 目标类
     */
    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null, null, 1000);
    }

    public void openActivity(Class<?> pClass, int code) {
        openActivity(pClass, null, null, code);
    }

    /**
     * 普通跳转带Intent数据
     *
     * @param pClass  目标类
     * @param pBundle 跳转数据
     */
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        openActivity(pClass, pBundle, null, 1000);
    }

    /**
     * 普通跳转带Intent数据
     *
     * @param pClass  目标类
     * @param pBundle 跳转数据
     */
    public void openActivity(Class<?> pClass, Bundle pBundle, int code) {
        openActivity(pClass, pBundle, null, code);
    }

    /**
     * 特殊跳转
     *
     * @param pClass 目标类
     * @param type   设置跳转动画
     */
    public void openActivity(Class<?> pClass, PendingUtils.PendingType type) {
        openActivity(pClass, null, type, 1000);
    }

    /**
     * 特殊跳转带Intent数据
     *
     * @param pClass  目标类
     * @param pBundle 跳转数据
     * @param type    设置跳转动画
     */
    public void openActivity(Class<?> pClass, Bundle pBundle, PendingUtils.PendingType type) {
        openActivity(pClass, pBundle, type, 1000);
    }

    /**
     * 特殊跳转带Intent数据
     *
     * @param pClass  目标类
     * @param pBundle 跳转数据
     * @param type    设置跳转动画
     */
    public void openActivity(Class<?> pClass, Bundle pBundle, PendingUtils.PendingType type, int code) {
        Intent intent = new Intent(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        if (type != null && type != PendingUtils.PendingType.MOVE) {
            if (code == 1000) {
                // Started on the host activity, so a result for a request code arrives in the
                // activity's onActivityResult, not this fragment's; routing by type and code 1000
                // matches the activity version.
                getActivity().startActivity(intent);
            } else {
                getActivity().startActivityForResult(intent, code);
            }
        } else {
            if (code == 1000) {
                PendingUtils.startActivity(getActivity(), intent);
            } else {
                PendingUtils.startActivityForResult(getActivity(), intent, code);
            }
        }
    }

    /**
     * 根据特殊的Action来跳转
     *
     * @param pAction Action
     */
    public void openActivity(String pAction) {
        openActivity(pAction, null);
    }

    /**
     * 根据特殊的Action来跳转
     *
     * @param pAction Action
     * @param pBundle bundle数据
     */
    public void openActivity(String pAction, Bundle pBundle) {
        Intent intent = new Intent(pAction);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * The cast to E is unchecked, so a wrong view type shows up as a ClassCastException where the
     * caller assigns the result; contentView must be set, or this throws NullPointerException.
     */
    public final <E extends View> E getView(int id) {
        try {
            return (E) contentView.findViewById(id);
        } catch (ClassCastException ex) {
            throw ex;
        }
    }

    /**
     * 获取当前Fragment所属的Activity
     *
     * @return the holding activity instance
     */
    public BaseActivitys getHoldingActivity() {
        return mActivity;
    }

    /**
     * add Fragment
     *
     * @param fragment fragment
     * @param frameId  containerViewId
     */
    protected void addFragment(BaseFragments fragment, @IdRes int frameId) {
        // The argument goes through Utils.checkNotNull before the holding activity is asked to do
        // the transaction.
        Utils.checkNotNull(fragment);
        getHoldingActivity().addFragment(fragment, frameId);
    }

    /**
     * replace Fragment
     *
     * @param fragment fragment
     * @param frameId  containerViewId
     */
    protected void replaceFragment(BaseFragments fragment, @IdRes int frameId) {
        Utils.checkNotNull(fragment);
        getHoldingActivity().replaceFragment(fragment, frameId);
    }

    /**
     * hide Fragment
     *
     * @param fragment fragment
     */
    protected void hideFragment(BaseFragments fragment) {
        Utils.checkNotNull(fragment);
        getHoldingActivity().hideFragment(fragment);
    }

    /**
     * show Fragment
     *
     * @param fragment fragment
     */
    protected void showFragment(BaseFragments fragment) {
        Utils.checkNotNull(fragment);
        getHoldingActivity().showFragment(fragment);
    }


    /**
     * remove Fragment
     *
     * @param fragment fragment
     */
    protected void removeFragment(BaseFragments fragment) {
        Utils.checkNotNull(fragment);
        getHoldingActivity().removeFragment(fragment);
    }

    /**
     * pop Fragment
     */
    protected void popFragment() {
        getHoldingActivity().popFragment();
    }

    public void dismissDialog() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    public void showDialog(String msg) {
        // Unlike the activity, one HUD is built on first use and reused; later calls only change
        // its label and show it again.
        if (hud == null) {
            hud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f);
        }
        hud.setLabel(msg).show();
    }

}
