/*
 * Exposes a native tier group as a public object: its name, its tiers as a list, and lookup of one
 * tier by name, all read from the wrapped CoreUtilityTierGroup. As with tiers, wrappers come only
 * from createFromInternal through a static j cache. The tier list is built once and reused.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.b.j;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierGroup;
import com.esri.arcgisruntime.internal.p.ah;
import com.esri.arcgisruntime.internal.p.f;

import java.util.List;

public final class UtilityTierGroup {

  private static final j.a_2<CoreUtilityTierGroup, UtilityTierGroup> WRAPPER_CALLBACK = new j.a_2<CoreUtilityTierGroup, UtilityTierGroup>() {
    @Override
    public UtilityTierGroup wrap(CoreUtilityTierGroup group) {
      return new UtilityTierGroup(group);
    }
  };

  private static final j<CoreUtilityTierGroup, UtilityTierGroup> WRAPPER_CACHE = new j<>(WRAPPER_CALLBACK);

  public static UtilityTierGroup createFromInternal(CoreUtilityTierGroup coreUtilityTierGroup) {
    // A null core group yields null instead of a wrapper.
    return coreUtilityTierGroup != null ? WRAPPER_CACHE.a(coreUtilityTierGroup) : null;
  }

  private final CoreUtilityTierGroup mCoreUtilityTierGroup;
  private List<UtilityTier> mUtilityTierList;

  private UtilityTierGroup(CoreUtilityTierGroup coreUtilityTierGroup) {
    mCoreUtilityTierGroup = coreUtilityTierGroup;
  }

  public String getName() {
    return mCoreUtilityTierGroup.c();
  }

  public List<UtilityTier> getTiers() {
    // Built on the first call from the core's tier collection and returned as the same list
    // afterwards.
    if (mUtilityTierList == null) {
      mUtilityTierList = ah.a(mCoreUtilityTierGroup.d());
    }
    return mUtilityTierList;
  }

  public UtilityTier getTier(String tierName) {
    f.a(tierName, "tierName");
    // A null from the core lookup passes through UtilityTier.createFromInternal and comes back as
    // null.
    return UtilityTier.createFromInternal(mCoreUtilityTierGroup.a(tierName));
  }

  public CoreUtilityTierGroup getInternal() {
    return mCoreUtilityTierGroup;
  }
}
