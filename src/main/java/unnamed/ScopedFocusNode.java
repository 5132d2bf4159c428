/*
 * Modifier node that wraps a FocusContainer child and ties a released-on-detach handle and a
 * pending job to focus. onFocusStateChanged records the coordinator and notifies ancestors while
 * focused. onAttach reads a HandleSource under observation and, if focused, swaps the held handle;
 * onDetach releases it. onSemantics publishes the focused flag and a request-focus action.
 * requestFocusInternal emits a StateEvent directly or through a launched EmitJob, and setOwner
 * hands any pending job to the old Emitter when the owner changes.
 */
package unnamed;

public final class ScopedFocusNode extends AggregatingModifierNode implements SemanticsProvider, FocusStateAware, DetachAware, AttachAware, KeyedNode {
    /**
     * A single shared key returned by getKey, the same for every instance.
     */
    public static final HorizontalArrangement KEY = new HorizontalArrangement((byte) 24);
    /**
     * Emitted to the old owner as a RightExitEvent when setOwner replaces the owner, then cleared.
     */
    public RightEnterEvent pendingJob;
    /**
     * Acquired in onAttach while focused; it is released when replaced or when the node detaches.
     */
    public ReleasableHandle focusHandle;
    public NodeCoordinator focusState;
    public Emitter owner;
    public final FocusParent parentNode;

    public final FocusContainer childNode;

    public ScopedFocusNode(Emitter emitter, FocusParent focusParent) {
        this.owner = emitter;
        this.parentNode = focusParent;
        // The child is passed to delegate before the field is assigned, and it carries a
        // FocusChangeReference back to this node.
        FocusContainer focusContainer = new FocusContainer(0, new FocusChangeReference(this), 10);
        delegate(focusContainer);
        this.childNode = focusContainer;
    }

    @Override
    public final void onFocusStateChanged(NodeCoordinator nodeCoordinator) {
        this.focusState = nodeCoordinator;
        // Acts only while the child is focused. Both branches end in notifyAncestors with
        // DEFAULT_CONFIG when this node is attached, because focusState was just set to the same
        // coordinator.
        if (this.childNode.getFocusState().isFocused()) {
            if (!nodeCoordinator.getNode().isAttached) {
                if (this.isAttached) {
                    MediaTypeParser.notifyAncestors(this, BaseSchedule.DEFAULT_CONFIG);
                    return;
                }
                return;
            }
            NodeCoordinator nodeCoordinator2 = this.focusState;
            if (nodeCoordinator2 != null && nodeCoordinator2.getNode().isAttached && this.isAttached) {
                MediaTypeParser.notifyAncestors(this, BaseSchedule.DEFAULT_CONFIG);
            }
        }
    }

    @Override
    public final void onAttach() {
        ReleasableHandle handle;
        // objectRef is handed to the observed ErrorHandlerTask, and its element is read back after
        // observe returns; null means no source.
        ObjectRef objectRef = new ObjectRef();
        ReadObserver.observe(this, new ErrorHandlerTask(objectRef, this, (byte) 4));
        HandleSource source = (HandleSource) objectRef.element;
        // Only while focused: the old handle is released before the new one is acquired, so at
        // most one is held, and a null source leaves focusHandle null.
        if (this.childNode.getFocusState().isFocused()) {
            ReleasableHandle previousHandle = this.focusHandle;
            if (previousHandle != null) {
                previousHandle.release();
            }
            if (source != null) {
                handle = (ReleasableHandle) source;
                handle.acquire();
            } else {
                handle = null;
            }
            this.focusHandle = handle;
        }
    }

    @Override
    public final void onSemantics(SemanticsSink sink) {
        // FOCUSED mirrors the child's current focus state, and REQUEST_FOCUS is an action with a
        // null label backed by RequestFocusFunction.
        boolean isFocused = this.childNode.getFocusState().isFocused();
        PropertyRef[] properties = SemanticsDelegates.delegatedProperties;
        SemanticsKey focusedKey = SemanticsKeys.FOCUSED;
        PropertyRef property = SemanticsDelegates.delegatedProperties[4];
        Boolean valueOf = Boolean.valueOf(isFocused);
        sink.set(focusedKey, valueOf);
        sink.set(ActionKeys.REQUEST_FOCUS, new LabeledAction(null, new RequestFocusFunction(this)));
    }

    @Override
    public final Object getKey() {
        return KEY;
    }

    @Override
    public final boolean isAutoFocusable() {
        return false;
    }

    @Override
    public final void onDetach() {
        // Releasing and clearing the handle means a later onAttach starts with nothing held.
        ReleasableHandle handle = this.focusHandle;
        if (handle != null) {
            handle.release();
        }
        this.focusHandle = null;
    }

    public final void requestFocusInternal(Emitter emitter, StateEvent stateEvent) {
        // A detached node emits at once with tryEmit, which requires the emitter to be a
        // DropOldestEmitter or the cast throws.
        if (!this.isAttached) {
            ((DropOldestEmitter) emitter).tryEmit(stateEvent);
            return;
        }
        // When the scope's context holds a SECONDARY_CONFIG, a completion handler is registered
        // and its Awaitable goes into the launched EmitJob; otherwise the Awaitable is null.
        SecondaryConfig configOrNull = (SecondaryConfig) ((ScopeHolder) getScope()).context.get(ContextKeys.SECONDARY_CONFIG);
        Awaitable awaitable = configOrNull != null ? configOrNull.addCompletionHandler(new MeasureBatch(emitter, stateEvent, (byte) 5)) : null;
        Validator.launchBlock(getScope(), null, null, new EmitJob(emitter, stateEvent, awaitable, null), 3);
    }

    public final void setOwner(Emitter emitter) {
        // Does nothing when the emitter is unchanged. Otherwise a pending job is emitted to the
        // old owner before the switch, and pendingJob is cleared even when there was no old owner.
        if (!ValueUtils.areEqual(this.owner, emitter)) {
            Emitter emitter2 = this.owner;
            if (emitter2 != null && this.pendingJob != null) {
                ((DropOldestEmitter) emitter2).tryEmit(new RightExitEvent(this.pendingJob));
            }
            this.pendingJob = null;
            this.owner = emitter;
        }
    }
}
