// Stand-in for a small helper the app reaches under a Gson package name (a class the shrinker merged there; it
// is not part of Gson, which is served). Kind 23 configures the tutorial pager's indicator tabs: they are
// dots, so a tab keeps no text or icon.
package com.google.gson.internal;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class b_2 implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
