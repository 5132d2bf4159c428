/*
 * Adapts a two-argument function to a focus-change handler on a ScopedFocusNode: invoke(old, new)
 * does nothing unless the node is attached and the focused flag actually changed. On a change it
 * notifies the parent callback, acquires or releases a focus handle, visits ancestors,
 * invalidates, and sends enter or exit events to the owner, keeping at most one unmatched enter
 * event in pendingJob. The Object overload casts its arguments and returns Unit so the reference
 * works as a generic binary function.
 */
package unnamed;

public final class FocusChangeReference extends FunctionReference implements BinaryOperation {
    public FocusChangeReference(Object scopedFocusNode) {
        // Arity 2 plus the method name and JVM signature describe the referenced
        // onFocusStateChange; the node becomes the receiver.
        super(2, scopedFocusNode, ScopedFocusNode.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0);
    }

    public final void invoke(FocusState focusState, FocusState focusState2) {
        ScopedFocusNode scopedFocusNode = (ScopedFocusNode) this.receiver;
        if (scopedFocusNode.attached) {
            boolean isFocused = focusState2.isFocused();
            if (isFocused != focusState.isFocused()) {
                OneArgFunction action = scopedFocusNode.parentNode;
                if (action != null) {
                    action.invoke(isFocused);
                }
                ColumnMeasurePolicy columnMeasurePolicy = MediaTypeParser.DEFAULT_CONFIG;
                if (isFocused) {
                    Validator.launch$default(scopedFocusNode.getCoroutineScope(), null, null, new FocusCollectTask(scopedFocusNode, null), 3);
                    ObjectRef obj = new ObjectRef();
                    // The traversal callback may fill obj.element; if it stays null, no handle is
                    // attached and focusHandle becomes null.
                    FocusTraverser.traverse(scopedFocusNode, new ErrorHandlerTask(obj, scopedFocusNode, (byte) 4));
                    Focusable focusable = (Focusable) obj.element;
                    FocusHandle obtain;
                    if (focusable != null) {
                        obtain = (FocusHandle) focusable;
                        obtain.attach();
                    } else {
                        obtain = null;
                    }
                    scopedFocusNode.focusHandle = obtain;
                    NodeCoordinator nodeCoordinator = scopedFocusNode.focusState;
                    // Ancestors are visited only when the coordinator exists and its layout is
                    // attached, besides the node itself being attached.
                    if (nodeCoordinator != null && nodeCoordinator.getLayoutState().attached && scopedFocusNode.attached) {
                        NodeAncestors.visit(scopedFocusNode, columnMeasurePolicy);
                    }
                } else {
                    FocusHandle focusHandle = (FocusHandle) scopedFocusNode.focusHandle;
                    if (focusHandle != null) {
                        focusHandle.detach();
                    }
                    scopedFocusNode.focusHandle = null;
                    if (scopedFocusNode.attached) {
                        NodeAncestors.visit(scopedFocusNode, columnMeasurePolicy);
                    }
                }
                CursorUtils.invalidate(scopedFocusNode);
                Emitter requestFocus = scopedFocusNode.owner;
                if (requestFocus != null) {
                    RightEnterEvent rightEnterEvent = scopedFocusNode.pendingJob;
                    if (isFocused) {
                        // A leftover enter event is closed with a matching exit before the new
                        // enter is sent, so the owner never sees two enters without an exit
                        // between them.
                        if (rightEnterEvent != null) {
                            scopedFocusNode.requestFocusInternal(requestFocus, new RightExitEvent(rightEnterEvent));
                            scopedFocusNode.pendingJob = null;
                        }
                        RightEnterEvent rightEnterEvent2 = new RightEnterEvent();
                        scopedFocusNode.requestFocusInternal(requestFocus, rightEnterEvent2);
                        scopedFocusNode.pendingJob = rightEnterEvent2;
                    } else if (rightEnterEvent != null) {
                        scopedFocusNode.requestFocusInternal(requestFocus, new RightExitEvent(rightEnterEvent));
                        scopedFocusNode.pendingJob = null;
                    }
                }
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((FocusState) obj, (FocusState) obj2);
        return Unit.INSTANCE;
    }
}
