// Stand-in for the name android.support.v4.app.Fragment only: the served arouter-compiler
// annotation processor looks this type up by name while it generates the route tables, and fails
// when no such type exists. The app uses androidx.fragment.app.Fragment; this class can't be made or
// extended.
package android.support.v4.app;

public final class Fragment {
    private Fragment() {
    }
}
