/*
 * Bridges the shared native-ad interface to the Valretix native SDK through one ValretixNativeAd
 * held per provider. preload must run first to create that object. getNativeAdEntity then asks it
 * for the bean of the configured position and copies that bean into a NativeAdEntity. The
 * exposure, click and close callbacks copy such an entity back into a fresh NativeAdBeanPro before
 * handing it to the same SDK object. Until preload has created the object, data queries return
 * null and callbacks do nothing.
 */
package com.elvatix.adunion.nativead.valretix;

import android.app.Activity;
import android.view.View;

import com.elvatix.adunion.config.AdConfig;
import com.elvatix.adunion.entity.NativeAdEntity;
import com.elvatix.adunion.nativead.api.NativeAdApi;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.LogUtils;
import com.valretix.ValretixNativeAd;
import com.valretix.adutil.parser.NativeAdBeanPro;

/**
 * Adapts the Valretix native SDK to NativeAdApi. Every method first checks that the SDK class is
 * present, so an app built without this SDK does not crash and each call simply does nothing.
 */
public class ValretixNativeAdProvider implements NativeAdApi {

  /**
   * Created only by preload and read by every later call; it stays null until then, and for good
   * when the SDK class check fails.
   */
  private ValretixNativeAd valretixNativeAd;

  @Override
  public void preload(Activity activity, AdConfig adConfig) {
    // Each call builds a new SDK object and drops the previous one. adConfig is not read here; the
    // position id is only used when data is fetched.
    if (!ClassUtils
        .isClassNotExists("com.valretix.ValretixNativeAd")) {
      valretixNativeAd = new ValretixNativeAd(activity);
    }
  }

  @Override
  public NativeAdEntity getNativeAdEntity(AdConfig adConfig) {
    // Stays null in each case that yields no ad: SDK class missing, null adConfig, preload not yet
    // run, or no bean returned for adConfig.positionId.
    NativeAdEntity nativeAdEntity = null;
    // 只有 SDK 类存在且广告位配置不为空时才去取数据
    if (!ClassUtils
        .isClassNotExists("com.valretix.ValretixNativeAd")
        && adConfig != null) {
      // Reached when preload was never called or found the class missing; only an error is logged
      // and null is returned.
      if (valretixNativeAd == null) {
        LogUtils.e("LeDouNativeAd", "ValretixNativeAd is null");
      } else {
        // 获取广告数据实体
        NativeAdBeanPro nativeAdBeanPro = valretixNativeAd.getNativeAdBeanPro
            (adConfig.positionId);
        if (nativeAdBeanPro != null) {
          // Copies each field into our own entity so callers never handle SDK types. toValretixBean
          // copies the same fields back, so both lists must change together.
          nativeAdEntity = new NativeAdEntity();
          nativeAdEntity.platformName = nativeAdBeanPro.platformName;
          nativeAdEntity.ourBlockId = nativeAdBeanPro.ourBlockId;
          nativeAdEntity.title = nativeAdBeanPro.title;
          nativeAdEntity.desc = nativeAdBeanPro.desc;
          nativeAdEntity.iconUrl = nativeAdBeanPro.iconUrl;
          nativeAdEntity.imageUrl = nativeAdBeanPro.imageUrl;
          nativeAdEntity.clickUrl = nativeAdBeanPro.clickUrl;
          nativeAdEntity.adId = nativeAdBeanPro.adId;

          nativeAdEntity.score = nativeAdBeanPro.score;
          nativeAdEntity.actionText = nativeAdBeanPro.actionText;
          nativeAdEntity.icon = nativeAdBeanPro.icon;
          nativeAdEntity.appName = nativeAdBeanPro.appName;
          nativeAdEntity.appDesc = nativeAdBeanPro.appDesc;
          nativeAdEntity.red = nativeAdBeanPro.red;
          nativeAdEntity.green = nativeAdBeanPro.green;
          nativeAdEntity.blue = nativeAdBeanPro.blue;
        }
      }
    }
    return nativeAdEntity;
  }

  /**
   * Builds a new NativeAdBeanPro from the entity's fields, the reverse of the copy in
   * getNativeAdEntity, so the SDK receives an equal-valued bean rather than the object it
   * returned. A null entity gives null, which makes the callbacks below skip the SDK call.
   */
  private NativeAdBeanPro toValretixBean(NativeAdEntity nativeAdEntity) {
    NativeAdBeanPro nativeAdBeanPro = null;
    if (nativeAdEntity != null) {
      nativeAdBeanPro = new NativeAdBeanPro();
      nativeAdBeanPro.platformName = nativeAdEntity.platformName;
      nativeAdBeanPro.ourBlockId = nativeAdEntity.ourBlockId;
      nativeAdBeanPro.title = nativeAdEntity.title;
      nativeAdBeanPro.desc = nativeAdEntity.desc;
      nativeAdBeanPro.iconUrl = nativeAdEntity.iconUrl;
      nativeAdBeanPro.imageUrl = nativeAdEntity.imageUrl;
      nativeAdBeanPro.clickUrl = nativeAdEntity.clickUrl;
      nativeAdBeanPro.adId = nativeAdEntity.adId;

      nativeAdBeanPro.score = nativeAdEntity.score;
      nativeAdBeanPro.actionText = nativeAdEntity.actionText;
      nativeAdBeanPro.icon = nativeAdEntity.icon;
      nativeAdBeanPro.appName = nativeAdEntity.appName;
      nativeAdBeanPro.appDesc = nativeAdEntity.appDesc;
      nativeAdBeanPro.red = nativeAdEntity.red;
      nativeAdBeanPro.green = nativeAdEntity.green;
      nativeAdBeanPro.blue = nativeAdEntity.blue;
    }
    return nativeAdBeanPro;
  }

  @Override
  public void onAdExposure(View view, NativeAdEntity nativeAdEntity) {
    if (!ClassUtils
        .isClassNotExists("com.valretix.ValretixNativeAd")) {
      NativeAdBeanPro nativeAdBeanPro = toValretixBean(nativeAdEntity);
      // Either a missing SDK object (preload not run) or a null entity turns the event into a
      // no-op.
      if (valretixNativeAd != null && nativeAdBeanPro != null) {
        valretixNativeAd.onAdExposure(view, nativeAdBeanPro);
      }
    }
  }

  @Override
  public void onAdClick(View view, NativeAdEntity nativeAdEntity) {
    if (!ClassUtils
        .isClassNotExists("com.valretix.ValretixNativeAd")) {
      NativeAdBeanPro nativeAdBeanPro = toValretixBean(nativeAdEntity);
      if (valretixNativeAd != null && nativeAdBeanPro != null) {
        // Same guards as onAdExposure: the click reaches the SDK only with a created SDK object
        // and a non-null entity.
        valretixNativeAd.onAdClick(view, nativeAdBeanPro);
      }
    }
  }

  @Override
  public void onAdClose(View view, NativeAdEntity nativeAdEntity) {
    if (!ClassUtils
        .isClassNotExists("com.valretix.ValretixNativeAd")) {
      NativeAdBeanPro nativeAdBeanPro = toValretixBean(nativeAdEntity);
      if (valretixNativeAd != null && nativeAdBeanPro != null) {
        // Same guards as onAdExposure: the close reaches the SDK only with a created SDK object
        // and a non-null entity.
        valretixNativeAd.onAdClose(view, nativeAdBeanPro);
      }
    }
  }
}
