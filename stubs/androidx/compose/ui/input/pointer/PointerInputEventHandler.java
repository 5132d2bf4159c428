// Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler (Jetpack Compose UI),
// which no registry serves. Its parameter types are the project's renamed Compose and coroutine types.
package androidx.compose.ui.input.pointer;

/** The suspending block that handles the pointer input of a modifier. */
public interface PointerInputEventHandler {
    Object invoke(unnamed.GestureScope scope, unnamed.Continuation continuation);
}
