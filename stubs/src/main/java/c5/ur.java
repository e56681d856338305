// Stand-in for an obfuscated Google Mobile Ads SDK internal that App.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package c5;

public final class ur {
}
