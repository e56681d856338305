/*
 * Gathers thirty unrelated actions behind one Runnable type: each constructor stores its single
 * argument in taskhost and a fixed tag from 0 to 29 in kind, and run() switches on that tag, casts
 * taskhost back to the type that constructor took and performs the action. Most cases make one
 * method call; others report a failed load to a remote listener, move views in or out of a parent,
 * time a bitmap grab, flush queued events, or lazily compute a shared flag under a lock. Both
 * fields are final, so every run of one task takes the same branch.
 */
package app.overlay;

import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import c5.dh;
import c5.eq0;
import c5.fh;
import c5.gb0;
import c5.hk0;
import c5.hz;
import c5.iy;
import c5.jz;
import c5.kh0;
import c5.kq0;
import c5.lc0;
import c5.mk;
import c5.nw0;
import c5.ol0;
import c5.pe0;
import c5.pf0;
import c5.rj;
import c5.tj;
import c5.u00;
import c5.u01;
import c5.ui0;
import c5.v00;
import c5.zc0;

import com.google.android.gms.internal.ads.a4_2;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.c1_2;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.c4_2;
import com.google.android.gms.internal.ads.j2_2;
import com.google.android.gms.internal.ads.m0_2;
import com.google.android.gms.internal.ads.m4_2;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.q1_2;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.t2_2;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.x3_2;

import e2.f_2;
import f4.m_2;
import app.overlay.k_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several deferred actions; which one is chosen by the constructor used.
 */
public final class TaskRunnable implements Runnable {


    /**
     * Set only by the constructor that was called; run() relies on it alone to decide how to cast
     * taskhost, so each kind must stay paired with the type its constructor stores.
     */
    public final int kind;
    /**
     * Target of the action, typed as Object; for kind 16 it holds a WeakReference to the target
     * rather than the target itself.
     */
    public final Object taskhost;

    public TaskRunnable(k_2 host) {
        this.kind = 0;
        this.taskhost = host;
    }

    public TaskRunnable(com.google.android.gms.ads.internal.util.f_2 settings) {
        this.kind = 1;
        this.taskhost = settings;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.b_2 adComponent) {
        this.kind = 2;
        this.taskhost = adComponent;
    }

    public TaskRunnable(pe0 commandExecutorWorkPiece) {
        this.kind = 3;
        this.taskhost = commandExecutorWorkPiece;
    }

    public TaskRunnable(rj holder) {
        this.kind = 4;
        this.taskhost = holder;
    }

    public TaskRunnable(tj holder) {
        this.kind = 5;
        this.taskhost = holder;
    }

    public TaskRunnable(hz holder) {
        this.kind = 6;
        this.taskhost = holder;
    }

    public TaskRunnable(jz holder) {
        this.kind = 7;
        this.taskhost = holder;
    }

    public TaskRunnable(p1_2 spinnerWebView) {
        this.kind = 8;
        this.taskhost = spinnerWebView;
    }

    public TaskRunnable(u00 throwablePiece) {
        this.kind = 9;
        this.taskhost = throwablePiece;
    }

    public TaskRunnable(u1_2 promptWebView) {
        this.kind = 10;
        this.taskhost = promptWebView;
    }

    public TaskRunnable(a5.a_2 wrapper) {
        this.kind = 11;
        this.taskhost = wrapper;
    }

    public TaskRunnable(w1_2 webView) {
        this.kind = 12;
        this.taskhost = webView;
    }

    public TaskRunnable(b2_2 checker) {
        this.kind = 13;
        this.taskhost = checker;
    }

    public TaskRunnable(c2_2 callback) {
        this.kind = 14;
        this.taskhost = callback;
    }

    /**
     * Holds a shared slot; run() empties it with getAndSet(null), so the stored Runnable runs at
     * most once even when several tasks share the same reference.
     */
    public TaskRunnable(AtomicReference atomicReference) {
        this.kind = 15;
        this.taskhost = atomicReference;
    }

