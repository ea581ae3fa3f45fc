// Stand-in for the outside activity base class that MainActivity extends: a plain Activity.
package f;

public class a_2 extends android.app.Activity {
}
