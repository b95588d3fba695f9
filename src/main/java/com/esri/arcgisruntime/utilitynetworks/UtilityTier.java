/*
 * Exposes a native utility-network tier as a public object, forwarding name, rank, topology type
 * and trace configuration requests to the wrapped CoreUtilityTier. Wrappers are built only through
 * createFromInternal, which asks a static j cache seeded with WRAPPER_CALLBACK. The trace
 * configuration is wrapped on first request and then kept.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.b.j;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTier;

public final class UtilityTier {

  private static final j.a_2<CoreUtilityTier, UtilityTier> WRAPPER_CALLBACK = new j.a_2<CoreUtilityTier, UtilityTier>() {
    @Override
    public UtilityTier wrap(CoreUtilityTier origin) {
      return new UtilityTier(origin);
    }
  };

  private static final j<CoreUtilityTier, UtilityTier> WRAPPER_CACHE = new j<>(WRAPPER_CALLBACK);

  public static UtilityTier createFromInternal(CoreUtilityTier coreUtilityTier) {
    // A null core tier yields null instead of a wrapper.
    return coreUtilityTier != null ? WRAPPER_CACHE.a(coreUtilityTier) : null;
  }

  private final CoreUtilityTier mCoreUtilityTier;
  private UtilityTraceConfiguration mUtilityTraceConfiguration;

  private UtilityTier(CoreUtilityTier coreUtilityTier) {
    mCoreUtilityTier = coreUtilityTier;
  }

  public String getName() {
    return mCoreUtilityTier.c();
  }

  public int getRank() {
    return mCoreUtilityTier.d();
  }

  public UtilityTierTopologyType getTopologyType() {
    return com.esri.arcgisruntime.internal.p.j.a(mCoreUtilityTier.e());
  }

  public UtilityTraceConfiguration getTraceConfiguration() {
    // The first call wraps and stores the core configuration; later calls return that stored
    // object without asking the core again.
    if (mUtilityTraceConfiguration == null) {
      mUtilityTraceConfiguration = UtilityTraceConfiguration.createFromInternal(mCoreUtilityTier.f());
    }
    return mUtilityTraceConfiguration;
  }

  public CoreUtilityTier getInternal() {
    return mCoreUtilityTier;
  }
}
