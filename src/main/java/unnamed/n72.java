package unnamed;

import android.view.View;

public interface n72 {

    /**
     * Single abstract method, so implementations can be lambdas or method references.
     */
    wu3 h(View view, wu3 insets);
}
