/*
 * Holds one integer identifier constant, which Java inlines into any class that references it.
 */
package app.res.styles;

public final class ResourceIdsTwo {
    public static final int firstResId = 2131230852;
}
