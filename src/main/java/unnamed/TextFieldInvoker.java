/*
 * Callback that holds text field settings and, when invoked with a composer, passes them all to
 * EmptyState.render. Two int constructor arguments are stored as booleans, non-zero meaning true,
 * and converted back to 1 or 0 for the render call.
 */
package unnamed;

import java.util.Map;

public final class TextFieldInvoker implements BinaryOperation {
      public final TextContent style;

      public final DensitySpec density;

      public final OneArgFunction onValueChange;

      public final boolean singleLine;

      public final Map attributes;

      public final ComponentKey filterInfo;

      public final boolean enabled;

      public final boolean readOnly;

      public final int maxLines;

      public final boolean softWrap;

      public final LayoutCallback onTextLayout;

      public final OneArgFunction onTextChanged;

      public final int minLines;

      public final int maxLinesCount;

      public TextFieldInvoker( final TextContent style,
      final DensitySpec density,
      final OneArgFunction onValueChange,
      final boolean singleLine,
      final Map attributes,
      final ComponentKey filterInfo,
      final int enabled,
      final boolean readOnly,
      final int maxLines,
      final int softWrap,
      final LayoutCallback onTextLayout,
      final OneArgFunction onTextChanged,
      final int minLines,
      final int maxLinesCount){
         super();
         this.style = style;
         this.density = density;
         this.onValueChange = onValueChange;
         this.singleLine = singleLine;
         this.attributes = attributes;
         this.filterInfo = filterInfo;
         // Any non-zero value counts as true; for example, 2 is stored as true and passed back to
         // render as 1.
         this.enabled = enabled != 0;
         this.readOnly = readOnly;
         this.maxLines = maxLines;
         this.softWrap = softWrap != 0;
         this.onTextLayout = onTextLayout;
         this.onTextChanged = onTextChanged;
         this.minLines = minLines;
         this.maxLinesCount = maxLinesCount;
      }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ContinuationState composer = (ContinuationState)composerArg;
      // The second invoke argument is ignored. The first flag word is minLines with its lowest bit
      // forced on, so 4 becomes 5, before it is normalized.
      int changed = CoroutineIntrinsics.normalizeFlags(this.minLines | 1);
      // maxLinesCount becomes the second flag word without a forced bit.
      int changed1 = CoroutineIntrinsics.normalizeFlags(this.maxLinesCount);
      EmptyState.render(this.style, this.density, this.onValueChange, this.singleLine, this.attributes, this.filterInfo, this.enabled ? 1 : 0, this.readOnly, this.maxLines, this.softWrap ? 1 : 0, this.onTextLayout, this.onTextChanged, composer, changed, changed1);
      return Unit.INSTANCE;
   }
}
