package com.elvatix.adunion.nativead.api;

import android.app.Activity;
import android.view.View;

import com.elvatix.adunion.config.AdConfig;
import com.elvatix.adunion.entity.NativeAdEntity;

/**
 * 原生广告的接口，具体的平台需要根据他们的规范来实现本接口
 *
 */
public interface NativeAdApi {
  /**
   * 预加载所有需要的对象
   *
   * @param activity 当前Activity
   * @param adConfig 当前要加载的广告位
   */
  void preload(Activity activity, AdConfig adConfig);

  /**
   * 获取广告位的广告数据
   *
   * @param adConfig 当前广告位配置
   * @return 广告数据实体，没有数据时为 null
   */
  NativeAdEntity getNativeAdEntity(AdConfig adConfig);

  /**
   * 广告展示的时候回调
   *
   * @param view       广告视图
   * @param nativeAdEntity 广告数据实体
   */
  void onAdExposure(View view, NativeAdEntity nativeAdEntity);

  /**
   * 广告点击的时候回调
   *
   * @param view       广告视图
   * @param nativeAdEntity 广告数据实体
   */
  void onAdClick(View view, NativeAdEntity nativeAdEntity);

  /**
   * 广告关闭的时候回调
   *
   * @param view       广告视图
   * @param nativeAdEntity 广告数据实体
   */
  void onAdClose(View view, NativeAdEntity nativeAdEntity);
}
