// Stand-in for an obfuscated Google Mobile Ads SDK internal that App.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import c5.nj;
import c5.ur;
import c5.z70;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public final class g0_2 {
    private static g0_2 instance;

    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public final Remote c = new Remote();
    public boolean d;
    public boolean e;
    public final Object f = new Object();
    public z70 g;

    public static synchronized g0_2 a() {
        if (instance == null) {
            instance = new g0_2();
        }
        return instance;
    }

    public String b() {
        return "0";
    }

    public void c() {
    }

    public void d(Context context) {
    }

    public static final class Remote {
        public void T0(nj listener) throws RemoteException {
        }

        public void c1(ur provider) throws RemoteException {
        }

        public void b() throws RemoteException {
        }

        public void S1(String appId, a5.b_2<?> wrapper) throws RemoteException {
        }
    }
}
