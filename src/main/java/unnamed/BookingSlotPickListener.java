/*
 * Click handler for one slot-choice button in a room's booking dialog. On click it shows the
 * slot's label, copies that slot's start and end into the RoomView's selectedStart and
 * selectedEnd, re-highlights the four choice buttons and restarts the RoomView's dialog timer,
 * tagged with a per-slot code. Each button gets its own instance with a fixed kind. The slot
 * values are read from roomView.bookingSlots at click time, so changes made to them after
 * construction are picked up.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mibeto.FlightBoard.RoomView;

/**
 * Each kind picks one booking slot. Kind 0 is the first slot and 1 the second. Kinds 2 to 5 share
 * sharedStart and end at the first to fourth shared end. Any other kind is the last slot.
 */
public final class BookingSlotPickListener implements View.OnClickListener {
   /**
    * Fixed at construction. Values 0 to 5 name particular slots; every other byte value, including
    * negative ones, falls to the last slot.
    */
   public final byte kind;
   public final RoomView roomView;
   public final Button buttonOne;
   public final Button buttonTwo;
   public final Button buttonThree;
   public final Button buttonFour;
   public final TextView label;

   /**
    * The parameter order differs from the field order: label comes second and kind comes last.
    */
   public BookingSlotPickListener(RoomView roomview, TextView label, Button buttonone, Button buttontwo, Button buttonthree, Button buttonfour, byte kind) {
      this.kind = kind;
      this.roomView = roomview;
      this.label = label;
      this.buttonOne = buttonone;
      this.buttonTwo = buttontwo;
      this.buttonThree = buttonthree;
      this.buttonFour = buttonfour;
   }

