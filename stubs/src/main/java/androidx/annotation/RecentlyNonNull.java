// Stand-in for the nullness marker that the Google Mobile Ads SDK's API carries (no library here
// ships it), used by com/google/android/gms/ads/mediation/b_2.java.
package androidx.annotation;

public @interface RecentlyNonNull {
}
