/*
 * Registering a contract stores it and its callback under a request code. launch starts the
 * contract's intent with that code. onActivityResult looks up the code and passes the parsed
 * result to the callback. Codes not registered here go to the superclass. The fragment manager is
 * created on first request and reused.
 */
package unnamed;

import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's screens: a ComponentActivity (lifecycle, back dispatcher) that also hands
 * out a fragment manager for picker dialogs and starts activities for a result through
 * registered contracts.
 */
public class BaseActivity extends ComponentActivity {
    /** Request codes given to registered contracts start here, clear of the screens' own codes. */
    private static final int FIRST_RESULT_CODE = 0xA000;

    private FragmentManager fragmentManager;
    private final SparseArray<Object[]> resultContracts = new SparseArray<>();

    public FragmentManager getSupportFragmentManager() {
        // Created once on first use and cached in the field.
        if (fragmentManager == null) fragmentManager = new FragmentManager(this);
        return fragmentManager;
    }

    /**
     * Registers a contract; launching the returned launcher starts the contract's activity, and
     * its parsed result goes to callback.
     */
    public ActivityResultLauncher registerForActivityResult(final ResultContracts contract, w3 callback) {
        // Codes follow registration order: the first contract gets 0xA000, the second 0xA001.
        // Nothing is ever removed, so size always gives the next free code.
        final int requestCode = FIRST_RESULT_CODE + resultContracts.size();
        resultContracts.put(requestCode, new Object[]{contract, callback});
        return new ActivityResultLauncher() {
            @Override
            public void launch(Object input) {
                // The contract builds a new intent from input on every launch.
                startActivityForResult(contract.createIntent(BaseActivity.this, input), requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] registered = resultContracts.get(requestCode);
        // Unknown codes fall through to the superclass, so request codes the screens use
        // themselves are still delivered there.
        if (registered == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        ((w3) registered[1]).a(((ResultContracts) registered[0]).parseResult(resultCode, data));
    }
}
