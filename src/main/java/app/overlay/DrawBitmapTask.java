/*
 * Looks up a bitmap by the key r from the owner's o.A in a map reached through m_2.B, turns it
 * into a drawable using the owner's n and the values p and q, and posts an i_2 runnable carrying
 * that drawable to the handler g_2.i; when no bitmap is stored under the key, nothing is posted.
 */
package app.overlay;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.internal.util.g_2;

import f4.m_2;
import app.overlay.i_2;
import app.overlay.k_2;
import h4.u_2;

import java.util.Map;

public final class DrawBitmapTask extends u_2 {
    public final k_2 owner;

    public DrawBitmapTask(k_2 adActivity) {
        this.owner = adActivity;
    }

    @Override
    public final void a() {
        Bitmap bitmap = (Bitmap) ((Map) m_2.B.u.m).get(this.owner.o.A.r);
        if (bitmap != null) {
            Drawable splashAdImageDrawable = m_2.B.e.d(this.owner.n, bitmap, this.owner.o.A.p, this.owner.o.A.q);
            g_2.i.post(new i_2(this, splashAdImageDrawable));
        }
    }
}
