// Stand-in for the ad service's load error; the stand-in service never reports one.
package app.res.styles;

public class m_2 {
}
