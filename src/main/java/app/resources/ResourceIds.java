package app.resources;

/**
 * Holds a single raw resource id that is assigned once in the static initializer.
 */
public final class ResourceIds {
    // Raw Android resource id
    public static final int resourceId;

    static {
        resourceId = 2131165277;
    }

}
