// Stand-in for the ad service's ad request and its builder; the stand-in service ignores it.
package app.res.styles;

public class f_2 {

    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