    /**
     * Stored weakly so a pending task does not keep the target reachable; run() does nothing once
     * it has been collected.
     */
    public TaskRunnable(j2_2 target) {
        this.kind = 16;
        this.taskhost = new WeakReference(target);
    }

    public TaskRunnable(pf0 worker) {
        this.kind = 17;
        this.taskhost = worker;
    }

    public TaskRunnable(t2_2 container) {
        this.kind = 18;
        this.taskhost = container;
    }

    public TaskRunnable(kh0 remote) {
        this.kind = 19;
        this.taskhost = remote;
    }

    public TaskRunnable(ui0 listener) {
        this.kind = 20;
        this.taskhost = listener;
    }

    public TaskRunnable(hk0 initializer) {
        this.kind = 21;
        this.taskhost = initializer;
    }

    public TaskRunnable(ol0 observer) {
        this.kind = 22;
        this.taskhost = observer;
    }

    public TaskRunnable(t1_2 adWebView) {
        this.kind = 23;
        this.taskhost = adWebView;
    }

    public TaskRunnable(eq0 task) {
        this.kind = 24;
        this.taskhost = task;
    }

    public TaskRunnable(c1_2 holder) {
        this.kind = 25;
        this.taskhost = holder;
    }

    public TaskRunnable(a4_2 adLoader) {
        this.kind = 26;
        this.taskhost = adLoader;
    }

    public TaskRunnable(c4_2 adRequest) {
        this.kind = 27;
        this.taskhost = adRequest;
    }

    /**
     * Takes the same type as kind 25; the second parameter is never stored and only selects kind
     * 28, whose run() reads the holder's p as m4_2 instead of x3_2.
     */
    public TaskRunnable(c1_2 holder, c.a_2 marker) {
        this.kind = 28;
        this.taskhost = holder;
    }

    public TaskRunnable(nw0 client) {
        this.kind = 29;
        this.taskhost = client;
    }

