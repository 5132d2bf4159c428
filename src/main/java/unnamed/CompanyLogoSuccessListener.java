package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/** Success of the company logo upload: only logged. */
public final class CompanyLogoSuccessListener implements OnSuccessListener {
    @Override
    public void onSuccess(Object snapshot) {
        Log.d("StorageReference", "Company_Logo.png uploaded");
    }
}
