/*
 * Pointer-driven node that decides which SystemPointerIconType to apply. On a main-pass event of
 * type 4, it marks itself pending and resolves a state unless a descendant check vetoes it. Event
 * type 5, detachment and onStateChanged clear pending and hand the choice to the ancestor found by
 * ActiveAncestorFinder, or apply null when there is none. Subclasses make the actual change in
 * applyState.
 */
package unnamed;

import java.util.List;

public abstract class TimedStateNode extends ModifierNodeBase implements TraversableElement, PointerEventHandler, LocalConsumer
{
	public SystemPointerIconType state;
	public boolean pending;

	@Override
	public final long getDuration() { return CoroutineIntrinsics.DEFAULT_VALUE; }

	@Override
	public final void onStateChanged() { this.flushPending(); }

	@Override
	public final void dispatchEvent(PointerEventData pointerEvent, PointerPassType pass, long bounds)
	{
		if(pass == PointerPassType.Main)
		{
			List changes = pointerEvent.changes;
			int count = changes.size();

			for(int index = 0; index < count; ++index)
			{
				int code = ((PointerChange)changes.get(index)).pointerType;
				// Changes with pointer type 3 or 4 are skipped; the first other change decides,
				// and the event's own type, not the change, selects the action.
				if(code != 3 && code != 4)
				{
					code = pointerEvent.eventType;
					// Any event type other than 4 or 5 breaks out of the scan with no effect.
					if(code == 4) { this.pending = true; this.checkAndResolve(); return; }
					else if(code == 5) { this.flushPending(); return; }
					else { break; }
				}
			}
		}
	}

	public final void resolveAndApply()
	{
		ObjectRef ref = new ObjectRef();
		MediaTypeParser.visitAncestors(this, new HoverIconPredicate(ref));
		// If the predicate recorded an ancestor whose state is non-null, that state wins;
		// otherwise this node's own state is applied, even when it is null.
		TimedStateNode t = (TimedStateNode)ref.element;

		SystemPointerIconType value;
		if(t != null && (value = t.state) != null)
		{
			this.applyState(value);
		}
		else
		{
			this.applyState(this.state);
		}
	}

	public final void checkAndResolve()
	{
		BooleanHolder deeper = new BooleanHolder();
        // The flag starts true, and DescendantPriorityCheck may set it false, in which case
        // nothing is applied here.
        deeper.element = true;

		MediaTypeParser.visitDescendants(this, new DescendantPriorityCheck(deeper));
		if(deeper.element) { this.resolveAndApply(); }
	}

	public final void flushPending()
	{
		if(this.pending)
		{
			// pending is cleared before any callouts, so a repeated call finds it false and does
			// nothing.
			this.pending = false;
			// When the node is not attached, the call only clears pending and applies nothing.
			if(this.attached)
			{
				ObjectRef ref = new ObjectRef();
				MediaTypeParser.visitAncestors(this, new ActiveAncestorFinder(ref));

				TimedStateNode parentRef = (TimedStateNode)ref.element;

				if(parentRef != null) { parentRef.resolveAndApply(); }
				else { this.applyState(null); }
			}
		}
	}

	@Override
	public final void onDetached() { this.flushPending(); }

	public abstract void applyState(CursorIcon icon);
}
