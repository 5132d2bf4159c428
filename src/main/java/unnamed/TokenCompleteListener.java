package unnamed;

import android.app.*;
import android.content.*;
import android.os.*;
import android.text.*;
import android.view.*;
import android.widget.*;
import androidx.activity.*;
import com.google.android.gms.tasks.*;
import unnamed.*;

// SKELETON
public final class TokenCompleteListener implements OnCompleteListener {
}
