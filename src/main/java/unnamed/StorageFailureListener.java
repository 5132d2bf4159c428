/*
 * Failure callback for a storage task that logs the exception and marks its own completion flag.
 * It then sets the shared imagesReady field on the fireBase object once the other two flags are
 * also set. The three kind values run identical code.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import mibeto.MeetingRoomSchedule.fireBase;

public final class StorageFailureListener implements OnFailureListener {
   public final byte kind;
   public final fireBase firebase;
   /**
    * Each flag is a one-element array so that several callbacks can share and update it. This
    * listener writes only checkA and only reads checkB and checkC.
    */
   public final boolean[] checkA;
   public final boolean[] checkB;
   public final boolean[] checkC;

   public StorageFailureListener(fireBase firebase, boolean[] checkA, boolean[] checkB, boolean[] checkC, byte b) {
      this.kind = b;
      this.firebase = firebase;
      this.checkA = checkA;
      this.checkB = checkB;
      this.checkC = checkC;
   }

   @Override
   public final void onFailure(Exception e) {
      switch (this.kind) {
         case 0:
            fireBase firebase = this.firebase;
            boolean[] zArr = this.checkA;
            boolean[] zArr2 = this.checkB;
            final boolean[] zArr3 = this.checkC;
            Log.d("StorageReference", String.valueOf(e));
            // A failed task still counts as finished, so a failure does not stop readiness from
            // being reached.
            zArr[0] = true;
            // imagesReady is set only when all three flags are true. If checkB or checkC is still
            // false here, imagesReady is left unchanged.
            if (zArr2[0] && zArr3[0]) {
               firebase.imagesReady = true;
            }
            return;
         case 1:
            fireBase firebase2 = this.firebase;
            boolean[] zArr4 = this.checkA;
            boolean[] zArr5 = this.checkB;
            final boolean[] zArr6 = this.checkC;
            Log.d("StorageReference", String.valueOf(e));
            zArr4[0] = true;
            if (zArr5[0] && zArr6[0]) {
               firebase2.imagesReady = true;
            }
            return;
         default:
            fireBase firebase3 = this.firebase;
            boolean[] zArr7 = this.checkA;
            boolean[] zArr8 = this.checkB;
            final boolean[] zArr9 = this.checkC;
            Log.d("StorageReference", String.valueOf(e));
            zArr7[0] = true;
            if (zArr8[0] && zArr9[0]) {
               firebase3.imagesReady = true;
            }
            return;
      }
   }
}
