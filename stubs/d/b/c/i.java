// Stand-in: the shrunk name of AppCompat's AppCompatActivity.
package d.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class i extends AppCompatActivity {
}
