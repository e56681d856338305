// Stand-in for an obfuscated Google Mobile Ads SDK internal that App.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package a5;

public final class b_2<T> implements a_2 {
    public b_2(T object) {
    }
}
