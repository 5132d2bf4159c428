/*
 * Fills a meeting-details panel when clicked. kind selects which listener type delegate is cast to
 * and which lists are read. Each branch checks whether the organizer's email is a resource email
 * and shows statusIcon if so. It then hides the primary button, gives the secondary button white
 * text on a green background, and shows the host label and organizer name. Last, it appends the
 * accepted, declined, tentative and no-response labels to four slot views for each count that is
 * not zero. Kinds 0 to 2 read the main lists and kind 3 and above read the alternate lists.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

public final class ScheduleClickListener implements View.OnClickListener {
   /**
    * The originating listener. Its concrete type must match kind (MeetingClickListener,
    * ActionClickListener2 or AttendeeInfoClickListener), or the cast throws ClassCastException.
    */
   public final View.OnClickListener delegate;
   public final TextView headerView;
   public final Button secondaryButton;
   public final TextView headerLabel;
   public final TextView slot1View;
   public final TextView slot2View;
   public final TextView slot3View;
   public final TextView slot4View;
   public final Button primaryButton;
   public final String slot1Tag;
   public final String slot3Tag;
   public final String slot4Tag;
   public final ImageView statusIcon;
   public final String slot2Tag;
   public final byte kind;


   /**
    * Four views are each paired with a tag that is passed along when a label is appended to that
    * view.
    */
   public ScheduleClickListener(View.OnClickListener delegate, ImageView statusIcon, Button primaryButton, Button secondaryButton, TextView headerView, TextView headerLabel, TextView slot1View, String slot1Tag, TextView slot2View, String slot2Tag, TextView slot3View, String slot3Tag, TextView slot4View, String slot4Tag, byte kind) {
      this.kind = kind;
      this.delegate = delegate;
      this.statusIcon = statusIcon;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.headerView = headerView;
      this.headerLabel = headerLabel;
      this.slot1View = slot1View;
      this.slot1Tag = slot1Tag;
      this.slot2View = slot2View;
      this.slot2Tag = slot2Tag;
      this.slot3View = slot3View;
      this.slot3Tag = slot3Tag;
      this.slot4View = slot4View;
      this.slot4Tag = slot4Tag;
   }

   @Override
   public final void onClick(View view) {
      // Fields are copied into locals; the switch then uses only the ones its branch needs.
      byte kind = this.kind;
      String slot4Tag = this.slot4Tag;
      String slot3Tag = this.slot3Tag;
      String slot2Tag = this.slot2Tag;
      String slot1Tag = this.slot1Tag;
      Button primaryButton = this.primaryButton;
      ImageView statusIcon = this.statusIcon;
      View.OnClickListener delegate = this.delegate;
      Button secondaryButton = this.secondaryButton;
      TextView headerView = this.headerView;
      TextView headerLabel = this.headerLabel;
      TextView slot1View = this.slot1View;
      TextView slot2View = this.slot2View;
      TextView slot3View = this.slot3View;
      TextView slot4View = this.slot4View;
      switch(kind) {
      case 0: {
         MeetingClickListener meetingListener = (MeetingClickListener)delegate;
         int position = meetingListener.position;
         ExchangeNextMeetingsTask task = meetingListener.task;
         // A source equal to "server" (ignoring case) skips the resource check. The size test
         // avoids reading an empty list.
         if(!meetingListener.source.equalsIgnoreCase("server") && task.organizerEmails.size() != 0 && task.organizerEmails.get(position) != null) {
            MainActivity activity = task.activity;
            String email = (String)task.organizerEmails.get(position);
            String[] calendarScopes = MainActivity.CALENDAR_SCOPES;
            // The icon is only ever made visible here and never hidden, so otherwise it keeps
            // whatever visibility it already had.
            if(activity.isResourceEmail(email)) {
               statusIcon.setVisibility(View.VISIBLE);
            }
         }

         primaryButton.setVisibility(View.GONE);
         // -1 as a color int is opaque white in Android.
         secondaryButton.setTextColor(-1);
         secondaryButton.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
         // Unlike the other kinds, this branch depends on headerView already holding text. It also
         // puts the host label into headerLabel and the organizer name into headerView, the
         // reverse of kinds 1 to 4.
         if(headerView.length() != 0) {
            headerLabel.setText(task.activity.hostLabel);
            headerLabel.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerView.setText((CharSequence)task.organizerNames.get(position));
         }

         // Counts are stored as strings and parsed here, so a non-numeric entry throws
         // NumberFormatException. Each nonzero count appends its label and a newline to the
         // matching slot through appendToView.
         if(Integer.valueOf((String)task.acceptedCounts.get(position)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(task.activity.acceptedLabel).append("\n"), slot1Tag, slot1View, 0);
         }

         if(Integer.valueOf((String)task.declinedCounts.get(position)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(task.activity.declinedLabel).append("\n"), slot2Tag, slot2View, 0);
         }

         if(Integer.valueOf((String)task.tentativeCounts.get(position)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(task.activity.tentativeLabel).append("\n"), slot3Tag, slot3View, 0);
         }

         if(Integer.valueOf((String)task.noResponseCounts.get(position)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(task.activity.noResponseLabel).append("\n"), slot4Tag, slot4View, 0);
         }
         return;
      }
      case 1: {
         ActionClickListener2 actionListener = (ActionClickListener2)delegate;
         // host is cast to ActivityPresenter and every list is read at index 0, the first entry,
         // rather than a stored position.
         ActivityPresenter presenter = (ActivityPresenter)actionListener.host;
         // secondary is cast to String and plays the role the source string plays in kind 0.
         if(!((String)actionListener.secondary).equalsIgnoreCase("server") && presenter.organizerEmails.size() != 0 && presenter.organizerEmails.get(0) != null) {
            MainActivity activity = presenter.activity;
            String email = (String)presenter.organizerEmails.get(0);
            String[] calendarScopes = MainActivity.CALENDAR_SCOPES;
            if(activity.isResourceEmail(email)) {
               statusIcon.setVisibility(View.VISIBLE);
            }
         }

         primaryButton.setVisibility(View.GONE);
         secondaryButton.setTextColor(-1);
         secondaryButton.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
         if(presenter.organizerNames.size() != 0) {
            headerView.setText(presenter.activity.hostLabel);
            headerView.setVisibility(View.VISIBLE);
            headerLabel.setVisibility(View.VISIBLE);
            headerLabel.setText((CharSequence)presenter.organizerNames.get(0));
         }

         if(Integer.valueOf((String)presenter.acceptedCounts.get(0)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(presenter.activity.acceptedLabel).append("\n"), slot1Tag, slot1View, 0);
         }

         if(Integer.valueOf((String)presenter.declinedCounts.get(0)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(presenter.activity.declinedLabel).append("\n"), slot2Tag, slot2View, 0);
         }

         if(Integer.valueOf((String)presenter.tentativeCounts.get(0)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(presenter.activity.tentativeLabel).append("\n"), slot3Tag, slot3View, 0);
         }

         if(Integer.valueOf((String)presenter.noResponseCounts.get(0)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(presenter.activity.noResponseLabel).append("\n"), slot4Tag, slot4View, 0);
         }
         return;
      }
      case 2: {
         AttendeeInfoClickListener attendeeListener = (AttendeeInfoClickListener)delegate;
         // index selects which row of the presenter's main lists is shown.
         int position = attendeeListener.index;
         ActivityPresenter presenter = attendeeListener.presenter;
         if(!attendeeListener.role.equalsIgnoreCase("server") && presenter.organizerEmails.size() != 0 && presenter.organizerEmails.get(position) != null) {
            MainActivity activity = presenter.activity;
            String email = (String)presenter.organizerEmails.get(position);
            String[] calendarScopes = MainActivity.CALENDAR_SCOPES;
            if(activity.isResourceEmail(email)) {
               statusIcon.setVisibility(View.VISIBLE);
            }
         }

         primaryButton.setVisibility(View.GONE);
         secondaryButton.setTextColor(-1);
         secondaryButton.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
         if(presenter.organizerNames.size() != 0) {
            headerView.setText(presenter.activity.hostLabel);
            headerView.setVisibility(View.VISIBLE);
            headerLabel.setVisibility(View.VISIBLE);
            headerLabel.setText((CharSequence)presenter.organizerNames.get(position));
         }

         if(Integer.valueOf((String)presenter.acceptedCounts.get(position)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(presenter.activity.acceptedLabel).append("\n"), slot1Tag, slot1View, 0);
         }

         if(Integer.valueOf((String)presenter.declinedCounts.get(position)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(presenter.activity.declinedLabel).append("\n"), slot2Tag, slot2View, 0);
         }

         if(Integer.valueOf((String)presenter.tentativeCounts.get(position)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(presenter.activity.tentativeLabel).append("\n"), slot3Tag, slot3View, 0);
         }

         if(Integer.valueOf((String)presenter.noResponseCounts.get(position)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(presenter.activity.noResponseLabel).append("\n"), slot4Tag, slot4View, 0);
         }
         return;
      }
      case 3: {
         AttendeeInfoClickListener attendeeListener = (AttendeeInfoClickListener)delegate;
         int position = attendeeListener.index;
         ActivityPresenter presenter = attendeeListener.presenter;
         // The same steps as kind 2, but every list read is the alternate one: emails, names and
         // all four counts.
         if(!attendeeListener.role.equalsIgnoreCase("server") && presenter.alternateOrganizerEmails.size() != 0 && presenter.alternateOrganizerEmails.get(position) != null) {
            MainActivity activity = presenter.activity;
            String email = (String)presenter.alternateOrganizerEmails.get(position);
            String[] calendarScopes = MainActivity.CALENDAR_SCOPES;
            if(activity.isResourceEmail(email)) {
               statusIcon.setVisibility(View.VISIBLE);
            }
         }

         primaryButton.setVisibility(View.GONE);
         secondaryButton.setTextColor(-1);
         secondaryButton.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
         if(presenter.alternateOrganizerNames.size() != 0) {
            headerView.setText(presenter.activity.hostLabel);
            headerView.setVisibility(View.VISIBLE);
            headerLabel.setVisibility(View.VISIBLE);
            headerLabel.setText((CharSequence)presenter.alternateOrganizerNames.get(position));
         }

         if(Integer.valueOf((String)presenter.alternateAcceptedCounts.get(position)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(presenter.activity.acceptedLabel).append("\n"), slot1Tag, slot1View, 0);
         }

         if(Integer.valueOf((String)presenter.alternateDeclinedCounts.get(position)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(presenter.activity.declinedLabel).append("\n"), slot2Tag, slot2View, 0);
         }

         if(Integer.valueOf((String)presenter.alternateTentativeCounts.get(position)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(presenter.activity.tentativeLabel).append("\n"), slot3Tag, slot3View, 0);
         }

         if(Integer.valueOf((String)presenter.alternateNoResponseCounts.get(position)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(presenter.activity.noResponseLabel).append("\n"), slot4Tag, slot4View, 0);
         }
         return;
      }
      // Identical to kind 3, so any kind outside 0 to 3 behaves like kind 3.
      default: {
         AttendeeInfoClickListener attendeeListener = (AttendeeInfoClickListener)delegate;
         int position = attendeeListener.index;
         ActivityPresenter presenter = attendeeListener.presenter;
         if(!attendeeListener.role.equalsIgnoreCase("server") && presenter.alternateOrganizerEmails.size() != 0 && presenter.alternateOrganizerEmails.get(position) != null) {
            MainActivity activity = presenter.activity;
            String email = (String)presenter.alternateOrganizerEmails.get(position);
            String[] calendarScopes = MainActivity.CALENDAR_SCOPES;
            if(activity.isResourceEmail(email)) {
               statusIcon.setVisibility(View.VISIBLE);
            }
         }

         primaryButton.setVisibility(View.GONE);
         secondaryButton.setTextColor(-1);
         secondaryButton.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
         if(presenter.alternateOrganizerNames.size() != 0) {
            headerView.setText(presenter.activity.hostLabel);
            headerView.setVisibility(View.VISIBLE);
            headerLabel.setVisibility(View.VISIBLE);
            headerLabel.setText((CharSequence)presenter.alternateOrganizerNames.get(position));
         }

         if(Integer.valueOf((String)presenter.alternateAcceptedCounts.get(position)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(presenter.activity.acceptedLabel).append("\n"), slot1Tag, slot1View, 0);
         }

         if(Integer.valueOf((String)presenter.alternateDeclinedCounts.get(position)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(presenter.activity.declinedLabel).append("\n"), slot2Tag, slot2View, 0);
         }

         if(Integer.valueOf((String)presenter.alternateTentativeCounts.get(position)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(presenter.activity.tentativeLabel).append("\n"), slot3Tag, slot3View, 0);
         }

         if(Integer.valueOf((String)presenter.alternateNoResponseCounts.get(position)).intValue() != 0) {
            ErrorLogger2.appendToView(new StringBuilder().append(presenter.activity.noResponseLabel).append("\n"), slot4Tag, slot4View, 0);
         }
         return;
      }
      }
   }
}
