// Stand-in for the ad service's ad size, in dp; i is the standard 320x50 banner.
package app.res.styles;

public class g_2 {
    public static final g_2 i = new g_2(320, 50);

    final int width;
    final int height;

    g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
