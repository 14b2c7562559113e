/*
 * Ad formats that a placement can be loaded and shown as; tracked events carry these lowercase
 * names as they are.
 */
package mobi.oneway.export.enums;

public enum AdType {
    interactive, interstitial, rewarded, interstitialimage
}
