/*
 * Holds three integer identifier constants, which Java inlines into any class that references
 * them.
 */
package app.res.ids;

public final class ResourceIdsOne {
    public static final int firstResId = 2131230839;
    public static final int secondResId = 2131230903;
    public static final int thirdResId = 2131230946;
}
