// Stand-in for androidx.fragment.app.n (AndroidX Fragment's Fragment under its obfuscated name),
// which no registry serves.
package androidx.fragment.app;

/** The Fragment under the name the library copies use. */
public class n extends Fragment {
}