    @Override
    public final void run() {
        boolean available;
        int i = this.kind;
        // Only case 8 can set this to true; case 29 reads it without touching it, so there it is
        // always false.
        boolean attached = false;
        switch (i) {
            case 0:
                ((k_2) this.taskhost).H3();
                return;
            case 1:
                ((com.google.android.gms.ads.internal.util.f_2) this.taskhost).o();
                return;
            case 2:
                ((com.google.android.gms.internal.ads.b_2) this.taskhost).l();
                return;
            case 3:
                return;
            case 4:
                rj adLoadListener = (rj) this.taskhost;
                // Reports only when a listener is set; a RemoteException from the call is logged
                // and swallowed, so the task never throws for it.
                if (adLoadListener.m.m != null) {
                    try {
                        adLoadListener.m.m.C(1);
                        return;
                    } catch (RemoteException e) {
                        f_2.v("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 5:
                tj loadListener = (tj) this.taskhost;
                // Same report as case 4, but the listener sits directly on the holder instead of
                // one level deeper.
                if (loadListener.m != null) {
                    try {
                        loadListener.m.C(1);
                        return;
                    } catch (RemoteException e) {
                        f_2.v("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 6:
                hz spinnerHost = (hz) this.taskhost;
                p1_2 spinner = spinnerHost.B;
                // Both calls are skipped when the holder has no spinner.
                if (spinner != null) {
                    q1_2 spinnerView = (q1_2) spinner;
                    spinnerView.g();
                    ((q1_2) spinnerHost.B).i();
                    return;
                }
                return;
            case 7:
                jz component = (jz) this.taskhost;
                component.j();
                return;
            case 8:
                q1_2 spinnerWebView = (q1_2) ((p1_2) this.taskhost);
                // The view C is removed from n only when flag t is set and C still has a parent,
                // so a view that is already detached is not removed again.
                if (spinnerWebView.t && spinnerWebView.C.getParent() != null) {
                    attached = true;
                }
                if (attached) {
                    spinnerWebView.n.removeView(spinnerWebView.C);
                }
                if (spinnerWebView.B != null) {
                    m_2 services = m_2.B;
                    // Times getBitmap with the clock services.j; a non-null frame sets D.
                    long start = services.j.b();
                    if (spinnerWebView.s.getBitmap(spinnerWebView.B) != null) {
                        spinnerWebView.D = true;
                    }
                    long elapsed = services.j.b() - start;
                    if (f_2.n()) {
                        f_2.n();
                    }
                    // If the grab took longer than r in the clock's units, w and B are cleared so
                    // later runs skip the grab, and the duration is reported when p is set.
                    // Example: with r = 50 and a grab measured at 80, 80 > 50, so the spinner
                    // stops and "80" is reported.
                    if (elapsed > ((long) spinnerWebView.r)) {
                        f_2.u("Spinner frame grab crossed jank threshold! Suspending spinner.");
                        spinnerWebView.w = false;
                        spinnerWebView.B = null;
                        m0_2 reporter = spinnerWebView.p;
                        if (reporter != null) {
                            reporter.c("spinner_jank", Long.toString(elapsed));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 9:
                v00 registry = m_2.B.z;
                // Removes this u00 from the collection m held by the v00 registry.
                registry.m.remove((u00) this.taskhost);
                return;
            case 10:
                u1_2 promptView = (u1_2) this.taskhost;
                promptView.m.m0();
                k_2 overlay = promptView.m.F();
                // When F() returns null, only the m0() call above takes effect.
                if (overlay != null) {
                    overlay.x.removeView(overlay.r);
                    overlay.J3(true);
                    return;
                }
                return;
            case 11:
                a5.a_2 wrapper = (a5.a_2) this.taskhost;
                m_2.B.v.M(wrapper);
                return;
            case 12:
                w1_2.T0((w1_2) this.taskhost);
                return;
            case 13: {
                b2_2 checker = (b2_2) this.taskhost;
                m_2 manager = m_2.B;
                // Settings are fetched again through manager.g.f() before each step, and i() is
                // called before each read; fields w and x are read under the lock settings.a.
                com.google.android.gms.ads.internal.util.f_2 settings = (com.google.android.gms.ads.internal.util.f_2) manager.g.f();
                settings.i();
                boolean flagSet;
                synchronized (settings.a) {
                    flagSet = settings.w;
                }
                // When w is set, the stored string x is checked by manager.m.b against the
                // checker's m and n.m; a false result resets the flag to false and the string to
                // empty.
                if (flagSet) {
                    com.google.android.gms.ads.internal.util.f_2 storedSettings = (com.google.android.gms.ads.internal.util.f_2) manager.g.f();
                    storedSettings.i();
                    String storedValue;
                    synchronized (storedSettings.a) {
                        storedValue = storedSettings.x;
                    }
                    // Clear the stored state when it no longer matches.
                    if (!manager.m.b(checker.m, storedValue, checker.n.m)) {
                        ((com.google.android.gms.ads.internal.util.f_2) manager.g.f()).g(false);
                        ((com.google.android.gms.ads.internal.util.f_2) manager.g.f()).h("");
                    }
                }
                return;
            }
            case 14:
                ((c2_2) this.taskhost).a();
                return;
            case 15:
                Runnable runnable = (Runnable) ((AtomicReference) this.taskhost).getAndSet(null);
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 16:
                // get() returns null once the target has been collected, and C0 is then skipped.
                j2_2 target = (j2_2) ((WeakReference) this.taskhost).get();
                if (target != null) {
                    target.C0((lc0<gb0>) gb0::zza);
                    return;
                }
                return;
            case 17:
                ((pf0) this.taskhost).r();
                return;
            case 18:
                t2_2 container = (t2_2) this.taskhost;
                // Creates the placeholder lazily on the first run: a plain View as wide as its
                // parent (-1 is MATCH_PARENT) and zero pixels high.
                if (container.r == null) {
                    View view = new View(container.o.getContext());
                    container.r = view;
                    view.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                }
                // Adds the view only when o is not already its parent, so repeated runs leave a
                // single copy in o.
                if (container.o != container.r.getParent()) {
                    container.o.addView(container.r);
                    return;
                }
                return;
            case 19:
                // A RemoteException from c() is logged and swallowed.
                try {
                    ((kh0) this.taskhost).c();
                    return;
                } catch (RemoteException e) {
                    f_2.x("#007 Could not call remote method.", e);
                    return;
                }
            case 20:
                ((ui0) this.taskhost).a();
                return;
            case 21:
                hk0 initializer = (hk0) this.taskhost;
                // Under the lock on l, the init event is queued and every queued entry is sent
                // through l.f only when h1 is on, i5 is off and l.d is still false; setting d
                // makes this happen at most once per l.
                synchronized (initializer.l) {
                    if (fh.d.c.a(mk.h1).booleanValue() && !fh.d.c.a(mk.i5).booleanValue() && !initializer.l.d) {
                        Map<String, String> event = initializer.l.e();
                        ((HashMap) event).put("action", "init_finished");
                        initializer.l.b.add(event);
                        for (Map<String, String> entry : initializer.l.b) {
                            initializer.l.f.a(entry);
                        }
                        initializer.l.d = true;
                    }
                }
                // Runs after the lock is released, whether or not events were sent, and then marks
                // the initializer with b = true.
                initializer.o.C0(zc0::b);
                initializer.b = true;
                return;
            case 22:
                ((ol0) this.taskhost).d();
                return;
            case 23:
                ((t1_2) this.taskhost).I();
                return;
            case 24:
                ((eq0) this.taskhost).b();
                return;
            case 25:
                ((kq0) ((x3_2) ((c1_2) this.taskhost).p).d.o).n();
                return;
            case 26:
                a4_2 adLoader = (a4_2) this.taskhost;
                iy adUtil = dh.f.a;
                // When iy.h() is true, I3(5) runs on the current thread; otherwise an h4.a_2 built
                // for the loader is handed to the executor returned by m.f().
                if (iy.h()) {
                    adLoader.I3(5);
                } else {
                    adLoader.m.f().execute(new h4.a_2(adLoader));
                }
                return;
            case 27:
                ((c4_2) this.taskhost).H3(5);
                return;
            case 28:
                ((m4_2) ((c1_2) this.taskhost).p).d.n();
                return;
            case 29:
                nw0 shieldClient = (nw0) this.taskhost;
                // Double-checked: b is tested before and after taking the lock on nw0.c, so only
                // the first task that still finds it null computes it.
                if (shieldClient.b == null) {
                    synchronized (nw0.c) {
                        if (shieldClient.b == null) {
                            boolean enabled;
                            try {
                                // An IllegalStateException while reading r1 is treated as
                                // disabled.
                                enabled = ((Boolean) mk.r1.m()).booleanValue();
                            } catch (IllegalStateException e) {
                                enabled = false;
                            }
                            if (enabled) {
                                try {
                                    // Any Throwable from building the u01 stored in the static
                                    // nw0.d makes the result false instead of propagating.
                                    nw0.d = new u01(shieldClient.a.a, "ADSHIELD", null);
                                    available = true;
                                } catch (Throwable th) {
                                    available = false;
                                }
                            } else {
                                available = attached;
                            }
                            // The result is stored in b before open() is called on nw0.c, the same
                            // object used as the lock.
                            shieldClient.b = Boolean.valueOf(available);
                            nw0.c.open();
                            break;
                        }
                    }
                }
                break;
            // Unreachable for tasks built through the constructors, since each one sets kind to a
            // value from 0 to 29.
            default:
                return;
        }
    }
}
