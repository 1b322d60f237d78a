package f.b.c;

import androidx.appcompat.app.AppCompatActivity;

/** Renamed name of androidx.appcompat's AppCompatActivity (1.1.0); the real class does the work. */
public class h_2 extends AppCompatActivity {
}
