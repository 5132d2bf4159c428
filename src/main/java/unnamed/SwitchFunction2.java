/*
 * A two-argument function object whose behaviour is picked by the kind byte, with target cast to a
 * different type in each case. Most cases run a composition step, update observed-state
 * bookkeeping or wake waiters, and return UnitValue.INSTANCE. Cases 5, 8, 9, 10 and 14 return a
 * computed value instead. The caller must pair each kind with a target and arguments of the types
 * its case casts to; any other pairing ends in a ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchFunction2 implements BinaryOperation {
	
	/**
	 * Chooses the branch in invoke; values 0 to 15 have their own case, and any other value treats
	 * target as a one-argument function.
	 */
	public final byte kind;
	
	public final Object target;
	
	/**
	 * Fixes kind to 3; the host argument is not stored.
	 */
	public SwitchFunction2(ContentHost host, Object target) {
		this.kind = 3;
		this.target = target;
	}
	
	public SwitchFunction2(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}
	
	/**
	 * The int argument is not stored; only target and kind are kept.
	 */
	public SwitchFunction2(Object target, int unused, byte kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final Object invoke(Object p1, Object p2) {
		Object result = null;
		switch (this.kind) {
		// Kinds 0, 4 and 15 render the target with ChangeFlags.update(1) and differ only in the
		// target type.
		case 0 : {
			UiModifier _this = (UiModifier) this.target;
			ComposeContext composer = (ComposeContext) p1;
			ModifierContent.render(_this, composer, ChangeFlags.update(1));
			return UnitValue.INSTANCE;
		}
		case 1 : {
			RememberTracker _this = (RememberTracker) this.target;
            // The three type checks are independent, so an object that has several of these types
            // goes through each matching branch.
            if (p2 instanceof RememberedItem) {
                RememberedItem dataSet = (RememberedItem) p2;
                MutableItemSet set = (MutableItemSet) _this.rememberedSet;
                // The remembered set is created on first use and kept on the tracker.
                if (set == null) {
                    set = new MutableItemSet();
                    _this.rememberedSet = set;
                }
                set.add(dataSet);
                ((ItemList) _this.rememberedList).append(dataSet);
            }
            if (p2 instanceof ReleasedItem) {
                _this.handleReleased((ReleasedItem) p2);
            }
            if (p2 instanceof LifecycleNode) {
            	LifecycleNode v = (LifecycleNode) p2;
            	v.detach();
            }
            return UnitValue.INSTANCE;
		}
		case 2 : {
			LayoutContentHolder _this = (LayoutContentHolder) this.target;
			int x = (Integer) p2;
			ComposeRecorder composer = (ComposeRecorder) p1;
			// Bit 0 of x is the first argument; the second is false only when the low two bits
			// equal 2, as for x = 2 or 6, and true for 0, 1 or 3. The same test guards kinds 3, 7
			// and 11.
			if (composer.shouldRun(x & 1, (x & 3) != 2)) {
				LayoutPolicy state = LayoutPolicies.create(Arrangements.defaultArrangement, CommonValues.defaultAlignment, composer, 54);
				int hashCode = Long.hashCode(composer.groupKey);
				LocalValues locals = composer.currentLocals();
				UiModifier modifier = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE);
				NodeFactory constructor = NodeSetters.factory;
				composer.beginNode();
				// A composer that is inserting builds a new node from the factory; otherwise the
				// existing node is reused.
				if (composer.inserting) {
					composer.insertNode(constructor);
				} else {
					composer.reuseNode();
				}
				// Policy, locals, compound key and modifier are written between beginNode and
				// finishNode, then the child content runs inside the same node.
				NodeUpdater.setValue(composer, NodeSetters.setPolicy, state);
				NodeUpdater.setValue(composer, NodeSetters.setLocals, locals);
				NodeUpdater.setValue(composer, NodeSetters.setCompoundKey, (Integer) hashCode);
				NodeUpdater.runUpdate(composer, NodeSetters.applyKey);
				NodeUpdater.setValue(composer, NodeSetters.setModifier, modifier);
				_this.content.invoke(LayoutScope.INSTANCE, composer, 6);
				composer.finishNode(true);
			} else {
				// When shouldRun says no, the group is skipped and nothing is emitted.
				composer.skip();
			}
			return UnitValue.INSTANCE;
		}
		case 3 : {
			Object _this = this.target;
			int x = (Integer) p2;
			ComposeRecorder composer = (ComposeRecorder) p1;
			if (composer.shouldRun(x & 1, (x & 3) != 2)) {
				SharedFunctions.contentLambda.invoke(_this, composer, Integer.valueOf(0));
			} else {
				composer.skip();
			}
			return UnitValue.INSTANCE;
		}
		case 4 : {
			ContentBlock _this = (ContentBlock) this.target;
            ComposeContext composer = (ComposeContext) p1;
            _this.render(composer, ChangeFlags.update(1));
            return UnitValue.INSTANCE;
		}
		case 5 : {
			ListProducer _this = (ListProducer) this.target;
			SaveScope scope = (SaveScope) p1;
			// Every non-null item is checked with the scope's itemSaver, if one is set; nulls are
			// not checked. For [a, null, b] with b rejected, the message names index 2.
			List iv = (List) _this.invoke(scope, p2);
            Collection collection = iv;
            int size = collection.size();
            for (int index = 0; index < size; index++) {
                Object item = iv.get(index);
                if (item != null) {
                    SaveableCheck listItemSaver = scope.itemSaver;
                    if (listItemSaver != null && !listItemSaver.canBeSaved(item)) {
                        throw new IllegalArgumentException(("item at index " + index + " can't be saved: " + item).toString());
                    }
                }
            }
            // A non-empty list is returned as a fresh ArrayList; an empty one gives null.
            return !collection.isEmpty() ? new ArrayList<Object>(collection) : null;
		}
		case 6 : {
			ObservedStateTracker _this = (ObservedStateTracker) this.target;
			Set<?> set = (Set<?>) p1;
			StateSnapshot snapshot = (StateSnapshot) p2;
			// The visits, the waiter resumes and the clearing all happen under the tracker's lock.
			synchronized (_this.lock) {
				SlotSet observed = _this.observedValues;
				SwitchFunction1 action = new SwitchFunction1(set, _this, (byte) 12);
				CollectionHelpers.checkArity(1, action);
				Object[] key = observed.elements;
				long[] keyedSet = observed.metadata;
				int lastExclusiveIndex = keyedSet.length - 2;
				// Walk the metadata groups and visit every occupied slot
				if (lastExclusiveIndex >= 0) {
					int i = 0;
					while (true) {
						long slotMask = keyedSet[i];
						if ((~slotMask << 7 & slotMask & -9187201950435737472L) != -9187201950435737472L) {
							// Each group holds 8 slots; for every group but the last, i -
							// lastExclusiveIndex is negative and count is 8, while at i ==
							// lastExclusiveIndex the shift yields 1 and only 7 slots are read,
							// which also ends the loop.
							int count = 8 - (~(i - lastExclusiveIndex) >>> 31);
							for (int j = 0; j < count; j++) {
								// A slot counts as occupied when its metadata byte is below 128;
								// the mask is shifted 8 bits to reach the next slot.
								if ((slotMask & 0xffL) < 128L) {
									action.invoke(key[(i << 3) + j]);
								}
								slotMask >>= 8;
							}
							if (count != 8) {
								break;
							}
						}
						if (i == lastExclusiveIndex) {
							break;
						}
						i++;
					}
				}
				// The same walk is run over pendingWaiters, resuming each stored waiter with
				// UnitValue.INSTANCE.
				MutableSlotSet waiters = _this.pendingWaiters;
				key = waiters.elements;
				keyedSet = waiters.metadata;
				lastExclusiveIndex = keyedSet.length - 2;
				if (lastExclusiveIndex >= 0) {
					int i = 0;
					while (true) {
						long slotMask = keyedSet[i];
						if ((~slotMask << 7 & slotMask & -9187201950435737472L) != -9187201950435737472L) {
							int count = 8 - (~(i - lastExclusiveIndex) >>> 31);
							for (int j = 0; j < count; j++) {
								if ((slotMask & 0xffL) < 128L) {
									((Resumable) key[(i << 3) + j]).resume(UnitValue.INSTANCE);
								}
								slotMask >>= 8;
							}
							if (count != 8) {
								break;
							}
						}
						if (i == lastExclusiveIndex) {
							break;
						}
						i++;
					}
				}
				// Clearing after the resumes means a waiter is resumed once per call and is not
				// kept for later calls.
				_this.pendingWaiters.clear();
			}
			return UnitValue.INSTANCE;
		}
        case 7 : {
			ContentHolderView _this = (ContentHolderView) this.target;
			int x = (Integer) p2;
			ComposeRecorder composer = (ComposeRecorder) p1;
			if (composer.shouldRun(x & 1, (x & 3) != 2)) {
				_this.getContent().invoke(composer, 0);
			} else {
				composer.skip();
			}
			return UnitValue.INSTANCE;
		}
        case 8 : 
			return ApplyHandlers.handle((ApplyTarget) this.target, (Set) p1, (StateSnapshot) p2);
        case 9 : {
			CheckedCollector _this = (CheckedCollector) this.target;
			int nSize = (Integer) p1;
			CoroutineElement t = (CoroutineElement) p2;
			ContextKey key = t.getKey();
			CoroutineElement existing = _this.collectContext.get(key);
			// For the job key, the new job's parent chain is followed upward until it reaches the
			// job already in the collect context or a job that is not a ScopedCoroutine; reaching
			// anything other than that old job throws.
			if (key == CommonValues.jobKey) {
				JobHandle old = (JobHandle) existing;
				JobHandle child = (JobHandle) t;
				while (child != null) {
					if (child == old || !(child instanceof ScopedCoroutine)) {
						result = child;
						break;
					}
					ScopedCoroutine coroutine = (ScopedCoroutine) child;
					ChildHandle job = (ChildHandle) UnsafeAccess.UNSAFE.getObjectVolatile(coroutine, FieldOffsets.parentHandleOffset);
					if (job != null) {
						child = job.getParent();
						continue;
					}
					child = null;
				}
				if (result != old) {
					throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + old + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use \'channelFlow\' builder instead of \'flow\'").toString());
				}
				// nSize counts matching elements: a matching job adds 1 only when an old job
				// exists, an identical other element adds 1, and a differing element sets
				// Integer.MIN_VALUE.
				if (old != null) {
					nSize++;
				}
			} else if (t != existing) {
				nSize = Integer.MIN_VALUE;
			} else {
				nSize++;
			}
			return nSize;
		}
		case 10 : {
			GestureNode _this = (GestureNode) this.target;
			float p00 = (Float) p1;
            float p01 = (Float) p2;
			// Starts a fling task on the node's coroutine scope with the two float arguments and
			// reports the event as handled by returning TRUE.
			SharedFunctions.launch(_this.coroutineScope(), null, null, new FlingTask(_this, p00, p01, null), 3);
            return Boolean.TRUE;
		}
        case 11 : {
			ContentWrapper _this = (ContentWrapper) this.target;
			int x = (Integer) p2;
			ComposeRecorder composer = (ComposeRecorder) p1;
			if (composer.shouldRun(x & 1, (x & 3) != 2)) {
				_this.content.render(composer, 0);
			} else {
				composer.skip();
			}
			return UnitValue.INSTANCE;
		}
        case 12 : {
			StateObserver _this = (StateObserver) this.target;
            Set past = (Set) p1;
			StateSnapshot f = (StateSnapshot) p2;
			Resumable waiter = null;
			// Only the choice of waiter is made under the lock; the resume runs after the lock is
			// released.
			synchronized (_this.lock) {
				MutableSlotSet observed = _this.observedStates;
				if (observed == null) {
					// With no set of observed states, the single observedState is looked up in the
					// changed set.
					if (CollectionUtils.contains((Iterable) past, _this.observedState)) {
						waiter = _this.waiter;
					}
				} else {
					Object[] key = observed.elements;
					long[] keyedSet = observed.metadata;
					int lastExclusiveIndex = keyedSet.length - 2;
					// Stop at the first occupied slot that holds a changed state
					if (lastExclusiveIndex >= 0) {
						int i = 0;
						l4: while (true) {
							long slotMask = keyedSet[i];
							if ((~slotMask << 7 & slotMask & -9187201950435737472L) != -9187201950435737472L) {
								int count = 8 - (~(i - lastExclusiveIndex) >>> 31);
								for (int j = 0; j < count; j++) {
									if ((slotMask & 0xffL) < 128L && past.contains(key[(i << 3) + j])) {
										waiter = _this.waiter;
										break l4;
									}
									slotMask >>= 8;
								}
								if (count != 8) {
									break;
								}
							}
							if (i == lastExclusiveIndex) {
								break;
							}
							i++;
						}
					}
				}
			}
			if (waiter != null) {
				waiter.resume(UnitValue.INSTANCE);
			}
			return UnitValue.INSTANCE;
		}
        case 13 : {
        	ChangeQueue _this = (ChangeQueue) this.target;
			Set invalidated = (Set) p1;
			StateSnapshot snapshot = (StateSnapshot) p2;
			AtomicReference _this$iv = _this.pending;
			// Lock-free merge: pending is null, one Set or a List of sets; any other value
			// fails.
			while (true) {
				Object old = _this$iv.get();
				Collection update;
				// Example: pending null becomes set A; a second set B makes the list [A, B]; a
				// third set C gives [A, B, C].
				if (old == null) {
					update = (Collection) invalidated;
				} else if (old instanceof Set) {
					update = (Collection) Arrays.asList((Set) old, invalidated);
				} else {
					if (!(old instanceof List)) {
						ComposeErrors.fail("Unexpected notification");
						throw new InvalidStateError();
					}
					update = CollectionUtils.plus((Collection) old, (Iterable) CollectionHelpers.listOf(invalidated));
				}
				// When compareAndSet fails because pending changed, the inner loop exits and the
				// outer loop rebuilds update from the new value.
				do {
					if (_this$iv.compareAndSet(old, update)) {
						// The scheduler is called only after the merge succeeded and only when the
						// queue reports it is ready.
						if (_this.isReady()) {
							_this.scheduler.invoke(new SwitchFunction0(_this, (byte) 14));
						}
						return UnitValue.INSTANCE;
					}
				} while (_this$iv.get() == old);
			}
		}
        case 14 : {
			char[] p01 = (char[]) this.target;
            CharSequence _this = (CharSequence) p1;
            int p02 = (Integer) p2;
            // A non-negative index p from the search yields ValuePair(p, 1); a negative one leaves
            // result null.
            int p00 = TextSearch.indexOfAny(_this, p01, p02, false);
            if (p00 >= 0) {
		    	result = new ValuePair(p00, 1);
		    }
		    return result;
		}
        case 15 : {
			ComposableBlock _this = (ComposableBlock) this.target;
            ComposeContext composer = (ComposeContext) p1;
            _this.render(composer, ChangeFlags.update(1));
            return UnitValue.INSTANCE;
		}
		default : {
			// The second argument is dropped; only p1 reaches the wrapped one-argument function.
			UnaryOperation _this = (UnaryOperation) this.target;
			_this.invoke(p1);
			return UnitValue.INSTANCE;
		}
		}
    }
}
