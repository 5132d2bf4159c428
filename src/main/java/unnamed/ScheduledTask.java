/*
 * Base for a task that a TaskRegistration holds and an EventDispatcher tracks, with subclasses
 * supplying the start, stop, added and removed callbacks. cancel detaches the task from its
 * registration and both dispatcher lists. If this task was the dispatcher's active one, cancel
 * first runs the callback for the dispatcher's state and then resets the active fields. setEnabled
 * asks the dispatcher to update only when the flag really changes.
 */
package unnamed;

import java.util.List;

public abstract class ScheduledTask {
   public TaskRegistration group;
   public boolean cancelled;
   public TaskInfo state;
   public List pending;
   public List listeners;
   public TaskState owner;
   public boolean enabled;

   public ScheduledTask(TaskInfo state, boolean enabled) {
      state.getClass();
      this.state = state;
      this.listeners = this.pending = EmptyWindowState.INSTANCE;
      this.owner = IdleTaskState.INSTANCE;
      this.enabled = enabled;
      this.cancelled = false;
   }

   public abstract void onStart();

   public abstract void onStop();

   public abstract void onAdded(BackEventCompat event);

   public void onCleanup() {
   }

   public abstract void onRemoved(BackEventCompat event);

   public final void cancel() {
      TaskRegistration registration = this.group;
      if (registration != null) {
         // Nothing happens unless this task was still in the registration, so a second cancel does
         // nothing.
         if (registration.tasks.remove(this)) {
            EventDispatcher dispatcher = registration.dispatcher;
            if (this.equals(dispatcher.activeTask)) {
               // State -1 runs onStart and state 1 runs onCleanup, each after owner is reset to
               // idle; state 0 or any other value only clears the active fields.
               switch(dispatcher.activeState) {
               case -1:
                  this.owner = IdleTaskState.INSTANCE;
                  this.onStart();
                  break;
               case 0:
               default:
                  break;
               case 1:
                  this.owner = IdleTaskState.INSTANCE;
                  this.onCleanup();
               }

               dispatcher.activeTask = null;
               dispatcher.activeState = 0;
               dispatcher.activeEvent = null;
            }

            dispatcher.primaryTasks.remove(this);
            dispatcher.secondaryTasks.remove(this);
            this.group = null;
            // update runs last, after both dispatcher lists and group no longer refer to this
            // task.
            dispatcher.update();
         }
      }
   }

   public final void setEnabled(boolean enabled) {
      // Setting the same value again triggers no update.
      if (this.enabled != enabled) {
         this.enabled = enabled;
         TaskRegistration registration = this.group;
         if (registration != null) {
            registration.dispatcher.update();
         }
      }

   }
}
