// Stand-in for the appcompat-v7 AppCompatActivity under its plain name; the body is in e_2.
package android.support.v7.app;

public class AppCompatActivity extends e_2 {
}
