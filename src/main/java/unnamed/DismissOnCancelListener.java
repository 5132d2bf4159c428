/*
 * Cancel listener for a time picker dialog that dismisses the dialog when it is cancelled. It
 * stores a byte index, as other index-switched listeners do, but every case, default included,
 * makes the same dismiss call. So the index does not change what happens.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
   /**
    * Chooses a switch branch. Cases 0 to 6 and the default all behave the same, so any byte value
    * gives the same result.
    */
   public final byte index;
   /**
    * The picker that is dismissed on cancel; it must be non-null when the dialog is cancelled, or
    * the dismiss call throws NullPointerException.
    */
   public final com.wdullaer.materialdatetimepicker.time.TimePickerDialog fragment;

   public DismissOnCancelListener(com.wdullaer.materialdatetimepicker.time.TimePickerDialog fragment, byte index) {
       this.index = index;
       this.fragment = fragment;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
       // To make one index behave differently, change only its case; the others and the default
       // will still just dismiss.
       switch (this.index) {
           case 0 : {
               com.wdullaer.materialdatetimepicker.time.TimePickerDialog timepickerdialog = this.fragment;
               timepickerdialog.dismiss();
               break;
           }
           case 1: {
               com.wdullaer.materialdatetimepicker.time.TimePickerDialog timepickerdialog = this.fragment;
               timepickerdialog.dismiss();
               break;
           }
           case 2: {
               com.wdullaer.materialdatetimepicker.time.TimePickerDialog timepickerdialog = this.fragment;
               timepickerdialog.dismiss();
               break;
           }
           case 3: {
               com.wdullaer.materialdatetimepicker.time.TimePickerDialog timepickerdialog = this.fragment;
               timepickerdialog.dismiss();
               break;
           }
           case 4: {
               com.wdullaer.materialdatetimepicker.time.TimePickerDialog timepickerdialog = this.fragment;
               timepickerdialog.dismiss();
               break;
           }
           case 5: {
               com.wdullaer.materialdatetimepicker.time.TimePickerDialog timepickerdialog = this.fragment;
               timepickerdialog.dismiss();
               break;
           }
           case 6: {
               com.wdullaer.materialdatetimepicker.time.TimePickerDialog timepickerdialog = this.fragment;
               timepickerdialog.dismiss();
               break;
           }
           default: {
               com.wdullaer.materialdatetimepicker.time.TimePickerDialog timepickerdialog = this.fragment;
               timepickerdialog.dismiss();
           }
       }
   }
}
