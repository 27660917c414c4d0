package android.support.v4.app;

/**
 * Stand-in seen by annotation processing only (the kapt execution's source dirs; never compiled into the app):
 * arouter-compiler 1.5.2 looks this old support-library type up unconditionally. In a Gradle build the jetifier
 * maps it to androidx.fragment.app.Fragment.
 */
public class Fragment {
}
