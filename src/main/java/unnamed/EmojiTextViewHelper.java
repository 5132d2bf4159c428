/*
 * Keeps a TextView's emoji handling in step with an enabled flag. When enabled, the view's
 * transformation method is wrapped, except for password ones, and this helper's own EmojiFilter is
 * appended to the input filters. When disabled, the wrapper is removed and every EmojiFilter is
 * stripped. setEnabled applies both changes, while updateForEnabled only refreshes the
 * transformation.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends Validator {

    public final TextView textView;
    public boolean enabled;
    public final EmojiFilter emojiFilter;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiFilter(textView);
    }

    @Override
    public final void setEnabled(boolean flag) {
        this.enabled = flag;
        this.updateTransformationMethod();
        TextView textView = this.textView;
        // Reads the view's current filters and writes back the adjusted array, so filters added by
        // other code are kept.
        InputFilter[] inputFilterArr = textView.getFilters();
        InputFilter[] filterArr = this.getFilters(inputFilterArr);
        textView.setFilters(filterArr);
    }

    public final void updateTransformationMethod() {
        TextView textView = this.textView;
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        if (this.enabled) {
            // Skips wrapping when the method is already wrapped, which avoids nesting, or is a
            // password transformation, so masked text stays masked.
            if (!(transformationMethod instanceof WrappingTransformation) &&
                    !(transformationMethod instanceof PasswordTransformationMethod)) {
                transformationMethod = new WrappingTransformation(transformationMethod);
            }
        } else if (transformationMethod instanceof WrappingTransformation) {
            // Restores the transformation the wrapper held, which may be null.
            transformationMethod = ((WrappingTransformation) transformationMethod).delegate;
        }
        textView.setTransformationMethod(transformationMethod);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        InputFilter[] arr;
        if (!this.enabled) {
            // Records the index of every EmojiFilter, including ones this helper does not own.
            SparseArray sparseArray = new SparseArray(1);
            for (int j = 0; j < inputFilterArr.length; ++j) {
                InputFilter inputFilter = inputFilterArr[j];
                if (!(inputFilter instanceof EmojiFilter)) continue;
                sparseArray.put(j, inputFilter);
            }
            // When there is nothing to remove, the same array comes back and no new one is
            // allocated.
            if (sparseArray.size() == 0) {
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            int n2 = sparseArray.size();
            // Example: filters [A, Emoji, B] give one marked index and a new array [A, B] of
            // length 2.
            arr = new InputFilter[length - n2];
            int n = 0;
            for (int j = 0; j < length; ++j) {
                if (sparseArray.indexOfKey(j) >= 0) continue;
                arr[n] = inputFilterArr[j];
                ++n;
            }
        } else {
            int length = inputFilterArr.length;
            for (int j = 0; j < length; ++j) {
                InputFilter inputFilter = inputFilterArr[j];
                // This is an identity check, so only this helper's own filter counts; another
                // EmojiFilter instance does not stop it from being added.
                if (inputFilter != this.emojiFilter) continue;
                return inputFilterArr;
            }
            // Appends at the end so the existing filters keep their order.
            InputFilter[] inputFilterArr2 = new InputFilter[length + 1];
            System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length);
            inputFilterArr2[length] = this.emojiFilter;
            arr = inputFilterArr2;
        }
        return arr;
    }

    @Override
    public final void updateForEnabled(boolean bl) {
        // When false, nothing changes here; the filters are left untouched in both cases.
        if (bl) {
            this.updateTransformationMethod();
            return;
        }
    }
}
