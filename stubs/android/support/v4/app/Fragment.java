// Stand-in for the support library's Fragment, which arouter-api 1.5.2 and arouter-compiler name to tell
// fragment routes apart; the app is on AndroidX and routes no support fragment.
package android.support.v4.app;

public class Fragment {
    public void setArguments(android.os.Bundle args) {
    }
}
