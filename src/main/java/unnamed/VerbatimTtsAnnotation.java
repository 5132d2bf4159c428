/*
 * Text annotation carrying one verbatim string, with equality, hash and text all based on that
 * string alone.
 */
package unnamed;

public final class VerbatimTtsAnnotation implements TextAnnotation {
   public final String verbatim;

   public VerbatimTtsAnnotation(String verbatim) {
      this.verbatim = verbatim;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other instanceof VerbatimTtsAnnotation) {
            String otherVerbatim = ((VerbatimTtsAnnotation) other).verbatim;
            // verbatim must be non-null for equals and hashCode, which call methods on it
            // directly.
            result = this.verbatim.equals(otherVerbatim);
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      return this.verbatim.hashCode();
   }

   @Override
   public String toString() {
      // Produces VerbatimTtsAnnotation(verbatim=...) by appending the string and a closing
      // parenthesis through ErrorLogger2.
      return ErrorLogger2.appendAndClose(new StringBuilder("VerbatimTtsAnnotation(verbatim="), this.verbatim, ')');
   }
}
