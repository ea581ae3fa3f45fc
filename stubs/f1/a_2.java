// Stand-in for the ad service's ad error; the stand-in service never reports one.
package f1;

public class a_2 {
}
