/*
 * Declares one method, f, which takes a non-null AdError; neither type parameter appears in its
 * signature.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdError;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
    void f(@RecentlyNonNull AdError adapterEvent);
}
