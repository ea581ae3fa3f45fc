// Stand-in for the consent service's error; the stand-in service never reports one.
package z2;

public class e_2 {
}
