/*
 * Calls lazyLoad once the view exists and the fragment is visible. Visibility comes from
 * setUserVisibleHint or onHiddenChanged, or from onResume when neither has been called. After
 * lazyLoad both flags are reset, so it runs again only after a new onActivityCreated.
 */
package com.valvatro.qualityassurancesystem.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.minisocodelibrary.view.LoadingDialog;

/**
 * 功能描述：懒加载Fragment的基类，可见且视图已创建时才调用lazyLoad()<br/>
 */
public abstract class SPLazyBaseFragment extends BaseFragment {
  protected boolean isViewInitiated;
  protected boolean isVisibleToUser;
  /**
   * Set once a visibility callback has reported; from then on onResume no longer assumes the
   * fragment is visible.
   */
  protected boolean isGoToUserVisibleHint;
  public LoadingDialog mLoadingController;


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Cancelable loading dialog for subclasses, created in onCreate and so before any lazyLoad
    // call, which needs onActivityCreated first.
    mLoadingController = new LoadingDialog().build(getContext()).setCancle(true);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    isViewInitiated = true;
    isCanLoadData();

  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    this.isVisibleToUser = isVisibleToUser;
    isGoToUserVisibleHint = true;
    Log.d(getClass().getName(),
          "setUserVisibleHint: " + isVisibleToUser);
    if (isVisibleToUser) {
      isCanLoadData();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    isVisibleToUser = !hidden;
    if (hidden) {
      isGoToUserVisibleHint = true;
    }
    Log.d(getClass().getName(), "onHiddenChanged: " + hidden);
    if (isVisibleToUser) {
      isCanLoadData();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // With no visibility callback seen so far, resuming counts as being visible.
    if (!isGoToUserVisibleHint) {
      isVisibleToUser = true;
    }
    Log.d(getClass().getName(), "onResume: " + true);
    isCanLoadData();
  }

  private void isCanLoadData() {
    if (isViewInitiated && isVisibleToUser) {
      Log.d(getClass().getName(), " lazyLoad data");
      lazyLoad();
      isViewInitiated = false;
      isVisibleToUser = false;
    }
  }

  protected abstract void lazyLoad();

}
