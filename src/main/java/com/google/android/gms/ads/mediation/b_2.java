package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
    /**
     * Receives an adapter event. Parameters default to non-null through the interface annotation.
     */
    void f(@RecentlyNonNull a4.a_2 adapterEvent);
}