   @Override
   public final void onClick(View view) {
      // The clicked view argument is never read; the branch depends only on kind, so each instance
      // always selects the same slot.
      byte kind = this.kind;
      Button buttonfour = this.buttonFour;
      Button buttonthree = this.buttonThree;
      Button buttontwo = this.buttonTwo;
      Button buttonone = this.buttonOne;
      RoomView roomview = this.roomView;
      TextView label = this.label;
      // All branches follow the same order: label, then the selected range, highlight, and finally
      // a fresh dialog timer.
      switch (kind) {
         case 0:
            label.setText(roomview.bookingSlots.firstSlotLabel);
            String labelText9 = roomview.bookingSlots.firstSlotLabel;
            // Start and end are assigned together so the selected range always comes from a single
            // slot.
            roomview.selectedStart = roomview.bookingSlots.firstSlotStart;
            roomview.selectedEnd = roomview.bookingSlots.firstSlotEnd;
            // The buttons are passed in the same order in every case, so highlightChoice sees a
            // fixed argument order.
            RoomView.highlightChoice(buttonone, buttontwo, buttonthree, buttonfour);
            // The previous timer is cancelled before it is replaced. An uncancelled CountDownTimer
            // keeps running and finishing even after the field stops referring to it.
            CountDownTimer countdowntimer9 = roomview.dialogTimer;
            if (countdowntimer9 != null) {
               countdowntimer9.cancel();
            }

            // Each case passes its own code (9, 10, 18 to 22) to MultiCaseCountDownTimer. The code
            // must stay paired with this slot when cases are added or reordered.
            roomview.dialogTimer = new MultiCaseCountDownTimer(this, (byte)9).start();
            // Each case must end with return; falling through would overwrite the selection with
            // the next slot and start a second timer.
            return;
         case 1:
            label.setText(roomview.bookingSlots.secondSlotLabel);
            String labelText8 = roomview.bookingSlots.secondSlotLabel;
            roomview.selectedStart = roomview.bookingSlots.secondSlotStart;
            roomview.selectedEnd = roomview.bookingSlots.secondSlotEnd;
            RoomView.highlightChoice(buttonone, buttontwo, buttonthree, buttonfour);
            CountDownTimer countdowntimer8 = roomview.dialogTimer;
            if (countdowntimer8 != null) {
               countdowntimer8.cancel();
            }

            // The second slot uses code 10. Together with 9 for the first slot, these are the only
            // codes below 18 that this listener passes.
            roomview.dialogTimer = new MultiCaseCountDownTimer(this, (byte)10).start();
            return;
         // From here the timer codes jump to 18: shared kinds 2, 3, 4 and 5 use codes 18, 19, 20
         // and 21, and the last slot uses 22.
         case 2:
            label.setText(roomview.bookingSlots.firstSharedLabel);
            String labelText7 = roomview.bookingSlots.firstSharedLabel;
            // Shared choices all begin at sharedStart and differ only in their end and label.
            roomview.selectedStart = roomview.bookingSlots.sharedStart;
            roomview.selectedEnd = roomview.bookingSlots.firstSharedEnd;
            RoomView.highlightChoice(buttonone, buttontwo, buttonthree, buttonfour);
            CountDownTimer countdowntimer7 = roomview.dialogTimer;
            if (countdowntimer7 != null) {
               countdowntimer7.cancel();
            }

            roomview.dialogTimer = new MultiCaseCountDownTimer(this, (byte)18).start();
            return;
         case 3:
            label.setText(roomview.bookingSlots.secondSharedLabel);
            String labelText6 = roomview.bookingSlots.secondSharedLabel;
            // Only the end changes between the shared kinds, so two shared choices can be told
            // apart only by selectedEnd.
            roomview.selectedStart = roomview.bookingSlots.sharedStart;
            roomview.selectedEnd = roomview.bookingSlots.secondSharedEnd;
            RoomView.highlightChoice(buttonone, buttontwo, buttonthree, buttonfour);
            CountDownTimer countdowntimer6 = roomview.dialogTimer;
            if (countdowntimer6 != null) {
               countdowntimer6.cancel();
            }

            roomview.dialogTimer = new MultiCaseCountDownTimer(this, (byte)19).start();
            return;
         case 4:
            label.setText(roomview.bookingSlots.thirdSharedLabel);
            String labelText5 = roomview.bookingSlots.thirdSharedLabel;
            roomview.selectedStart = roomview.bookingSlots.sharedStart;
            roomview.selectedEnd = roomview.bookingSlots.thirdSharedEnd;
            RoomView.highlightChoice(buttonone, buttontwo, buttonthree, buttonfour);
            CountDownTimer countdowntimer5 = roomview.dialogTimer;
            if (countdowntimer5 != null) {
               countdowntimer5.cancel();
            }

            roomview.dialogTimer = new MultiCaseCountDownTimer(this, (byte)20).start();
            return;
         case 5:
            label.setText(roomview.bookingSlots.fourthSharedLabel);
            String labelText4 = roomview.bookingSlots.fourthSharedLabel;
            roomview.selectedStart = roomview.bookingSlots.sharedStart;
            roomview.selectedEnd = roomview.bookingSlots.fourthSharedEnd;
            RoomView.highlightChoice(buttonone, buttontwo, buttonthree, buttonfour);
            CountDownTimer countdowntimer4 = roomview.dialogTimer;
            if (countdowntimer4 != null) {
               countdowntimer4.cancel();
            }

            roomview.dialogTimer = new MultiCaseCountDownTimer(this, (byte)21).start();
            return;
         // Reached for every kind outside 0 to 5. This branch needs no return because it is the
         // last one in the switch.
         default:
            label.setText(roomview.bookingSlots.lastSlotLabel);
            String labelText3 = roomview.bookingSlots.lastSlotLabel;
            roomview.selectedStart = roomview.bookingSlots.lastSlotStart;
            roomview.selectedEnd = roomview.bookingSlots.lastSlotEnd;
            RoomView.highlightChoice(buttonone, buttontwo, buttonthree, buttonfour);
            CountDownTimer countdowntimer3 = roomview.dialogTimer;
            if (countdowntimer3 != null) {
               countdowntimer3.cancel();
            }

            // The new timer replaces the reference in dialogTimer, so the next click on any choice
            // button cancels this one before starting its own.
            roomview.dialogTimer = new MultiCaseCountDownTimer(this, (byte)22).start();
      }
   }
}
